package com.valmerix.activity

import android.view.KeyEvent
import android.view.View

/**
 * Back on the documents tab's root view: an open locked-content sheet is closed first; otherwise
 * the key is left to the activity.
 */
class FragmentKeyListener(private val fragment: AllDocsOfCourses) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return false
        val sheet = fragment.bottomSheet
        if (sheet != null && sheet.isShowing) {
            sheet.setCancelable(true)
            sheet.dismiss()
            return true
        }
        return false
    }
}
