/*
 * Wraps one payment method row of the plans screen: bind finds its icon and title beneath the
 * row's root, in that order, and stores them with the root cast to LinearLayout. If either view is
 * absent, bind throws a NullPointerException naming the first one not found.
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
 * Binds planspurchasefragment.xml; a payment method row such as payPalItem.
 */
public final class PlansPaymentItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;

    public PlansPaymentItemBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansPaymentItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when both lookups returned views; a root that is not a LinearLayout
            // fails this cast with ClassCastException instead.
            return new PlansPaymentItemBinding((LinearLayout) rootView, ivIcon, tvTitle);
        }
        // id still holds the last id tried, so an absent ivIcon is reported even when tvTitle is
        // also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
