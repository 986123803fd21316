/*
 * Handles the reply to a course rating update for a CourseActivity. On error it clears the
 * activity's initialized flag. On success it sets the flag and resets the view model's maxRetries
 * to 0. A five-star rating then raises maxRetries to 1, and any other rating shows a thank-you
 * bottom sheet that closes itself after two seconds.
 */
package com.valmerix.Course

import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.R
import com.valmerix.databinding.PlayStoreThankYouBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.google.android.material.bottomsheet.BottomSheetDialog

class CourseRatingResolver(val activity: CourseActivity, val rating: Float, name: String) :
    ResponseResolver<ApiResponse>(activity, "UpdateCourseRating", name) {
    override fun onError(error: APIError) {
        activity.initialized = false
    }
    override fun success(response: ApiResponse?) {
        activity.viewModel.maxRetries.value = 0
            activity.initialized = true
            // The match with 5f is exact, so a rating such as 4.5 takes the thank-you branch.
            if (rating == 5f) {
                activity.viewModel.maxRetries.value = 1
            } else {
                val binding = PlayStoreThankYouBinding.inflate(activity.getHostActivity().layoutInflater)

                val dialog = BottomSheetDialog(activity.getHostActivity())
                (binding.thankYouText as TextView).also {
                    it.visibility = View.VISIBLE
                    it.text = activity.getHostActivity().resources.getString(R.string.your_feedback_matters_to_us2)
                }
                dialog.setContentView(binding.rootView as ConstraintLayout)
                // The sheet is built every time but shown only while the activity is neither
                // finishing nor destroyed, because showing a dialog on a window that is going away
                // fails.
                if (!activity.isFinishing&&!activity.isDestroyed)  {
                    dialog.show()
                    // The no-argument Handler posts to the current thread's looper, and the sheet
                    // is dismissed 2000 ms after it is shown.
                    Handler().postDelayed({ dialog.dismiss() }, 2000)
                }
            }
    }

}
