/*
 * Dispatches DocViewerActivity clicks by action code. 0 retries loading the content, 1 opens text
 * formatting for subscribers or an unlock prompt for others, 2 and any unknown code dismiss the
 * activity's alertDialog, and 3 forwards the tap to the llAsk view.
 */
package com.valmerix.contentLearn

import android.os.Build
import android.view.View

class DocViewerActionClickListener(
    private val activity: DocViewerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.contentDetailsReload()
                // The error layout is hidden before the reload request. The timeout flag is
                // cleared last, through postValue, which updates observers asynchronously on the
                // main thread.
                activity.binding.errorLayout?.visibility = View.GONE

                activity.getContentDetails()
                activity.snackbar?.dismiss()

                activity.mContVModel.isTimeoutIssue.postValue(false)
            }

            1 -> {
                // Only an explicit true counts as subscribed, so null shows the unlock dialog.
                // Below API 23, a subscriber's tap does nothing.
                if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == true) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity.showTextFormatDialog()
                    }
                } else {
                    activity.showUnlockDialog(1, "Unlock Display Settings")
                }
            }

            2 -> {
                activity.alertDialog
                activity.alertDialog.dismiss()
            }

            3 -> {
                activity.docBinding?.llAsk?.performClick()
            }

            else -> {
                activity.alertDialog.dismiss()
            }
        }
    }
}
