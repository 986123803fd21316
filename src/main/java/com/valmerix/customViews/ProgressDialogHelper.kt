package com.valmerix.customViews

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The app's one blocking progress dialog (a spinner with an optional message). Screens show it
 * before a backend call and dismiss it when the answer comes; only one is shown at a time.
 */
object ProgressDialogHelper {
    /**
     * Non-null from the moment show builds a dialog until the next dismiss. Its ownerActivity ties
     * it to the one screen it was shown over.
     */
    private var dialog: Dialog? = null
    private var messageView: TextView? = null

    /**
     * Unwraps ContextWrapper layers through baseContext until it meets an Activity. For example, a
     * themed wrapper around an Activity yields that Activity, while an application context or null
     * yields null.
     */
    private fun activityOf(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    @JvmStatic
    fun show(context: Context?) = show(context, null)

    /** Shows the dialog over [context]'s activity, or changes its message when it is already up. */
    @JvmStatic
    fun show(context: Context?, message: String?) {
        // With no Activity to attach to, show does nothing at all. It doesn't throw.
        val activity = activityOf(context) ?: return
        // A dialog can't be added to the window of an activity that is finishing or destroyed, so
        // those cases are skipped.
        if (activity.isFinishing || activity.isDestroyed) return
        val current = dialog
        // Reuse applies only when the same activity's dialog is still on screen. A dialog over
        // another activity, or one already closed, falls through and is rebuilt.
        if (current != null && current.isShowing && current.ownerActivity === activity) {
            setMessage(message)
            return
        }
        // Drops the old dialog and messageView before the new ones are made, so the fields never
        // point at two generations at once.
        dismiss()
        // Converts 24 dp to pixels: with a display density of 2.0 the padding is 48 px.
        val pad = (24 * activity.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(pad, pad, pad, pad)
        layout.setBackgroundColor(Color.WHITE)
        layout.addView(ProgressBar(activity))
        val text = TextView(activity)
        text.setTextColor(Color.BLACK)
        text.setPadding(pad, 0, 0, 0)
        layout.addView(text)
        messageView = text
        // Must come after messageView is assigned, because setMessage returns early while that
        // field is null.
        setMessage(message)
        val d = Dialog(activity)
        // Recorded so the reuse check in show and the destroyed-owner check in dismiss can compare
        // against it.
        d.ownerActivity = activity
        // Back presses and outside taps can't close the dialog; only dismiss does.
        d.setCancelable(false)
        d.setContentView(layout)
        // Makes the window's own background transparent, so only the white padded layout is seen.
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog = d
        d.show()
    }

    private fun setMessage(message: String?) {
        val view = messageView ?: return
        // Null becomes empty text, and both null and "" hide the view, so only the spinner shows.
        view.text = message ?: ""
        view.visibility = if (message.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    @JvmStatic fun showProgress(context: Context?) = show(context, null)
    @JvmStatic fun showProgress(context: Context?, message: String?) = show(context, message)
    @JvmStatic fun showProgressDialog(context: Context?, message: String?) = show(context, message)
    @JvmStatic fun showWithMessage(context: Context?, message: String?) = show(context, message)
    @JvmStatic fun showMessage(context: Context?, message: String?) = show(context, message)

    @JvmStatic
    fun dismiss() {
        val d = dialog
        // The references are cleared first, so isShowing is false and a later show starts fresh
        // even if closing the window fails below.
        dialog = null
        messageView = null
        if (d != null && d.isShowing) {
            val owner = d.ownerActivity
            // When the owner activity is already destroyed its window has gone, so dismiss isn't
            // called. A dialog with no recorded owner is still dismissed.
            if (owner == null || !owner.isDestroyed) {
                try {
                    d.dismiss()
                } catch (ignored: IllegalArgumentException) {
                    // the window was already gone with its activity
                }
            }
        }
    }

    @JvmStatic fun hide() = dismiss()
    @JvmStatic fun hideProgress() = dismiss()
    @JvmStatic fun dismissDialog() = dismiss()
    @JvmStatic fun dismissProgress() = dismiss()

    @JvmStatic
    fun isShowing(): Boolean = dialog?.isShowing == true

    @JvmStatic fun isProgressShowing(): Boolean = isShowing()

    /** The same check as a Kotlin property, the form some screens read it in. */
    val isShowing: Boolean
        /**
         * The JVM getter of a property named isShowing would be isShowing(), clashing with the
         * function above, so the getter is renamed for Java callers.
         */
        @JvmName("readIsShowing") get() = isShowing()
}
