/*
 * Handles the reply to a coupon-code request by offering the user a share sheet. The response body
 * is never read: success only checks the code stored under user_coupon_code in the adapter's
 * preferences, and errors are ignored. With a stored code, the invite text plus that code goes to
 * a plain-text send chooser; without one, a short error toast is shown.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CouponShareResolver2 extends ResponseResolver<ApiResponse> {
    public final QuestionAnswerAdapter owner;

    public CouponShareResolver2(QuestionAnswerAdapter questionAnswerAdapter, Activity activity) {
        // Passes the activity and a request label up to ResponseResolver.
        super(activity, "GetUserSpecificCouponCode");
        this.owner = questionAnswerAdapter;
    }

    @Override
    public final void onError(APIError aPIError) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
        QuestionAnswerAdapter questionAnswerAdapter = owner;
        // A missing key gives the empty default, so an absent code and an empty code both fall to
        // the toast branch.
        if (!TextUtils.isEmpty(questionAnswerAdapter.prefs.getString("user_coupon_code", ""))) {
            StringBuilder builder = new StringBuilder("Hey, I am using the StudyPal app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.studypal&referrer=");
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The code is appended right after the message's closing referrer parameter, so it
            // becomes that parameter's value.
            intent.putExtra("android.intent.extra.TEXT",
                    builder.append(questionAnswerAdapter.prefs.getString("user_coupon_code", "")).toString());
            questionAnswerAdapter.activity.startActivity(Intent.createChooser(intent, "Share using"));
        } else {
            Toast.makeText(questionAnswerAdapter.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
