/*
 * Binds the plan list block below a LinearLayout root: the plans RecyclerView, a view-all card, an
 * ask-to-pay button and a generic container view. bind looks up the first three and passes them
 * in. The constructor then fetches container itself through requireView, so a missing container
 * also throws, whether the binding comes from bind or from a direct constructor call.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the plan list block plansLayout.
 */
public final class PlansLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvPlans;
    public final CardView cvViewAllPlans;
    public final TextView askToPayButton;
    /**
     * Only View is required of container, so any view class with this ID fits.
     */
    public final View container;

    public PlansLayoutBinding(LinearLayout rootView, RecyclerView rvPlans, CardView cvViewAllPlans, TextView askToPayButton) {
        this.rootView = rootView;
        this.rvPlans = rvPlans;
        this.cvViewAllPlans = cvViewAllPlans;
        this.askToPayButton = askToPayButton;
        // Must follow the rootView assignment, because getRoot() returns that field as the root to
        // search.
        this.container = requireView(getRoot(), R.id.container);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rvPlans;
            RecyclerView rvPlans = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPlans == null) {
                break missingId;
            }
            id = R.id.cvViewAllPlans;
            CardView cvViewAllPlans = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvViewAllPlans == null) {
                break missingId;
            }
            id = R.id.askToPayButton;
            TextView askToPayButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (askToPayButton == null) {
                break missingId;
            }
            // Reaching this line does not yet guarantee success, because the constructor's own
            // container lookup can still throw.
            return new PlansLayoutBinding((LinearLayout) rootView, rvPlans, cvViewAllPlans, askToPayButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces the same message as bind, so a missing container is reported in the same way as the
     * other missing views.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
