/*
 * Handles the reply to a request tagged "GetUserSpecificCouponCode". On success it reads the
 * user's coupon code from the owning adapter's shared preferences and opens a share chooser with a
 * plain-text invitation that ends with the code as a referrer parameter. If no code is stored, it
 * shows a short error toast instead. The adapter's preferences and context are reached through the
 * click listener passed to the constructor.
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

public final class CouponShareResolver extends ResponseResolver<ApiResponse> {
    public final GroupChatHistoryAdapter.ShareCouponClickListener owner;

    public CouponShareResolver(GroupChatHistoryAdapter.ShareCouponClickListener clickListener, Activity activity) {
        super(activity, "GetUserSpecificCouponCode");
        this.owner = clickListener;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        GroupChatHistoryAdapter.ShareCouponClickListener clickListener = this.owner;
        // The response body is not read here, so the code must already be saved under
        // "user_coupon_code". A missing value falls back to "", which counts as empty and takes
        // the toast branch.
        if (!TextUtils.isEmpty(clickListener.adapter.prefs.getString("user_coupon_code", ""))) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", "Hey, I am using the Brightpath app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.brightpath&referrer=" + clickListener.adapter.prefs.getString("user_coupon_code", ""));
            // Wrapping the intent in createChooser shows the app picker with the "Share using"
            // title on every share, rather than reusing a default app.
            clickListener.adapter.context.startActivity(Intent.createChooser(intent, "Share using"));
            return;
        }
        Toast.makeText(clickListener.adapter.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(APIError aPIError) {
    }
}
