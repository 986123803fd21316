package com.valmerix.payment.ui

import android.app.Activity
import android.widget.Toast
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Reply to a referral or coupon code: an accepted code becomes the purchase's referral code and
 * the plans are loaded again with it; a refused one is told to the user.
 */
class ApplyReferralCallback(
    private val fragment: PlansPurchaseFragment,
    private val referralCode: String?,
    private val couponCode: String?,
    activity: Activity,
    params: String
) : ResponseResolver<ApiResponse>(activity, true, true, "ApplyReferral", params) {

    override fun success(response: ApiResponse?) {
        ProgressDialogHelper.dismiss()
        if (!fragment.isAdded || response == null) return
        if (response.statusCode == 200) {
            fragment.subscriptionViewModel.referralCode = referralCode
            fragment.appliedCouponCode = referralCode ?: ""
            // The plans' reply is read with the code applied (the screen checks inviteCode) and the applied dialog names it.
            fragment.subscriptionViewModel.inviteCode = referralCode
            fragment.subscriptionViewModel.appliedCouponCode = referralCode
            fragment.validCouponCode = couponCode ?: referralCode
            fragment.isReferralApplied = true
            fragment.apiCallForSubscriptionData()
        } else {
            Toast.makeText(
                fragment.requireContext(),
                response.message ?: "Invalid code",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onError(error: APIError) {
        ProgressDialogHelper.dismiss()
    }
}
