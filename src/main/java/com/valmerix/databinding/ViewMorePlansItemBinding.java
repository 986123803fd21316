/*
 * Binds one row of a plan list. inflate inflates the item layout against its RecyclerView parent,
 * checks ten ids in order, and passes nine of the found views to the constructor; llPlanCost is
 * only checked. The constructor stores them and then requires eight more ids through requireView,
 * throwing NullPointerException for the first one missing. A ViewGroup overload casts its parent
 * and delegates to the RecyclerView version.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class ViewMorePlansItemBinding implements ViewBinding {
    public final ConstraintLayout clPlan;
    public final ImageView ivCheckPlan;
    public final ImageView ivPlanBestValue;
    public final TextView tvPlanCostPrice;
    public final TextView tvPlanMessage;
    public final TextView tvPlanPerMonth;
    public final TextView tvPlanPrice;
    public final TextView tvPlanShortMessage;
    public final TextView tvPopular;
    /**
     * Root of the item; getRoot returns it directly, and every requireView lookup in the
     * constructor searches under it.
     */
    public final ConstraintLayout rootView;
    /**
     * Resolved in the constructor through requireView, so these are non-null once construction
     * succeeds.
     */
    public final ImageView bestValueIcon;
    public final TextView costPrice;
    public final TextView perMonth;
    public final ConstraintLayout planLayout;
    public final TextView planMessage;
    public final TextView popularBadge;
    public final TextView price;
    public final TextView shortMessage;

    /**
     * rootView is assigned first because the requireView calls below search under getRoot.
     */
    public ViewMorePlansItemBinding(ConstraintLayout rootView, ConstraintLayout clPlan, ImageView ivCheckPlan, ImageView ivPlanBestValue, TextView tvPlanCostPrice, TextView tvPlanMessage, TextView tvPlanPerMonth, TextView tvPlanPrice, TextView tvPlanShortMessage, TextView tvPopular) {
        this.rootView = rootView;
        this.clPlan = clPlan;
        this.ivCheckPlan = ivCheckPlan;
        this.ivPlanBestValue = ivPlanBestValue;
        this.tvPlanCostPrice = tvPlanCostPrice;
        this.tvPlanMessage = tvPlanMessage;
        this.tvPlanPerMonth = tvPlanPerMonth;
        this.tvPlanPrice = tvPlanPrice;
        this.tvPlanShortMessage = tvPlanShortMessage;
        this.tvPopular = tvPopular;
        this.bestValueIcon = requireView(getRoot(), R.id.bestValueIcon);
        this.costPrice = requireView(getRoot(), R.id.costPrice);
        this.perMonth = requireView(getRoot(), R.id.perMonth);
        this.planLayout = requireView(getRoot(), R.id.planLayout);
        this.planMessage = requireView(getRoot(), R.id.planMessage);
        this.popularBadge = requireView(getRoot(), R.id.popularBadge);
        this.price = requireView(getRoot(), R.id.price);
        this.shortMessage = requireView(getRoot(), R.id.shortMessage);
    }

    public static ViewMorePlansItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Passing the parent lets the item root's layout parameters be resolved against it, while
        // false leaves attaching the view to the RecyclerView.
        View viewInflate = inflater.inflate(R.layout.item_view_more_plans, parent, false);
        // The root is cast before any child is checked, so a root of the wrong class throws
        // ClassCastException before any missing-id error.
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // i is updated before each lookup, so the throw at the end names the first missing id. For
        // example, if everything up to tvPlanMessage is found but tvPlanPerMonth is not, i is
        // R.id.tvPlanPerMonth.
        int i = R.id.clPlan;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, i);
        if (constraintLayout2 != null) {
            i = R.id.ivCheckPlan;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, i);
            if (imageView != null) {
                i = R.id.ivPlanBestValue;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, i);
                if (imageView2 != null) {
                    i = R.id.llPlanCost;
                    // llPlanCost is only checked for presence and is not passed on.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                        i = R.id.tvPlanCostPrice;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                        if (textView != null) {
                            i = R.id.tvPlanMessage;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                            if (textView2 != null) {
                                i = R.id.tvPlanPerMonth;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                if (textView3 != null) {
                                    i = R.id.tvPlanPrice;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                    if (textView4 != null) {
                                        i = R.id.tvPlanShortMessage;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                        if (textView5 != null) {
                                            i = R.id.tvPopular;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                            if (textView6 != null) {
                                                return new ViewMorePlansItemBinding(constraintLayout, constraintLayout2, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any nested check fails, with i naming the view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Returns the child with the given id or throws NullPointerException naming it. The result's
     * class is checked only at the caller's assignment.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    /** For adapters that hand in their parent as a plain ViewGroup (it is the RecyclerView). */
    public static ViewMorePlansItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast makes the call resolve to the RecyclerView overload instead of calling this
        // method again. It throws ClassCastException if the parent is some other ViewGroup, while
        // a null parent passes the cast and is then used by inflate.
        return inflate(inflater, (RecyclerView) parent);
    }
}
