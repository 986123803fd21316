/*
 * Groups the four child views of an offer banner so callers can reach them as fields after a
 * single bind. bind searches below the given root for cvOffer, ivOfferIcon, tvIncludedCourses and
 * tvOfferTimer, in that order. It builds the binding only when all four are found. There is no
 * inflate here; the root comes from a parent binding that has already found the included view, as
 * StoreFragmentBinding.bind does.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds store_fragment_banner.xml; the offer banner included by store_fragment.
 */
public final class StoreFragmentBannerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CardView cvOffer;
    public final ImageView ivOfferIcon;
    public final TextView tvIncludedCourses;
    public final TextView tvOfferTimer;

    public StoreFragmentBannerBinding(LinearLayout rootView, CardView cvOffer, ImageView ivOfferIcon, TextView tvIncludedCourses, TextView tvOfferTimer) {
        this.rootView = rootView;
        this.cvOffer = cvOffer;
        this.ivOfferIcon = ivOfferIcon;
        this.tvIncludedCourses = tvIncludedCourses;
        this.tvOfferTimer = tvOfferTimer;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static StoreFragmentBannerBinding bind(View rootView) {
        int id;
        // The first null lookup jumps past the return to the throw below, so id names the view
        // that was missing. getResourceName turns that ID into its full resource name for the
        // message.
        missingId:
        {
            id = R.id.cvOffer;
            CardView cvOffer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvOffer == null) {
                break missingId;
            }
            id = R.id.ivOfferIcon;
            ImageView ivOfferIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOfferIcon == null) {
                break missingId;
            }
            id = R.id.tvIncludedCourses;
            TextView tvIncludedCourses = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIncludedCourses == null) {
                break missingId;
            }
            id = R.id.tvOfferTimer;
            TextView tvOfferTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOfferTimer == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so binding a view of another type throws
            // ClassCastException before any field is set.
            return new StoreFragmentBannerBinding((LinearLayout) rootView, cvOffer, ivOfferIcon, tvIncludedCourses, tvOfferTimer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
