/*
 * When the feedback dialog closes, this submits a rating of 2 with empty text through RatingUtils,
 * choosing the call by feedbackType. Types 0 and 1 go to content ratings, type 2 to test ratings,
 * and types 3 and 4 to course ratings. Any other value submits nothing.
 */
package com.valmerix.util

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import com.valmerix.databinding.FeedbackInputDialogBinding

class FeedbackDismissListener(
    private val feedbackType: Int,
    private val activity: Activity,
    private val feedbackBinding: FeedbackInputDialogBinding
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val authToken: String =
            RatingUtils.authToken ?: ""
        when (feedbackType) {
            0 -> {
                RatingUtils.submitContentRating(
                    2, activity, "")
            }
            1 -> {
                RatingUtils.submitContentRating(
                    2, activity, "")
            }
            2 -> {
                RatingUtils.submitTestRating(
                    2, activity, "")
            }
            3 -> {
                RatingUtils.submitCourseRating(
                    2, activity, "")
            }
            4 -> {
                RatingUtils.submitCourseRating(
                    2, activity, "")
            }
        }
        // Runs after the when block for every feedbackType, so the keyboard closes even when
        // nothing was submitted.
        CommonUtil.hideKeyboard(activity, feedbackBinding.etUserFeedback as EditText)
    }
}
