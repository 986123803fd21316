/*
 * Handles the first payment button in the unlock popup built by ContentClickListener2, which fills
 * the ContentAdapter fields read here before the popup is shown. It logs two analytics events and
 * dismisses the sheet. If cached user data has a phone number, it starts payment with method code
 * 4, routed through RecommendedDocActivity when rank is 8, otherwise through PaymentUtil. Without
 * a phone number it shows a popup asking for one.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PhonePeClickListener implements View.OnClickListener {
    public final ContentAdapter fragment;
    public final BottomSheetDialog dialog;
    public final PaymentUtil paymentUtil;

    public PhonePeClickListener(ContentAdapter fragment, BottomSheetDialog dialog, PaymentUtil paymentUtil) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View view) {
        fragment.firebaseAnalytics.logEvent("App_unlock_SubPop_PhonePe", null);
        // The sheet is dismissed before any branch, so it closes even when payment cannot start.
        dialog.dismiss();
        fragment.firebaseAnalytics.logEvent("PayScr_PhonePe", null);
        UserCacheManager cache = fragment.userCacheManager;
        // A payment can only start when cached user data exists and has a phone number.
        // getUserData() is called twice, so both calls must return the same data.
        if (cache.getUserData() != null &&
                cache.getUserData().hasPhoneNumber()) {
            // rank holds the value read from payment_default_payment_gateway_phonepe (default -1).
            // With 8, payment goes through the activity; if the activity is not a
            // RecommendedDocActivity, nothing further happens.
            if (fragment.rank == 8) {
                Activity activity = fragment.activity;
                if (activity instanceof RecommendedDocActivity && activity != null) {
                    ((RecommendedDocActivity) activity).startPayment(4,
                            fragment.typeLabel,
                            fragment.contentType,
                            fragment.thumbnailUrl,
                            fragment.duration,
                            fragment.dateText,
                            fragment.videoUrl,
                            fragment.subjectId,
                            fragment.label,
                            fragment.subtitle,
                            fragment.code);
                }
            } else {
                // The PaymentUtil argument order differs from the activity path: docUrl (the
                // bundle end date) and a numeric amount are passed, and videoUrl is not.
                paymentUtil.startPayment(4,
                        fragment.typeLabel,
                        fragment.contentType,
                        fragment.contentType,
                        fragment.duration,
                        fragment.dateText,
                        fragment. subjectId,
                        fragment. docUrl,
                        !fragment.imageUrl.equals("") ? Double.parseDouble(fragment.imageUrl) : 0,
                        fragment.label,
                        fragment.subtitle,
                        fragment.code);
            }
        } else {
            PhoneNumberPopup.show(fragment.activity, "Phone number is required to proceed with the selected payment option.");
        }
    }
}
