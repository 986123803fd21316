/*
 * Binds the savings block: bind finds the llSavings row and its tvSavings text beneath the block's
 * root and stores them. It throws a NullPointerException naming the first of the two that is not
 * found.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the savings block layoutSavings.
 */
public final class PlansSavingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A child row found beneath the root, not the root itself, since findChildViewById skips the
     * view it is given.
     */
    public final LinearLayout llSavings;
    public final TextView tvSavings;

    public PlansSavingsBinding(LinearLayout rootView, LinearLayout llSavings, TextView tvSavings) {
        this.rootView = rootView;
        this.llSavings = llSavings;
        this.tvSavings = tvSavings;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansSavingsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.llSavings;
            LinearLayout llSavings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSavings == null) {
                break missingId;
            }
            id = R.id.tvSavings;
            TextView tvSavings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSavings == null) {
                break missingId;
            }
            // Reached only after both lookups succeed; the root must be a LinearLayout.
            return new PlansSavingsBinding((LinearLayout) rootView, llSavings, tvSavings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
