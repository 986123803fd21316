package com.valmerix.activity

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back key on Ask-AI's "Practice & Revise" sheet. The activity keeps the sheet's current lists and
 * title, so they are read when the key comes: back from a course's chapters returns to the course
 * picker, back on the picker closes the sheet.
 */
class DialogKeyListener(val activity: AskValmerixAi, val dialog: Dialog) : DialogInterface.OnKeyListener {
    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        PracticeReviseKeyListener(activity.responseList, activity.courseList, activity.titleView, dialog, SHEET_TITLE)
            .onKey(d, keyCode, event)

    companion object {
        /** The title Course.ActionClickListener3 gives the sheet. */
        const val SHEET_TITLE = "Practice & Revise"
    }
}
