/*
 * Handles the subscription-details response for RecommendedCourseFragment. On success it dismisses
 * the progress dialog and opens PaymentBaseActivity with category, bundle and course extras. On
 * error it dismisses the dialog and shows a toast.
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

public final class SubscriptionDetailsResolver extends ResponseResolver<SubscriptionPaymentData> {
    public final RecommendedCourseFragment fragment;
    public final String catId;
    public final String catName;
    public final String courseId;

    public SubscriptionDetailsResolver(RecommendedCourseFragment fragment, FragmentActivity activity, String requestParams, String catId, String catName) {
        super(activity, "GetSubscriptionDetails", requestParams);
        this.fragment = fragment;
        this.catId = catId;
        this.catName = catName;
        this.courseId = null;
    }

    @Override
    public void success(SubscriptionPaymentData paymentData) {
        ProgressDialogHelper.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("catId", this.catId);
        bundle.putString("catName", this.catName);
        // The bundle id arrives as a string and is parsed, so "12" becomes 12; a null id is sent
        // as 0.
        if (paymentData.getBundleId() != null) {
            bundle.putInt("bundleId", Integer.parseInt(paymentData.getBundleId()));
        } else {
            bundle.putInt("bundleId", 0);
        }
        // courseId is set to null in the constructor, so this extra is always null.
        bundle.putString("courseId", this.courseId);
        Intent intent = new Intent(this.fragment.requireActivity(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }

    @Override
    public final void onError(APIError error) {
        ProgressDialogHelper.dismiss();
        // The toast uses the fragment's current activity.
        CommonUtil.showToast(this.fragment.getActivity(), "Something went wrong. Please try again.");
    }
}
