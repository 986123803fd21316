/*
 * Controls the repeat-attempt action on the practice screen using subscription status and the
 * activity's practiceOpenCount. Non-subscribers past 4 opens go to the payment screen when online,
 * or see a no-internet dialog when offline. Non-subscribers at 4 or fewer opens get a bottom sheet
 * that counts their remaining free attempts. Subscribers go straight to TestActivity with the last
 * viewed chapter read from shared preferences.
 */
package com.valmerix.activity

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.valmerix.Course.MultiActionClickListener2
import com.valmerix.databinding.HowThisWorksBottomSheetBinding
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class PracticeAttemptClickListener( val isActiveSubscription: Boolean,
                                    val activity: PracticeReviseActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // For subscribers the && short-circuits, so practiceOpenCount is not read; for others a
        // null count throws, and a count of 5 or more means the free quota is spent.
        if (!isActiveSubscription && activity.practiceOpenCount!! > 4) {
            if (CommonUtil.isNetworkConnected(activity))
                activity.startActivity(
                    Intent(activity, PaymentBaseActivity::class.java)
                        .putExtras(bundleOf("source" to "Attempted Tests",
                            "loader" to "Attempt Again \nFeature of ValmeRix Infinity Package",
                            "loader_icon_Invisible" to true)))
            else CommonUtil.showNoInternetDialog(activity)
        } else if (!isActiveSubscription) {
            val dialogBinding: HowThisWorksBottomSheetBinding =
                HowThisWorksBottomSheetBinding.inflate(activity.layoutInflater)
            val bottomSheetDialog = BottomSheetDialog(activity)
            bottomSheetDialog.setContentView(dialogBinding.root)

            // A count of 3 shows "2 out of 5 free attempts left", and a count of 0 shows 5.
            val freeAttemptsLeft = "${5 - activity.practiceOpenCount!!} out of 5 free attempts left"
            (dialogBinding.tvFreeTests as android.widget.TextView).text = freeAttemptsLeft
            dialogBinding.topBar.visibility = View.VISIBLE

            // The OK button's listener receives the same activity, subscription flag and dialog
            // that this sheet uses.
            dialogBinding.tvOk.setOnClickListener(
                AttemptInstructionClickListener(
                    activity,
                    isActiveSubscription,
                    bottomSheetDialog
                )
            )
            // The instruction view is logged once per click that opens the sheet.
            FirebaseAnalytics.getInstance(activity).logEvent("PrctRev_atmpt_instr_view", null)
            dialogBinding.topBar.setOnClickListener(
                MultiActionClickListener2(1, activity, bottomSheetDialog))

            bottomSheetDialog.show()
        } else {
            val testIntent = Intent(activity, TestActivity::class.java)
            // A missing chapter id or name is sent as an empty string, and a null
            // sharedPreferences throws.
            testIntent.putExtra(
                "ChapterIdPracticeTest",
                activity!!.sharedPreferences!!.getString("latestViewedChapterId", "")
            )
            testIntent.putExtra("isActiveSubscriptionOfCourseID", isActiveSubscription)
            testIntent.putExtra(
                "ChapterNamePracticeTest",
                activity.sharedPreferences!!.getString("latestViewedChapterName", "")
            )
            testIntent.putExtra("isFromPracticeTest", true)
            activity.startActivity(testIntent)
        }
    }
}
