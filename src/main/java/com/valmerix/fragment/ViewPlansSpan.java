/*
 * Clickable text span in the store that opens the payment screen with the saved category and zero
 * bundle and course ids, then logs the view-plans event.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;

public final class ViewPlansSpan extends ClickableSpan {
    public final StoreFragment fragment;

    public ViewPlansSpan(final StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // These extras match ClaimOfferClickListener's except that no invite code is added. A
        // missing saved category falls back to "0".
        Bundle bundle = new Bundle();
        bundle.putString("catId", this.fragment.prefs.getString("catId", "0"));
        bundle.putString("catName", this.fragment.prefs.getString("catName", "0"));
        bundle.putInt("bundleId", 0);
        bundle.putString("courseId", "0");
        Intent intent = new Intent(this.fragment.context, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        this.fragment.context.startActivity(intent);
        // The event is logged only after startActivity returns.
        this.fragment.analytics.logEvent("Store_ftr_watermark_viewPlans", null);
    }
}
