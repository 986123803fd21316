/*
 * Routes a click on one of DocViewerActivity's controls to an action chosen by the mode given at
 * construction. Mode 0 opens the text-format dialog, mode 1 leads to the payment screen, and any
 * other value hides the feedback panel.
 */
package com.valmerix.contentLearn

import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.valmerix.util.CommonUtil
import kotlinx.coroutines.launch

class DocViewerActionListener(
    private val activity: DocViewerActivity,
    private val mode: Int
) : View.OnClickListener {
    // mode selects which of the activity's buttons this listener serves
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The format dialog is shown only on API 23 (M) and above, but the filter popup is
                // dismissed on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.showTextFormatDialog()
                }
                activity.filterPopup.dismiss()
            }
            1 -> {
                // Without a connection, the no-internet dialog is shown and the payment screen is
                // not opened.
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    // launch returns at once, so goToPaymentScreen runs without waiting for this
                    // coroutine.
                    activity.lifecycleScope.launch {
                        com.valmerix.contentLearn.UnlockInfinityLogTask()
                    }
                    activity.goToPaymentScreen("Content Page Unlock option")

                }
            }
            else -> {
                     (activity.docBinding?.feedbackBinding!!.content.root as ConstraintLayout).visibility = View.GONE
            }
        }
    }
}
