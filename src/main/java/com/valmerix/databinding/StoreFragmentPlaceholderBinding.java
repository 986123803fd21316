/*
 * Gives typed access to the retry button of a placeholder layout whose root is a LinearLayout.
 * bind needs only btnRetry below the root; without it, the exception names btnRetry. A root of
 * another type fails the cast when the binding is built.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds store_fragment_placeholder.xml; the retry placeholder included by store_fragment.
 */
public final class StoreFragmentPlaceholderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnRetry;

    public StoreFragmentPlaceholderBinding(LinearLayout rootView, Button btnRetry) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static StoreFragmentPlaceholderBinding bind(View rootView) {
        int id;
        // With a single lookup, the labelled block still carries id to the shared throw below.
        missingId:
        {
            id = R.id.btnRetry;
            Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            return new StoreFragmentPlaceholderBinding((LinearLayout) rootView, btnRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
