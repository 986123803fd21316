/*
 * Handles the practice button of QuestionActivity after logging the click. When the post has a
 * related quiz (pendingText is not "0"), the first three uses show a how-it-works bottom sheet
 * whose OK button starts the test through StartTestListener. Later uses open TestActivity directly
 * with the same extras. When there is no quiz, CategoryCourseActivity opens for the post's
 * category.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.databinding.HowThisWorksBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class PracticeButtonListener
    (val activity: QuestionActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.analytics!!.logEvent("Question_practiceBtn_click", null)
        if (activity.pendingText != "0") {
            // The counter only rises when OK is tapped in the sheet, so values 0 to 2 show the
            // sheet and 3 or more go straight to the test. Closing the sheet any other way leaves
            // the counter unchanged.
            if (activity.prefs!!.getInt("TestActivityFromQuestion", 0) < 3) {
                val mBottomSheetBiding = HowThisWorksBottomSheetBinding.inflate(activity.layoutInflater)
                val bottomSheet = BottomSheetDialog(activity)
                bottomSheet.setContentView(mBottomSheetBiding.root)
                mBottomSheetBiding.topBar.visibility = View.GONE
                mBottomSheetBiding.tvOk.setOnClickListener(StartTestListener(this, bottomSheet))
                bottomSheet.show()
                return
            }
            val testIntent2 = Intent(activity, TestActivity::class.java)
            testIntent2.putExtra("relatedQuizId", activity.pendingText)
            testIntent2.putExtra("categoryId", activity.categoryId)
            testIntent2.putExtra("practiceWithTestId", true)
            activity.startActivity(testIntent2)
            return
        }
        val bd = Bundle()
        bd.putString("catId", activity.categoryId)
        bd.putString("catName", activity.categoryName)
        activity.startActivity(
            Intent(
                activity,
                CategoryCourseActivity::class.java
            ).putExtras(bd)
        )
    }
}
