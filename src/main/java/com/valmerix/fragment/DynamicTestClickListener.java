/*
 * Handles a tap on the dynamic test upsell. With a network available it records the payment
 * source, opens PaymentBaseActivity with the fragment's category id and name, course id "0" and a
 * source label, and logs an analytics event; without one it shows the no-internet dialog.
 * PracticeStatsResolver attaches it to its bottom sheet's primary text.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class DynamicTestClickListener implements View.OnClickListener {
    public final TestFragment fragment;

    public DynamicTestClickListener(TestFragment testFragment) {
        this.fragment = testFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TestFragment testFragment = this.fragment;
        if (CommonUtil.Companion.isNetworkAvailable(testFragment.getActivity())) {
            CommonUtil.Companion.trackPaymentSource(testFragment.activity, "Dynamic Test");
            Bundle bundle = new Bundle();
            bundle.putString("catId", testFragment.catId);
            bundle.putString("catName", testFragment.catName);
            bundle.putString("courseId", "0");
            bundle.putString("source", "Dynamic Test Screen");
            Intent intent = new Intent(testFragment.activity, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            testFragment.startActivity(intent);
            testFragment.analytics.logEvent("DynamicTest_unlimited_dyna_test_ad_click", null);
            // Returning here keeps the no-internet dialog for the offline case only.
            return;
        }
        CommonUtil.showNoInternetDialog(testFragment.getActivity());
    }
}
