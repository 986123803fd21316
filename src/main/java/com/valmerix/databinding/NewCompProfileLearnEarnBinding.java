/*
 * Holds the three TextViews of the learn-and-earn banner under their LinearLayout root. bind finds
 * each one under the root it is given and stops with a NullPointerException naming the first that
 * is missing; the constructor only stores the results. NewCompProfileBinding.bind calls this bind
 * as soon as it finds the banner's view, so failures here surface during that outer bind.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds new_comp_profile_learn_earn.xml; the learn-and-earn banner included by new_comp_profile (lLearnEarnBanner).
 */
public final class NewCompProfileLearnEarnBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvEarnMessage;
    public final TextView tvPrimaryAction;
    public final TextView tvSecondaryAction;

    /**
     * Stores the references with no checks; bind is the path that validates them.
     */
    public NewCompProfileLearnEarnBinding(LinearLayout rootView, TextView tvEarnMessage, TextView tvPrimaryAction, TextView tvSecondaryAction) {
        this.rootView = rootView;
        this.tvEarnMessage = tvEarnMessage;
        this.tvPrimaryAction = tvPrimaryAction;
        this.tvSecondaryAction = tvSecondaryAction;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static NewCompProfileLearnEarnBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so the throw below names the one that came back null,
            // e.g. R.id.tvPrimaryAction when only tvEarnMessage was found.
            id = R.id.tvEarnMessage;
            TextView tvEarnMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEarnMessage == null) {
                break missingId;
            }
            id = R.id.tvPrimaryAction;
            TextView tvPrimaryAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrimaryAction == null) {
                break missingId;
            }
            id = R.id.tvSecondaryAction;
            TextView tvSecondaryAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSecondaryAction == null) {
                break missingId;
            }
            // The root is cast only after all three lookups pass, so a root that is not a
            // LinearLayout throws ClassCastException only once every TextView exists.
            return new NewCompProfileLearnEarnBinding((LinearLayout) rootView, tvEarnMessage, tvPrimaryAction, tvSecondaryAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
