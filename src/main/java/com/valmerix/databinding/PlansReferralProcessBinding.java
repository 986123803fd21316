/*
 * Binds the referral block: bind finds its info text and steps container beneath the block's root,
 * in that order. It stores them with the root cast to LinearLayout, and throws a
 * NullPointerException naming the first view that is not found.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the referral block llReferralProcess.
 */
public final class PlansReferralProcessBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvReferralInfo;
    /**
     * The steps container itself; this binding does not reach the views inside it.
     */
    public final LinearLayout llReferralSteps;

    public PlansReferralProcessBinding(LinearLayout rootView, TextView tvReferralInfo, LinearLayout llReferralSteps) {
        this.rootView = rootView;
        this.tvReferralInfo = tvReferralInfo;
        this.llReferralSteps = llReferralSteps;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansReferralProcessBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvReferralInfo;
            TextView tvReferralInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReferralInfo == null) {
                break missingId;
            }
            id = R.id.llReferralSteps;
            LinearLayout llReferralSteps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReferralSteps == null) {
                break missingId;
            }
            // Both views were found; a root of another type fails this cast with
            // ClassCastException.
            return new PlansReferralProcessBinding((LinearLayout) rootView, tvReferralInfo, llReferralSteps);
        }
        // id is R.id.tvReferralInfo or R.id.llReferralSteps, whichever lookup came back null
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
