/*
 * Binds the quick payment option block: bind looks up four option rows beneath the block's root in
 * a fixed order, and stores them with the root. The first row that comes back null stops the
 * lookups and raises a NullPointerException naming it. The block only binds if all four rows
 * exist.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the UPI app block llQuickPaymentOption.
 */
public final class PlansQuickPaymentBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Each option row is a plain LinearLayout field; this class does not reach the views inside a
     * row.
     */
    public final LinearLayout llGpay;
    public final LinearLayout llPhonePe;
    public final LinearLayout llPaytm;
    public final LinearLayout llOtherUpi;

    public PlansQuickPaymentBinding(LinearLayout rootView, LinearLayout llGpay, LinearLayout llPhonePe, LinearLayout llPaytm, LinearLayout llOtherUpi) {
        this.rootView = rootView;
        this.llGpay = llGpay;
        this.llPhonePe = llPhonePe;
        this.llPaytm = llPaytm;
        this.llOtherUpi = llOtherUpi;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansQuickPaymentBinding bind(View rootView) {
        // Holds the id being looked up so the throw below can name the row that was not found.
        int id;
        missingId:
        {
            // Checked in the order llGpay, llPhonePe, llPaytm, llOtherUpi; with llPhonePe and
            // llOtherUpi both absent, the message names llPhonePe.
            id = R.id.llGpay;
            LinearLayout llGpay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGpay == null) {
                break missingId;
            }
            id = R.id.llPhonePe;
            LinearLayout llPhonePe = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPhonePe == null) {
                break missingId;
            }
            id = R.id.llPaytm;
            LinearLayout llPaytm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPaytm == null) {
                break missingId;
            }
            id = R.id.llOtherUpi;
            LinearLayout llOtherUpi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOtherUpi == null) {
                break missingId;
            }
            // Reached only when all four rows were found; the root cast requires a LinearLayout.
            return new PlansQuickPaymentBinding((LinearLayout) rootView, llGpay, llPhonePe, llPaytm, llOtherUpi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
