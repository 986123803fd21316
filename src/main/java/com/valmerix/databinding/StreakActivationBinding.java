/*
 * Holds the views of a streak activation card: the root, the card, two relative layouts, a
 * progress bar and three texts. It has no bind or inflate and does no lookups or null checks, so
 * each field is exactly what the caller passed in.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The streak activation card of fragment_learn; LearnFragmentBinding looks its views up and
 * passes them in.
 */
public final class StreakActivationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CardView cvStreakActivation;
    public final RelativeLayout llStreakProgress;
    public final ProgressBar pbStreakActivation;
    public final RelativeLayout rlStreakActivation;
    public final TextView tvStreakDays;
    public final TextView tvStreakTitle;
    public final TextView tvTimeRemaining;

    /**
     * Arguments are stored as given. A null passed for any view stays null in the matching field.
     */
    public StreakActivationBinding(LinearLayout rootView, CardView cvStreakActivation, RelativeLayout llStreakProgress,
            ProgressBar pbStreakActivation, RelativeLayout rlStreakActivation, TextView tvStreakDays,
            TextView tvStreakTitle, TextView tvTimeRemaining) {
        this.rootView = rootView;
        this.cvStreakActivation = cvStreakActivation;
        this.llStreakProgress = llStreakProgress;
        this.pbStreakActivation = pbStreakActivation;
        this.rlStreakActivation = rlStreakActivation;
        this.tvStreakDays = tvStreakDays;
        this.tvStreakTitle = tvStreakTitle;
        this.tvTimeRemaining = tvTimeRemaining;
    }

    /**
     * getRoot satisfies ViewBinding and returns the LinearLayout passed first to the constructor.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
