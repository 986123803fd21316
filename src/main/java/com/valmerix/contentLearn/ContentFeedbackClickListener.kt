/*
 * Handles download and feedback taps on the doc viewer, chosen by action. Action 0 picks the
 * subscribed or unsubscribed download dialog from the view model's subscription flag. Action 1
 * checks the typed feedback and submits it. Any other value hides the close layout.
 */
package com.valmerix.contentLearn

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.util.CommonUtil

class ContentFeedbackClickListener(
    private val activity: DocViewerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Only an explicit false shows the unsubscribed dialog; a null value takes the
                // subscribed path.
                if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == false) {
                    activity.showUnsubscribedDownloadDialog()
                } else {
                    activity.showSubscribedDownloadDialog()
                }
            }
            1 -> {
                // Submission is refused with a toast when the feedback text is empty or
                // isDocLoaded is false.
                if (TextUtils.isEmpty(activity.docBinding?.feedbackBinding!!.etFeedback?.text.toString())
                    || !activity.isDocLoaded
                ) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_give_feedback),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    activity.docBinding?.feedbackBinding!!.rootView.visibility = View.GONE
                    // Clearing isDocLoaded before the call means a second tap fails the check
                    // above and shows the toast instead of sending the feedback again.
                    activity.isDocLoaded = false
                    // The text is trimmed with it <= ' ', which removes leading and trailing
                    // spaces and control characters; for example, "  ok\n" is sent as "ok".
                    activity.apiCallForRating(
                        activity.docBinding?.feedbackBinding!!.etFeedback!!,
                        activity.docBinding?.feedbackBinding!!.etFeedback!!.text.toString().trim { it <= ' ' },
                        false
                    )
                    activity.docBinding?.feedbackBinding!!.submitButton?.visibility = View.GONE
                    // The keyboard is hidden once the form has been hidden and its button removed.
                    CommonUtil.hideKeyboard(activity, activity.docBinding?.feedbackBinding!!.rootView!!)
                }
            }
            else -> {
                activity.docBinding?.feedbackBinding!!.closeHolder.closeLayout.visibility = View.GONE
            }
        }
    }

}
