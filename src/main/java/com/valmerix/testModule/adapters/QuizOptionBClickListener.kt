/*
 * Handles a tap on option B of one quiz page and mirrors the option A handler. In single-choice
 * mode (autoAdvance) it first clears the stored answers and resets A, C, D and E. It then toggles
 * B in the QuizItem and in the views, notifies the adapter's listener about the timer and
 * finishing, and in practice mode reveals B's label through BindItemVisibilityRunnable.
 */
package com.valmerix.testModule.adapters

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.datamodels.QuizItem

/**
 * position is this page's index, compared with getCount() to detect the last page. backgroundRes
 * is the drawable restored when B is deselected.
 */
internal class QuizOptionBClickListener(
    private val autoAdvance: Boolean,
    private val quizItem: QuizItem,
    private val bindItem: ItemQuizBinding,
    private val adapter: QuestionPagerAdapter,
    private val backgroundRes: Int,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity: Activity = adapter.activity
        val latoRegularTypeface: Typeface? = adapter.latoRegularTypeface
        // B's layout selection is not reset here, so the toggle below still reflects whether B was
        // chosen before this tap.
        if (autoAdvance) {
            quizItem.clearAnswers()
            bindItem.tvOptionA.typeface = adapter.getAlternateTypeface(
                quizItem.getA()
            )
            bindItem.tvOptionALabel.typeface = latoRegularTypeface
            bindItem.tvOptionALabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionCLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionDLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionELabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.llOptionALayout.isSelected = false
            bindItem.tvOptionC.typeface = adapter.getAlternateTypeface(
                quizItem.getC()
            )
            bindItem.tvOptionCLabel.typeface = latoRegularTypeface
            bindItem.llOptionCLayout.isSelected = false
            bindItem.tvOptionD.typeface = adapter.getAlternateTypeface(
                quizItem.getD()
            )
            bindItem.tvOptionDLabel.typeface = latoRegularTypeface
            bindItem.llOptionDLayout.isSelected = false
            bindItem.tvOptionE.typeface = adapter.getAlternateTypeface(
                quizItem.getE()
            )
            bindItem.tvOptionELabel.typeface = latoRegularTypeface
            bindItem.llOptionELayout.isSelected = false
        }
        // Captured before any click or callback, so later steps act on the state at the moment of
        // the tap.
        val bBoolean: Boolean = bindItem.llOptionBLayout.isSelected
        val handler: Handler = adapter.handler
        val finished: Boolean = adapter.isFinished
        // A deselect removes "B" from the answers and restores the regular typeface, gray label
        // and unselected background.
        if (bBoolean) {
            quizItem.removeAnswer("B")
            bindItem.tvOptionB.typeface = adapter.getAlternateTypeface(
                quizItem.getB()
            )
            bindItem.tvOptionBLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionBLabel.typeface = latoRegularTypeface
            bindItem.llOptionBLayout.setBackgroundResource(backgroundRes)
            bindItem.tvOptionB.typeface = adapter.getAlternateTypeface(
                quizItem.getB()
            )
            bindItem.tvOptionBLabel.typeface = latoRegularTypeface
            bindItem.llOptionBLayout.isSelected = false
            // Only non-practice, auto-advancing questions stop the timer when their answer is
            // removed.
            if (!adapter.isPractice) {
                if (autoAdvance) {
                    adapter.listener!!.onTimerToggled(false)
                }
            }
        } else {
            // A select records "B", bolds the option and label, and in non-practice mode starts
            // the timer through the listener.
            quizItem.addAnswer("B")
            bindItem.tvOptionB.typeface = adapter.getTypefaceFor(
                quizItem.getB()
            )
            bindItem.tvOptionBLabel.typeface = adapter.latoBlackTypeface
            bindItem.tvOptionBLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
            bindItem.llOptionBLayout.isSelected = true
            if (!adapter.isPractice) {
                adapter.listener!!.onTimerToggled(true)
            }
            val toastDuration: Int = adapter.toastDelayMillis
            // In practice mode with autoAdvance, btnCheck is clicked to evaluate the answer
            // immediately. When finished, pendingTextWatcher is rescheduled toastDelayMillis
            // ahead, and the earlier post is removed first.
            if (autoAdvance && adapter.isPractice) {
                bindItem.btnCheck.performClick()
                if (finished) {
                    handler.removeCallbacks(adapter.pendingTextWatcher!!)
                    handler.postDelayed(adapter.pendingTextWatcher!!, toastDuration.toLong())
                }
            }
            // Question type 55 never reaches this rescheduling. Other types need autoAdvance, a
            // listener and a finished adapter.
            if (autoAdvance && adapter.listener != null && quizItem.getQuestionType() != 55) if (finished) {
                handler.removeCallbacks(adapter.pendingTextWatcher!!)
                handler.postDelayed(adapter.pendingTextWatcher!!, toastDuration.toLong())
            }
        }
        // onFinished goes out only for pages before the last and only while the adapter is not
        // finished. With 5 pages, position 4 never triggers it.
        if (adapter.listener != null && adapter.getCount() - 1 != position) {
            if (!finished) adapter.listener!!.onFinished()
        }
        if (adapter.isPractice) {
            // Action 1 makes the runnable show tvOptionBLabel one second after the tap.
            handler.postDelayed(BindItemVisibilityRunnable(bindItem, 1), 1000)
        }
    }
}
