/*
 * Handles a tap on a payment option card in the locked-test payment sheet. After dismissing the
 * sheet and logging the tap, it proceeds only for a user whose phone is verified, else it shows a
 * verification popup. It reads the payment details that LockedTestClickListener2 copied into the
 * shared PaymentOwner before creating this listener, then either starts RecommendedTestActivity's
 * own payment with option code 4 when this card's gateway preference is 8, or calls PaymentUtil's
 * subscription method with the same code.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PhonePePaymentClickListener implements View.OnClickListener {
    public final PaymentOwner owner;
    public final PaymentUtil paymentUtil;
    public final BottomSheetDialog dialog;

    public PhonePePaymentClickListener(PaymentOwner activity, BottomSheetDialog bottomSheetDialog, PaymentUtil paymentUtil) {
        this.owner = activity;
        this.dialog = bottomSheetDialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        PaymentOwner activity = this.owner;
        activity.analytics.logEvent("App_unlock_SubPop_PhonePe", null);
        UserProfile userData = activity.userCache.getUserData();
        // A missing cached profile is treated like an unverified phone.
        if (userData == null || !userData.isPhoneVerified()) {
            PhoneNumberPopup.showPhoneVerificationPopup(activity.activity, "Phone number is required to proceed with the selected payment option.");
            return;
        }
        if (activity.defaultGatewayPhonePe == 8) {
            Activity activity2 = activity.activity;
            // Only a RecommendedTestActivity owner can start this path; for any other activity the
            // tap ends after the dismiss and the log.
            if (activity2 instanceof RecommendedTestActivity) {
                RecommendedTestActivity recommendedTestActivity = (RecommendedTestActivity) activity2;
                if (recommendedTestActivity != null) {
                    recommendedTestActivity.startRazorpayPayment(4, activity.courseId, activity.catId, activity.catName, activity.purchasedType, activity.inviteToken, activity.currencyType, activity.bundleId, activity.giftName, activity.giftEmail, activity.giftPhone);
                }
            }
            return;
        }
        String str = activity.courseId;
        String str2 = activity.catId;
        int i2 = activity.purchasedType;
        String str3 = activity.inviteToken;
        int i3 = activity.bundleId;
        String str4 = activity.bundleEndDate;
        // Empty actualAmount maps to 0.0; any other text is parsed, so for example "1299" becomes
        // 1299.0.
        Double dValueOf = !activity.actualAmount.equals("") ? Double.parseDouble(activity.actualAmount) : Double.valueOf(0.0d);
        String str5 = activity.giftName;
        String str6 = activity.giftEmail;
        paymentUtil.subscribeWithPayUBiz(4, str, str2, str2, i2, str3, i3, str4, dValueOf, str5, str6, activity.giftPhone);
    }
}
