/*
 * Binds the included payment success block: bind finds successLayout and btnContinue beneath the
 * block's root in that order, and stores them. It throws a NullPointerException naming the first
 * that is not found.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds plans_purchase.xml; the payment success block included as paymentSuccess.
 */
public final class PlansPurchaseBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Found only inside this include; the outer screen binding fills its own successLayout field
     * through a separate lookup from its root.
     */
    public final LinearLayout successLayout;
    public final Button btnContinue;

    public PlansPurchaseBinding(LinearLayout rootView, LinearLayout successLayout, Button btnContinue) {
        this.rootView = rootView;
        this.successLayout = successLayout;
        this.btnContinue = btnContinue;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansPurchaseBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.successLayout;
            LinearLayout successLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (successLayout == null) {
                break missingId;
            }
            id = R.id.btnContinue;
            // The view under btnContinue has to be a Button; another class fails this cast with
            // ClassCastException rather than the null check.
            Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            // Root must be a LinearLayout, as with the other blocks of this screen.
            return new PlansPurchaseBinding((LinearLayout) rootView, successLayout, btnContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
