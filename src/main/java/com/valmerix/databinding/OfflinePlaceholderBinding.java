package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The offline placeholder of activity_marked_for_review; MarkedForReviewActivity looks its views
 * up and passes them in. variant tells which layout built it.
 */
public final class OfflinePlaceholderBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvAttemptTest;

    public OfflinePlaceholderBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvAttemptTest, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAttemptTest = tvAttemptTest;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
