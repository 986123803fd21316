/*
 * Suspending wrapper that runs the view model's filtered-list load.
 */
package com.valmerix.Course

class SubCourseLoadCoroutine(val activity: SubCourseActivity){

    suspend operator fun invoke() {
        activity.viewModel.getFilteredList()
    }

}
