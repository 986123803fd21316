/*
 * Binds a LinearLayout root whose only required child, tvQuotes, is exposed as quotesText.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class QuotesBinding implements ViewBinding {
    // Selects which of the bound layouts this instance wraps.
    public final int layoutType;
    public final LinearLayout rootView;
    public final TextView quotesText;

    public QuotesBinding(LinearLayout rootView, TextView tvQuotes, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        quotesText = tvQuotes;
    }

    /**
     * A missing tvQuotes throws NullPointerException naming it, and a root that is not a
     * LinearLayout throws ClassCastException.
     */
    public static QuotesBinding bind(View rootView) {
        TextView tvQuotes = (TextView) ViewBindings.findChildViewById(rootView, com.valmerix.R.id.tvQuotes);
        if (tvQuotes == null) {
            String name = rootView.getResources().getResourceName(com.valmerix.R.id.tvQuotes);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        return new QuotesBinding((LinearLayout)  rootView, tvQuotes, 1);
    }

    @Override
    public final View getRoot() {
        // Both branches return the same rootView, so the layoutType of 1 set by bind does not
        // change the result.
        switch (layoutType) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
