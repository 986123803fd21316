/*
 * Handles a payment option in a CourseContentAdapter bottom sheet. It closes the sheet, logs an
 * analytics event, and then requires a cached user with a verified phone, showing the phone popup
 * otherwise. A verified user goes one of two ways. With phonePeGateway equal to 8, a
 * SubCourseActivity__ host starts the payment. Any other value calls
 * PaymentUtil.subscribeWithPayUBiz. Both ways use purchase details read from the adapter's fields,
 * which must be set before the tap.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Click listener used by {@link CourseContentAdapter}
 */
public final class SubCoursePaymentClickListener implements View.OnClickListener
{
    public final CourseContentAdapter owner;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final PaymentUtil paymentUtil;

    public SubCoursePaymentClickListener(CourseContentAdapter owner, com.google.android.material.bottomsheet.BottomSheetDialog dialog, PaymentUtil paymentUtil)
    {
        this.owner = owner;
        this.dialog = dialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public void onClick(View v)
    {
        // The sheet is dismissed first, so it closes on every path, the popup path included.
        dialog.dismiss();
        FirebaseAnalytics mFirebaseAnalytics = owner.analytics;
        mFirebaseAnalytics.logEvent("App_unlock_SubPop_PhonePe", null);
        Activity act = owner.activity;
        UserProfile cUser = owner.userCache.getUser();
        // cUser is checked for null first, so the second getUser() call runs only once a cached
        // user exists.
        if (cUser == null || !owner.userCache.getUser().isPhoneVerified())
        {
            PhoneNumberPopup.showPhoneVerificationPopup(act, "Phone number is required to proceed with the selected payment option.");
        }
        else
        {
            // Gateway value 8 picks the activity-based flow; any other value goes to PaymentUtil.
            if(owner.phonePeGateway==8)
            {
                // If the host activity is not a SubCourseActivity__, this path does nothing after
                // the sheet closes.
                if (act instanceof SubCourseActivity__)
                {
                    SubCourseActivity__ subCourseActivity = (SubCourseActivity__) act;
                    if (subCourseActivity != null)
                    {
                        // Both flows pass 4 as the first argument.
                        subCourseActivity.startPayment(4, owner.paymentCourseId, owner.paymentCatId, owner.catName, owner.purchasedType,
                                owner.inviteToken, owner.currencyType, owner.pageType,
                                owner.giftName, owner.giftEmail, owner.giftPhone);
                    }
                }
            }
            else {

                String courseId = owner.paymentCourseId;
                String catId = owner.paymentCatId;
                int freeTrial = owner.purchasedType;
                String inviteToken = owner.inviteToken;
                String showEndDate = owner.bundleEndDate;
                Double discountAmount = 0.0;
                // An empty actualAmount gives 0.0; otherwise it is parsed, so "499" gives 499.0,
                // text that is not a number throws NumberFormatException, and null throws
                // NullPointerException.
                if (!owner.actualAmount.equals("")) {
                    discountAmount = Double.parseDouble(owner.actualAmount);
                }
                String giftName = owner.giftName;
                String giftEmail = owner.giftEmail;
                String giftPhone = owner.giftPhone;
                // catId fills both the third and fourth arguments.
                paymentUtil.subscribeWithPayUBiz(4, courseId, catId, catId, freeTrial, inviteToken, owner.pageType, showEndDate, discountAmount, giftName, giftEmail, giftPhone);
            }
        }
    }
}
