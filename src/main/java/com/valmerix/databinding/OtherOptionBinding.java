package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds other_option.xml; the other-options block held by HomeViewModel.
 */
public final class OtherOptionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public OtherOptionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The layout has no required child views, so only a null view fails.
     */
    public static OtherOptionBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new OtherOptionBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
