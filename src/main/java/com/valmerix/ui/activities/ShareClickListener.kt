/*
 * Click listener on the profile screen. Mode 0 only logs a comparison click to Firebase Analytics;
 * any other mode logs an invite click and shares a referral message. The referral code is read
 * from the default shared preferences under user_coupon_code. If the code is absent, the listener
 * requests it from the API and hands the response to CouponCodeShareResolver, so this listener
 * starts no share on that click.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.google.firebase.analytics.FirebaseAnalytics

class ShareClickListener(
    val activity: NewCompProfileActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val profileActivity = activity
        when (mode) {
            0 -> FirebaseAnalytics.getInstance(profileActivity)
                .logEvent("OtherProfile_Comparison_click", null)

            else -> {
                FirebaseAnalytics.getInstance(profileActivity).logEvent("Otherprofile_invite_friend_click", null)
                // A missing key and an empty value both read as "", so either one triggers the
                // coupon request.
                if (TextUtils.isEmpty(profileActivity.defaultSharedPref.getString("user_coupon_code", ""))) {
                    val builder = CommonParams.Builder()
                    builder.putParam(profileActivity.userCacheManager.getUserId(), "token")
                    builder.putParam(
                        "YOUR_API_KEY",
                        "apiKey"
                    )
                    val params = CommonParams(builder)
                    RestClient.getApiService().getUserSpecificCouponCode(params.getMap())
                        .enqueue(CouponCodeShareResolver(profileActivity))
                } else if (!TextUtils.isEmpty(
                        profileActivity.defaultSharedPref.getString(
                            "user_coupon_code",
                            ""
                        )
                    )
                ) {
                    // The stored coupon code is appended as the referrer query value, so the
                    // shared link carries it.
                    val shareBody =
                        "Hey, I am using the StudyHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: " +
                                "https://play.google.com/store/apps/details?id=com.example.studyhub" +
                                "&referrer" + "=" + profileActivity.defaultSharedPref.getString(
                            "user_coupon_code",
                            ""
                        )
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    // createChooser makes the system ask each time which app receives the
                    // text/plain share, instead of using a default.
                    profileActivity.startActivity(Intent.createChooser(sharingIntent, "Share using"))
                } else Toast.makeText(profileActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
