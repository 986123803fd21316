/*
 * Handles the GetUserSpecificCouponCode response for the refer-and-earn sheet by showing a coupon
 * code and saving the returned one to preferences. Errors are ignored.
 */
package com.valmerix.fragment

import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class CouponCodeResponseResolver(val f: ReferEarnBottomSheet, hostActivity: FragmentActivity, responseTag: String) : ResponseResolver<ApiResponse>(hostActivity, true,false,"GetUserSpecificCouponCode",responseTag) {
    override fun success(data: ApiResponse?) {
        val tvTxt = (f.binding!!.unlockBlockImage.subCategoryImage as TextView)
        // A code already saved is shown ahead of the returned one, which is only stored
        // afterwards, so a new code appears on a later call.
        tvTxt.text = f.preferences!!.getString("user_coupon_code", data!!.couponCode)
        f.preferences!!.edit().putString("user_coupon_code", data.couponCode).apply()
    }
    override fun onError(error: APIError?) {
    }
}
