/*
 * Starts the practice area from the quiz score screen. Premium users go straight to TestActivity
 * with the chapter, bundle and premium flag, and the course id, name and image are saved to
 * preferences first. Free users past their free attempts go to PaymentBaseActivity when
 * CommonUtil.checkIfUserLoggedIn passes. Other free users see a bottom sheet with the attempts
 * left, whose OK button and top bar hand off to InstructionsDismissListener and
 * InstructionsStartListener.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valmerix.activity.TestActivity
import com.valmerix.databinding.BottomSheetPracticeAttemptsBinding
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The count is read from attemptCounts[0] on each click, so changes the owner makes to that array
 * are seen.
 */
class PracticeAreaClickListener(val f: QuizScoreFragment, val attemptCounts: IntArray) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        f.analytics.logEvent("TestResultScr_prct_area_start_click", null)
        if (!f.isPremium) {
            // Five free attempts exist: counts 0 to 4 show the attempts sheet, and 5 or more lead
            // to payment.
            if (attemptCounts[0] > 4) {
                // When the check fails, the no-internet dialog is shown instead of the payment
                // screen.
                if (!CommonUtil.checkIfUserLoggedIn(f.activity)) {
                    CommonUtil.showNoInternetDialog(f.activity)
                } else {
                    val args = Bundle()
                    args.putString("catId", f.catId)
                    args.putString("catName", f.catName)
                    args.putInt("bundleId", f.bundleId)
                    args.putString("source", "Attempted Tests")
                    args.putString(
                        "loader",
                        "Attempt Again \nFeature of Learnly Infinity Package"
                    )
                    args.putBoolean("loader_icon_Invisible", true)
                    val intent = Intent(f.activity, PaymentBaseActivity::class.java)
                    intent.putExtras(args)
                    f.startActivity(intent)
                }
            } else {
                val bindingSheet = BottomSheetPracticeAttemptsBinding.inflate(f.layoutInflater)
                val bottomSheetDialog = BottomSheetDialog(f.activity!!)
                bottomSheetDialog.setContentView(bindingSheet.thisWorkMain)
                // For example, attemptCounts[0] = 3 gives "2 out of 5 free attempts left".
                bindingSheet.tvFreeTests.text = ((5 - attemptCounts[0]).toString() + " out of 5 free attempts left")
                bindingSheet.tvOk.setOnClickListener(InstructionsDismissListener(this,bottomSheetDialog))
                FirebaseAnalytics.getInstance(f.requireActivity()).logEvent("PrctRev_atmpt_instr_view",null)
                bindingSheet.topBar.setOnClickListener(InstructionsStartListener(this,bottomSheetDialog))
                bottomSheetDialog.show()
            }
        } else {
            val intent = Intent(f.activity, TestActivity::class.java)
            // A null or empty subCourseId is replaced by f.EMPTY_STRING.
            intent.putExtra(
                "ChapterIdPracticeTest",
                if (!f.subCourseId.isNullOrEmpty()) f.subCourseId else f.EMPTY_STRING
            )
            intent.putExtra("bundleId", f.bundleId)
            intent.putExtra("isActiveSubscriptionOfCourseID", f.isPremium)
            intent.putExtra("ChapterNamePracticeTest", f.subCourseName)
            intent.putExtra("isFromPracticeTest", true)
            // Each value is saved with its own editor and apply call, which updates the in-memory
            // preferences at once and writes to disk in the background.
            f.prefs.edit().putString("practiceReviseCourseId", f.courseId).apply()
            f.prefs.edit().putString("practiceReviseCourseName", f.courseName).apply()
            f.prefs.edit().putString("practiceReviseCourseImage", f.courseImageUrl).apply()
            f.startActivity(intent)
        }
    }
}
