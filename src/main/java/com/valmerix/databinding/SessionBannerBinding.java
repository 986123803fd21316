/*
 * Pairs a ConstraintLayout root with a banner layout field. It has no inflate or bind, so a caller
 * builds it with the constructor and supplies both views.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The session banner of fragment_learn; its root is also the banner layout.
 */
public final class SessionBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout lSessionBanner;

    /**
     * The constructor performs no lookup or null check. It stores the two references exactly as
     * given.
     */
    public SessionBannerBinding(ConstraintLayout rootView, ConstraintLayout lSessionBanner) {
        this.rootView = rootView;
        this.lSessionBanner = lSessionBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
