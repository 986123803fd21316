/*
 * Turns a choice on a ten-point feedback scale into a score stored in fragment.currentPage. A
 * score of 7 or more shows a thank-you toast, submits the score with an empty comment, may show
 * the rating prompt, and hides the card 500 ms later while setting global flags. A lower score
 * submits nothing here. Instead it hides the scale and its labels and shows the comment area found
 * in the given view.
 */
package com.valmerix.fragment

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast
import com.valmerix.ValmeRixApplication
import com.valmerix.R
import com.valmerix.databinding.FeedbackBinding3
import com.valmerix.util.CommonUtil

class NpsRatingListener(
    learnFragmentNew: LearnFragmentNew,
    value: FeedbackBinding3,
    view: View
) : RadioGroup.OnCheckedChangeListener {
    private val fragment = learnFragmentNew
    private val scaleBinding = value
    private val view = view

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Resetting to 0 means an unmatched id leaves a score of 0, which takes the low-score
        // branch.
        fragment.currentPage = 0
        if (checkedId == R.id.rbOne) {
            fragment.currentPage = 1
        } else if (checkedId == R.id.rbTwo) {
            fragment.currentPage = 2
        } else if (checkedId == R.id.rbThree) {
            fragment.currentPage = 3
        } else if (checkedId == R.id.rbFour) {
            fragment.currentPage = 4
        } else if (checkedId == R.id.rbFive) {
            fragment.currentPage = 5
        } else if (checkedId == R.id.rbSix) {
            fragment.currentPage = 6
        } else if (checkedId == R.id.rbSeven) {
            fragment.currentPage = 7
        } else if (checkedId == R.id.rbEight) {
            fragment.currentPage = 8
        } else if (checkedId == R.id.rbNine) {
            fragment.currentPage = 9
        } else if (checkedId == R.id.rbTen) {
            fragment.currentPage = 10
        }

        fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_NPS_bnr_click", null)

        // For example, 7 submits without the rating prompt, while 8 or more also prompts when
        // rating_count is below 2.
        if (fragment.currentPage >= 7) {
            Toast.makeText(
                fragment.activity,
                R.string.feedback_success_message,
                Toast.LENGTH_LONG
            ).show()
            fragment.submitRating(fragment.currentPage, "")
            if (fragment.currentPage >= 8 && fragment.learnViewModel.defaultPreferences.getInt("rating_count", 0) < 2) {
                // mContext is cast to Activity, and the cast throws if it is not one.
                CommonUtil.showRatingPrompt(fragment.mContext as Activity , fragment.learnViewModel.defaultPreferences)
            }
            // The card is hidden and showNPSGlobally and npsTriggered are set on the main thread
            // after 500 ms, not immediately.
            Handler(Looper.getMainLooper()).postDelayed({
                ValmeRixApplication.showNPSGlobally = false
                fragment.cvFeedback.visibility = View.GONE
                ValmeRixApplication.npsTriggered = true
            }, 500)

        } else {
            scaleBinding.sectionView.visibility = View.GONE
            scaleBinding.textThree.visibility = View.GONE
            scaleBinding.textTwo.visibility = View.GONE
            // The comment layout is looked up in the view passed to the constructor, not in
            // scaleBinding.
            view.findViewById<LinearLayout>(R.id.llComment).visibility = View.VISIBLE
        }
    }
}
