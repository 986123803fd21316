/*
 * Reacts to a choice in a three-option rating group by recording a score and moving the feedback
 * sheet to its next state. Mode 0 drives the course feedback sheet. There, excellent submits at
 * once and may reveal a store rating prompt, while average or poor reveal the comment field that
 * FeedbackClickListener mode 0 submits. Any other mode drives the document viewer sheet. There,
 * poor and average open the comment field, and excellent sends the rating with an empty comment.
 * Both modes read rating_count from default preferences to choose what follows an excellent
 * rating.
 */
package com.valmerix.Course

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.valmerix.R
import com.valmerix.activity.BaseActivity
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.contentLearn.RatingShareListener
import com.valmerix.databinding.FeedbackBinding
import com.valmerix.databinding.PdfFeedbackBinding
import com.valmerix.databinding.PlayStoreRatingBinding
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class RatingRadioListener(val activity: BaseActivity, val binding: ViewBinding, val dialog: Any, val mode: Int): RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        when(mode) {
            0 -> {
                activity as CourseActivity
                binding as FeedbackBinding
                dialog as BottomSheetDialog
                // Logged on every change in mode 0, whichever option was chosen.
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_leavecourse_rating_click", null)
                if (id == R.id.rbExcellent) {
                    // currentRating lives on the activity, so a later comment submit sends the
                    // same score.
                    activity.currentRating = 5f
                    val bundle = bundleOf("Screen_Name" to "Course Screen")
                    activity.viewModel.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle)
                    val ratingCount = activity.viewModel.defaultPreferences.getInt("rating_count", 0)
                    val contentBinding=binding.contentView as PlayStoreRatingBinding
                    // The store prompt view is revealed only while rating_count is below 2, but
                    // its two listeners are attached either way.
                    if (ratingCount < 2) {
                        contentBinding.rootView.visibility = View.VISIBLE
                    }
                    contentBinding.firstView.setOnClickListener(
                        CourseActivityClickListener(
                            activity,
                            dialog,
                            1
                        )
                    )
                    contentBinding.secondView.setOnClickListener(
                        CourseDialogClickListener2(
                            activity,
                            dialog,
                            1
                        )
                    )
                    // An excellent rating is submitted at once with an empty comment, and the
                    // sheet is dismissed without asking for feedback unless the prompt shows.
                    activity.submitRating("", activity.currentRating)
                    if (ratingCount >= 2) dialog.dismiss()
                }
                if (id == R.id.rbAverage) {
                    activity.currentRating = 3f
                    // Average stores 3 and poor stores 1. Both swap the secondary view for the
                    // comment container, and the score is sent only when a comment is submitted.
                    binding.secondaryView.visibility = View.GONE
                    binding.titleText.text = activity.getString(R.string.please_share_your_feedback)
                    binding.commentContainer.visibility = View.VISIBLE
                }
                if (id == R.id.rbPoor) {
                    activity.currentRating = 1f
                    binding.titleText.text = activity.getString(R.string.please_share_your_feedback)
                    binding.secondaryView.visibility = View.GONE
                    binding.commentContainer.visibility = View.VISIBLE
                }
            }
            else -> {
                activity as DocViewerActivity
                binding as PdfFeedbackBinding
                dialog as Ref.ObjectRef<*>
                if (id == R.id.rbPoor) {
                    // Poor and average store 1 or 3 on the view model, hide the options, and focus
                    // the comment field with the keyboard open.
                    activity.mContVModel.contentRating = 1
                    binding.ratingGroup.visibility = View.GONE
                    binding.commentLayout.visibility = View.VISIBLE
                    binding.etComment.requestFocus()
                    CommonUtil.showKeyboard(activity, binding.etComment)
                } else if (id == R.id.rbAverage) {
                    activity.mContVModel.contentRating = 3
                    binding.ratingGroup.visibility = View.GONE
                    binding.commentLayout.visibility = View.VISIBLE
                    binding.etComment.requestFocus()
                    CommonUtil.showKeyboard(activity, binding.etComment)

                } else if (id == R.id.rbExcellent) {
                    (dialog.element as BottomSheetDialog).dismiss()
                    // The sheet held in the holder is dismissed first, and then the score 5 is
                    // stored.
                    binding.commentLayout.visibility = View.GONE
                    activity.mContVModel.contentRating = 5
                    val ratingCount =
                        activity.mContVModel.defaultPreferences.getInt("rating_count", 0)
                    // The threshold here is 3, unlike 2 on the course sheet. Below it, only the
                    // shown event is logged and the options are hidden.
                    if (ratingCount < 3) {
                        val bundle = Bundle()
                        // Content type c or v, ignoring case, counts as the video screen and
                        // anything else as the document screen; the share event name below uses
                        // the same split.
                        if (activity.mContVModel.contentType.equals("c", true)
                            || activity.mContVModel.contentType.equals("v", true)
                        ) {
                            bundle.putString("Screen_Name", "Video Screen")
                        } else {
                            bundle.putString("Screen_Name", "Document Screen")
                        }
                        activity.mContVModel.firebaseAnalytics
                            .logEvent("PlayStore_Rating_Shown", bundle)
                        binding.ratingGroup.visibility = View.GONE
                    } else {
                        // At or above the threshold, a thank-you toast shows, the card is hidden,
                        // and a two-button dialog offers sharing through RatingShareListener.
                        Toast.makeText(activity,R.string.feedback_success_message, Toast.LENGTH_LONG).show()
                        binding.cardView.visibility = View.GONE
                        when {
                            !activity.mContVModel.contentType.equals("c", true)
                                    && !activity.mContVModel.contentType.equals("v", true) -> {
                                activity.mContVModel.firebaseAnalytics
                                    .logEvent("DocScr_share_after_rating", null)
                            }
                            else -> {
                                activity.mContVModel.firebaseAnalytics
                                    .logEvent("VidScr_share_after_rating", null)
                            }
                        }
                        DoubleButtonDialog(activity).showDoubleDialog(
                            null,
                            "Want to share it with a friend?",
                            activity.getString(R.string.share),
                            activity.getString(R.string.cancel),
                            false,
                            RatingShareListener(activity)
                        )
                    }
                    // Sent on both threshold paths with an empty comment, and followed by
                    // cacheRatingForContent.
                    activity.apiCallForRating(binding.etComment, "", false)
                    activity.cacheRatingForContent()
                }
            }
        }
    }
}
