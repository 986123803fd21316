/*
 * Toggles option D on a quiz page and keeps the QuizItem's answer and the row's look in step. With
 * checked true, the option acts as a single choice: the item's answer is cleared and rows A, B, C
 * and E are reset before D is toggled. Otherwise D is toggled on its own. Whether the tap selects
 * or unselects D is decided by the view's isSelected state, not by the item. Outside practice mode
 * the adapter's listener hears of each change, and a pending runnable on the adapter's handler may
 * be rescheduled.
 */
package com.valmerix.testModule.adapters

import android.view.View
import androidx.core.content.ContextCompat.getColor
import com.valmerix.R
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.datamodels.QuizItem

class OptionDClickListener(
    val checked: Boolean,
    val quizItem: QuizItem,
    val bindItem: ItemQuizBinding,
    val adapter: QuestionPagerAdapter,
    val backgroundRes: Int,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val item = quizItem
        val binding = bindItem
        val context = adapter.activity

        // In single-choice mode earlier picks are wiped first, so D ends up as the only answer.
        if (checked) {
            item.clearAnswer()
            binding.tvOptionA.typeface = adapter.getAlternateTypeface(item.optionA)
            binding.tvOptionALabel.typeface = adapter.latoRegularTypeface
            binding.llOptionALayout.isSelected = false

            binding.tvOptionB.typeface = adapter.getAlternateTypeface(item.optionB)
            binding.tvOptionBLabel.typeface = adapter.latoRegularTypeface
            binding.llOptionBLayout.isSelected = false

            binding.tvOptionC.typeface = adapter.getAlternateTypeface(item.optionC)
            binding.tvOptionCLabel.typeface = adapter.latoRegularTypeface
            binding.llOptionCLayout.isSelected = false

            binding.tvOptionE.typeface = adapter.getAlternateTypeface(item.optionE)
            binding.tvOptionELabel.typeface = adapter.latoRegularTypeface
            binding.llOptionELayout.isSelected = false

            binding.tvOptionALabel.setTextColor(getColor(context, R.color.gray))
            binding.tvOptionCLabel.setTextColor(getColor(context, R.color.gray))
            binding.tvOptionBLabel.setTextColor(getColor(context, R.color.gray))
            binding.tvOptionELabel.setTextColor(getColor(context, R.color.gray))
        }

        // Read before D is changed, this flag decides whether the tap adds or removes D.
        val isSelected = binding.llOptionDLayout.isSelected
        val handler = adapter.handler
        val isFinished = adapter.isFinished
        if (isSelected) {
            // In a test, removing D reports false to the listener only in single-choice mode; an
            // unselect in multi-choice mode sends no toggle.
            if (!adapter.isPractice && checked) {
                adapter.listener!!.onTimerToggled(false)
            }
            item.unselectOption("D")
            binding.tvOptionD.typeface = adapter.getAlternateTypeface(item.optionD)
            binding.tvOptionDLabel.typeface = adapter.latoRegularTypeface
            binding.tvOptionDLabel.setTextColor(getColor(context, R.color.gray))
            // The caller's backgroundRes restores the row's normal background when D is
            // unselected.
            binding.llOptionDLayout.setBackgroundResource(backgroundRes)
            binding.llOptionDLayout.isSelected = false
        } else {
            item.selectOption("D")
            binding.tvOptionD.typeface = adapter.getTypefaceFor(item.optionD)
            binding.tvOptionDLabel.typeface = adapter.latoBlackTypeface
            binding.tvOptionDLabel.setTextColor(getColor(context, R.color.pure_black))
            binding.llOptionDLayout.isSelected = true
            if (!adapter.isPractice) {
                adapter.listener!!.onTimerToggled(true)
            }

            val toastDelayMillis = adapter.toastDelayMillis
            // In practice single-choice mode, the check button is pressed programmatically so the
            // pick is checked at once.
            if (checked && adapter.isPractice) {
                binding.btnCheck.performClick()
                if (isFinished) {
                    // Removing before posting leaves just one pending run of pendingTextWatcher
                    // and restarts its toastDelayMillis delay on every tap.
                    handler.removeCallbacks(adapter.pendingTextWatcher!!)
                    handler.postDelayed(adapter.pendingTextWatcher!!, toastDelayMillis.toLong())
                }
            }
            // Items of type 55 are skipped by this rescheduling.
            if (checked && adapter.listener != null && item.type != 55 && isFinished) {
                handler.removeCallbacks(adapter.pendingTextWatcher!!)
                handler.postDelayed(adapter.pendingTextWatcher!!, toastDelayMillis.toLong())
            }
        }
        // isFinished was read before the calls above. With count 10, for example, page 9 never
        // calls onFinished, while pages 0 to 8 call it when the flag was false at tap time.
        if (adapter.listener != null && position != adapter.count - 1 && !isFinished) {
            adapter.listener!!.onFinished()
        }
        if (adapter.isPractice) {
            // In practice mode the D label is made visible one second later through the same
            // handler.
            handler.postDelayed({ binding.tvOptionDLabel.visibility = View.VISIBLE }, 1000)
        }
    }
}
