package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.util.ProgressWheel;
import com.payu.gpay.utils.c;

/**
 * Holds the views of the no-internet, loading and no-result screen, looked up once in bind so
 * callers reach them as fields.
 */
public final class NoInternetBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView placeholderImage;
    public final LinearLayout noInternetLayout;
    public final ProgressWheel progressWheel;
    public final RelativeLayout loadingLayout;
    public final RelativeLayout noResultLayout;
    public final RelativeLayout container;
    public final TextView exploreCourseText;
    public final TextView placeholderText;
    public final TextView tryAgainText;

    /**
     * Each field keeps the view passed in the same position; container and rootView are expected
     * to be the same layout when built by bind.
     */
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
    }

    /**
     * Every listed ID must resolve under rootView or the method throws NullPointerException naming
     * that ID, so a layout missing any of them fails fast here instead of on first use.
     */
    public static NoInternetBinding bind(View rootView) {
        // Several IDs are only checked for presence and never stored; removing such a view from
        // the layout still breaks bind.
        int id = com.valmerix.IdRes.btnOk;
        if (c.t(id, rootView) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.cvRetry;
        if (c.t(id, rootView) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.cvTryAgain;
        if (c.t(id, rootView) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.ivPlaceholder;
        ImageView ivPlaceholder = (ImageView) c.t(id, rootView);
        if (ivPlaceholder == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.ivPlaceholder1;
        if (c.t(id, rootView) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.llNoInternet;
        LinearLayout llNoInternet = (LinearLayout) c.t(id, rootView);
        if (llNoInternet == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.llOr;
        if (c.t(id, rootView) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.progress_wheel;
        ProgressWheel progressWheel = (ProgressWheel) c.t(id, rootView);
        if (progressWheel == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.progress_wheel_small;
        if (c.t(id, rootView) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.rlLoading;
        RelativeLayout rlLoading = (RelativeLayout) c.t(id, rootView);
        if (rlLoading == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.rlNoResultFound;
        RelativeLayout rlNoResultFound = (RelativeLayout) c.t(id, rootView);
        if (rlNoResultFound == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The root layout doubles as the container.
        RelativeLayout container = (RelativeLayout) rootView;

        id = com.valmerix.IdRes.tvExploreCourse;
        TextView exploreCourseText = (TextView) c.t(id, rootView);
        if (exploreCourseText == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        id = com.valmerix.IdRes.tvNoInternet;
        if (c.t(id, rootView) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.tvPlaceholder;
        TextView tvPlaceholder = (TextView) c.t(id, rootView);
        if (tvPlaceholder == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.tvPlaceholder1;
        if (c.t(id, rootView) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.tvPlaceholder_Loading;
        if (c.t(id, rootView) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.tvRetry;
        if (c.t(id, rootView) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.IdRes.tvTryAgain;
        TextView tvTryAgain = (TextView) c.t(id, rootView);
        if (tvTryAgain == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // rootView must itself be a RelativeLayout; any other root type fails with
        // ClassCastException here and in the container cast above.
        return new NoInternetBinding((RelativeLayout) rootView, ivPlaceholder, llNoInternet, progressWheel, rlLoading, rlNoResultFound, container, exploreCourseText, tvPlaceholder, tvTryAgain);
    }

    /**
     * Always returns the root the binding was built from.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
