/*
 * Handles a tap on a course in the learn tab. It looks the course up in the view model's keyed
 * course map and starts observing that course's chapter data. It then logs the click, saves the
 * course in default preferences for practice and revision, and prefetches content for the tapped
 * course and the ones after it in the passed list.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseCacheHelper
import com.valmerix.viewmodels.CourseChapterViewModel
import java.io.File
import java.util.ArrayList

/**
 * The learn tab's course click: onItemClick expects slave as LearnFragmentNew and model as a
 * course list; other types throw ClassCastException.
 */
class CourseItemClickListener(val slave: Any, val model: Any) :
    ItemClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(position: Int, view: View?) {
        val fragment = slave as LearnFragmentNew
        val filteredCourse = model as List<Course?>
        // A position of -1, or one at or past the map size, is ignored. A null map counts as size
        // 0, so nothing happens then.
        if (position != -1 && position < (fragment.learnViewModel.courseHAshList?.size ?: 0)) {
            fragment.learnViewModel.lastClickedCourse = position
            val courseHAshList = fragment.learnViewModel.courseHAshList
            // The opened course is found through the key list at this position. The prefetching
            // below indexes the passed list by the same position.
            val course = courseHAshList?.get(fragment.learnViewModel.keys?.get(position) as String?) as Course?
            if (course != null) {
                // The observer is bound to the fragment's view lifecycle, so CourseDataCallback
                // stops getting updates once the view is destroyed.
                CourseChapterViewModel(
                    fragment.requireContext(),
                    course.courseId
                ).courseLiveData.observe(fragment.viewLifecycleOwner, Observer(CourseDataCallback(fragment, course, position)))
                val source = Bundle().apply { putString("Clicked_Index", "" + position) }
                fragment.learnViewModel.firebaseAnalytics.logEvent("Learn_Screen_MyCourse_Click", source)
                fragment.learnViewModel.defaultPreferences.edit().putString("practiceReviseCourseId", course.courseId).apply()
                fragment.learnViewModel.defaultPreferences.edit().putString("practiceReviseCourseName", course.title).apply()
                fragment.learnViewModel.defaultPreferences.edit().putString("practiceReviseCourseImage", course.image).apply()
                // Caching failures are only printed, so the network prefetch below still runs.
                try {
                    CourseCacheHelper.cacheCourse(fragment.requireActivity(), course)
                    if (filteredCourse.size > position + 1) {
                        // Passes up to five following courses, with null past the list end. For
                        // example, size 4 and position 1 give items 2 and 3, then three nulls.
                        CourseCacheHelper.cacheNextCourses(fragment.requireActivity(), filteredCourse[position + 1], if (filteredCourse.size > position + 2) filteredCourse[position + 2] else null, if (filteredCourse.size > position + 3) filteredCourse[position + 3] else null, if (filteredCourse.size > position + 4) filteredCourse[position + 4] else null, if (filteredCourse.size > position + 5) filteredCourse[position + 5] else null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (CommonUtil.isNetworkAvailable(fragment.requireContext()) && position < filteredCourse.size) {
                    // Holds the tapped course id and, when there is one, the next course's id,
                    // with "0" for a null id. Tapping the last item sends a single id.
                    val courseIds: ArrayList<String?> = ArrayList<String?>().apply {
                        var courseId: String? = filteredCourse[position]?.courseId
                        if (courseId == null) {
                            courseId = "0"
                        }
                        add(courseId)
                        if (position + 1 < filteredCourse.size) {
                            courseId = filteredCourse[position + 1]?.courseId
                            if (courseId == null) {
                                courseId = "0"
                            }
                            add(courseId)
                        }
                    }
                    // userCacheManager must be non-null here, or the !! throws.
                    CourseCacheHelper.cacheCourseContent(fragment.requireActivity(), fragment.learnViewModel.userCacheManager!!, courseIds)
                }
            }
        }
    }
}
