/*
 * Binds the invite card: the e-money value, the total-free value and the action button. Its
 * CardView root also serves as the card field. Only bind is provided, so the card must already be
 * inflated. A missing child throws NullPointerException naming its resource.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds refer_invite.xml; the refer-and-invite card; rootCard is the root card.
 */
public final class ReferInviteBinding implements ViewBinding {
    public final CardView rootView;
    /**
     * This is the same object as rootView, set in the constructor.
     */
    public final CardView rootCard;
    public final TextView tvEmoneyValue;
    public final TextView tvTotalFreeValue;
    public final TextView actionButton;

    public ReferInviteBinding(CardView rootView, TextView tvEmoneyValue, TextView tvTotalFreeValue, TextView actionButton) {
        this.rootView = rootView;
        this.rootCard = rootView;
        this.tvEmoneyValue = tvEmoneyValue;
        this.tvTotalFreeValue = tvTotalFreeValue;
        this.actionButton = actionButton;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static ReferInviteBinding bind(View rootView) {
        // id always holds the id of the lookup in progress. This is how the shared throw after the
        // block knows which view failed.
        int id;
        missingId:
        {
            // The order is tvEmoneyValue, tvTotalFreeValue, actionButton. If two are missing, the
            // earlier one is reported.
            id = R.id.tvEmoneyValue;
            TextView tvEmoneyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmoneyValue == null) {
                break missingId;
            }
            id = R.id.tvTotalFreeValue;
            TextView tvTotalFreeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFreeValue == null) {
                break missingId;
            }
            id = R.id.actionButton;
            TextView actionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The root must be a CardView, or the cast throws ClassCastException.
            return new ReferInviteBinding((CardView) rootView, tvEmoneyValue, tvTotalFreeValue, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
