/*
 * Binds the header block and exposes its title text view under a LinearLayout root. bind fails
 * with an exception naming tvTitle if the root has no such descendant.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the header block headerLayout.
 */
public final class PlansHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;

    public PlansHeaderBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansHeaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvTitle;
            // The root itself is not searched, so a root that carries the tvTitle ID does not
            // satisfy this lookup.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Casting a root of any other class throws ClassCastException.
            return new PlansHeaderBinding((LinearLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
