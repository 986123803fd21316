package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.SubscriptionPaymentData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The "other payment options" card of the unattempted tests' unlock sheet (LockedTestClickListener):
 * closes the sheet and opens the payment options screen with the payment the adapter holds.
 */
public final class GatewayPaymentClickListener implements View.OnClickListener {
    public final UnattemptedTestsAdapter host;
    public final BottomSheetDialog dialog;
    public final SubscriptionPaymentData.DefaultPaymentGateway gateway;

    public GatewayPaymentClickListener(UnattemptedTestsAdapter host, BottomSheetDialog dialog,
                                       SubscriptionPaymentData.DefaultPaymentGateway gateway) {
        this.host = host;
        this.dialog = dialog;
        this.gateway = gateway;
    }

    @Override
    public final void onClick(View view) {
        host.analytics.logEvent("App_unlock_SubPop_Other_options", null);
        dialog.dismiss();
        // The adapter keeps the stored payment under its own field names (see
        // LockedTestClickListener); sortOrder is the bundle id.
        OtherPaymentOptions.open(host.activity, host.sortOrder, host.testCount, host.testName,
                host.subjectId, host.chapterId, host.language, host.difficulty, host.status,
                host.groupTitle, host.tag, host.description, host.category, host.author,
                host.imageUrl, host.subjectName, host.courseId, gateway);
    }
}
