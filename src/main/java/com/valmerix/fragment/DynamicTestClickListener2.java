/*
 * Click handler that starts the payment screen from the dynamic test promotion in a
 * SubCourseFragment. It records "Dynamic Test" as the purchase source and passes the fragment's
 * category id and name as extras, along with course id "0" and a screen source label. It then logs
 * the ad-click analytics event.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class DynamicTestClickListener2 implements View.OnClickListener {
    public final SubCourseFragment fragment;

    public DynamicTestClickListener2(SubCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing once the fragment is no longer added, since the body reads the fragment's
        // activity and starts an activity through the fragment.
        if (fragment.isAdded()) {
            CommonUtil.Companion.setPurchaseSource(fragment.activity, "Dynamic Test");
            Bundle args = new Bundle();
            args.putString("catId", fragment.catId);
            args.putString("catName", fragment.catName);
            args.putString("courseId", "0");
            args.putString("source", "Dynamic Test Screen");
            Intent i = new Intent(fragment.activity, PaymentBaseActivity.class).putExtras(args);
            fragment.startActivity(i);
            fragment.firebaseAnalytics.logEvent("DynamicTest_unlimited_dyna_test_ad_click", null);
        }
    }
}
