/*
 * Opens the payment screen from the profile's floating buy-now button after logging the click to
 * analytics.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;

public final class MyProfileBuyNowListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public MyProfileBuyNowListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        // Category id and name come from the profile preferences, with "0" as the fallback; the
        // course id is always "0" and the invite code is a fixed value.
        Bundle from = new Bundle(); profileFragment.analytics.logEvent("MyProfileScr_float_buynow_click", null);
        from.putString("catId", profileFragment.preferences.getString("catId", "0"));
        from.putString("catName", profileFragment.preferences.getString("catName", "0"));
        from.putString("courseId", "0");
        from.putString("inviteCode", "PROMO200");
        Intent intent = new Intent(profileFragment.requireActivity(), PaymentBaseActivity.class);
        intent.putExtras(from);
        profileFragment.startActivity(intent);
    }
}
