package com.valmerix.util

import android.app.Activity
import com.valmerix.commondialog.DoubleButtonDialog

/**
 * Only the negative button acts. It posts the dialog work to the UI thread, so it is safe
 * whichever thread the callback arrives on.
 */
class UiThreadCallback(private val activity: Activity, private val title: String?,
                       private val message: String?): DoubleButtonDialog.DoubleDialogCallback {
    override fun onPositive() {}
    override fun onNegative() {
            activity.runOnUiThread(
            androidx.fragment.app.j(
            activity, title,
                    message, 1))
            }
            }
