/*
 * Runnable that acts on a star rating picked in the feedback dialog. A rating of exactly 5 stores
 * it in AppRatingHelper's preferences, submits it through CommonUtil with the cached user id and
 * an empty comment, and dismisses the shared rating dialog. Any other rating swaps the rating
 * layout for the comment layout.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.valmerix.databinding.FeedbackNewBinding

class RatingDialogUpdater(
    val rating: Int,
    val activity: Activity,
    val binding: FeedbackNewBinding
) : Runnable {
    override fun run() {
        if (rating == 5) {
            // isRate5Count is set only if the launch counter is exactly 5 when the 5-star rating
            // arrives.
            if (AppRatingHelper.launchCount == 5L)
                AppRatingHelper.prefs.edit().putBoolean("isRate5Count", true).apply()
            AppRatingHelper.prefs.edit().putFloat("learn_page_rating", rating.toFloat()).apply()

            CommonUtil.submitRating(activity, UserCacheManager.getInstance(activity).getUserId(), "", rating)
            // ratingDialog must be non-null here, or the !! throws.
            AppRatingHelper.ratingDialog!!.dismiss()
        } else {
            binding.ratingLayout.visibility = View.GONE
            binding.commentLayout.visibility = View.VISIBLE
            // Inside the else branch, only a rating above 5 fails this test; it still shows the
            // comment layout but opens no keyboard.
            if (rating < 5) {
                binding.commentInput.requestFocus()
                val imm = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.showSoftInput(binding.commentInput, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

}
