/*
 * Wraps an already inflated gifted-subscription layout so callers reach its phone text, its
 * RecyclerView and its email-login row as typed fields. bind looks the three children up in a
 * fixed order and hands them, with the root, to the public constructor. The first lookup that
 * comes back null ends the search and becomes a NullPointerException naming that id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds next_content_layout.xml; the gifted-subscription block included as nextContent.
 */
public final class NextContentLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvGiftedToPhone;
    public final RecyclerView tvSubscriptionGiftedTo;
    public final LinearLayout tvLoginWithEmail;

    public NextContentLayoutBinding(LinearLayout rootView, TextView tvGiftedToPhone, RecyclerView tvSubscriptionGiftedTo, LinearLayout tvLoginWithEmail) {
        this.rootView = rootView;
        this.tvGiftedToPhone = tvGiftedToPhone;
        this.tvSubscriptionGiftedTo = tvSubscriptionGiftedTo;
        this.tvLoginWithEmail = tvLoginWithEmail;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static NextContentLayoutBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block. id is set just before each lookup, so
        // after the break it still names the view that was not found. The label and the later
        // local variable share a name, which Java allows.
        missingId:
        {
            id = R.id.tvGiftedToPhone;
            TextView tvGiftedToPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftedToPhone == null) {
                break missingId;
            }
            id = R.id.tvSubscriptionGiftedTo;
            RecyclerView tvSubscriptionGiftedTo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionGiftedTo == null) {
                break missingId;
            }
            id = R.id.tvLoginWithEmail;
            LinearLayout tvLoginWithEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWithEmail == null) {
                break missingId;
            }
            // The root is cast without a check, so a root that is not a LinearLayout fails here
            // with ClassCastException.
            return new NextContentLayoutBinding((LinearLayout) rootView, tvGiftedToPhone, tvSubscriptionGiftedTo, tvLoginWithEmail);
        }
        // getResourceName turns the int id into its package:type/name form, so a missing
        // RecyclerView is reported as ...:id/tvSubscriptionGiftedTo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
