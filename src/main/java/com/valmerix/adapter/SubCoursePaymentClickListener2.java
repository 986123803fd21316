/*
 * Handles a payment-option button in a bottom sheet for a sub-course. It closes the sheet, logs an
 * analytics event, and then takes one of three paths. Without a profile or a verified phone, it
 * shows a phone-verification popup. When the adapter's gPayGateway is 8, it asks the host
 * SubCourseActivity__ to start the payment. Otherwise it calls PaymentUtil.subscribeWithPayUBiz
 * with the course, category and purchase data stored on the adapter. Both payment calls pass 3 as
 * their first argument.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SubCoursePaymentClickListener2 implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final CourseContentAdapter adapter;
    public final PaymentUtil paymentUtil;

    public SubCoursePaymentClickListener2(CourseContentAdapter courseContentAdapter, BottomSheetDialog dialog, PaymentUtil paymentUtil) {
        this.adapter = courseContentAdapter;
        this.dialog = dialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View view) {
        double amount = 0.0;
        // The sheet is dismissed before any branch runs, so it also closes when the phone popup is
        // shown instead.
        this.dialog.dismiss();
        CourseContentAdapter courseContentAdapter = this.adapter;
        courseContentAdapter.analytics.logEvent("App_unlock_SubPop_Gpay", null);
        UserProfile userProfile = courseContentAdapter.userCache.getUserProfile();
        Activity activity = courseContentAdapter.activity;
        // A null profile is handled the same way as an unverified phone.
        if (userProfile == null || ! userProfile.isPhoneVerified()) {
            PhoneNumberPopup.showPhoneVerificationPopup(activity, "Phone number is required to proceed with the selected payment option.");
        } else if (courseContentAdapter.gPayGateway == 8) {
            // When the adapter is hosted by any other activity, this branch does nothing.
            if (activity instanceof SubCourseActivity__) {
                SubCourseActivity__ SubCourseActivity = (SubCourseActivity__) activity;
                if (SubCourseActivity != null) {
                    SubCourseActivity.startPayment(3, courseContentAdapter.paymentCourseId, courseContentAdapter.paymentCatId, courseContentAdapter.catName, courseContentAdapter.purchasedType, courseContentAdapter.inviteToken, courseContentAdapter.currencyType, courseContentAdapter.pageType, courseContentAdapter.giftName, courseContentAdapter.giftEmail, courseContentAdapter.giftPhone);
                }
            }
        } else {
            String str = courseContentAdapter.paymentCourseId;
            String str2 = courseContentAdapter.paymentCatId;
            int i2 = courseContentAdapter.purchasedType;
            String str3 = courseContentAdapter.inviteToken;
            String str4 = courseContentAdapter.bundleEndDate;
            // An empty actualAmount leaves the amount at 0.0. Any other value is parsed, so
            // "499.00" gives 499.0, and a non-numeric string makes parseDouble throw
            // NumberFormatException.
            if (!courseContentAdapter.actualAmount.equals("")) {
                amount = Double.parseDouble(courseContentAdapter.actualAmount);
            }
            // paymentCatId (str2) fills both the third and the fourth parameters, and
            // bundleEndDate is passed right after pageType.
            this.paymentUtil.subscribeWithPayUBiz(3, str, str2, str2, i2, str3, courseContentAdapter.pageType, str4, amount, courseContentAdapter.giftName, courseContentAdapter.giftEmail, courseContentAdapter.giftPhone);
        }
    }
}
