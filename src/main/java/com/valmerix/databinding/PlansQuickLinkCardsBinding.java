/*
 * Binds the two quick link cards of the paid users' block: bind finds the left and right
 * ConstraintLayout cards beneath the given root, left first, and stores them. It throws a
 * NullPointerException naming the first card that is not found. PlansPaidBinding.bind calls it on
 * the view with id quickLinkCards.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the two quick link cards of llPaidUI.
 */
public final class PlansQuickLinkCardsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout clLeftCard;
    public final ConstraintLayout clRightCard;

    public PlansQuickLinkCardsBinding(LinearLayout rootView, ConstraintLayout clLeftCard, ConstraintLayout clRightCard) {
        this.rootView = rootView;
        this.clLeftCard = clLeftCard;
        this.clRightCard = clRightCard;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansQuickLinkCardsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.clLeftCard;
            ConstraintLayout clLeftCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clLeftCard == null) {
                break missingId;
            }
            id = R.id.clRightCard;
            ConstraintLayout clRightCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRightCard == null) {
                break missingId;
            }
            // A failure in this class surfaces through PlansPaidBinding.bind and the screen
            // binding's bind, with the card's id in the message.
            return new PlansQuickLinkCardsBinding((LinearLayout) rootView, clLeftCard, clRightCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
