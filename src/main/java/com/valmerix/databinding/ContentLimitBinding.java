/*
 * Fills the limit panel's references in its constructor. bind casts the given view to
 * LinearLayout, and the constructor fetches four required children through requireView.
 * requireView throws with the id's resource name if a child is absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The content screen's "content limit reached" panel (llimit in activity_content_display). */
public final class ContentLimitBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvLimitMessage;
    public final TextView tvLimitTitle;
    public final ImageView ivLimitClose;
    public final View cvLimitAction;

    private ContentLimitBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run message, title, close, then action, so the first absent id in that order is
        // the one reported and no partly filled object is returned.
        this.tvLimitMessage = requireView(rootView, R.id.tvLimitMessage);
        this.tvLimitTitle = requireView(rootView, R.id.tvLimitTitle);
        this.ivLimitClose = requireView(rootView, R.id.ivLimitClose);
        this.cvLimitAction = requireView(rootView, R.id.cvLimitAction);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentLimitBinding bind(View rootView) {
        return new ContentLimitBinding((LinearLayout) rootView);
    }

    private static <V extends View> V requireView(View rootView, int id) {
        // V is inferred from the field being assigned, and the unchecked cast happens at that
        // assignment. A view of the wrong class under an id therefore fails there with a
        // ClassCastException.
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
