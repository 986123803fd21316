/*
 * Handles the result of loading a course's details after a grid cell is tapped. The result is a
 * nullable CourseDetailsObject observed from the chapter view model. When the network is up, or
 * when details carrying a course arrive, it opens the course using the tapped Course's own id,
 * image, title and bundle flag. Afterwards it detaches every observer that the adapter's lifecycle
 * owner has on courseDetailsLiveData, which makes each tap a one-shot wait.
 */
package com.valmerix.adapter

import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.valmerix.viewmodels.CourseChapterViewModel

class CourseDetailsCallback(
    val adapter: CourseGridAdapter,
    val course: Course,
    val type: Int,
    val viewModel: CourseChapterViewModel
) :Function1<CourseDetailsObject?, Unit?> {
    override fun invoke(it: CourseDetailsObject?) {
        if(it == null) {
            // When there is no network, only the dialog is shown and the observers stay attached,
            // so a later value still reaches this callback.
            if (!CommonUtil.isNetworkAvailable(adapter.activity)) {
                CommonUtil.showNoInternetDialog(adapter.activity)
            } else {
                CourseNavigator.openCourse(type, adapter.activity, course.getCourseId(), course.getImage(), course.getTitle(), course.isBundle())
                viewModel.courseDetailsLiveData.removeObservers(adapter.lifecycleOwner)
            }
            return
        }
        // The loaded details only act as a gate: the course opens when they hold a course, but
        // with the tapped course's fields.
        it.getCourse()?.also {
            CourseNavigator.openCourse(type, adapter.activity, course.getCourseId(), course.getImage(), course.getTitle(), course.isBundle())
        }
        viewModel.courseDetailsLiveData.removeObservers(adapter.lifecycleOwner)
    }
}
