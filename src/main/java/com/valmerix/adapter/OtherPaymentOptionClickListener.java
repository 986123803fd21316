/*
 * Links CourseContentAdapter's unlock sheet to OtherPaymentOptions.open: a tap logs an analytics
 * event, closes the sheet and then starts the options screen.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.SubscriptionPaymentData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The "other payment options" card of CourseContentAdapter's unlock sheet: closes the sheet and
 * opens the payment options screen with the payment the adapter read from preferences.
 */
public final class OtherPaymentOptionClickListener implements View.OnClickListener {
    public final CourseContentAdapter adapter;
    public final BottomSheetDialog dialog;
    /**
     * Fixed when the sheet is built, while every other value is read from the adapter at tap time.
     */
    public final SubscriptionPaymentData.DefaultPaymentGateway gateway;

    public OtherPaymentOptionClickListener(CourseContentAdapter adapter, BottomSheetDialog dialog,
                                           SubscriptionPaymentData.DefaultPaymentGateway gateway) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.gateway = gateway;
    }

    @Override
    public final void onClick(View view) {
        adapter.analytics.logEvent("App_unlock_SubPop_Other_options", null);
        dialog.dismiss();
        // Argument order must match open's parameters: pageType becomes bundleId, purchasedType
        // becomes purchaseType, inviteToken becomes inviteCode and bundleEndDate becomes
        // validDate. The amount strings are parsed there, so empty text becomes 0 and non-numeric
        // text throws NumberFormatException.
        OtherPaymentOptions.open(adapter.activity, adapter.pageType, adapter.purchasedType,
                adapter.paymentCourseId, adapter.paymentCatId, adapter.catName, adapter.inviteToken,
                adapter.actualAmount, adapter.finalAmount, adapter.currencyType,
                adapter.currencySymbol, adapter.bundleEndDate, adapter.giftName, adapter.giftEmail,
                adapter.giftPhone, adapter.bundleTitle, adapter.bundleImage, gateway);
    }
}
