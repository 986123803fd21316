/*
 * Builds the parameter map for the course-details request and hands it, with the activity, to the
 * view model's startPayment; nothing is sent when the view model has no userData.
 */
package com.valmerix.Course

import android.text.TextUtils
import com.valmerix.retrofit2.CommonParams
import java.util.Objects

suspend fun SubCourseActivity.apiCallGetAllCourseDetails() {
    val modeln = this.viewModel
    val courseDateRange =  modeln.userData
    if (courseDateRange != null ) {
        val courseDetailsObject = modeln.courseDetails.value
        // The cached course's last update time is sent when present; an empty or missing one falls
        // back to currentFilter, and a stored ResetCase flag for this course id overrides both
        // with an empty string.
        var lastUpdateDate = if (TextUtils.isEmpty(courseDetailsObject?.getLastUpdateDateTime())) {
            modeln.currentFilter
        } else modeln.courseDetails.value?.getLastUpdateDateTime()
        val isResetCase = modeln.defaultPreferences.getBoolean("ResetCase" + modeln.courseId, false)
        if (isResetCase) {
            lastUpdateDate = ""
        }
        val commonParams = CommonParams.Builder()
            .apply {
                add("YOUR_API_KEY", "apiKey")
                add(courseDateRange.getToken(), "token")
                add(modeln.courseId, "courseId")
                add(lastUpdateDate, "lastUpdateDateTime")
                add(true, "userTriggered")
                add(this@apiCallGetAllCourseDetails.sourceUrl, "sourceUrl")
            }.build()

        modeln.startPayment(this@apiCallGetAllCourseDetails, commonParams.getMap())
        Objects.toString(commonParams.getMap())
    }
}
