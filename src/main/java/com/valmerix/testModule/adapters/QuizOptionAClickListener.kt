/*
 * Handles a tap on option A of one quiz page, keeping the QuizItem's answers and the option views
 * in step. With autoAdvance the question acts as single-choice, so the other options are wiped
 * before A is toggled. The listener then gets timer and finish events, and in practice mode the
 * tap may press the check button and reveals the A label a second later.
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

internal class QuizOptionAClickListener(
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
        // Single-choice reset: clears all answers and returns B to E to the regular typeface, gray
        // label and unselected layout. A's own selected flag is left alone so the toggle below
        // still reads it.
        if (autoAdvance) {
            quizItem.clearAnswers()
            bindItem.tvOptionB.typeface = adapter.getAlternateTypeface(
                quizItem.getB()
            )
            bindItem.tvOptionBLabel.typeface = latoRegularTypeface
            bindItem.llOptionBLayout.isSelected = false
            bindItem.tvOptionBLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionCLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionDLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionELabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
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
        // Selection and the finished flag are read once here, before the check click or callbacks
        // below can change them.
        val aboolean: Boolean = bindItem.llOptionALayout.isSelected
        val handler: Handler = adapter.handler
        val finished: Boolean = adapter.isFinished
        if (aboolean) {
            quizItem.removeAnswer("A")
            bindItem.tvOptionA.typeface = adapter.getAlternateTypeface(
                quizItem.getA()
            )
            bindItem.tvOptionALabel.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            bindItem.tvOptionALabel.typeface = latoRegularTypeface
            bindItem.llOptionALayout.setBackgroundResource(backgroundRes)
            bindItem.llOptionALayout.isSelected = false
            // The timer is turned off only in auto-advance exams; without autoAdvance a deselect
            // leaves it as it is.
            if (!adapter.isPractice) {
                if (autoAdvance) {
                    adapter.listener!!.onTimerToggled(false)
                }
            }
        } else {
            quizItem.addAnswer("A")
            bindItem.tvOptionA.typeface = adapter.getTypefaceFor(
                quizItem.getA()
            )
            bindItem.tvOptionALabel.typeface = adapter.latoBlackTypeface
            bindItem.tvOptionALabel
                .setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
            bindItem.llOptionALayout.isSelected = true
            if (!adapter.isPractice) {
                adapter.listener!!.onTimerToggled(true)
            }
            val toastDuration: Int = adapter.toastDelayMillis
            // In practice single-choice mode the answer is checked at once. If the adapter is
            // finished, pendingTextWatcher is removed and reposted so only one copy waits, firing
            // toastDelayMillis later (for example, 1500 gives 1.5 s).
            if (autoAdvance && adapter.isPractice) {
                bindItem.btnCheck.performClick()
                if (finished) {
                    handler.removeCallbacks(adapter.pendingTextWatcher!!)
                    handler.postDelayed(adapter.pendingTextWatcher!!, toastDuration.toLong())
                }
            }
            // The same rescheduling applies to any auto-advancing question whose type is not 55.
            // In practice mode this may repeat the step above, and removeCallbacks keeps it to one
            // pending post.
            if (autoAdvance && adapter.listener != null && quizItem.getQuestionType() != 55) {
                if (finished) {
                    handler.removeCallbacks(adapter.pendingTextWatcher!!)
                    handler.postDelayed(adapter.pendingTextWatcher!!, toastDuration.toLong())
                }
            }
        }
        // Fires only on pages before the last: with 10 pages, position 9 skips it and position 3
        // calls onFinished if the adapter is not finished.
        if (adapter.listener != null && adapter.getCount() - 1 != position) {
            if (!finished) adapter.listener!!.onFinished()
        }
        // Runs after both a select and a deselect, 1000 ms later.
        if (adapter.isPractice) {
            handler.postDelayed({
                bindItem.tvOptionALabel.visibility = View.VISIBLE
            }, 1000)
        }
    }
}
