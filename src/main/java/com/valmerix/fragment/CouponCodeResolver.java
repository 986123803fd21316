/*
 * Handles the server reply that supplies a user's coupon code for the quiz score screen. The code
 * is stored in the fragment's preferences and, when non-empty, shared as a plain-text referral
 * message through the system chooser.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CouponCodeResolver extends ResponseResolver<com.valmerix.datamodels.ApiResponse> {
    public final QuizScoreFragment fragment;

    public CouponCodeResolver(QuizScoreFragment fragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity, "GetUserSpecificCouponCode");
        this.fragment = fragment;
    }

    @Override
    public final void onError(APIError aPIError) {
    }

    @Override
    public void success(com.valmerix.datamodels.ApiResponse apiResponse) {
        // Nothing happens for a null reply or when the fragment is no longer attached, since
        // sharing needs its activity.
        if (apiResponse != null) {
            QuizScoreFragment quizScoreFragment = fragment;
            if (quizScoreFragment.isAdded()) {
                quizScoreFragment.prefs.edit().putString("user_coupon_code", apiResponse.getCouponCode()).apply();
                // Reads back the value just written rather than the reply, so a null or empty code
                // from the server falls through to the error toast. QuizCouponShareListener builds
                // the same message when a code is already stored.
                if (!TextUtils.isEmpty(quizScoreFragment.prefs.getString("user_coupon_code", ""))) {
                    StringBuilder sb2 = new StringBuilder("Hey, I am using the LearnHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.learnhub&referrer=");
                    String result = sb2.append(quizScoreFragment.prefs.getString("user_coupon_code", "")).toString();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", result);
                    quizScoreFragment.startActivity(Intent.createChooser(intent, "Share using"));
                    return;
                }
                Toast.makeText(quizScoreFragment.requireActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
