package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * A button of a payment screen's dialog (kind 3: "Thanks" of the subscription details dialog):
 * closes the dialog while [activity] is still showing.
 */
class DialogActionClickListener(
    private val kind: Int,
    private val activity: Any?,
    private val dialog: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val host = activity as? Activity
        if (host != null && (host.isFinishing || host.isDestroyed)) return
        (dialog as? Dialog)?.dismiss()
    }
}
