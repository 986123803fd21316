/*
 * Serves two Learn-tab buttons. Action 0 shows the rating popup only when the stored
 * RATINGDIALOG_COUNT is exactly 3. Any other action logs a buy-now event and opens the payment
 * screen with the stored category and a fixed invite code.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil

class LearnRatingPaymentClickListener(
    learnFragmentNew: LearnFragmentNew,
    private val action: Int
) :
    View.OnClickListener {
    val fragment: LearnFragmentNew = learnFragmentNew

    override fun onClick(v: View?) {
        if (action==0){
            val count = fragment.learnViewModel.defaultPreferences.getInt("RATINGDIALOG_COUNT", 0)
            // The check is exact equality, so a count of 2 or 4 shows nothing. This listener never
            // changes the count.
            if (count == 3) {
                CommonUtil.showRatingPopup(fragment.requireActivity())
            }
        }else
        {
            fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_float_buynow_click", null)
            val mBundle = Bundle()
            // A missing catId or catName falls back to "0", and courseId is always "0".
            mBundle.putString("catId", fragment.learnViewModel.defaultPreferences.getString("catId", "0"))
            mBundle.putString("catName", fragment.learnViewModel.defaultPreferences.getString("catName", "0"))
            mBundle.putString("courseId", "0")
            mBundle.putString("inviteCode", "LEARNLY200")

            val intent = Intent(fragment.requireActivity(), PaymentBaseActivity::class.java)
            intent.putExtras(mBundle)
            fragment.startActivity(intent)
        }
    }
}
