/*
 * Handles the upgrade button on the dynamic test sheet. It tracks the click, then opens
 * PaymentBaseActivity with the saved category id and name, a fixed course id of "0" and a source
 * label. It logs an analytics event after the launch call.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class DynamicTestUpgradeClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet fragment;

    public DynamicTestUpgradeClickListener(DynamicTestBottomSheet dynamicTestFragment) {
        this.fragment = dynamicTestFragment;
    }

    @Override
    public final void onClick(View view) {
        DynamicTestBottomSheet dynamicTest = this.fragment;
        CommonUtil.Companion.trackUpgradeClick(dynamicTest.requireActivity(), "Dynamic Test");
        Bundle bundle = new Bundle();
        // Missing category preferences fall back to "0" for both id and name rather than leaving
        // the extras out.
        bundle.putString("catId", this.fragment.preferences.getString("catId", "0"));
        bundle.putString("catName", this.fragment.preferences.getString("catName", "0"));
        bundle.putString("courseId", "0");
        bundle.putString("source", "Dynamic Test Screen");
        Intent intent = new Intent(this.fragment.requireActivity(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
        this.fragment.analytics.logEvent("DynamicTest_Infinity_upgradw_click", null);
    }
}
