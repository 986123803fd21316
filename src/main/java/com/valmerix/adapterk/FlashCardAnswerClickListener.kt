/*
 * Handles two unrelated clicks, chosen by flag: with flag 0 it toggles or grades option B of a
 * flash-card question, and with any other value it submits the rating dialog's comment. The four
 * constructor values are untyped and are cast on every click, so each caller must pass the objects
 * that match its flag or the click throws ClassCastException. In the flash-card path, the Int
 * argument picks the mode. Any value other than 1, including null, toggles B and mirrors it in the
 * adapter's selectedOptions. A value of 1 clears the other options' styling and, when B is
 * selected, marks it right or wrong, removes every option's listener and shows the solution. The
 * rating path gates submission on CommonUtil.averageRating and on the comment's length.
 */
package com.valmerix.adapterk

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valmerix.R
import com.valmerix.Course.callbacks.RatingCallback
import com.valmerix.databinding.RatingDialogBinding
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern

/**
 * For flag 0, host is the FlashCardAdapter, argument the Int? mode, target the QuestionViewHolder
 * and payload the FlashCardSlidesRecord. For any other flag, host is an Activity, argument a
 * RatingCallback, target the RatingDialogBinding and payload the BottomSheetDialog that shows it.
 */
class FlashCardAnswerClickListener(val host: Any?, val argument: Any?, val target: Any?, val payload: Any?, val flag: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only 0 selects the flash-card branch; every other value, negative ones included, falls
        // to the rating branch, so no flag is rejected.
        when (flag) {
            0 -> {
                val adapter = this.host as FlashCardAdapter
                // The nullable cast accepts a null argument, which is then treated like any value
                // other than 1 below.
                val position = this.argument as Int?
                val models = this.target as FlashCardAdapter.QuestionViewHolder
                val item = this.payload as FlashCardSlidesRecord
                // The event is logged on every tap before any branching, so deselecting taps are
                // counted too.
                adapter.analytics.logEvent("FlashCard_answer_option_click", null)
                val typeface = adapter.latoBlack
                val typeface2 = adapter.latoRegular
                val context = adapter.context
                val binding = models.binding

                // Null, 0 or 2 all take the toggle path; only exactly 1 takes the graded path.
                if (position == null || position != 1) {
                    // Toggle option B and keep the list of selected options in sync
                    val selectedOptions = adapter.selectedOptions
                    // The view's selected flag is the only state read here, so a second tap undoes
                    // the first: bold and black becomes regular and gray again, and "b" is
                    // removed.
                    if (binding.llOptionB.isSelected()) {
                        val posListener = adapter.positionListener
                        if (posListener != null) {
                            // The page-change callback gets the holder's adapter position on both
                            // select and deselect.
                            posListener.onPageChanged(models.bindingAdapterPosition)
                        }
                        binding.tvOptionB.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt2()))
                        binding.tvLabelB.setTypeface(typeface2)
                        binding.tvLabelB.setTextColor(ContextCompat.getColor(context, R.color.gray))
                        binding.llOptionB.setSelected(false)
                        selectedOptions?.remove("b")
                    } else {
                        val posListener = adapter.positionListener
                        if (posListener != null) {
                            posListener.onPageChanged(models.bindingAdapterPosition)
                        }
                        binding.tvOptionB.setTypeface(FlashCardAdapter.pickBoldTypeface(adapter, item.getOpt2()))
                        binding.tvLabelB.setTypeface(typeface)
                        binding.tvLabelB.setTextColor(ContextCompat.getColor(context, R.color.pure_black))
                        binding.llOptionB.setSelected(true)
                        selectedOptions?.add("b")
                    }
                } else {
                    // Reset the other options
                    binding.tvOptionA.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt1()))
                    binding.tvLabelA.setTypeface(typeface2)
                    binding.tvLabelA.setTextColor(ContextCompat.getColor(context, R.color.gray))
                    val color2 = ContextCompat.getColor(context, R.color.gray)
                    binding.tvLabelC.setTextColor(color2)
                    val color3 = ContextCompat.getColor(context, R.color.gray)
                    binding.tvLabelD.setTextColor(color3)
                    val color4 = ContextCompat.getColor(context, R.color.gray)
                    binding.tvLabelE.setTextColor(color4)
                    binding.llOptionA.setSelected(false)

                    binding.tvOptionC.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt3()))
                    binding.tvLabelC.setTypeface(typeface2)
                    binding.llOptionC.setSelected(false)

                    binding.tvOptionD.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt4()))
                    binding.tvLabelD.setTypeface(typeface2)
                    binding.llOptionD.setSelected(false)

                    binding.tvOptionE.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt5()))
                    binding.tvLabelE.setTypeface(typeface2)
                    binding.llOptionE.setSelected(false)

                    // If B was already selected, the tap only unselects it and skips grading, so
                    // every option keeps its listener and another answer can still be picked.
                    if (binding.llOptionB.isSelected()) {
                        val posListener = adapter.positionListener
                        if (posListener != null) {
                            posListener.onPageChanged(models.bindingAdapterPosition)
                        }
                        binding.tvOptionB.setTypeface(FlashCardAdapter.pickRegularTypeface(adapter, item.getOpt2()))
                        binding.tvLabelB.setTypeface(typeface2)
                        binding.tvLabelB.setTextColor(ContextCompat.getColor(context, R.color.gray))
                        binding.llOptionB.setSelected(false)
                    } else {
                        val posListener = adapter.positionListener
                        if (posListener != null) {
                            posListener.onPageChanged(models.bindingAdapterPosition)
                        }
                        binding.tvOptionB.setTypeface(FlashCardAdapter.pickBoldTypeface(adapter, item.getOpt2()))
                        binding.tvLabelB.setTypeface(typeface)
                        binding.tvLabelB.setTextColor(ContextCompat.getColor(context, R.color.pure_black))
                        binding.llOptionB.setSelected(true)

                        // The stored answer is compared with the exact lowercase letter, so "b"
                        // matches here and "B" does not.
                        if (item.getCorrectAns() == "b") {
                            val drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.green_border_new, null)
                            binding.llOptionB.setBackground(drawable)
                            binding.tvOptionB.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tickrightoption, 0)
                            // B is passed as both the chosen and the correct letter, while the
                            // wrong branch below passes the stored answer as the second argument.
                            FlashCardAdapter.setOptionVisibility(binding, "b", "b")
                        } else {
                            binding.tvOptionB.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tickwrongoption, 0)
                            val drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.button_rounded_corner_red_new, null)
                            binding.llOptionB.setBackground(drawable)
                            // B gets the wrong tick and red background, then the holder highlights
                            // the option named by the stored correct answer.
                            models.highlightCorrectOption(item.getCorrectAns())
                            FlashCardAdapter.setOptionVisibility(binding, "b", item.getCorrectAns().toString())
                        }

                        // Disable all options after user selects an answer
                        binding.llOptionA.setOnClickListener(null)
                        // Clearing every listener, B's included, makes the graded answer final:
                        // later taps on any option reach no handler.
                        binding.llOptionB.setOnClickListener(null)
                        binding.llOptionC.setOnClickListener(null)
                        binding.llOptionD.setOnClickListener(null)
                        binding.llOptionE.setOnClickListener(null)

                        // TextUtils.isEmpty is true for both null and "", and either one hides the
                        // solution panel.
                        if (!TextUtils.isEmpty(item.getSol())) {
                            binding.llSolution.setVisibility(View.VISIBLE)
                            binding.llAnswer.setVisibility(View.VISIBLE)
                            // The answer row shows the stored correct letter, not the option the
                            // user picked.
                            binding.tvAnswer.setText(item.getCorrectAns())
                            val sol = item.getSol()
                            val htmlContent = FlashCardAdapter.buildHtmlDocument(
                                adapter,
                                sol?.let {
                                    // Each "<img " gets an inline max-width of 100% so that
                                    // pictures scale down to the WebView's width; the match is
                                    // case-sensitive, so "<IMG " is left as it is.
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
            else -> {
                val activity = this.host as Activity
                val callback = this.argument as RatingCallback
                val binding = this.target as RatingDialogBinding
                val bottomSheetDialog = this.payload as BottomSheetDialog

                // The submit event is logged before validation, so rejected short comments are
                // counted as well.
                FirebaseAnalytics.getInstance(activity).logEvent("CourseScr_feedback_submit_click", null)

                // With an average rating of 4.0 or more, the comment is optional: even empty text
                // is submitted and the dialog closes.
                if (CommonUtil.averageRating >= 4.0f) {
                    val text = binding.etComment.getText().toString()
                    callback.submitFeedback(text)
                    bottomSheetDialog.dismiss()
                } else {
                    val trimmed = binding.etComment.getText()?.toString()?.trim()
                    // Below 4.0, the comment must have non-blank content and at least 10
                    // characters, counted on the untrimmed text. So "   ok     " (10 characters,
                    // trimmed to "ok") passes, while "too short" (9) fails.
                    if (!TextUtils.isEmpty(trimmed) && binding.etComment.getText().toString().length >= 10) {
                        // The text goes to the callback untrimmed, with any surrounding spaces
                        // kept.
                        val text = binding.etComment.getText().toString()
                        callback.submitFeedback(text)
                        bottomSheetDialog.dismiss()
                    } else {
                        // The dialog stays open so the user can extend the comment.
                        Toast.makeText(activity, "Your comment is too short!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
