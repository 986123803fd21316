/*
 * Opens the payment screen when the store's claim-offer control is tapped. The screen gets the
 * saved category, zero bundle and course ids, and a fixed invite code, and the tap is then logged
 * to analytics.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;

public final class ClaimOfferClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public ClaimOfferClickListener(final StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // While the fragment has no analytics instance, the click does nothing at all, including
        // not opening the payment screen.
        if (this.fragment.analytics != null) {
            Bundle bundle = new Bundle();
            // Category id and name come from the fragment's preferences and fall back to "0" when
            // unset.
            bundle.putString("catId", this.fragment.prefs.getString("catId", "0"));
            bundle.putString("catName", this.fragment.prefs.getString("catName", "0"));
            bundle.putInt("bundleId", 0);
            bundle.putString("courseId", "0");
            bundle.putString("inviteCode", "VALMERIX200");
            Intent intent = new Intent(this.fragment.context, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            this.fragment.context.startActivity(intent);
            this.fragment.analytics.logEvent("Store_ftr_watermark_claimOffer", null);
        }
    }
}
