/*
 * Binds a RelativeLayout screen that holds a loading spinner, a no-internet panel and a no-result
 * panel. bind walks the required ids in a fixed order, throws NullPointerException on the first
 * missing one, and passes the views it keeps to the constructor. The constructor then resolves
 * eight more fields, seven by id through requireView, plus root set to the root view. A tree that
 * passes bind must therefore also contain errorIcon, errorText, noInternetView, noResultsView,
 * retryButton, rootScrollView and tvMessage, or construction fails the same way.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.Button;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.util.ProgressWheel;
import androidx.viewbinding.ViewBindings;

/**
 * Has a single root shape, so unlike the sibling bindings it keeps no layoutType and getRoot
 * returns rootView directly.
 */
public final class NoInternetBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView placeholderImage;
    public final LinearLayout noInternetLayout;
    public final ProgressWheel progressWheel;
    public final RelativeLayout loadingLayout;
    public final RelativeLayout noResultLayout;
    /**
     * When built by bind this is the root view itself, not a child.
     */
    public final RelativeLayout container;
    public final TextView exploreCourseText;
    public final TextView placeholderText;
    public final TextView tryAgainText;
    public final ImageView errorIcon;
    public final TextView errorText;
    public final View noInternetView;
    public final View noResultsView;
    public final Button retryButton;
    /**
     * Holds the same object as rootView and getRoot().
     */
    public final View root;
    public final RelativeLayout rootScrollView;
    public final TextView tvMessage;

    public NoInternetBinding(RelativeLayout rootView, ImageView ivPlaceholder, LinearLayout llNoInternet, ProgressWheel progressWheel, RelativeLayout rlLoading, RelativeLayout rlNoResultFound, RelativeLayout container, TextView tvExploreCourse, TextView tvPlaceholder, TextView tvTryAgain) {
        this.rootView = rootView;
        placeholderImage = ivPlaceholder;
        noInternetLayout = llNoInternet;
        this.progressWheel = progressWheel;
        loadingLayout = rlLoading;
        noResultLayout = rlNoResultFound;
        this.container = container;
        exploreCourseText = tvExploreCourse;
        placeholderText = tvPlaceholder;
        tryAgainText = tvTryAgain;
        // Works only because rootView is assigned first; each requireView call throws
        // NullPointerException if its id is absent.
        this.errorIcon = requireView(getRoot(), R.id.errorIcon);
        this.errorText = requireView(getRoot(), R.id.errorText);
        this.noInternetView = requireView(getRoot(), R.id.noInternetView);
        this.noResultsView = requireView(getRoot(), R.id.noResultsView);
        this.retryButton = requireView(getRoot(), R.id.retryButton);
        // Set from getRoot, so it is never a separate lookup.
        this.root = getRoot();
        this.rootScrollView = requireView(getRoot(), R.id.rootScrollView);
        this.tvMessage = requireView(getRoot(), R.id.tvMessage);
    }

    /**
     * Unlike the sibling bindings, the root is not cast up front. A root that is not a
     * RelativeLayout passes the first eleven id checks and fails only at the container cast below.
     */
    public static NoInternetBinding bind(View rootView) {
        int id = com.valmerix.R.id.btnOk;
        // btnOk, cvRetry and cvTryAgain, like several later ids, are checked for presence only and
        // never stored.
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.cvRetry;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.cvTryAgain;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.ivPlaceholder;
        ImageView ivPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPlaceholder == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.ivPlaceholder1;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.llNoInternet;
        LinearLayout llNoInternet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llNoInternet == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.llOr;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.progress_wheel;
        ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
        if (progressWheel == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.progress_wheel_small;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.rlLoading;
        RelativeLayout rlLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlLoading == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.rlNoResultFound;
        RelativeLayout rlNoResultFound = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlNoResultFound == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The root layout doubles as the container.
        RelativeLayout container = (RelativeLayout) rootView;

        id = com.valmerix.R.id.tvExploreCourse;
        TextView exploreCourseText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (exploreCourseText == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        id = com.valmerix.R.id.tvNoInternet;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvPlaceholder;
        TextView tvPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvPlaceholder == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvPlaceholder1;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvPlaceholder_Loading;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvRetry;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvTryAgain;
        TextView tvTryAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTryAgain == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Passes the same root object as both rootView and container.
        return new NoInternetBinding((RelativeLayout) rootView, ivPlaceholder, llNoInternet, progressWheel, rlLoading, rlNoResultFound, container, exploreCourseText, tvPlaceholder, tvTryAgain);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * V is inferred from the assignment at the call site. Because of erasure, a view of the wrong
     * class with the right id fails there with ClassCastException, not inside this method.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the full resource name, e.g. "Missing required view with ID:
            // com.valmerix:id/errorText".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
