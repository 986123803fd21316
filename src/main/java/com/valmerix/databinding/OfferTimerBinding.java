/*
 * Wraps an already inflated offer-countdown layout and exposes its time text; bind looks up that
 * one child and throws a NullPointerException naming its id when it is absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds offer_timer.xml; the offer countdown included as offerTimer.
 */
public final class OfferTimerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvOfferTime;

    /**
     * Public, so callers may build a binding from views they found themselves and skip bind's
     * lookup.
     */
    public OfferTimerBinding(LinearLayout rootView, TextView tvOfferTime) {
        this.rootView = rootView;
        this.tvOfferTime = tvOfferTime;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static OfferTimerBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvOfferTime;
            TextView tvOfferTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOfferTime == null) {
                break missingId;
            }
            // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
            return new OfferTimerBinding((LinearLayout) rootView, tvOfferTime);
        }
        // Only reached when tvOfferTime is missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
