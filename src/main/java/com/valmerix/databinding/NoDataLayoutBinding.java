/*
 * Wraps an inflated empty-state layout and exposes its image, title, message, action and button
 * views as fields. bind finds six children in order, then passes them to the constructor; if one
 * is absent it throws a NullPointerException naming the first absent id. The constructor also does
 * one more lookup of its own through requireView, so construction itself can throw when
 * noDataLayout is missing under the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds no_data_layout.xml; the empty-state block included as nodataView or noDataLayout.
 */
public final class NoDataLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout noDataParent;
    public final ImageView ivNoData;
    public final TextView tvNoDataTitle;
    public final TextView tvNoData;
    public final TextView tvNoDataAction;
    public final TextView tvButton;
    /**
     * Not a bind argument; the constructor fills it with its own lookup once the root field is
     * set.
     */
    public final LinearLayout noDataLayout;
    /** The action text under the name the questions screen uses. */
    public final TextView tvAction;

    public NoDataLayoutBinding(LinearLayout rootView, LinearLayout noDataParent, ImageView ivNoData, TextView tvNoDataTitle, TextView tvNoData, TextView tvNoDataAction, TextView tvButton) {
        this.rootView = rootView;
        this.noDataParent = noDataParent;
        this.ivNoData = ivNoData;
        this.tvNoDataTitle = tvNoDataTitle;
        this.tvNoData = tvNoData;
        this.tvNoDataAction = tvNoDataAction;
        // tvAction and tvNoDataAction hold the same TextView, so text or listeners set through
        // either name land on one view.
        this.tvAction = tvNoDataAction;
        this.tvButton = tvButton;
        // getRoot() reads the rootView field, so this line must stay after rootView is assigned;
        // placed earlier it would search a null root.
        this.noDataLayout = requireView(getRoot(), R.id.noDataLayout);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static NoDataLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.noDataParent;
            LinearLayout noDataParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noDataParent == null) {
                break missingId;
            }
            id = R.id.ivNoData;
            ImageView ivNoData = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }
            id = R.id.tvNoDataTitle;
            TextView tvNoDataTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataTitle == null) {
                break missingId;
            }
            id = R.id.tvNoData;
            TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }
            id = R.id.tvNoDataAction;
            TextView tvNoDataAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataAction == null) {
                break missingId;
            }
            id = R.id.tvButton;
            TextView tvButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded; the cast throws ClassCastException for
            // any root that is not a LinearLayout.
            return new NoDataLayoutBinding((LinearLayout) rootView, noDataParent, ivNoData, tvNoDataTitle, tvNoData, tvNoDataAction, tvButton);
        }
        // id still holds the failed lookup's id, e.g. R.id.tvNoDataTitle when only the title is
        // absent, and getResourceName renders it as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The return type is inferred from the assignment target, so a view of the wrong type fails
     * with ClassCastException at the caller; an absent id throws the same message that bind uses.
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
