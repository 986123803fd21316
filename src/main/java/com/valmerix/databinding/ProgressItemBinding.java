/*
 * Wraps a LinearLayout row that holds one progress bar; bind finds the bar below the given root
 * and builds the binding.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds progress_item.xml; a row with a progress bar.
 */
public final class ProgressItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressBar;

    public ProgressItemBinding(LinearLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static ProgressItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.progressBar;
            // The lookup searches the root's descendants; if progressBar is absent, id still holds
            // its id and the exception names it.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast requires the root itself to be a LinearLayout; any other type throws
            // ClassCastException.
            return new ProgressItemBinding((LinearLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
