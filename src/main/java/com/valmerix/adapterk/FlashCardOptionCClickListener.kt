/*
 * Handles taps on option C of a flash-card question shown by FlashCardAdapter's
 * QuestionViewHolder. A null position, or any value other than 1, makes each tap toggle C's bold
 * or regular styling and add or remove "c" in the adapter's selectedOptions. A position of 1 makes
 * the tap reset A, B, D and E to regular, gray and unselected first. When C was not yet selected,
 * the tap then grades C, strips the listeners from all five options and shows the solution HTML
 * when the record has one. Each tap logs an analytics event and passes the holder's adapter
 * position to the adapter's positionListener when one exists. All colours and drawables are
 * resolved through the adapter's context.
 */
package com.valmerix.adapterk

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valmerix.R
import com.valmerix.model.FlashCardSlidesRecord
import java.util.regex.Pattern

/**
 * Keeps the adapter that provides fonts, context, selectedOptions and positionListener; the mode
 * value; the holder whose binding is restyled; and the record whose option texts, correct letter
 * and solution are used.
 */
class FlashCardOptionCClickListener(
    val adapter: FlashCardAdapter,
    val position: Int?,
    val holder: FlashCardAdapter.QuestionViewHolder,
    val item: FlashCardSlidesRecord
) : View.OnClickListener {

    override fun onClick(v: View) {
        val adapter = this.adapter
        adapter.analytics.logEvent("FlashCard_answer_option_click", null)
        val typeface = adapter.latoBlack
        val typeface2 = adapter.latoRegular
        val context = adapter.context
        val binding = holder.binding
        val position = this.position

        // Exactly 1 picks the graded path; null and every other number, such as 0 or 2, take the
        // toggle path.
        if (position == null || position != 1) {
            // Toggle option C and keep the list of selected options in sync
            val selectedOptions = adapter.selectedOptions
            if (binding.llOptionC.isSelected()) {
                // If the user deselects the C option
                val positionListener = adapter.positionListener
                if (positionListener != null) {
                    positionListener.onPageChanged(holder.bindingAdapterPosition)
                }

                binding.tvOptionC.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt3()))
                binding.tvLabelC.setTypeface(typeface2)
                binding.tvLabelC.setTextColor(ContextCompat.getColor(context, R.color.gray))
                // This deselect sets C's label colour to gray, while the select path below
                // sets it to black.
                binding.llOptionC.setSelected(false)

                // The ?. leaves the list untouched when the adapter has none, so only the styling
                // changes.
                selectedOptions?.remove("c")
            } else {
                // If we select the C option
                val positionListener = adapter.positionListener
                if (positionListener != null) {
                    positionListener.onPageChanged(holder.bindingAdapterPosition)
                }

                binding.tvOptionC.setTypeface(FlashCardAdapter.pickBoldTypeface(adapter, item.getOpt3()))
                binding.tvLabelC.setTypeface(typeface)

                val colorResId = R.color.pure_black
                binding.tvLabelC.setTextColor(ContextCompat.getColor(context, colorResId))

                binding.llOptionC.setSelected(true)
                // The deselect branch above removes "c" again, so the list follows C's on-screen
                // state as long as no other code edits it.
                selectedOptions?.add("c")
            }
        } else {

            // Reset the A option
            binding.tvOptionA.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt1()))
            binding.tvLabelA.setTypeface(typeface2)
            binding.llOptionA.setSelected(false)

            // Reset the B option
            binding.tvOptionB.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt2()))
            binding.tvLabelB.setTypeface(typeface2)
            binding.llOptionB.setSelected(false)

            // Reset the D option
            binding.tvOptionD.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt4()))
            binding.tvLabelD.setTypeface(typeface2)
            binding.llOptionD.setSelected(false)

            // Reset the E option
            binding.tvOptionE.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt5()))
            binding.tvLabelE.setTypeface(typeface2)
            binding.llOptionE.setSelected(false)

            // Set gray color for the other options
            val grayColor = R.color.gray
            binding.tvLabelA.setTextColor(ContextCompat.getColor(context, grayColor))
            binding.tvLabelB.setTextColor(ContextCompat.getColor(context, grayColor))
            binding.tvLabelD.setTextColor(ContextCompat.getColor(context, grayColor))
            binding.tvLabelE.setTextColor(ContextCompat.getColor(context, grayColor))

            // For the C option, check if it's selected or not
            if (binding.llOptionC.isSelected()) {
                // When C was already selected, the tap only unselects it, so grading is skipped
                // and every listener stays in place.
                val positionListener = adapter.positionListener
                if (positionListener != null) {
                    positionListener.onPageChanged(holder.bindingAdapterPosition)
                }

                binding.tvOptionC.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt3()))
                binding.tvLabelC.setTypeface(typeface2)
                binding.llOptionC.setSelected(false)
            } else {
                val positionListener = adapter.positionListener
                if (positionListener != null) {
                    positionListener.onPageChanged(holder.bindingAdapterPosition)
                }

                binding.tvOptionC.setTypeface(FlashCardAdapter.pickBoldTypeface(adapter, item.getOpt3()))
                binding.tvLabelC.setTypeface(typeface)

                val colorResId = R.color.pure_black
                binding.tvLabelC.setTextColor(ContextCompat.getColor(context, colorResId))

                binding.llOptionC.setSelected(true)

                // Check if the selected answer is correct or wrong
                if (item.getCorrectAns() == "c") {
                    // On a correct pick, C gets the green border and the right tick.
                    val greenBorderNew = R.drawable.green_border_new
                    val drawable = ResourcesCompat.getDrawable(context.getResources(), greenBorderNew, null)
                    binding.llOptionC.setBackground(drawable)

                    val tickrightoption = R.drawable.ic_tickrightoption
                    binding.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(0, 0, tickrightoption, 0)

                    // C is passed as both the chosen and the correct letter, whereas the wrong
                    // branch passes the stored answer as the second argument.
                    FlashCardAdapter.setOptionVisibility(binding, "c", "c")
                } else {
                    val icTickwrongoption = R.drawable.ic_tickwrongoption
                    binding.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(0, 0, icTickwrongoption, 0)

                    val buttonRoundedCornerRedNew = R.drawable.button_rounded_corner_red_new
                    val drawable = ResourcesCompat.getDrawable(context.getResources(), buttonRoundedCornerRedNew, null)
                    binding.llOptionC.setBackground(drawable)

                    val correctAns = item.getCorrectAns()
                    // After C is marked red with the wrong tick, the holder highlights the option
                    // that the stored answer names.
                    holder.highlightCorrectOption(correctAns)

                    FlashCardAdapter.setOptionVisibility(binding, "c", item.getCorrectAns().toString())
                }

                // Disable the click listeners for all options
                binding.llOptionA.setOnClickListener(null)
                // With no listener left on A to E, later taps reach no handler and the graded
                // answer stays as shown.
                binding.llOptionB.setOnClickListener(null)
                binding.llOptionC.setOnClickListener(null)
                binding.llOptionD.setOnClickListener(null)
                binding.llOptionE.setOnClickListener(null)

                // If there's a solution available, display it
                if (!TextUtils.isEmpty(item.getSol())) {
                    // TextUtils.isEmpty returns true for null as well as "", and either case hides
                    // the solution panel.
                    binding.llSolution.setVisibility(View.VISIBLE)
                    binding.llAnswer.setVisibility(View.VISIBLE)
                    // The answer row shows the stored correct letter, even when the user picked C
                    // wrongly.
                    binding.tvAnswer.setText(item.getCorrectAns())

                    val sol = item.getSol()
                    val htmlContent = FlashCardAdapter.buildHtmlDocument(
                        adapter,
                        sol?.let {
                            // Each lowercase "<img " tag gets an inline max-width of 100% so that
                            // solution images shrink to the WebView's width.
                            Pattern.compile("\"")
                                .matcher(it.replace("<img ", "<img style=\"max-width: 100%\" ", false))
                                .replaceAll("\"")
                        }
                    )
                    // The HTML from buildHtmlDocument is loaded as a string with an empty base URL
                    // and an explicit UTF-8 text/html type.
                    binding.webViewSolution.loadDataWithBaseURL("", htmlContent, "text/html; charset=utf-8", "UTF-8", "")
                } else {
                    binding.llSolution.setVisibility(View.GONE)
                }
            }
        }
    }
}
