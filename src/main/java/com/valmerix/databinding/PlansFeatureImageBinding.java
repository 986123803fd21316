/*
 * Binds the feature-image block by finding its llFeature container and then ivFeatureImage below
 * the LinearLayout root. The first one that is missing ends bind with an exception that names it.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the feature image block featureImageLayout.
 */
public final class PlansFeatureImageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llFeature;
    public final ImageView ivFeatureImage;

    public PlansFeatureImageBinding(LinearLayout rootView, LinearLayout llFeature, ImageView ivFeatureImage) {
        this.rootView = rootView;
        this.llFeature = llFeature;
        this.ivFeatureImage = ivFeatureImage;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansFeatureImageBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.llFeature;
            LinearLayout llFeature = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFeature == null) {
                break missingId;
            }
            id = R.id.ivFeatureImage;
            // Also searched from the root, so ivFeatureImage need not be inside llFeature for the
            // lookup to succeed.
            ImageView ivFeatureImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFeatureImage == null) {
                break missingId;
            }
            // Both views are non-null at this point.
            return new PlansFeatureImageBinding((LinearLayout) rootView, llFeature, ivFeatureImage);
        }
        // With llFeature present and ivFeatureImage absent, id still holds R.id.ivFeatureImage
        // here, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
