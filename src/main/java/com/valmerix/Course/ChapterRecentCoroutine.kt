/*
 * Builds the list for the course screen's continue-where-you-left section and posts it to the view
 * model's recentChapters. Chapters from the callback are kept only when their courseId matches the
 * view model's. They are then interleaved index by index with recently viewed chapters and recent
 * practice items, both read as Gson JSON from default preferences under the course id plus a fixed
 * suffix. When the incoming list is null or empty, only the two stored lists are interleaved. The
 * work runs in the coroutine started by ChapterListCallback, so the result is handed over with
 * postValue.
 */
package com.valmerix.Course

import com.valmerix.datamodels.CourseSubject
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.PracticeItem
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

//coroutines of chapter list call back
class ChapterRecentCoroutine(
    private val chapterList: List<CourseSubject>?,
    private val activity: CourseActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (chapterList != null && chapterList.size != 0) {
            val finalList = ArrayList<CourseSubject>()
            for (i in chapterList.indices) {
                // Keeps only chapters of the current course; when none match, finalList stays
                // empty and only the stored items are merged below.
                if (activity.viewModel.courseId == chapterList[i].courseId) {
                    finalList.add(chapterList[i])
                }
            }

            var recentListData = ArrayList<Content>()
            // This local shadows the constructor's chapterList, so from here on the name means the
            // stored JSON string, not the incoming chapters.
            val chapterList = activity.viewModel.defaultPreferences.getString(activity.viewModel.courseId +"recentviwedchapter", null)

            if(chapterList != null) {
                val gs = Gson()
                // The target type for Gson comes from CourseActivityOnCreateClosure2x1x1; a
                // missing key leaves the empty list in place.
                recentListData = gs.fromJson(chapterList, CourseActivityOnCreateClosure2x1x1().type)
            }
            var recentPracticeData = ArrayList<PracticeItem>()
            val practiceList = activity.viewModel.defaultPreferences.getString(activity.viewModel.courseId +"recentpracticedata", null)

            if(practiceList != null) {
                val gs = Gson()
                recentPracticeData = gs.fromJson(practiceList, CourseActivityOnCreateClosure2x1x2().type)
            }

            val finalList2: ArrayList<CourseSubject> = ArrayList()
            // Loops to the length of the longest of the three lists so none is cut short, and each
            // index adds at most one item from each list. Example: two recent chapters, three
            // course chapters and one practice item give recent0, course0, practice0, recent1,
            // course1, course2, provided neither recent chapter is complete.
            for (i in 0 until kotlin.math.max(
                finalList.size,
                kotlin.math.max(recentPracticeData.size, recentListData.size)
            )) {


                if (i < recentListData.size) {
                    // Recent chapters at 100 percent completion are dropped here, whereas the else
                    // branch below keeps them.
                    if (recentListData[i].completionPercentage != 100) {
                        val recentChapterName = recentListData[i].title
                        val recentChapterId = recentListData[i].id
                        val recentChapterPer = recentListData[i].completionPercentage
                        val recentChapterTime = recentListData[i].lastAccessed
                        val subTitle = recentListData[i].subTitle

                        finalList2.add(
                            CourseSubject(
                                recentChapterName, recentChapterId,
                                recentChapterPer,
                                recentChapterTime,
                                subTitle
                            )
                        )
                    }
                }

                if (i < finalList.size) {
                    finalList2.add(finalList[i])
                }
                if (i < recentPracticeData.size) {
                    // Practice items become CourseSubject through a three-argument constructor,
                    // with the id widened to Long and questions as the third value.
                    finalList2.add(
                        CourseSubject(
                            recentPracticeData[i].title,
                            recentPracticeData[i].id.toLong(),
                            recentPracticeData[i].questions
                        )
                    )
                }
            }
            val recentChapterListModel: ArrayList<CourseSubject> = finalList2
            val recentChapterList = Gson().toJson(recentChapterListModel)

            // The view event is logged only on this path, not when the incoming list is null or
            // empty.
            activity.viewModel.firebaseAnalytics.logEvent(
                "CourseScr_continue_where_you_left_view",
                null
            )
            activity.viewModel.recentChapters.postValue(recentChapterListModel)

        } else {

            // With an empty or null chapter list, only stored recent chapters and practice items
            // are merged, and the result is posted.
            var chapterListData = ArrayList<Content>()
            val chapterList = activity.viewModel.defaultPreferences.getString(activity.viewModel.courseId +"recentviwedchapter", null)

            if(chapterList != null) {
                val gs = Gson()
                chapterListData = gs.fromJson(chapterList, CourseActivityOnCreateClosure2x1x3().type)
            }
            var recentPracticeData = ArrayList<PracticeItem>()
            val practiceList = activity.viewModel.defaultPreferences.getString(activity.viewModel.courseId +"recentpracticedata", null)

            if(practiceList != null) {
                val gs = Gson()
                recentPracticeData = gs.fromJson(practiceList, CourseActivityOnCreateClosure2x1x4().type)
            }


            val finalList: java.util.ArrayList<CourseSubject> = ArrayList()
            // Same interleaving as above, but with two lists: the recent chapter comes first, then
            // the practice item, at each index.
            for (i in 0 until kotlin.math.max(recentPracticeData.size, chapterListData.size)) {


                if (i < chapterListData.size) {
                    val recentContentName = chapterListData[i].title
                    val recentContentId = chapterListData[i].id
                    val recentContentProgress = chapterListData[i].completionPercentage
                    val recentContentTime = chapterListData[i].lastAccessed
                    val parentChapterName = chapterListData[i].subTitle

                    finalList.add(
                        CourseSubject(
                            recentContentName,
                            recentContentId,
                            recentContentProgress,
                            recentContentTime,
                            parentChapterName
                        )
                    )
                }
                if (i < recentPracticeData.size) {
                    finalList.add(
                        CourseSubject(
                            recentPracticeData[i].title,
                            recentPracticeData[i].id.toLong(),
                            recentPracticeData[i].questions
                        )
                    )
                }
            }
            activity.viewModel.recentChapters.postValue(finalList)
        }
    }
}
