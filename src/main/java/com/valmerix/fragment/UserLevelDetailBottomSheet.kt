/*
 * Fills the learning-level sheet from the LevelDetails it is given, turning each way of earning
 * points into a "+points" value and a "For N ..." caption. When details are present, it also saves
 * the content, test and correct-answer counts into the user_level preferences. The close,
 * refer-and-earn and coupon rows are wired whether or not details exist. The coupon row opens the
 * payment screen with the saved category and the fixed invite code, but only when the device is
 * online.
 */
package com.valmerix.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.databinding.BottomSheetDetailedLearningAnalysisBinding
import com.valmerix.datamodels.LevelDetails
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The profile analysis tab's "learning level" sheet: how the user's level points are earned
 * (learning minutes, correct answers, upvotes, joining bonus), with the refer-and-earn and coupon
 * rows (its coupon is VALMERIX200, the code this tab's level sheet shows).
 */
class UserLevelDetailBottomSheet(private val levelDetails: LevelDetails?) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDetailedLearningAnalysisBinding.inflate(inflater)
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val levelPreferences = requireActivity().getSharedPreferences("user_level", Context.MODE_PRIVATE)
        binding.apply {
            couponValue.text = "VALMERIX200"
            learnEarnValue.text = getString(R.string.earn_a) + " " + defaultPreferences.getString("converted_earn_emoney", "")
            // With null details, every value row keeps its layout text and only the
            // level-independent rows are filled.
            val details = levelDetails
            if (details != null) {
                // Zero upvotes hides the whole row; its texts are still reset to zero so the row
                // never shows stale values.
                if (details.upvotes == 0) {
                    upvotesLayout.visibility = View.GONE
                    upvoteValue.text = "+0"
                    upvoteText.text = "For 0 upvotes"
                } else {
                    upvotesLayout.visibility = View.VISIBLE
                    upvoteValue.text = String.format("+%s", details.upvotePoints)
                    upvoteText.text = String.format("For every %s upvotes", details.upvotes)
                }
                // A zero joining bonus leaves the layout's value in place instead of writing "+0".
                if (details.joiningBonus != 0) joiningBonusValue.text = String.format("+%s", details.joiningBonus)
                correctAnswerValue.text = String.format("+%s", details.correctAnswerPoints)
                // Learning-minute points are whole minutes divided by 10, rounded down: 95 minutes
                // shows "+9" and 9 minutes shows "+0".
                valueText.text = if (details.learningMinutes == 0) "+0" else String.format("+%s", details.learningMinutes / 10)
                nameText.text = String.format("For %s learning minutes", details.learningMinutes)
                correctAnswerText.text = String.format("For %s correct answers", details.correctAnswers)
                // These counts are written every time the sheet opens with details, and apply()
                // saves them asynchronously.
                levelPreferences.edit().putInt("content", details.content).putInt("test", details.test)
                    .putInt("correct_answers", details.correctAnswers).apply()
                myLearningLevelValue.text = "" + details.level
            }
            closeIcon.setOnClickListener { dismiss() }
            learnShareLayout.setOnClickListener { ReferEarnBottomSheet().show(parentFragmentManager, "ReferEarn") }
            couponCodeLayout.setOnClickListener {
                // When offline, the no-internet dialog is shown and the payment screen is not
                // started.
                if (!CommonUtil.isConnectedToInternet(requireActivity())) {
                    CommonUtil.showNoInternetDialog(requireActivity())
                    return@setOnClickListener
                }
                val bundle = Bundle()
                // Category id and name fall back to "0" when none is saved, and courseId is always
                // "0" here.
                bundle.putString("catId", defaultPreferences.getString("catId", "0"))
                bundle.putString("catName", defaultPreferences.getString("catName", "0"))
                bundle.putString("courseId", "0")
                bundle.putString("inviteCode", "VALMERIX200")
                startActivity(Intent(requireActivity(), PaymentBaseActivity::class.java).putExtras(bundle))
            }
        }
        return binding.root
    }
}
