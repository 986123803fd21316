/*
 * Handles the share button on the quiz score screen and logs an analytics event first. It shares a
 * referral message built from the coupon code stored in the fragment's preferences. If no code is
 * stored yet, it requests one from the backend and leaves the sharing to CouponCodeResolver.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class QuizCouponShareListener implements View.OnClickListener {
    public final QuizScoreFragment quizScoreFragment;

    public QuizCouponShareListener(QuizScoreFragment quizScoreFragment) {
        this.quizScoreFragment = quizScoreFragment;
    }

    @Override
    public final void onClick(View view) {
        QuizScoreFragment quizScoreFragment = this.quizScoreFragment;
        quizScoreFragment.analytics.logEvent("TestResultScr_learn_earn_share", null);
        if (TextUtils.isEmpty(quizScoreFragment.prefs.getString("user_coupon_code", ""))) {
            CommonParams.Builder builder = new CommonParams.Builder();
            // The user id is sent under the "token" key. The call is queued asynchronously, and
            // its reply goes to CouponCodeResolver, which stores the code before sharing.
            builder.putParam(quizScoreFragment.userCache.getUserId(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = new CommonParams(builder);
            RestClient.getApiService().getUserSpecificCouponCode(commonParams.getMap()).enqueue(new CouponCodeResolver(quizScoreFragment, quizScoreFragment.requireActivity()));
        } else if (quizScoreFragment.isAdded()) {
            if (!TextUtils.isEmpty(quizScoreFragment.prefs.getString("user_coupon_code", ""))) {
                // The message is a fixed invitation text with the coupon code appended as the
                // referrer value, offered through a "Share using" chooser.
                StringBuilder sb2 = new StringBuilder("Hey, I am using the LearnHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.learnhub&referrer=");
                String result = sb2.append(quizScoreFragment.prefs.getString("user_coupon_code", "")).toString();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", result);
                quizScoreFragment.startActivity(Intent.createChooser(intent, "Share using"));
            } else {
                Toast.makeText(quizScoreFragment.requireActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
