/*
 * Shares the user's coupon code when a response arrives. On an HTTP 200 reply, while the fragment
 * is still attached, it stores the code under user_coupon_code in default shared preferences. It
 * then opens a share chooser with a plain-text invitation that ends in the code.
 */
package com.valmerix.fragment

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.R
import com.valmerix.datamodels.ApiResponse
import retrofit2.Response

class CouponShareHandler(private val fragment: LearnFragmentNew) : (Response<*>) -> Unit {
    override fun invoke(response: Response<*>) {
        // Any other status code ends here with no message to the user.
        if (response.code() == 200) {
            // isAdded guards requireContext and startActivity, which need an attached fragment.
            if (fragment.isAdded) {
                val apiResponse = response.body() as ApiResponse?
                if (!TextUtils.isEmpty(apiResponse?.couponCode())) {
                    androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                        .putString("user_coupon_code", (response.body() as ApiResponse?)?.couponCode())
                        .apply()
                    val shareBody = "Hey, I am using the Learnly app for learning videos, tests & discussions." +
                            " I am sure you would love it too! It will be fun together, just try it out:" +
                            "${(response.body() as ApiResponse?)?.couponCode()}"
                    val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareBody)
                    }
                    fragment.startActivity(Intent.createChooser(sharingIntent, "Share using"))
                } else {
                    Toast.makeText(fragment.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
