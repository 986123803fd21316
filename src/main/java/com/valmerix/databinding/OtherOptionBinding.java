/*
 * Wraps an already inflated other-options layout with 22 typed child views plus a nested binding
 * for the rating block. bind only checks the root for null and casts it. The constructor then
 * looks up every child in turn through requireView, so a missing child throws a
 * NullPointerException naming its id from inside construction.
 */
package com.valmerix.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ImageView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds other_option.xml; the other-options block held by HomeViewModel.
 */
public final class OtherOptionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnTryPlan;
    public final TextView btnUnlockAll;
    public final TextView btnUpgrade;
    public final ImageView ivCloseUpNext;
    public final ImageView ivUpNextArrow;
    /**
     * A nested binding, not a view: the constructor finds the rating block's root and passes it to
     * LayoutRatingLayoutBinding.bind, so any exception from that bind surfaces from this
     * constructor.
     */
    public final LayoutRatingLayoutBinding layoutRating;
    public final LinearLayout llFreeEbooks;
    public final LinearLayout llFreePdfNotes;
    public final LinearLayout llOffer;
    public final LinearLayout llOfferBanner;
    public final LinearLayout llSubscribed;
    public final LinearLayout llUnlockVideos;
    public final RecyclerView rvUpNext;
    public final TextView tvBackToTop;
    public final TextView tvCloseDetails;
    public final TextView tvCloseNotes;
    public final TextView tvHideDetails;
    public final TextView tvMonthlyPrice;
    public final TextView tvPricingMessage;
    public final TextView tvReferAndEarn;
    public final TextView tvShowUpNext;
    public final TextView tvUnlockAllVideos;
    public final TextView tvViewDetails;

    /**
     * Each assignment runs a lookup, so the order of these lines is the order in which missing
     * views are detected; a layout lacking both btnUpgrade and rvUpNext reports btnUpgrade.
     */
    public OtherOptionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // getRoot() returns the rootView field set on the line before, so every lookup here must
        // stay after that assignment.
        this.btnTryPlan = requireView(getRoot(), R.id.btnTryPlan);
        this.btnUnlockAll = requireView(getRoot(), R.id.btnUnlockAll);
        this.btnUpgrade = requireView(getRoot(), R.id.btnUpgrade);
        this.ivCloseUpNext = requireView(getRoot(), R.id.ivCloseUpNext);
        this.ivUpNextArrow = requireView(getRoot(), R.id.ivUpNextArrow);
        this.layoutRating = LayoutRatingLayoutBinding.bind(requireView(getRoot(), R.id.layoutRating));
        this.llFreeEbooks = requireView(getRoot(), R.id.llFreeEbooks);
        this.llFreePdfNotes = requireView(getRoot(), R.id.llFreePdfNotes);
        this.llOffer = requireView(getRoot(), R.id.llOffer);
        this.llOfferBanner = requireView(getRoot(), R.id.llOfferBanner);
        this.llSubscribed = requireView(getRoot(), R.id.llSubscribed);
        this.llUnlockVideos = requireView(getRoot(), R.id.llUnlockVideos);
        this.rvUpNext = requireView(getRoot(), R.id.rvUpNext);
        this.tvBackToTop = requireView(getRoot(), R.id.tvBackToTop);
        this.tvCloseDetails = requireView(getRoot(), R.id.tvCloseDetails);
        this.tvCloseNotes = requireView(getRoot(), R.id.tvCloseNotes);
        this.tvHideDetails = requireView(getRoot(), R.id.tvHideDetails);
        this.tvMonthlyPrice = requireView(getRoot(), R.id.tvMonthlyPrice);
        this.tvPricingMessage = requireView(getRoot(), R.id.tvPricingMessage);
        this.tvReferAndEarn = requireView(getRoot(), R.id.tvReferAndEarn);
        this.tvShowUpNext = requireView(getRoot(), R.id.tvShowUpNext);
        this.tvUnlockAllVideos = requireView(getRoot(), R.id.tvUnlockAllVideos);
        this.tvViewDetails = requireView(getRoot(), R.id.tvViewDetails);
    }

    /**
     * The layout has no required child views, so only a null view fails.
     */
    public static OtherOptionBinding bind(View rootView) {
        // A null root is reported with the message rootView before it can reach the cast and the
        // constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with ClassCastException for a root that is not a LinearLayout; a missing
        // child makes the constructor throw after this point.
        return new OtherOptionBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The generic return type is inferred from each field, so a view of another type under a
     * matching id throws ClassCastException in the constructor, while an absent id throws the
     * NullPointerException built here.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
