/*
 * Binds the list block around a single RecyclerView. bind returns the binding only when the
 * LinearLayout root contains a view with the recyclerView ID.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the coupon list block plansList.
 */
public final class PlansListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public PlansListBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            // The root itself is excluded from the search. If several children hold this ID, the
            // first one in child order is used.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root cast throws ClassCastException for any root that is not a LinearLayout.
            return new PlansListBinding((LinearLayout) rootView, recyclerView);
        }
        // With a single lookup, id here is always R.id.recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
