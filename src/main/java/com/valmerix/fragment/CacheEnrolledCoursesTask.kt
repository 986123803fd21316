/*
 * When invoked, this suspend function object writes a fetched CourseDictionary to LocalCacheStore
 * and shared preferences, adopts the server's category if none is stored, and appends the courses
 * to the fragment's enrolled list. It also requests missing courses for the first course and
 * schedules first-run reminder alarms for up to five courses. The whole run is skipped if the
 * fragment is detached, because many steps call requireActivity or requireContext. Preference
 * writes use apply, so they are queued rather than finished when invoke returns.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.CourseDictionary
import com.valmerix.sqlite.LocalCacheStore
import com.valmerix.util.AppReminderUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/** Persists the enrolled-course payload to cache stores and triggers any first-launch
 * notification-scheduling side effects. */
class CacheEnrolledCoursesTask(
    private val fragment: LearnFragmentNew,
    private val dictionary: CourseDictionary
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.isAdded) return
        val gson = Gson()
        // The same course JSON goes to LocalCacheStore here and to the "enrolled_course"
        // preference below.
        LocalCacheStore.save(fragment.requireActivity(), "enrolled_courses", gson.toJson(dictionary.courses))
        fragment.learnViewModel.defaultPreferences?.edit()?.putString(
            "enrolled_course",
            Gson().toJson(dictionary.courses)
        )?.apply()
        // Optional fields are written only when present, so a null value leaves any previously
        // stored value in place.
        if (dictionary.userCategoriesOfInterest != null) {
            fragment.learnViewModel.defaultPreferences?.edit()?.putString(
                "CAT_ARRAYLIST",
                Gson().toJson(dictionary.userCategoriesOfInterest)
            )?.apply()
        }
        // A learner who joined no exam on this device (signed in) keeps the exam the server names,
        // under the catId and catName that the store, search and editor read; Learn, which asked for
        // the category's courses before it knew the exam (catId 0), asks again for this one's.
        val prefs = fragment.learnViewModel.defaultPreferences
        if (prefs.getString("catId", "0") == "0" && !dictionary.catId.isNullOrEmpty() && dictionary.catId != "0") {
            prefs.edit().putString("catId", dictionary.catId).putString("catName", dictionary.catName).remove("GETCATCOURSE_API_TIME").apply()
            fragment.learnViewModel.catNameEnrolled = dictionary.catName ?: "0"
            fragment.learnViewModel.catIdEnrolled = dictionary.catId
            // Writes the current value back unchanged so that observers are prompted to re-read
            // the enrolled category fields set just above.
            fragment.learnViewModel.isCatEnrolledPurchased.value = fragment.learnViewModel.isCatEnrolledPurchased.value
        }
        if (dictionary.categorySegregation != null) {
            fragment.learnViewModel.defaultPreferences?.edit()?.putString(
                "CAT_SEG_DATA",
                Gson().toJson(dictionary.categorySegregation)
            )?.apply()
        }
        // courses must be non-null from here on; a null list throws at this check.
        if (dictionary.courses!!.size != 0) {
            // Only the first course with a positive order is changed; for orders 0, 2, 5, only the
            // 2 is replaced by that course's lastOrder.
            dictionary.courses.firstOrNull { it.order > 0 }?.let { it.order = it.lastOrder }
            // Appends without clearing, so the list keeps whatever entries it already held.
            fragment.enrolledCourseList.addAll(dictionary.courses)
            val str = Gson().toJson(dictionary.courses)
            // This JSON is built after the order change above, so it can differ from the earlier
            // "enrolled_courses" snapshot.
            fragment.learnViewModel.defaultPreferences.edit().putString("unattemptedTestCourses", str)
                .apply()
        }
        if (dictionary.bundleId != null) {
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit().putString(
                "bundleId_primary_cat",
                dictionary.bundleId.toString()
            ).apply()
        }
        val cIds = ArrayList<String>()
        // Only the first course's id is sent, or "0" when the list is empty.
        cIds.add(dictionary.courses?.getOrNull(0)?.id ?: "0")
        if (fragment.isAdded) {
            AppReminderUtil.fetchMissingCourses(
                fragment.requireActivity(),
                fragment.learnViewModel.userCacheManager!!,
                cIds
            )
        }
        // With a default of -1, absent counts pass the <= 0 test, so alarms are considered only
        // when both content and test counts are missing or non-positive.
        if (fragment.appPreferences!!.getInt("content", -1) <= 0 && fragment.appPreferences!!.getInt("test", -1) <= 0) {
            if (!fragment.learnViewModel.defaultPreferences!!.getBoolean("initial_course_notification", false)) {
                try {
                    // Courses past the fifth are ignored and missing slots are null; an empty list
                    // throws on courses[0], and the catch then leaves the flag unset.
                    AppReminderUtil.scheduleRecommendedCourseAlarms(
                        fragment.requireActivity(),
                        dictionary.courses[0],
                        if (dictionary.courses.size > 1) dictionary.courses[1] else null,
                        if (dictionary.courses.size > 2) dictionary.courses[2] else null,
                        if (dictionary.courses.size > 3) dictionary.courses[3] else null,
                        if (dictionary.courses.size > 4) dictionary.courses[4] else null
                    )
                    // The flag is written only after scheduling succeeds, so a failed attempt is
                    // tried again on a later run.
                    fragment.learnViewModel.defaultPreferences.edit()
                        .putBoolean("initial_course_notification", true).apply()
                    // Branches are checked in order, so 3 or more courses store 3, exactly 2
                    // store 2 and exactly 1 stores 1.
                    when {
                        dictionary.courses.size >= 3 -> fragment.learnViewModel.defaultPreferences.edit()
                            .putInt("LAST_NOTIFICATION_INDEX", 3).apply()
                        dictionary.courses.size >= 2 -> fragment.learnViewModel.defaultPreferences.edit()
                            .putInt("LAST_NOTIFICATION_INDEX", 2).apply()
                        dictionary.courses.size > 0 -> fragment.learnViewModel.defaultPreferences.edit()
                            .putInt("LAST_NOTIFICATION_INDEX", 1).apply()
                    }
                } catch (e: Exception) {
                    // Errors are printed and swallowed, so the task still completes normally.
                    e.printStackTrace()
                }
            }
        }
    }
}
