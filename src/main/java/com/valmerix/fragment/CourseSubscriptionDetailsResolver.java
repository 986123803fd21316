/*
 * Callback for the "GetSubscriptionDetails" request started from the course search screen. Either
 * outcome first dismisses the shared progress dialog, and an error shows a retry toast. Success
 * opens PaymentBaseActivity with the category id and name read from the fragment, the course id
 * given at construction and the bundle id from the response.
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

public final class CourseSubscriptionDetailsResolver extends ResponseResolver<SubscriptionPaymentData> {
    public final CourseSearchFragment fragment;
    public final String courseId;

    /**
     * str is handed to the base resolver together with the request name; str2 is kept as the
     * course id for the payment extras.
     */
    public CourseSubscriptionDetailsResolver(CourseSearchFragment courseSearchFragment, FragmentActivity fragmentActivity, String str, String str2) {
        super(fragmentActivity, "GetSubscriptionDetails", str);
        this.fragment = courseSearchFragment;
        this.courseId = str2;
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
        CourseSearchFragment courseSearchFragment = this.fragment;
        // If the fragment was detached before the response arrived, nothing is launched; the
        // progress dialog has already been dismissed above.
        if (!courseSearchFragment.isAdded()) {
            return;
        }
        bundle.putString("catId", courseSearchFragment.catId);
        bundle.putString("catName", courseSearchFragment.catName);
        // A missing bundle id becomes 0, and a value such as "12" is parsed to 12. Non-numeric
        // text throws NumberFormatException.
        bundle.putInt("bundleId", subscriptionPaymentData.getBundleId() != null ? Integer.parseInt(subscriptionPaymentData.getBundleId()) : 0);
        bundle.putString("courseId", this.courseId);
        Intent intent = new Intent(courseSearchFragment.requireActivity(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        courseSearchFragment.startActivity(intent);
    }
}
