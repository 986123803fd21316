package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceManager
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil

/** The refer-and-earn row of the profile analysis level sheet: opens the refer-and-earn sheet. */
class ShareClickListener(private val fragment: ProfileAnalysisFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ReferEarnBottomSheet().show(fragment.parentFragmentManager, "ReferEarn")
    }
}

/**
 * The coupon row of the profile analysis level sheet: opens the plans with the sheet's coupon
 * (VALMERIX200) for the user's category; offline it says so instead.
 */
class CouponClickListener(private val fragment: ProfileAnalysisFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.requireActivity()
        if (!CommonUtil.isConnectedToInternet(activity)) {
            CommonUtil.showNoInternetDialog(activity)
            return
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val bundle = Bundle()
        bundle.putString("catId", preferences.getString("catId", "0"))
        bundle.putString("catName", preferences.getString("catName", "0"))
        bundle.putString("courseId", "0")
        bundle.putString("inviteCode", "VALMERIX200")
        fragment.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
    }
}
