package com.valmerix.util

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.QuizItem

/**
 * Shows a practice question in the attempt-test sheet (PopupUtil); [onClosed] runs when the sheet
 * closes, with the sheet's view and position 0.
 */
object QuesSheet {
    @JvmStatic
    fun showQuestionSheet(item: QuizItem, onClosed: (View, Int) -> Unit) {
        PopupUtil.Popups.showAttemptTestDialog(item, object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val shown = view ?: PopupUtil.currentDialog?.window?.decorView ?: View(PopupUtil.appContext)
                onClosed(shown, position)
            }
        })
    }
}
