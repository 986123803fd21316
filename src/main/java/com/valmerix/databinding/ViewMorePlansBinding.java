/*
 * Holds the views of one plan row as handed in by the caller. No lookup, inflation or null check
 * happens here, so every field is whatever reference the constructor received.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A plan row of item_view_moreplans_popup; ViewMorePlansAdapter looks its views up and passes them in.
 */
public final class ViewMorePlansBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCheckPlan;
    public final ImageView ivPlanBestValue;
    public final LinearLayout llPlan;
    public final TextView tvPlanCostPrice;
    public final TextView tvPlanMessage;
    public final TextView tvPlanPerMonth;
    public final TextView tvPlanPrice;
    public final TextView tvPlanShortMessage;
    public final TextView tvPopular;

    /**
     * Parameters are positional and six are TextViews, so two of them swapped in a call still
     * compile but bind text to the wrong view. rootView and llPlan are both LinearLayouts and just
     * as easy to swap.
     */
    public ViewMorePlansBinding(LinearLayout rootView, ImageView ivCheckPlan, ImageView ivPlanBestValue,
            LinearLayout llPlan, TextView tvPlanCostPrice, TextView tvPlanMessage, TextView tvPlanPerMonth,
            TextView tvPlanPrice, TextView tvPlanShortMessage, TextView tvPopular) {
        this.rootView = rootView;
        this.ivCheckPlan = ivCheckPlan;
        this.ivPlanBestValue = ivPlanBestValue;
        this.llPlan = llPlan;
        this.tvPlanCostPrice = tvPlanCostPrice;
        this.tvPlanMessage = tvPlanMessage;
        this.tvPlanPerMonth = tvPlanPerMonth;
        this.tvPlanPrice = tvPlanPrice;
        this.tvPlanShortMessage = tvPlanShortMessage;
        this.tvPopular = tvPopular;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
