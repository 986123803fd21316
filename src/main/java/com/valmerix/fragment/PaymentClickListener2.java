/*
 * Opens the payment screen from ProfileAnalysisFragment, but only after checking that a network is
 * available. It passes the category id and name from the fragment's preferences, course id "0" and
 * a fixed invite code.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class PaymentClickListener2 implements View.OnClickListener {
    public final ProfileAnalysisFragment fragment;

    public PaymentClickListener2(ProfileAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Without a network a dialog is shown and no activity is started.
        if (!CommonUtil.Companion.isNetworkAvailable(this.fragment.getContext())) {
            CommonUtil.showNoInternetDialog(this.fragment.getContext());
            return;
        }

        Bundle bundle = new Bundle();
        // Missing preference values fall back to the string "0".
        bundle.putString("catId", this.fragment.prefs.getString("catId", "0"));
        bundle.putString("catName", this.fragment.prefs.getString("catName", "0"));
        bundle.putString("courseId", "0");
        bundle.putString("inviteCode", "VALMERIX200");

        Intent intent = new Intent(this.fragment.getContext(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        // Started through the fragment's context as a plain launch, so no result comes back here.
        this.fragment.getContext().startActivity(intent);
    }
}
