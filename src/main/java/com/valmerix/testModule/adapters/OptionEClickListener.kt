/*
 * Toggles option E on a quiz page, mirroring the other option listeners. In single-choice mode
 * (checked true), the item's answer is cleared and rows A to D are reset before E is toggled. In
 * multi-choice mode E is toggled alone. The row's isSelected flag, read before any change, picks
 * between selecting and unselecting. In a test the adapter's listener hears each change and may
 * get onFinished. In practice mode the check button can fire and the label is revealed after a
 * second.
 */
package com.valmerix.testModule.adapters

import android.view.View
import androidx.core.content.ContextCompat.getColor
import com.valmerix.R
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.datamodels.QuizItem

class OptionEClickListener(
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

        // Clearing every other row here is what makes E the sole answer in single-choice mode.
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

            binding.tvOptionD.typeface = adapter.getAlternateTypeface(item.optionD)
            binding.tvOptionDLabel.typeface = adapter.latoRegularTypeface
            binding.llOptionDLayout.isSelected = false

            binding.tvOptionALabel.setTextColor(getColor(context, R.color.gray))
            binding.tvOptionCLabel.setTextColor(getColor(context, R.color.gray))
            binding.tvOptionDLabel.setTextColor(getColor(context, R.color.gray))
            binding.tvOptionBLabel.setTextColor(getColor(context, R.color.gray))
        }
        // This view state, not the item, drives the toggle, so the view and the QuizItem must stay
        // in sync.
        val isSelected = binding.llOptionELayout.isSelected
        val handler = adapter.handler
        val isFinished = adapter.isFinished
        if (isSelected) {
            item.unselectOption("E")
            binding.tvOptionE.typeface = adapter.getAlternateTypeface(item.optionE)
            binding.tvOptionELabel.typeface = adapter.latoRegularTypeface
            binding.tvOptionELabel.setTextColor(getColor(context, R.color.gray))
            // backgroundRes, supplied by the caller, restores the unselected background of the E
            // row.
            binding.llOptionELayout.setBackgroundResource(backgroundRes)
            binding.llOptionELayout.isSelected = false
            // Here the view is reset before the listener is told, and the false toggle is sent
            // only in a single-choice test.
            if (!adapter.isPractice && checked) {
                adapter.listener!!.onTimerToggled(false)
            }
        } else {
            item.selectOption("E")
            binding.tvOptionE.typeface = adapter.getTypefaceFor(item.optionE)
            binding.tvOptionELabel.typeface = adapter.latoBlackTypeface
            binding.tvOptionELabel.setTextColor(getColor(context, R.color.pure_black))
            binding.llOptionELayout.isSelected = true
            if (!adapter.isPractice) {
                adapter.listener!!.onTimerToggled(true)
            }

            val toastDelayMillis = adapter.toastDelayMillis
            // A practice single-choice pick is checked immediately by clicking btnCheck in code.
            if (checked && adapter.isPractice) {
                binding.btnCheck.performClick()
                if (isFinished) {
                    // Cancelling then reposting keeps a single pending pendingTextWatcher run,
                    // delayed by toastDelayMillis from this tap.
                    handler.removeCallbacks(adapter.pendingTextWatcher!!)
                    handler.postDelayed(adapter.pendingTextWatcher!!, toastDelayMillis.toLong())
                }
            }
            // Type 55 items never reach this reschedule.
            if (checked && adapter.listener != null && item.type != 55 && isFinished) {
                handler.removeCallbacks(adapter.pendingTextWatcher!!)
                handler.postDelayed(adapter.pendingTextWatcher!!, toastDelayMillis.toLong())
            }
        }
        // On the last page (position equal to count - 1) onFinished is never called from here; on
        // other pages it runs when isFinished was false at tap time.
        if (adapter.listener != null && position != adapter.count - 1 && !isFinished) {
            adapter.listener!!.onFinished()
        }
        if (adapter.isPractice) {
            // After 1000 ms the E label becomes visible in practice mode.
            handler.postDelayed({ binding.tvOptionELabel.visibility = View.VISIBLE }, 1000)
        }
    }
}
