package com.valmerix.testModule.adapters

import android.text.Editable
import android.text.TextWatcher
import com.valmerix.R
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.datamodels.QuizItem

/**
 * Stores the typed answer trimmed of whitespace and control characters, or clears it when the
 * field is empty, and tells the test's listener as an option tap does.
 */
class TrimTextWatcher(val quizItem: QuizItem, val bindItem: ItemQuizBinding, val adapter: QuestionPagerAdapter) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        if (editable.isNotEmpty()) {
            // Strips leading and trailing whitespace before storing the answer
            val trim: CharSequence = editable.toString()
            var len = trim.length - 1
            var st = 0
            var off = 0
            // Advances st past leading chars <= ' ', then walks len back over trailing ones; "  ab
            // " gives st=2, len=3, stored "ab".
            while (st <= len) {
                val value = if (off == 0) st else len
                val data=trim[value] <= ' '
                if (off == 0) {
                    if (!data) {
                        off = 1
                    } else {
                        st++
                    }
                } else {
                    if (!data) {
                        break
                    }
                    len--
                }
            }
            // An all-whitespace entry ends with st > len, storing an empty answer rather than
            // clearing it.
            quizItem.selectedAnswer = trim.subSequence(st, len + 1).toString()
            // As an option tap does, the page tells the test of its answer so the counts follow.
            if (!adapter.isPractice) adapter.listener?.onTimerToggled(true)
            return
        } else {
            bindItem.etAnswer.setBackgroundResource(R.color.white)
        }
        quizItem.clearAnswer()
        if (!adapter.isPractice) adapter.listener?.onTimerToggled(false)
    }
}
