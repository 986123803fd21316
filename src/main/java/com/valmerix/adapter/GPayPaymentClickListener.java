/*
 * Handles a tap on one payment option card in the locked-test payment sheet. It dismisses the
 * sheet, logs the tap, and needs a phone-verified user; otherwise it shows a verification popup
 * and stops. Payment details come from fields of the shared PaymentOwner that
 * LockedTestClickListener2 loads from preferences just before building this listener. A gateway
 * preference of 8 hands off to RecommendedTestActivity's own payment start; any other value goes
 * through PaymentUtil.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class GPayPaymentClickListener implements View.OnClickListener {
    public final PaymentOwner owner;
    public final PaymentUtil paymentUtil;
    public final BottomSheetDialog dialog;

    public GPayPaymentClickListener(PaymentOwner activity, BottomSheetDialog bottomSheetDialog, PaymentUtil paymentUtil) {
        this.owner = activity;
        this.dialog = bottomSheetDialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        PaymentOwner activity = this.owner;
        activity.analytics.logEvent("App_unlock_SubPop_Gpay", null);
        UserProfile userData = activity.userCache.getUserData();
        // Option code passed to both payment paths; the sibling listener for the other card passes
        // 4.
        int i = 3;
        if (userData == null || !userData.isPhoneVerified()) {
            PhoneNumberPopup.showPhoneVerificationPopup(activity.activity, "Phone number is required to proceed with the selected payment option.");
            return;
        }
        if (activity.defaultGatewayGpay == 8) {
            Activity activity2 = activity.activity;
            // When the owning activity is any other type, the gateway-8 branch does nothing beyond
            // the dismiss and the log.
            if (activity2 instanceof RecommendedTestActivity) {
                RecommendedTestActivity recommendedTestActivity = (RecommendedTestActivity) activity2;
                if (recommendedTestActivity != null) {
                    recommendedTestActivity.startRazorpayPayment(i, activity.courseId, activity.catId, activity.catName, activity.purchasedType, activity.inviteToken, activity.currencyType, activity.bundleId, activity.giftName, activity.giftEmail, activity.giftPhone);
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
        // An empty actualAmount becomes 0.0; for example "" gives 0.0 and "499.5" gives 499.5.
        // Non-empty text that is not a number makes parseDouble throw.
        Double dValueOf = !activity.actualAmount.equals("") ? Double.parseDouble(activity.actualAmount) : Double.valueOf(0.0d);
        String str5 = activity.giftName;
        String str6 = activity.giftEmail;
        paymentUtil.subscribeWithPayUBiz(i, str, str2, str2, i2, str3, i3, str4, dValueOf, str5, str6, activity.giftPhone);
    }
}
