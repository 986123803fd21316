/*
 * Handles taps on option A of a flash-card question shown by FlashCardAdapter's
 * QuestionViewHolder. When position is null or anything but 1, each tap flips A between a bold,
 * black style and a regular, gray one, and adds or removes "a" in the adapter's selectedOptions.
 * When position is 1, the tap first returns B to E to regular, unselected styling. A tap on an
 * unselected A then grades it against the record's correct answer, removes the listeners from all
 * five options and loads the solution, if there is one, into the WebView. Every tap logs an
 * analytics event and reports the holder's adapter position to the adapter's positionListener, if
 * one is set.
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
 * Holds the adapter that supplies typefaces, context, selectedOptions and positionListener; the
 * mode value; the holder whose binding is styled; and the record that supplies option texts, the
 * correct answer and the solution.
 */
class FlashCardOptionAClickListener(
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
        val binding = holder.binding

        // Exactly 1 selects the graded path; null, 0 or 2 all toggle.
        if (position == null || position != 1) {
            // Toggle option A and keep the list of selected options in sync
            val selectedOptions = adapter.selectedOptions
            // A's selected flag on the view is the only state read here, so a second tap undoes
            // the first.
            if (binding.llOptionA.isSelected()) {
                val listener = adapter.positionListener
                if (listener != null) {
                    listener.onPageChanged(holder.bindingAdapterPosition)
                }
                binding.tvOptionA.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt1()))
                // In this listener, colours are resolved through the card view's context, while
                // fonts and drawables come from the adapter.
                binding.tvLabelA.setTextColor(ContextCompat.getColor(binding.cardView.getContext(), R.color.gray))
                binding.tvLabelA.setTypeface(typeface2)
                binding.llOptionA.setSelected(false)
                // The ?. skips the list update when the adapter has no list, leaving only the
                // visual change.
                selectedOptions?.remove("a")
            } else {
                val listener = adapter.positionListener
                if (listener != null) {
                    listener.onPageChanged(holder.bindingAdapterPosition)
                }
                binding.tvOptionA.setTypeface(FlashCardAdapter.pickBoldTypeface(adapter, item.getOpt1()))
                binding.tvLabelA.setTypeface(typeface)
                binding.tvLabelA.setTextColor(ContextCompat.getColor(binding.cardView.getContext(), R.color.pure_black))
                binding.llOptionA.setSelected(true)
                selectedOptions?.add("a")
            }
        } else {
            // Reset the other options
            binding.tvOptionB.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt2()))
            binding.tvLabelB.setTypeface(typeface2)
            binding.llOptionB.setSelected(false)
            binding.tvLabelB.setTextColor(ContextCompat.getColor(binding.cardView.getContext(), R.color.gray))
            binding.tvLabelC.setTextColor(ContextCompat.getColor(binding.cardView.getContext(), R.color.gray))
            binding.tvLabelD.setTextColor(ContextCompat.getColor(binding.cardView.getContext(), R.color.gray))
            binding.tvLabelE.setTextColor(ContextCompat.getColor(binding.cardView.getContext(), R.color.gray))

            binding.tvOptionC.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt3()))
            binding.tvLabelC.setTypeface(typeface2)
            binding.llOptionC.setSelected(false)

            binding.tvOptionD.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt4()))
            binding.tvLabelD.setTypeface(typeface2)
            binding.llOptionD.setSelected(false)

            binding.tvOptionE.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt5()))
            binding.tvLabelE.setTypeface(typeface2)
            binding.llOptionE.setSelected(false)

            // If A was already selected, the tap unselects it without grading, and every listener
            // stays in place so another option can be picked.
            if (binding.llOptionA.isSelected()) {
                val selectionListener = adapter.positionListener
                if (selectionListener != null) {
                    selectionListener.onPageChanged(holder.bindingAdapterPosition)
                }
                binding.tvOptionA.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt1()))
                binding.tvLabelA.setTextColor(ContextCompat.getColor(binding.cardView.getContext(), R.color.gray))
                binding.tvLabelA.setTypeface(typeface2)
                binding.llOptionA.setSelected(false)
            } else {
                val selectionListener = adapter.positionListener
                if (selectionListener != null) {
                    selectionListener.onPageChanged(holder.bindingAdapterPosition)
                }
                binding.tvOptionA.setTypeface(FlashCardAdapter.pickBoldTypeface(adapter, item.getOpt1()))
                binding.tvLabelA.setTypeface(typeface)
                binding.tvLabelA.setTextColor(ContextCompat.getColor(binding.cardView.getContext(), R.color.pure_black))
                binding.llOptionA.setSelected(true)

                val context = adapter.context
                // If the user's answer is correct
                if (item.getCorrectAns() == "a") {
                    val drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.green_border_new, null)
                    binding.llOptionA.setBackground(drawable)
                    binding.tvOptionA.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tickrightoption, 0)
                    // A is passed as both the chosen and the correct letter, whereas the wrong
                    // branch passes the stored answer as the second argument.
                    FlashCardAdapter.setOptionVisibility(binding, "a", "a")
                } else {
                    // If the user's answer is wrong
                    val imageRes = R.drawable.ic_tickwrongoption
                    binding.tvOptionA.setCompoundDrawablesWithIntrinsicBounds(0, 0, imageRes, 0)

                    val resDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.button_rounded_corner_red_new, null)
                    binding.llOptionA.setBackground(resDrawable)

                    // The holder marks whichever option the stored answer names, so the user sees
                    // both the wrong pick and the right one.
                    holder.highlightCorrectOption(item.getCorrectAns())
                    FlashCardAdapter.setOptionVisibility(binding, "a", item.getCorrectAns().toString())
                }

                // Disable all options after user selects an answer
                binding.llOptionA.setOnClickListener(null)
                binding.llOptionB.setOnClickListener(null)
                binding.llOptionC.setOnClickListener(null)
                binding.llOptionD.setOnClickListener(null)
                binding.llOptionE.setOnClickListener(null)

                // Show the explanation if available
                if (!TextUtils.isEmpty(item.getSol())) {
                    binding.llSolution.setVisibility(View.VISIBLE)
                    binding.llAnswer.setVisibility(View.VISIBLE)
                    // The answer row shows the stored correct letter, which may differ from A.
                    binding.tvAnswer.setText(item.getCorrectAns())

                    val sol = item.getSol()
                    val htmlContent = FlashCardAdapter.buildHtmlDocument(
                        adapter,
                        sol?.let {
                            // A max-width of 100% is inserted into each lowercase "<img " tag so
                            // that images in the solution fit the WebView's width.
                            Pattern.compile("\"")
                                .matcher(it.replace("<img ", "<img style=\"max-width: 100%\" ", false))
                                .replaceAll("\"")
                        }
                    )

                    binding.webViewSolution.loadDataWithBaseURL("", htmlContent, "text/html; charset=utf-8", "UTF-8", "")
                } else {
                    binding.llSolution.setVisibility(View.GONE)
                }
            }
        }
    }
}
