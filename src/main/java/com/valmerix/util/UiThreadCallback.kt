/*
 * The positive choice does nothing; the negative choice posts to the activity's UI thread a
 * single-button OK message dialog with the stored title and message, so it may be called from any
 * thread.
 */
package com.valmerix.util

import com.valmerix.commondialog.MessageDialog

import android.app.Activity
import com.valmerix.commondialog.DoubleButtonDialog

class UiThreadCallback(private val activity: Activity, private val title: String?,
                       private val message: String?): DoubleButtonDialog.DoubleDialogCallback {
    override fun onPositive() {}
    override fun onNegative() {
            activity.runOnUiThread {
                MessageDialog(activity).showDialog(title, message, activity.getString(android.R.string.ok), true) {}
            }
            }
            }
