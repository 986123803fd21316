/*
 * Handles the "GetSubscriptionDetails" response for the explore course screen. Both paths dismiss
 * the progress dialog first, and errors show a retry toast. Success launches PaymentBaseActivity
 * carrying the category id and name given at construction, the bundle id from the response and a
 * courseId extra.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class SubscriptionDetailsResolver2 extends ResponseResolver<SubscriptionPaymentData> {
    public final ExploreCourseFragment fragment;
    public final String catId;
    public final String catName;
    public final String courseId;

    public SubscriptionDetailsResolver2(ExploreCourseFragment exploreCourseFragment, FragmentActivity fragmentActivity, String str, String str2, String str3) {
        // str goes to the base resolver with the request name; str2 and str3 become the category
        // id and name.
        super(fragmentActivity, "GetSubscriptionDetails", str);
        this.fragment = exploreCourseFragment;
        this.catId = str2;
        this.catName = str3;
        // No course id is taken from the arguments, so the courseId extra sent by this resolver is
        // always null.
        this.courseId = null;
    }

    @Override
    public final void onError(APIError aPIError) {
        ProgressDialogHelper.dismiss();
        CommonUtil.showToast(this.fragment.getActivity(), "Something went wrong. Please try again.");
    }

    @Override
    public void success(SubscriptionPaymentData subscriptionPaymentData) {
        ProgressDialogHelper.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("catId", this.catId);
        bundle.putString("catName", this.catName);
        // A missing bundle id becomes 0, and a value such as "7" is parsed to 7. Non-numeric text
        // throws NumberFormatException.
        bundle.putInt("bundleId", subscriptionPaymentData.getBundleId() != null ? Integer.parseInt(subscriptionPaymentData.getBundleId()) : 0);
        bundle.putString("courseId", this.courseId);
        ExploreCourseFragment exploreCourseFragment = this.fragment;
        // requireActivity throws if the fragment is no longer attached when the response arrives.
        Intent intent = new Intent(exploreCourseFragment.requireActivity(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        exploreCourseFragment.startActivity(intent);
    }
}
