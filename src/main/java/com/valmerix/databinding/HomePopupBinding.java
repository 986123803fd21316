/*
 * Wraps a view that is already inflated and whose root is a LinearLayout, and keeps a direct
 * reference to its one required TextView. There is no inflate method, so callers inflate the
 * layout elsewhere and pass the root to bind, which looks the text view up once.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** Binding of home_popup: a small pop-up on the home screen (a tooltip or a prompt) with its text. */
public final class HomePopupBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tooltip;

    private HomePopupBinding(LinearLayout rootView, TextView tooltip) {
        this.rootView = rootView;
        this.tooltip = tooltip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomePopupBinding bind(View rootView) {
        // Looks among the root's descendants for R.id.tooltip and returns null when no view has
        // that ID.
        TextView tooltip = ViewBindings.findChildViewById(rootView, R.id.tooltip);
        if (tooltip == null) {
            // A layout without R.id.tooltip fails here, and the message carries the full resource
            // name of that ID.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tooltip)));
        }
        // The root is cast without a check, so a root of any other type throws ClassCastException.
        return new HomePopupBinding((LinearLayout) rootView, tooltip);
    }
}
