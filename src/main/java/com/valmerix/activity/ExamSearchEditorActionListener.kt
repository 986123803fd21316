/*
 * Starts an exam search when the keyboard's search key is pressed, but only once the input holds
 * at least two non-blank characters.
 */
package com.valmerix.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ExamSearchEditorActionListener(@JvmField val activity: ExamSearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionIdValue: Int, event: KeyEvent?): Boolean {
        // Any other editor action does nothing, yet it still returns true below, so every action
        // is reported as handled.
        if (actionIdValue == EditorInfo.IME_ACTION_SEARCH) {
            var updated: String? = null
            // The length check uses the trimmed text, but the untrimmed text is what gets
            // searched. For example, "  a " trims to "a", which has length 1, so no search runs.
            if (activity.binding!!.searchInput.getText().trim().length >= 2) {
                updated = activity.binding!!.searchInput.getText().toString()
                activity.searchExams(updated)
            }
        }
        return true
    }
}
