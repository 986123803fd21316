package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The personalised practice card of layout_personalizedp; PracticeBottomSheetBinding looks its
 * views up and passes them in. variant tells which layout built it.
 */
public final class PracticeCardBinding implements ViewBinding {
    public final int variant;
    public final CardView rootView;
    public final ImageView ivArrow;
    public final ImageView ivTarget;

    public PracticeCardBinding(CardView rootView, ImageView ivArrow, ImageView ivTarget, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivTarget = ivTarget;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
