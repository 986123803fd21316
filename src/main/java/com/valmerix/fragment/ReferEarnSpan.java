/*
 * Opens ReferEarnBottomSheet with tag "ReferEarn" when text on the store screen is clicked, and
 * logs an analytics event. If the fragment has no fragment manager, the click does nothing.
 */
package com.valmerix.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ReferEarnSpan extends ClickableSpan {

    public final StoreFragment fragment;

    public ReferEarnSpan(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        if(fragment.getFragmentManager() != null) {
            ReferEarnBottomSheet referEarnBottomSheet = new ReferEarnBottomSheet();
            referEarnBottomSheet.show(fragment.getFragmentManager(), "ReferEarn");
           fragment.analytics.logEvent("Store_ftr_Watermark_referearn", null);
        }
    }
}
