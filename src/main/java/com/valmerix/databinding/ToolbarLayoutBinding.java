package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds toolbar_layout.xml; the toolbar included by activity_my and activity_marked_for_review; callers only check that it binds.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ToolbarLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The layout has no required child views, so only a null view fails.
     */
    public static ToolbarLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ToolbarLayoutBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
