/*
 * On click, saves the feedback, shows a thank-you toast, logs an analytics event, submits a rating
 * of 1 chosen by content type, then dismisses the dialog.
 */
package com.valmerix.util

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.google.firebase.analytics.FirebaseAnalytics

class YesClickListener(private val contentType: Int, private val contentId: Long, private val activity: Activity, private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        RatingUtils.saveMoreFeedback(
            contentType, contentId
        )
        Toast.makeText(activity, activity.getString(R.string.thankyou_for_valuable_feedback), Toast.LENGTH_SHORT)
            .show()
        // Types 0 and 1 both submit a content rating and differ only in the event name; 2 submits
        // a test rating; 3 and 4 submit a course rating. Any other type logs and submits nothing
        // but is still saved and dismissed.
        when (contentType) {
            0, 1 -> {
                if (contentType == 0) FirebaseAnalytics.getInstance(activity).logEvent("doc_fdbck_good_click", null)
                else FirebaseAnalytics.getInstance(activity).logEvent( "vid_fdbck_good_click", null)
                RatingUtils.submitContentRating(1, activity, "")
            }
            2 -> {
                FirebaseAnalytics.getInstance(activity).logEvent( "TestResultScr_fdbck_good_click", null)
                RatingUtils.submitTestRating(1, activity, "")
            }
            3,4 -> {
                FirebaseAnalytics.getInstance(activity).logEvent( "CourseScr_fdbck_good_click", null)
                RatingUtils.submitCourseRating(1, activity, "")
            }
        }
        dialog.dismiss()
    }
}
