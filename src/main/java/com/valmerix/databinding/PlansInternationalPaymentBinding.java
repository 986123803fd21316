/*
 * Binds the international payment block below a LinearLayout root: three option rows, llCard,
 * llPaypal and llStripe, plus the btnPay button. bind checks them in that order and throws a
 * NullPointerException naming the first one absent. Only a complete set produces a binding.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the international payment block llQuickPaymentInternational.
 */
public final class PlansInternationalPaymentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llCard;
    public final LinearLayout llPaypal;
    public final LinearLayout llStripe;
    public final TextView btnPay;

    public PlansInternationalPaymentBinding(LinearLayout rootView, LinearLayout llCard, LinearLayout llPaypal, LinearLayout llStripe, TextView btnPay) {
        this.rootView = rootView;
        this.llCard = llCard;
        this.llPaypal = llPaypal;
        this.llStripe = llStripe;
        this.btnPay = btnPay;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansInternationalPaymentBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.llCard;
            // A root that is not a ViewGroup has no children to search, so this first lookup
            // returns null and the message names llCard.
            LinearLayout llCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCard == null) {
                break missingId;
            }
            id = R.id.llPaypal;
            LinearLayout llPaypal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPaypal == null) {
                break missingId;
            }
            id = R.id.llStripe;
            LinearLayout llStripe = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llStripe == null) {
                break missingId;
            }
            id = R.id.btnPay;
            // Typed as TextView, so the view with this ID must be a TextView or a subclass of it,
            // or the cast throws ClassCastException.
            TextView btnPay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }
            return new PlansInternationalPaymentBinding((LinearLayout) rootView, llCard, llPaypal, llStripe, btnPay);
        }
        // The ID is turned into a name only on failure, so the success path never touches
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
