/*
 * Handles a payment option in the subscription sheet. It closes the sheet and logs an analytics
 * event. It then either asks for phone verification or starts a payment from the content fields
 * stored on the adapter.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhoneNumberPopup;

public final class GpayClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final ContentAdapter adapter;
    public final PaymentUtil paymentUtil;

    public GpayClickListener(ContentAdapter adapter, com.google.android.material.bottomsheet.BottomSheetDialog dialog, PaymentUtil paymentUtil) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        adapter.firebaseAnalytics.logEvent("App_unlock_SubPop_Gpay", null);
        UserProfile profile = adapter.userCacheManager.getUserProfile();
        // A missing profile or an unverified phone number only shows the verification popup, and
        // no payment starts.
        if (profile != null && profile.isPhoneVerified()) {
            // With score 8, payment goes through the activity, but only when that activity is a
            // RecommendedDocActivity; any other activity gets no payment call. Other scores call
            // PaymentUtil directly. There, imageUrl is parsed as a double, an empty value gives 0,
            // and non-numeric text throws NumberFormatException.
            if (adapter.score == 8) {
                if (adapter.activity instanceof RecommendedDocActivity) {
                    final RecommendedDocActivity activity = ((RecommendedDocActivity) adapter.activity);
                    if (activity != null)
                        activity.startSubscriptionPayment(3, adapter.typeLabel, adapter.contentType, adapter.thumbnailUrl, adapter.duration, adapter.dateText, adapter.videoUrl, adapter.subjectId, adapter.label, adapter.subtitle, adapter.code);
                }
            } else
                paymentUtil.subscribeWithPayUBiz(3, adapter.typeLabel, adapter.contentType, adapter.contentType, adapter.duration, adapter.dateText, adapter.subjectId, adapter.docUrl, adapter.imageUrl.equals("") ? 0D : Double.parseDouble(adapter.imageUrl), adapter.label, adapter.subtitle, adapter.code);
        } else
            PhoneNumberPopup.showPhoneVerificationPopup(adapter.activity, "Phone number is required to proceed with the selected payment option.");
    }
}
