/*
 * Holds view references for one plan row that the caller has already looked up. Unlike the
 * inflating bindings, it does no search or check of its own, so each field is exactly what was
 * passed to the constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds unlockplanitem.xml; PlanAdapter looks the views up itself and passes them in. planLayout
 * is the root, the view that shows a plan as selected.
 */
public final class UnlockplanitemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout planLayout;
    public final ImageView ivCheckPlan;
    public final TextView tvPlanCostPrice;
    public final TextView tvPlanMessage;
    public final TextView tvPlanPerMonth;
    public final TextView tvPlanPrice;
    public final TextView tvPlanShortMessage;

    /**
     * Arguments are positional and five of them are TextViews, so swapping two of those still
     * compiles but puts text into the wrong view; null arguments are stored as given.
     */
    public UnlockplanitemBinding(ConstraintLayout rootView, ConstraintLayout planLayout, ImageView ivCheckPlan,
                                 TextView tvPlanCostPrice, TextView tvPlanMessage, TextView tvPlanPerMonth,
                                 TextView tvPlanPrice, TextView tvPlanShortMessage) {
        this.rootView = rootView;
        this.planLayout = planLayout;
        this.ivCheckPlan = ivCheckPlan;
        this.tvPlanCostPrice = tvPlanCostPrice;
        this.tvPlanMessage = tvPlanMessage;
        this.tvPlanPerMonth = tvPlanPerMonth;
        this.tvPlanPrice = tvPlanPrice;
        this.tvPlanShortMessage = tvPlanShortMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
