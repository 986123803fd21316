/*
 * Binds a view whose single required child is ratingLayout and fails fast with a
 * NullPointerException if that child is absent; the returned binding keeps the passed view itself
 * as its root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds rating.xml; the star rating row included as rating.
 */
public final class RatingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout ratingLayout;

    public RatingBinding(LinearLayout rootView, LinearLayout ratingLayout) {
        this.rootView = rootView;
        this.ratingLayout = ratingLayout;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static RatingBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ratingLayout;
            LinearLayout ratingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so binding any other kind of root view throws
            // ClassCastException even when ratingLayout is present.
            return new RatingBinding((LinearLayout) rootView, ratingLayout);
        }
        // Reached only through the break above, with id still holding R.id.ratingLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
