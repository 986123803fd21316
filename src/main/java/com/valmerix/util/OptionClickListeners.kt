/*
 * Turns a tap on an option row into the quiz item's stored answer, a sorted string of selected
 * letters. It then repaints all five rows from that string and shows or hides the check button.
 * Each of the five subclasses only fixes which row letter it handles.
 */
package com.valmerix.util

import android.view.View
import com.valmerix.databinding.ExpandableTextBinding
import com.valmerix.datamodels.QuizItem

/**
 * A tap on option row [letter] of the attempt-test sheet. With [singleChoice] the tapped row
 * becomes the only selected one; otherwise the row toggles and the answer keeps every selected
 * letter ("AC"). The check button shows once something is selected.
 */
open class OptionRowClickListener(
    private val letter: String,
    private val singleChoice: Boolean,
    private val quizItem: QuizItem,
    private val binding: ExpandableTextBinding,
    private val notSelectedBackground: Int
) : View.OnClickListener {

    private fun rows(): Map<String, View> = mapOf(
        "A" to binding.llOptionALayout, "B" to binding.llOptionBLayout, "C" to binding.llOptionCLayout,
        "D" to binding.llOptionDLayout, "E" to binding.llOptionELayout
    )

    override fun onClick(v: View?) {
        val rows = rows()
        // A null answer counts as nothing selected yet.
        val current = quizItem.selectedAnswer ?: ""
        val answer = if (singleChoice) {
            letter
        } else if (current.contains(letter)) {
            current.replace(letter, "")
        } else {
            (current + letter).toCharArray().sorted().joinToString("")
        }
        quizItem.selectedAnswer = answer
        // Every row is refreshed, not only the tapped one, so in single-choice mode the earlier
        // choice is cleared. Only unselected rows get their background reset; selected rows keep
        // whatever their selected state draws.
        for ((key, row) in rows) {
            val selected = answer.contains(key)
            row.isSelected = selected
            if (!selected) row.setBackgroundResource(notSelectedBackground)
        }
        // Removing the last letter leaves an empty answer, which hides the check button again.
        binding.tvCheck.visibility = if (answer.isEmpty()) View.GONE else View.VISIBLE
    }
}

class OptionOneClickListener(single: Boolean, item: QuizItem, binding: ExpandableTextBinding, notSelected: Int) :
    OptionRowClickListener("A", single, item, binding, notSelected)

class OptionTwoClickListener(single: Boolean, item: QuizItem, binding: ExpandableTextBinding, notSelected: Int) :
    OptionRowClickListener("B", single, item, binding, notSelected)

class ThirdOptionClickListener(single: Boolean, item: QuizItem, binding: ExpandableTextBinding, notSelected: Int) :
    OptionRowClickListener("C", single, item, binding, notSelected)

class FourthOptionClickListener(single: Boolean, item: QuizItem, binding: ExpandableTextBinding, notSelected: Int) :
    OptionRowClickListener("D", single, item, binding, notSelected)

class FifthOptionClickListener(single: Boolean, item: QuizItem, binding: ExpandableTextBinding, notSelected: Int) :
    OptionRowClickListener("E", single, item, binding, notSelected)
