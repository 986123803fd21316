/*
 * Binds the placeholder block: a placeholder card, an action button and an offline card under a
 * LinearLayout root. bind requires all three and stops at the first missing one with a
 * NullPointerException naming its id; the binding keeps the passed root as its root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds recommended_course_placeholder.xml; the offline placeholder included as llPlaceHolder.
 */
public final class RecommendedCoursePlaceholderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CardView cvPlaceHolder;
    public final TextView actionButton;
    public final CardView offlineCard;

    /**
     * Public, so a binding can be made here without the checks in bind; a caller doing that must
     * pass non-null views itself.
     */
    public RecommendedCoursePlaceholderBinding(LinearLayout rootView, CardView cvPlaceHolder, TextView actionButton, CardView offlineCard) {
        this.rootView = rootView;
        this.cvPlaceHolder = cvPlaceHolder;
        this.actionButton = actionButton;
        this.offlineCard = offlineCard;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static RecommendedCoursePlaceholderBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Order decides only which id the error reports: if cvPlaceHolder and offlineCard are
            // both absent, the message names cvPlaceHolder because the walk stops at the first
            // failure.
            id = R.id.cvPlaceHolder;
            CardView cvPlaceHolder = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvPlaceHolder == null) {
                break missingId;
            }
            id = R.id.actionButton;
            TextView actionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.offlineCard;
            CardView offlineCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (offlineCard == null) {
                break missingId;
            }
            // Casting rootView to LinearLayout fails with ClassCastException for any other root
            // type.
            return new RecommendedCoursePlaceholderBinding((LinearLayout) rootView, cvPlaceHolder, actionButton, offlineCard);
        }
        // Reached only by a break, so id here is whichever of the three lookups just returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
