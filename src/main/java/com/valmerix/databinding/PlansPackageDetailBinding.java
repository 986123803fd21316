/*
 * Binds the package detail block, holding its preview image and package title below a LinearLayout
 * root. bind finds ivPreview and then tvPackageTitle, and the first one missing is named in the
 * exception.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the package detail block llPackageDetail.
 */
public final class PlansPackageDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivPreview;
    public final TextView tvPackageTitle;

    public PlansPackageDetailBinding(LinearLayout rootView, ImageView ivPreview, TextView tvPackageTitle) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
        this.tvPackageTitle = tvPackageTitle;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansPackageDetailBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivPreview;
            ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }
            id = R.id.tvPackageTitle;
            // Looked up only once ivPreview is found, so when both are missing the message names
            // ivPreview alone.
            TextView tvPackageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPackageTitle == null) {
                break missingId;
            }
            return new PlansPackageDetailBinding((LinearLayout) rootView, ivPreview, tvPackageTitle);
        }
        // For a missing tvPackageTitle, id still holds R.id.tvPackageTitle here, and
        // getResourceName gives its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root unchanged, typed as LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
