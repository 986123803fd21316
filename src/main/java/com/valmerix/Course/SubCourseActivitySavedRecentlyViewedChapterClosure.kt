/*
 * Records the current course at the front of two most-recent-first lists kept as JSON in shared
 * preferences: a global list and a list keyed by the course id. The entry is built from the view
 * model's course id, title, completion percentage and score. In each list, an existing entry with
 * the same id moves to the front instead of being duplicated, and the list is then trimmed.
 */
package com.valmerix.Course

import androidx.core.content.edit
import com.valmerix.datamodels.Content
import com.google.gson.Gson
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type taking a `CoroutineScope`, so an instance can be passed where
 * such a coroutine block is expected.
 */
class SubCourseActivitySavedRecentlyViewedChapterClosure(
    val activity: SubCourseActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.courseId
        activity.viewModel.titleLiveData.value
        activity.viewModel.completionPercent.value.toString()
        activity.viewModel.attemptedScore.value.toString()
        // `courseId!!.toLong()` throws if the id is null or not numeric. The completion value is
        // rounded, for example 66.5 becomes 67, and a null score becomes the text "null".
        val recentlyContentData = Content(
            activity.viewModel.titleLiveData.value,
            activity.viewModel.courseId!!.toLong(),
            activity.viewModel.courseId,
            activity.viewModel.titleLiveData.value,
            activity.viewModel.completionPercent.value!!.roundToInt(),
            "${activity.viewModel.attemptedScore.value}"
        )

        val content3 = Gson().toJson(recentlyContentData)

        var json = activity.viewModel.defaultPreferences.getString(
            "recentviwedchapter", ""
        )
        // A missing or empty stored value parses to null, which is replaced by an empty list.
        var arrayList = Gson().fromJson<ArrayList<Content>>(
            json, SubCourseActivitySavedRecentlyViewedChapterClosure1x1().type
        ) ?: ArrayList()
        // The match is by `id`, so reopening a course moves its entry to the front with fresh
        // values.
        val index3 = arrayList.indexOfFirst { it.id == recentlyContentData.id }

        if (index3 != -1) {
            arrayList.removeAt(index3)
            arrayList.add(0, recentlyContentData)
        } else {
            arrayList.add(0, recentlyContentData)
        }
        // A stored list of at most three grows to at most four, so one removal restores the cap:
        // [A,B,C] plus D gives [D,A,B,C], then [D,A,B].
        if (arrayList.size > 3) {
            arrayList.removeAt(3)
        }

        activity.viewModel.defaultPreferences.edit {
            putString("recentviwedchapter", Gson().toJson(arrayList))
        }

        // The per-course key is the course id followed by the shared suffix, for example
        // "42recentviwedchapter", and it goes through the same move-to-front and trim steps.
        json = activity.viewModel.defaultPreferences.getString(
            activity.viewModel.courseId + "recentviwedchapter", ""
        )
        arrayList = Gson().fromJson<ArrayList<Content>>(
            json, SubCourseActivitySavedRecentlyViewedChapterClosure1x2().type
        ) ?: ArrayList()
        val arrayListJson = Gson().toJson(arrayList)

        val index = arrayList.indexOfFirst { it.id == recentlyContentData.id }

        if (index != -1) {
            arrayList.removeAt(index)
            arrayList.add(0, recentlyContentData)
        } else {
            arrayList.add(0, recentlyContentData)
        }
        if (arrayList.size > 3) {
            arrayList.removeAt(3)
        }
        val jsonarrayList2 = Gson().toJson(arrayList)
        activity.viewModel.defaultPreferences.edit {
            putString(
                activity.viewModel.courseId + "recentviwedchapter", Gson().toJson(arrayList)
            )
        }
        val a = activity.viewModel.courseId
    }
}
