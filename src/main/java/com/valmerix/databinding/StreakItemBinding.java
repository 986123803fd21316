/*
 * Holds the views of one day in a streak list, handed in already found. Nothing is looked up or
 * checked here.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A day of item_attendence_streak; StreakAdapter looks its views up and passes them in. dayLayout
 * is the root.
 */
public final class StreakItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ProgressBar streakProgress;
    public final LinearLayout dayLayout;
    public final TextView dateText;
    public final View viewComplete;

    /**
     * rootView and dayLayout are separate parameters and are stored independently. getRoot returns
     * rootView, whatever view is passed as dayLayout.
     */
    public StreakItemBinding(LinearLayout rootView, ProgressBar streakProgress, LinearLayout dayLayout, TextView dateText,
            View viewComplete) {
        this.rootView = rootView;
        this.streakProgress = streakProgress;
        this.dayLayout = dayLayout;
        this.dateText = dateText;
        this.viewComplete = viewComplete;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
