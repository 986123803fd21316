package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.SubscriptionPaymentData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The "other payment options" card of ContentAdapter's unlock sheet: closes the sheet and opens
 * the payment options screen with the payment the adapter copied from preferences.
 */
public final class GatewayClickListener implements View.OnClickListener {
    public final ContentAdapter fragment;
    public final BottomSheetDialog dialog;
    public final SubscriptionPaymentData.DefaultPaymentGateway gateway;

    public GatewayClickListener(ContentAdapter fragment, BottomSheetDialog dialog,
                                SubscriptionPaymentData.DefaultPaymentGateway gateway) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.gateway = gateway;
    }

    @Override
    public final void onClick(View view) {
        fragment.firebaseAnalytics.logEvent("App_unlock_SubPop_Other_options", null);
        dialog.dismiss();
        // The adapter keeps the stored payment under its own field names (see ContentClickListener2).
        OtherPaymentOptions.open(fragment.activity, fragment.subjectId, fragment.duration,
                fragment.typeLabel, fragment.contentType, fragment.thumbnailUrl, fragment.dateText,
                fragment.imageUrl, fragment.statusText, fragment.videoUrl, fragment.detailText,
                fragment.docUrl, fragment.label, fragment.subtitle, fragment.code, fragment.nameText,
                fragment.descriptionText, gateway);
    }
}
