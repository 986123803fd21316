/*
 * Handles the response to the GetUserSpecificCouponCode request. On success it stores the returned
 * coupon code in the feed adapter's preferences under user_coupon_code. It then reads the code
 * back, and if it is not empty it opens a system share chooser with a plain-text invitation whose
 * store link carries the code as its referrer parameter; otherwise a toast reports an error.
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

public final class CouponShareResolver3 extends ResponseResolver<ApiResponse> {
    public final FeedAdapter.FeedAdapterState feedAdapter;

    public CouponShareResolver3(FeedAdapter.FeedAdapterState feedAdapter, Activity activity) {
        super(activity, "GetUserSpecificCouponCode");
        this.feedAdapter = feedAdapter;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
        // apply writes to disk later but updates the in-memory values at once, so the read just
        // below already sees the new code; a null code removes the key, the read then yields the
        // empty default, and the toast branch runs.
        this.feedAdapter.adapter.preferences.edit().putString("user_coupon_code", apiResponse.getCouponCode()).apply();
        if (!TextUtils.isEmpty(this.feedAdapter.adapter.preferences.getString("user_coupon_code", ""))) {
            this.feedAdapter.adapter.context.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", "Hey, I am using the StudyHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.studyhub&referrer=" + this.feedAdapter.adapter.preferences.getString("user_coupon_code", "")), "Share using"));
        } else {
            Toast.makeText(this.feedAdapter.adapter.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
