/*
 * Handles a tap on option E of a flash card question, in one of two modes picked by position. Any
 * position but 1 makes E a toggle in a multiple choice: it flips E between the bold and regular
 * look and adds or removes "e" in the host's userAnswers. Position 1 grades a single choice.
 * Options A to D are reset, a fresh E choice is compared with correctAns and colored green or red,
 * every option loses its listener, and the solution loads. Both modes first report the card's
 * adapter position to the host's page listener.
 */
package com.valmerix.adapterk

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.model.FlashCardSlidesRecord

/**
 * Option E of a flash card question, as option D's listener does for D: any position other than
 * 1 only toggles E and records "e" among the chosen answers; position 1 resets the other options,
 * grades a fresh E choice, locks the card and shows the solution.
 */
class OptionEClickListener(
    val host: FlashCardAdapter,
    val position: Int?,
    val holder: FlashCardAdapter.QuestionViewHolder,
    val slideRecord: FlashCardSlidesRecord
) : View.OnClickListener {

    override fun onClick(v: View?) {
        host.analytics.logEvent("FlashCard_answer_option_click", null)
        val context = host.context
        val binding = holder.binding

        // position is nullable, so a null position also takes this toggle branch; only exactly 1
        // reaches the grading below.
        if (position != 1) {
            host.positionListener?.onPageChanged(holder.bindingAdapterPosition)
            // llOptionE's selected flag is both the look and the state: a second tap reads it back
            // to undo the first.
            if (binding.llOptionE.isSelected) {
                binding.tvOptionE.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt5)
                binding.tvOptionELabel.typeface = host.latoRegular
                binding.tvOptionELabel.setTextColor(ContextCompat.getColor(context, R.color.gray))
                binding.llOptionE.isSelected = false
                // With no userAnswers collection on the host, the tap only changes the look and
                // nothing is recorded.
                host.userAnswers?.remove("e")
            } else {
                binding.tvOptionE.typeface = FlashCardAdapter.pickBoldTypeface(host, slideRecord.opt5)
                binding.tvOptionELabel.typeface = host.latoBlack
                binding.tvOptionELabel.setTextColor(ContextCompat.getColor(context, R.color.pure_black))
                binding.llOptionE.isSelected = true
                host.userAnswers?.add("e")
            }
            return
        }

        // Only E may read as chosen: the other options go back to regular type and gray labels.
        binding.tvOptionA.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt1)
        binding.tvOptionB.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt2)
        binding.tvOptionC.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt3)
        binding.tvOptionD.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt4)
        for (label in listOf(binding.tvOptionALabel, binding.tvOptionBLabel, binding.tvOptionCLabel, binding.tvOptionDLabel)) {
            label.typeface = host.latoRegular
            label.setTextColor(ContextCompat.getColor(context, R.color.gray))
        }
        binding.llOptionA.isSelected = false
        binding.llOptionB.isSelected = false
        binding.llOptionC.isSelected = false
        binding.llOptionD.isSelected = false

        host.positionListener?.onPageChanged(holder.bindingAdapterPosition)
        // A tap on an already chosen E here only unchooses it and returns before grading, so the
        // card stays open for another answer.
        if (binding.llOptionE.isSelected) {
            binding.tvOptionE.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt5)
            binding.tvOptionELabel.typeface = host.latoRegular
            binding.llOptionE.isSelected = false
            return
        }
        binding.tvOptionE.typeface = FlashCardAdapter.pickBoldTypeface(host, slideRecord.opt5)
        binding.tvOptionELabel.typeface = host.latoBlack
        binding.tvOptionELabel.setTextColor(ContextCompat.getColor(context, R.color.pure_black))
        binding.llOptionE.isSelected = true

        // Only the exact text "e" counts as right; any other correctAns takes the red branch,
        // where the holder highlights the correct option.
        if (slideRecord.correctAns == "e") {
            binding.llOptionE.background = context.resources.getDrawable(R.drawable.green_border_new, null)
            binding.tvOptionE.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tickrightoption, 0)
            // The chosen and correct letters are both "e" here; in the branch below they differ,
            // for example "e" and "b" when correctAns is "b".
            FlashCardAdapter.setOptionVisibility(binding, "e", "e")
        } else {
            binding.tvOptionE.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tickwrongoption, 0)
            binding.llOptionE.background = context.resources.getDrawable(R.drawable.button_rounded_corner_red_new, null)
            holder.highlightCorrectOption(slideRecord.correctAns)
            FlashCardAdapter.setOptionVisibility(binding, "e", slideRecord.correctAns.toString())
        }

        // The card is answered: no option takes another tap.
        binding.llOptionA.setOnClickListener(null)
        binding.llOptionB.setOnClickListener(null)
        binding.llOptionC.setOnClickListener(null)
        binding.llOptionD.setOnClickListener(null)
        binding.llOptionE.setOnClickListener(null)

        // An empty or null solution hides llSolution and leaves llAnswer and tvAnswer as they
        // were.
        if (!TextUtils.isEmpty(slideRecord.sol)) {
            binding.llSolution.visibility = View.VISIBLE
            binding.llAnswer.visibility = View.VISIBLE
            binding.tvAnswer.text = slideRecord.correctAns
            // Images get max-width 100% so they fit the web view's width, and tabs and line breaks
            // are dropped before the text is quoted and wrapped into a page.
            val html = "\"" + slideRecord.sol?.replace("<img ", "<img style=\"max-width: 100%\" ")
                ?.replace("\t", "")?.replace("\n", "")?.replace("null", "") + "\""
            // Loaded with an empty base URL, as UTF-8 HTML built from the string.
            binding.webViewSolution.loadDataWithBaseURL("", FlashCardAdapter.buildHtmlDocument(host, html), "text/html; charset=utf-8", "UTF-8", "")
        } else {
            binding.llSolution.visibility = View.GONE
        }
    }
}
