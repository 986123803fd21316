/*
 * Shows a modal alert with a title, a message and one OK button, using DialogTheme and a 60% dim
 * behind it. Any exception raised while building or showing the dialog is logged instead of
 * thrown, so callers never see a failure.
 */
package com.valmerix.util

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.valmerix.DialogDismissListener
import com.valmerix.R
object AlertDialogHelper {
    fun showAlert(activity: Activity?, title: String?, message: String?) {
        try {
            // A null activity throws here, the catch below handles it, and no dialog appears.
            Log.i("Failure in Activity", "=" + activity!!.localClassName)
            val dialog = Dialog(activity, R.style.DialogTheme)
            dialog.setContentView(R.layout.dialog_alert)
            val window = dialog.window
            window?.getAttributes()?.dimAmount = 0.6f
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.setCanceledOnTouchOutside(false)
            val tvTitleBarText = dialog.findViewById<TextView>(R.id.tvTitleBarText)
            val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
            val btnOk = dialog.findViewById<Button>(R.id.btnOk)
            btnOk.setOnClickListener(DialogDismissListener(dialog, 3))
            tvTitleBarText.text = title
            tvMessage.text = message
            // This later call overrides the earlier false, so a tap outside the dialog does close
            // it.
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("CRASHED", "ALERT DIALOG: " + e.message)
        }
    }
}
