/*
 * Holds typed references to the views of a loading layout whose root is a LinearLayout. bind looks
 * up tvQuotes below the given root and passes it to the constructor. The constructor then looks up
 * shimmerFrameLayout and tvAppName itself. A layout lacking any of the three fails with a
 * NullPointerException naming the missing resource ID.
 */
package com.valmerix.databinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds shimmer_layout.xml; the loading card with a quote, included as shimmerLayout.
 */
public final class ShimmerLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvQuotes;
    public final ShimmerFrameLayout shimmerFrameLayout;
    public final TextView tvAppName;

    public ShimmerLayoutBinding(LinearLayout rootView, TextView tvQuotes) {
        this.rootView = rootView;
        this.tvQuotes = tvQuotes;
        // rootView must be assigned before these lookups because getRoot reads that field.
        // requireView searches below the root and throws if the ID is absent, so building this
        // binding directly from an incomplete root also fails.
        this.shimmerFrameLayout = requireView(getRoot(), R.id.shimmerFrameLayout);
        this.tvAppName = requireView(getRoot(), R.id.tvAppName);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static ShimmerLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvQuotes;
            TextView tvQuotes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuotes == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with ClassCastException.
            return new ShimmerLayoutBinding((LinearLayout) rootView, tvQuotes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
