/*
 * Checks that a LinearLayout root contains the two image views of the bundle header and keeps them
 * for direct use. bind tries ivBundleImage and then ivBadge. The first failed lookup stops the
 * search, and that ID goes into the exception message.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the bundle header block layoutBundleHeader.
 */
public final class PlansBundleHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBundleImage;
    public final ImageView ivBadge;

    public PlansBundleHeaderBinding(LinearLayout rootView, ImageView ivBundleImage, ImageView ivBadge) {
        this.rootView = rootView;
        this.ivBundleImage = ivBundleImage;
        this.ivBadge = ivBadge;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansBundleHeaderBinding bind(View rootView) {
        // Holds the ID tried last, so after the break it names the missing view. For example, if
        // ivBundleImage is found but ivBadge is not, the message names ivBadge.
        int id;
        missingId:
        {
            id = R.id.ivBundleImage;
            ImageView ivBundleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBundleImage == null) {
                break missingId;
            }
            id = R.id.ivBadge;
            ImageView ivBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new PlansBundleHeaderBinding((LinearLayout) rootView, ivBundleImage, ivBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
