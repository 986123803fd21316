package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The user's own invite code (GetUserSpecificCouponCode), asked for when none is stored yet: the
 * code is kept under "user_coupon_code" and the invite link with it as referrer is shared.
 */
class CouponCodeCallback(
    private val activity: Activity,
    params: String
) : ResponseResolver<ApiResponse?>(activity, "GetUserSpecificCouponCode", params) {

    override fun success(response: ApiResponse?) {
        val couponCode = response?.getCouponCode()
        if (TextUtils.isEmpty(couponCode)) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            return
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("user_coupon_code", couponCode).apply()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            activity.getString(R.string.invite_link) + "&referrer=" + couponCode
        )
        activity.startActivity(Intent.createChooser(shareIntent, "Share using"))
    }

    override fun onError(error: APIError) {
    }
}
