/*
 * Handles a tap on option C of one quiz page, matching the A and B handlers. Auto-advancing
 * questions are treated as single-choice: all answers are cleared and A, B, D and E lose their
 * selected look before C is toggled. The toggle updates the QuizItem and views, drives the
 * listener's timer and finish callbacks, and in practice mode shows C's label after a delay.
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
 * position identifies this page for the last-page test. backgroundRes is reapplied to C's layout
 * on deselect.
 */
internal class QuizOptionCClickListener(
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
        // C's own selected flag survives the reset, so a second tap on C still deselects it.
        if (autoAdvance) {
            quizItem.clearAnswers()
            bindItem.tvOptionA.typeface = adapter.getAlternateTypeface(
                quizItem.getA()
            )
            bindItem.tvOptionALabel.typeface = latoRegularTypeface
            bindItem.llOptionALayout.isSelected = false
            bindItem.tvOptionB.typeface = adapter.getAlternateTypeface(
                quizItem.getB()
            )
            bindItem.tvOptionBLabel.typeface = latoRegularTypeface
            bindItem.llOptionBLayout.isSelected = false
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
            bindItem.tvOptionALabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionBLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionDLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionELabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
        }
        // Read up front, before btnCheck or the listener can alter adapter or view state.
        val cBoolean: Boolean = bindItem.llOptionCLayout.isSelected
        val handler: Handler = adapter.handler
        val finished: Boolean = adapter.isFinished
        // Deselecting removes "C" and returns the option to gray and regular, with the original
        // background.
        if (cBoolean) {
            quizItem.removeAnswer("C")
            bindItem.tvOptionC.typeface = adapter.getAlternateTypeface(
                quizItem.getC()
            )
            bindItem.tvOptionCLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionCLabel.typeface = latoRegularTypeface
            bindItem.llOptionCLayout.setBackgroundResource(backgroundRes)
            bindItem.llOptionCLayout.isSelected = false
            // The timer is paused only when autoAdvance is set outside practice mode.
            if (!adapter.isPractice) {
                if (autoAdvance) {
                    adapter.listener!!.onTimerToggled(false)
                }
            }
        } else {
            // Selecting records "C", switches to the black typeface and pure_black label, and
            // marks the layout selected.
            quizItem.addAnswer("C")
            bindItem.tvOptionC.typeface = adapter.getTypefaceFor(
                quizItem.getC()
            )
            bindItem.tvOptionCLabel.typeface = adapter.latoBlackTypeface
            bindItem.tvOptionCLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
            bindItem.llOptionCLayout.isSelected = true
            if (!adapter.isPractice) {
                adapter.listener!!.onTimerToggled(true)
            }
            val toastDuration: Int = adapter.toastDelayMillis
            // In practice single-choice mode the check runs at once. A finished adapter then gets
            // pendingTextWatcher rescheduled to fire after toastDelayMillis, with the old post
            // removed so only one copy is queued.
            if (autoAdvance && adapter.isPractice) {
                bindItem.btnCheck.performClick()
                if (finished) {
                    handler.removeCallbacks(adapter.pendingTextWatcher!!)
                    handler.postDelayed(adapter.pendingTextWatcher!!, toastDuration.toLong())
                }
            }
            // The same rescheduling applies to question types other than 55 when a listener exists
            // and the adapter is finished.
            if (autoAdvance && adapter.listener != null && quizItem.getQuestionType() != 55) if (finished) {
                handler.removeCallbacks(adapter.pendingTextWatcher!!)
                handler.postDelayed(adapter.pendingTextWatcher!!, toastDuration.toLong())
            }
        }
        // No finish event is sent from the final page or once the adapter is finished. For
        // example, with 8 pages and position 2 unfinished, it fires.
        if (adapter.listener != null && adapter.getCount() - 1 != position) {
            if (!finished) adapter.listener!!.onFinished()
        }
        if (adapter.isPractice) {
            // Reveals the C label 1000 ms after the tap.
            handler.postDelayed({ bindItem.tvOptionCLabel.visibility = View.VISIBLE }, 1000)
        }
    }
}
