/*
 * Builds request parameters for the user's enrolled courses, with course progress requested. It
 * passes the resulting map to the view model, which runs the fetch.
 */
package com.valmerix.fragment

import com.valmerix.retrofit2.CommonParams

class EnrolledCoursesCall(
    private val fragment: LearnFragmentNew
) {

    fun call() {
        val userCommonParams = CommonParams.Builder()
        userCommonParams.putParam("YOUR_API_KEY", "apiKey")
        // The !! throws if the view model has no user cache manager yet.
        userCommonParams.putParam(fragment.learnViewModel.userCacheManager!!.userLongId, "UserId")
        userCommonParams.putParam(1, "ShowCourseProgress")

        val params = userCommonParams.add(fragment.learnViewModel.userData?.token(), "token").build()
        val jsonParams = params.map.toString()

        fragment.learnViewModel.getCourseEnrolled(params.map)
    }
}
