/*
 * Wraps an inflated dialog card and its four child views in one object. inflate creates the view
 * tree from the layout and hands it to bind. bind looks up each required child in a fixed order
 * and stops at the first one that is absent, turning its ID into a resource name for the exception
 * message. The root card is stored twice, as rootView and as cvBackground.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds signup_backpress_dialog.xml.
 */
public final class SignupBackpressDialogBinding implements ViewBinding {
    public final CardView rootView;
    public final CardView cvBackground;
    public final ImageView ivGiftIng;
    public final TextView tvHeading;
    public final TextView tvSubHeading;
    public final TextView tvContinue;

    public SignupBackpressDialogBinding(CardView rootView, ImageView ivGiftIng, TextView tvHeading, TextView tvSubHeading, TextView tvContinue) {
        this.rootView = rootView;
        // cvBackground is the root card itself, not a separate lookup, so both fields refer to the
        // same object.
        this.cvBackground = rootView;
        this.ivGiftIng = ivGiftIng;
        this.tvHeading = tvHeading;
        this.tvSubHeading = tvSubHeading;
        this.tvContinue = tvContinue;
    }

    public static SignupBackpressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignupBackpressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for it. Attaching
        // is done by hand below, so passing true for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.signup_backpress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static SignupBackpressDialogBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the ID just
        // tried. For example, if tvHeading is missing, ivGiftIng has already been found and the
        // exception names tvHeading.
        missingId:
        {
            id = R.id.ivGiftIng;
            ImageView ivGiftIng = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIng == null) {
                break missingId;
            }
            id = R.id.tvHeading;
            TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }
            id = R.id.tvSubHeading;
            TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubHeading == null) {
                break missingId;
            }
            id = R.id.tvContinue;
            TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }
            return new SignupBackpressDialogBinding((CardView) rootView, ivGiftIng, tvHeading, tvSubHeading, tvContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
