package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds purchase_success.xml; the purchase success block included as successLayout.
 */
public final class PurchaseSuccessBinding implements ViewBinding {
    public final LinearLayout rootView;

    public PurchaseSuccessBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The layout has no required child views, so only a null view fails.
     */
    public static PurchaseSuccessBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PurchaseSuccessBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
