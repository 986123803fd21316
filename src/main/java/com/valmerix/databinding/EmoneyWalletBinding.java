/*
 * Binds a wallet card view. bind checks that the expected children exist under the given view,
 * keeps four of them and builds the binding, and the constructor then also requires a background
 * view. A missing child at either step raises a NullPointerException naming that child's resource.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class EmoneyWalletBinding implements ViewBinding {
    public final ConstraintLayout clEmoneyBg;
    public final TextView valmerixMoneyText;
    public final CardView root;
    public final TextView walletAmountText;
    public final CardView walletCard;
    public final View emoneyBackground;

    /**
     * bind passes the same card as both rootView and cardView, so root and walletCard then refer
     * to one view.
     */
    public EmoneyWalletBinding(CardView rootView, ConstraintLayout constraintLayout, CardView cardView, TextView textView, TextView textView2) {
        this.root = rootView;
        this.clEmoneyBg = constraintLayout;
        this.walletCard = cardView;
        this.valmerixMoneyText = textView;
        this.walletAmountText = textView2;
        // Runs after root is set, because requireView searches under getRoot. This child is
        // checked in the constructor rather than in bind, so calling the constructor directly also
        // fails when it is absent.
        this.emoneyBackground = requireView(getRoot(), R.id.emoneyBackground);
    }

    public static EmoneyWalletBinding bind(View view) {
        int id = R.id.clEmoneyBg;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            // The cast runs only after clEmoneyBg is found, so the root must be a CardView for
            // bind to get any further.
            CardView cardView = (CardView) view;
            // tvApplyWallet and tvUseFree are checked for presence only and are not kept.
            id = R.id.tvApplyWallet;
            if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.tvValmerixMoney;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tvUseFree;
                    if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.tvWalletAmount;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            return new EmoneyWalletBinding(cardView, constraintLayout, cardView, textView, textView2);
                        }
                    }
                }
            }
        }
        // id names the check that failed. For example, a missing tvWalletAmount leaves id at
        // R.id.tvWalletAmount, so the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Returns the found view cast to the caller's expected type, or throws with the same message
     * format bind uses.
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
