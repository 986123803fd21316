/*
 * Handles the reply to the user-specific coupon code call by offering to share a referral message.
 * Success never reads the response body. It looks up the code in the activity's default shared
 * preferences and either opens a share chooser or shows a toast.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.R
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class CouponCodeShareResolver(
    private val activity: NewCompProfileActivity
) : ResponseResolver<ApiResponse?>(activity, "GetUserSpecificCouponCode") {
    public override fun success(response: ApiResponse?) {
        val couponCode = activity.defaultSharedPref.getString("user_coupon_code", "")
        // isEmpty is true for null as well as for blank-free empty text, so a missing key also
        // falls through to the toast.
        if (!TextUtils.isEmpty(couponCode)) {
            // The stored code is appended as the referrer parameter of the store link inside the
            // message.
            val shareLink =
                "Hey, I am using the Learnly app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.learnly&referrer=$couponCode"
            val sendIntent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
            sendIntent.setType("text/plain")
            // The chooser lists every app that accepts plain text sent this way.
            activity.startActivity(Intent.createChooser(sendIntent, "Share using"))
        } else {
            Toast.makeText(activity.baseContext, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                .show()
        }
    }

    public override fun onError(error: APIError) {
    }
}
