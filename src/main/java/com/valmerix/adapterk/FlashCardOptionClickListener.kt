/*
 * Handles a tap on answer option D of a flash card, in one of two modes chosen by position. When
 * position is anything but 1, null included, the tap only toggles D's selected look and adds or
 * removes "d" in the host's userAnswers. When position is 1, options A, B, C and E are reset to
 * their plain look and D is selected or cleared; selecting D marks it right or wrong, removes the
 * click listeners from all five options and shows the solution. Fonts, context, analytics and the
 * page listener are read from the host adapter on each tap.
 */
package com.valmerix.adapterk

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.model.FlashCardSlidesRecord

class FlashCardOptionClickListener(
    val host: FlashCardAdapter,
    val position: Int?,
    val holder: FlashCardAdapter.QuestionViewHolder,
    val slideRecord: FlashCardSlidesRecord
) : View.OnClickListener {

    /**
     * The analytics event is logged on every tap that reaches here, before either branch.
     */
    override fun onClick(v: View?) {
        host.analytics.logEvent("FlashCard_answer_option_click", null)

        val boldTypeface = host.latoBlack
        val regularTypeface = host.latoRegular
        val context = host.context

        val binding = holder.binding

        if (position != 1) {
            // Toggle the option and keep the list of chosen answers in sync
            if (binding.llOptionD.isSelected) {
                // Both sides of the toggle report the holder's current adapter position to the
                // page listener first; if that listener or userAnswers is null, the view still
                // changes but nothing is reported or recorded.
                host.positionListener?.onPageChanged(holder.bindingAdapterPosition)
                binding.tvOptionD.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt4)
                binding.tvOptionDLabel.typeface = regularTypeface
                binding.tvOptionDLabel.setTextColor(ContextCompat.getColor(context, R.color.gray))
                binding.llOptionD.isSelected = false
                host.userAnswers?.remove("d")
            } else {
                host.positionListener?.onPageChanged(holder.bindingAdapterPosition)
                binding.tvOptionD.typeface = FlashCardAdapter.pickBoldTypeface(host, slideRecord.opt4)
                binding.tvOptionDLabel.typeface = boldTypeface
                binding.tvOptionDLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.pure_black
                    )
                )
                binding.llOptionD.isSelected = true
                host.userAnswers?.add("d")
            }
        } else {
            // Clearing A, B, C and E here leaves at most one of the five options looking chosen;
            // only the views change, and userAnswers is not touched in this mode.
            binding.tvOptionA.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt1)
            binding.tvOptionALabel.typeface = regularTypeface
            binding.llOptionA.isSelected = false

            binding.tvOptionB.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt2)
            binding.tvOptionBLabel.typeface = regularTypeface
            binding.llOptionB.isSelected = false

            binding.tvOptionC.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt3)
            binding.tvOptionCLabel.typeface = regularTypeface
            binding.llOptionC.isSelected = false

            binding.tvOptionE.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt5)
            binding.tvOptionELabel.typeface = regularTypeface
            binding.llOptionE.isSelected = false

            binding.tvOptionALabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray
                )
            )
            binding.tvOptionCLabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray
                )
            )
            binding.tvOptionBLabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray
                )
            )
            binding.tvOptionELabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray
                )
            )

            // A tap on an already selected D just deselects it and restores regular fonts; its
            // label colour stays as it was, no result is shown and no listener is removed.
            if (binding.llOptionD.isSelected) {
                host.positionListener?.onPageChanged(holder.bindingAdapterPosition)
                binding.tvOptionD.typeface = FlashCardAdapter.pickRegularTypeface(host, slideRecord.opt4)
                binding.tvOptionDLabel.typeface = regularTypeface
                binding.llOptionD.isSelected = false

            } else {
                host.positionListener?.onPageChanged(holder.bindingAdapterPosition)
                binding.tvOptionD.typeface = FlashCardAdapter.pickBoldTypeface(host, slideRecord.opt4)
                binding.tvOptionDLabel.typeface = boldTypeface
                binding.tvOptionDLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.pure_black
                    )
                )
                binding.llOptionD.isSelected = true


                // The comparison with "d" is exact and case-sensitive; on a match, the chosen and
                // correct letters passed to setOptionVisibility are both d.
                if (slideRecord.correctAns == "d") {
                    // On a correct answer the green border and tick go on option D's views.
                    binding.llOptionD.background =
                        context.resources.getDrawable(
                            R.drawable.green_border_new,
                            null
                        )
                    binding.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_tickrightoption,
                        0
                    )
                    FlashCardAdapter.setOptionVisibility(binding, "d", "d")
                } else {

                    binding.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_tickwrongoption,
                        0
                    )
                    binding.llOptionD.background =
                        context.resources.getDrawable(
                            R.drawable.button_rounded_corner_red_new,
                            null
                        )
                    // On a wrong pick D gets the red border and the wrong-option icon, and the
                    // holder highlights whichever option correctAns names, so both show at once.
                    holder.highlightCorrectOption(slideRecord.correctAns)
                    FlashCardAdapter.setOptionVisibility(binding, "d", slideRecord.correctAns.toString())
                }


                // Remove Click listener on all options to prevent multiple submission
                binding.llOptionA.setOnClickListener(null)
                // Once these listeners are cleared, further taps on any option do nothing until
                // new listeners are set.
                binding.llOptionB.setOnClickListener(null)
                binding.llOptionC.setOnClickListener(null)
                binding.llOptionD.setOnClickListener(null)
                binding.llOptionE.setOnClickListener(null)

                // TextUtils.isEmpty is true for null as well as for an empty string, so inside
                // this block sol is non-empty and html is always built.
                if (!TextUtils.isEmpty(slideRecord.sol)) {
                    binding.llSolution.visibility = View.VISIBLE
                    binding.llAnswer.visibility = View.VISIBLE
                    binding.tvAnswer.text = slideRecord.correctAns
                    var html: String? = null
                    if (slideRecord.sol != null) {
                        // The solution is wrapped in literal double quotes, every img tag gets a
                        // max-width of 100% so pictures fit the WebView, tabs and newlines are
                        // dropped, and every occurrence of the letters null is removed wherever it
                        // appears.
                        html =
                            "\"" + slideRecord.sol?.replace("<img ", "<img style=\"max-width: 100%\" ")
                                ?.replace("\t".toRegex(), "")?.replace("\n".toRegex(), "")
                                ?.replace("null".toRegex(), "") + "\""
                    }
                    // The host builds the page text from the fragment, and it is loaded with an
                    // empty base URL as UTF-8 HTML.
                    val htmlDocument = FlashCardAdapter.buildHtmlDocument(host, html)
                    binding.webViewSolution.loadDataWithBaseURL(
                        "",
                        htmlDocument,
                        "text/html; charset=utf-8",
                        "UTF-8",
                        ""
                    )


                } else {
                    // Without a solution only the solution block is hidden; llAnswer and tvAnswer
                    // are left as they were.
                    binding.llSolution.visibility = View.GONE
                }
            }
        }
    }
}
