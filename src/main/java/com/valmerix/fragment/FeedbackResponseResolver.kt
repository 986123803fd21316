/*
 * Handles the AddFeedback response: on success it closes the feedback sheet and shows a separate
 * thank-you sheet that dismisses itself after four seconds, counting each such display in
 * preferences; on error it only closes the sheet.
 */
package com.valmerix.fragment

import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.R
import com.valmerix.databinding.FeedbackNewBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.google.android.material.bottomsheet.BottomSheetDialog

class FeedbackResponseResolver(private val bottomSheet: BottomSheetDialog, private val fragment: LearnFragmentNew, activity: FragmentActivity, s: String) :
    ResponseResolver<ApiResponse>(activity, true, true, "AddFeedback", s) {
    override fun success(apiResponse: ApiResponse) {
        // The sheet closes even if the fragment is already detached, because this runs before the
        // isAdded check returns.
        bottomSheet.dismiss()
        if (!fragment.isAdded) return
        var feedBackTip = fragment.getString(R.string.our_team_will_reach_out)
        val binding = FeedbackNewBinding.inflate(fragment.requireActivity().layoutInflater)
        val dialog = BottomSheetDialog(fragment.requireActivity(), R.style.AppBottomSheetDialogTheme3)
        // Only the thank-you section stays visible; the rating, like and comment sections are
        // hidden.
        binding.ratingLayout.visibility = View.GONE
        binding.likeAppLayout.visibility = View.GONE
        binding.commentLayout.visibility = View.GONE
        binding.thankYouLayout.visibility = View.VISIBLE
        binding.starsImage.setImageResource(R.drawable.ic_feedback_new)
        if (feedBackTip != null) {
            binding.thankYouText.text = feedBackTip
            binding.thankYouTitleText.text = "Your call is scheduled"
        }
        dialog.setContentView(binding.rootView)
        val dialogCount = fragment.learnViewModel.defaultPreferences.getInt("RATINGDIALOG_COUNT", 0)
        // commit writes synchronously; the count goes up by one per success, e.g. 2 becomes 3.
        fragment.learnViewModel.defaultPreferences.edit().putInt("RATINGDIALOG_COUNT", dialogCount + 1).commit()
        val listener = LearnRatingPaymentClickListener(fragment, 0)
        binding.star5.setOnClickListener(listener)
        try {
            // The sheet is shown only while the activity is alive; any failure while showing is
            // printed and ignored.
            if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A no-argument Handler uses the calling thread's looper.
        Handler().postDelayed({ dialog.dismiss() }, 4000L)
    }

    override fun onError(apiError: APIError) {
        bottomSheet.dismiss()
    }
}
