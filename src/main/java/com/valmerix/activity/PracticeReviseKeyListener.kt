package com.valmerix.activity

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Back key on the two-step "Practice & Revise" sheet: while the chapters of a picked course
 * ([courseList]) are shown, back returns to the course picker ([responseList]) and restores the
 * sheet's title; on the course picker, back closes the sheet.
 */
class PracticeReviseKeyListener(
    val responseList: RecyclerView,
    val courseList: RecyclerView,
    val titleView: TextView,
    val dialog: Dialog,
    /** The title the sheet was built with, shown again when going back to the courses. */
    private val sheetTitle: CharSequence? = titleView.text
) : DialogInterface.OnKeyListener {

    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event == null || event.action != KeyEvent.ACTION_UP) return false
        if (courseList.visibility == View.VISIBLE && responseList.visibility != View.VISIBLE) {
            courseList.visibility = View.GONE
            responseList.visibility = View.VISIBLE
            titleView.text = sheetTitle
        } else {
            dialog.dismiss()
        }
        return true
    }
}
