/*
 * Holds a root and one thank-you text view. inflate inflates the feedback layout with no parent
 * and builds type 1 from its ConstraintLayout root, or throws NullPointerException naming
 * tvThankYou when that view is missing. getRoot casts to LinearLayout for type 0 and to
 * ConstraintLayout for any other value.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class PlayStoreThankYouBinding implements ViewBinding {
    // Tells which layout this binding was built for; decides the type of the root view.
    public final int layoutType;
    public final ViewGroup rootView;
    public final View thankYouText;

    /**
     * The caller's type must match the class of rootView, or getRoot's cast throws
     * ClassCastException.
     */
    public PlayStoreThankYouBinding(int i, View tvThankYou, ViewGroup rootView) {
        this.layoutType = i;
        this.rootView = rootView;
        this.thankYouText = tvThankYou;
    }

    public static PlayStoreThankYouBinding inflate(LayoutInflater inflater) {
        int i = R.layout.playstore_thankyou_feedback;
        View viewInflate = inflater.inflate(i, (ViewGroup) null, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvThankYou);
        if (textView != null) {
            return new PlayStoreThankYouBinding(1, textView, (ConstraintLayout) viewInflate);
        }
        // Only one child is required, so the id is named directly instead of being tracked in a
        // variable.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.tvThankYou)));
    }

    @Override
    public final View getRoot() {
        // Any type other than 0, including the 1 set by inflate, casts to ConstraintLayout.
        switch (this.layoutType) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
