/*
 * Binds the other-options row, keeping its root and an inner LinearLayout with the ID layout. bind
 * throws a NullPointerException naming that ID if it is not found below the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the other payment options row otherOptions.
 */
public final class PlansOtherOptionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout layout;

    public PlansOtherOptionsBinding(LinearLayout rootView, LinearLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansOtherOptionsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout;
            // Must be a LinearLayout or a subclass, since the result is cast to that type. A view
            // of another class throws ClassCastException.
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            // The root and the inner layout are always distinct views, because the search never
            // matches the root.
            return new PlansOtherOptionsBinding((LinearLayout) rootView, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
