/*
 * Click handler for the locked-document prompt in a course's document list. It opens the payment
 * screen for the given course and bundle, or shows the no-internet dialog when the device is
 * offline.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class LockedDocPaymentClickListener implements View.OnClickListener {
    public final AllDocsOfCourses fragment;
    public final String courseId;
    public final int bundleId;

    public LockedDocPaymentClickListener(AllDocsOfCourses fragment, String courseId, int bundleId) {
        this.fragment = fragment;
        this.courseId = courseId;
        this.bundleId = bundleId;
    }

    @Override
    public final void onClick(View v) {
        AllDocsOfCourses f = this.fragment;
        // The analytics event is logged before the connectivity check, so it is recorded even when
        // the click stops at the offline dialog.
        f.analytics.logEvent("DocVid_hdr_popup_locked_btn_click", null);
        CommonUtil.Companion companion = CommonUtil.Companion;
        FragmentActivity activity = f.requireActivity();
        companion.getClass();
        if (!CommonUtil.Companion.isOnline(activity)) {
            CommonUtil.showNoInternetDialog(f.requireActivity());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putInt("bundleId", bundleId);
        // The id extra repeats the course id with a prefix; for example, courseId "42" gives
        // "cid=42".
        bundle.putString("id", "cid=" + courseId);
        Intent intent = new Intent(f.getHostActivity(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        f.startActivity(intent);
    }
}
