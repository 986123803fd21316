package com.valmerix.Course

import android.app.Dialog
import android.view.View

/**
 * Cancel of a bottom sheet opened from the learn screen (kind 8: the exam-date sheet): closes the
 * sheet without saving. [owner] is the screen that opened it.
 */
class CancelButtonListener(
    private val kind: Int,
    private val owner: Any?,
    private val sheet: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (sheet as? Dialog)?.dismiss()
    }
}
