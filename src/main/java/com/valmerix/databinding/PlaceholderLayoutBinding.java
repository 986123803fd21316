/*
 * Binds the placeholder layout under a RelativeLayout root, covering its loading wheels, message
 * texts, error block, retry controls and offline card. Lookup is split. bind checks ten views in a
 * fixed order and passes them to the constructor. The constructor then finds pbLoading,
 * tryAgainButton and tvNoData and wraps the view with id placeholder in a nested
 * PlaceholderLayoutPlaceholderBinding. A missing view at either stage throws a
 * NullPointerException naming its resource id, so no partly filled binding is returned.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.util.ProgressWheel;
import com.valmerix.R;

/**
 * Binds placeholder_layout.xml; the loading and empty-state placeholder included as placeholder, rlPlaceholder, llPlaceHolder or customPlaceholder.
 */
public final class PlaceholderLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout placeholderLayout;
    public final RelativeLayout rlPlaceholder;
    public final ProgressWheel progressWheel;
    public final TextView tvLoadingMessage;
    public final TextView tvPlaceholder;
    public final LinearLayout errorView;
    public final TextView tvMessage;
    public final Button btnRetry;
    public final CardView cvOfflineContent;
    public final TextView tvShowAll;
    public final ProgressWheel pbLoading;
    /**
     * This is a nested binding over the subtree whose root has id placeholder. Its own bind
     * requires that root to be a LinearLayout with placeholder, tvNoData, pbLoading and
     * tryAgainButton somewhere below it.
     */
    public final PlaceholderLayoutPlaceholderBinding placeholder;
    public final TextView tryAgainButton;
    public final TextView tvNoData;

    /**
     * The first eleven arguments are stored unchecked. The constructor also performs four lookups
     * of its own, so calling it directly can still throw when those views are absent.
     */
    public PlaceholderLayoutBinding(RelativeLayout rootView, LinearLayout placeholderLayout, RelativeLayout rlPlaceholder, ProgressWheel progressWheel, TextView tvLoadingMessage, TextView tvPlaceholder, LinearLayout errorView, TextView tvMessage, Button btnRetry, CardView cvOfflineContent, TextView tvShowAll) {
        this.rootView = rootView;
        this.placeholderLayout = placeholderLayout;
        this.rlPlaceholder = rlPlaceholder;
        this.progressWheel = progressWheel;
        this.tvLoadingMessage = tvLoadingMessage;
        this.tvPlaceholder = tvPlaceholder;
        this.errorView = errorView;
        this.tvMessage = tvMessage;
        this.btnRetry = btnRetry;
        this.cvOfflineContent = cvOfflineContent;
        this.tvShowAll = tvShowAll;
        // All four lookups read the tree through getRoot, so they must stay after rootView is
        // assigned on the first line.
        this.pbLoading = requireView(getRoot(), R.id.pbLoading);
        // requireView only proves that some view with id placeholder exists. The nested bind then
        // casts it to LinearLayout and searches beneath it, throwing ClassCastException or
        // NullPointerException when the subtree does not match.
        this.placeholder = PlaceholderLayoutPlaceholderBinding.bind(requireView(getRoot(), R.id.placeholder));
        // tryAgainButton and tvNoData are found from the outer root, separately from the fields of
        // the same names that the nested placeholder binding holds.
        this.tryAgainButton = requireView(getRoot(), R.id.tryAgainButton);
        this.tvNoData = requireView(getRoot(), R.id.tvNoData);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlaceholderLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.placeholderLayout;
            LinearLayout placeholderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (placeholderLayout == null) {
                break missingId;
            }
            id = R.id.rlPlaceholder;
            RelativeLayout rlPlaceholder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlPlaceholder == null) {
                break missingId;
            }
            id = R.id.progressWheel;
            ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }
            id = R.id.tvLoadingMessage;
            TextView tvLoadingMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingMessage == null) {
                break missingId;
            }
            id = R.id.tvPlaceholder;
            TextView tvPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceholder == null) {
                break missingId;
            }
            id = R.id.errorView;
            LinearLayout errorView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.btnRetry;
            Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.cvOfflineContent;
            CardView cvOfflineContent = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvOfflineContent == null) {
                break missingId;
            }
            id = R.id.tvShowAll;
            TextView tvShowAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShowAll == null) {
                break missingId;
            }
            // The root is cast rather than searched, so it must be a RelativeLayout or a
            // ClassCastException is thrown.
            return new PlaceholderLayoutBinding((RelativeLayout) rootView, placeholderLayout, rlPlaceholder, progressWheel, tvLoadingMessage, tvPlaceholder, errorView, tvMessage, btnRetry, cvOfflineContent, tvShowAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses the same search and message as bind. The caller's field type fixes V, so a mismatched
     * widget type fails at the assignment in the constructor.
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
