/*
 * Binds the pricing block of the plans screen: bind finds the rvPlans list and the cvViewMore card
 * beneath the block's root, and stores them with the root. It throws a NullPointerException naming
 * the first of the two that is not found.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the pricing block llPricingPlan.
 */
public final class PlansPricingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvPlans;
    /**
     * This block's own card; the outer screen binding holds a separate card as cvViewMore2.
     */
    public final CardView cvViewMore;

    public PlansPricingBinding(LinearLayout rootView, RecyclerView rvPlans, CardView cvViewMore) {
        this.rootView = rootView;
        this.rvPlans = rvPlans;
        this.cvViewMore = cvViewMore;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansPricingBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rvPlans;
            RecyclerView rvPlans = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPlans == null) {
                break missingId;
            }
            id = R.id.cvViewMore;
            CardView cvViewMore = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvViewMore == null) {
                break missingId;
            }
            // Both lookups passed; a root of another type than LinearLayout fails here with
            // ClassCastException.
            return new PlansPricingBinding((LinearLayout) rootView, rvPlans, cvViewMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
