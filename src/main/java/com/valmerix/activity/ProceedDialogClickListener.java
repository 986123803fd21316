package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

/**
 * The upgrade sheet shown past the free dynamic tests: its button closes the sheet and opens the
 * payment screen for the user's category, tagged as a Dynamic Test purchase.
 */
public final class ProceedDialogClickListener implements View.OnClickListener {
    public final TestCourseActivity activity;

    public ProceedDialogClickListener(TestCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.bottomSheet != null && activity.bottomSheet.isShowing()) {
            activity.bottomSheet.dismiss();
        }
        CommonUtil.Companion.setPurchaseSource(activity, "Dynamic Test");
        Bundle args = new Bundle();
        args.putString("catId", activity.catId);
        args.putString("catName", activity.catName);
        args.putString("courseId", "0");
        args.putString("source", "Dynamic Test Screen");
        activity.startActivity(new Intent(activity, PaymentBaseActivity.class).putExtras(args));
        activity.firebaseAnalytics.logEvent("DynamicTest_unlimited_dyna_test_ad_click", null);
    }
}
