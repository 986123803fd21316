/*
 * Carries the views of a streak details sheet rooted in a ConstraintLayout: streak and learning
 * value texts with their icons and rows, a day list, seven day markers, a nested
 * GiftProgressBinding and a read-time text. There is no bind method. The caller looks the views up
 * and hands them to the constructor, which finds only readTimeText itself. Two fields are aliases,
 * so updating currentStreakText or learningTimeText changes the same TextView as tvBestStreakValue
 * or tvLearningTimeValue.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of bottomsheet_streakdetails, looked up by StreakDetailsBottomSheet and passed in.
 */
public final class ProfileStatsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final GiftProgressBinding challenge;
    public final ImageView ivBestStreakIcon;
    public final ImageView ivLearningDayIcon;
    public final ImageView ivLearningTimeIcon;
    public final RelativeLayout rlBestStreak;
    public final RelativeLayout rlLearningDayStreak;
    public final RelativeLayout rlLearningTimeStreak;
    /**
     * Passed-in views such as this one are stored as given; the constructor checks none of them
     * for null.
     */
    public final RecyclerView rvAttendenceDays;
    public final TextView tvBestStreakValue;
    public final TextView tvLearningDayValue;
    public final TextView tvLearningTimeValue;
    public final TextView tvStreakContLearn;
    public final TextView tvTodayMin;
    public final View vFri;
    public final View vMon;
    public final View vSat;
    public final View vSun;
    public final View vThus;
    public final View vTue;
    public final View vWed;
    /**
     * Found by the constructor rather than passed in, so construction throws a
     * NullPointerException when the root has no readTimeText child.
     */
    public final TextView readTimeText;
    /** The streak and learning-time values under the names the sheet's callbacks use. */
    public final TextView currentStreakText;
    public final TextView learningTimeText;

    public ProfileStatsBinding(ConstraintLayout rootView, GiftProgressBinding challenge,
            ImageView ivBestStreakIcon, ImageView ivLearningDayIcon, ImageView ivLearningTimeIcon,
            RelativeLayout rlBestStreak, RelativeLayout rlLearningDayStreak,
            RelativeLayout rlLearningTimeStreak, RecyclerView rvAttendenceDays, TextView tvBestStreakValue,
            TextView tvLearningDayValue, TextView tvLearningTimeValue, TextView tvStreakContLearn,
            TextView tvTodayMin, View vFri, View vMon, View vSat, View vSun, View vThus, View vTue,
            View vWed) {
        this.rootView = rootView;
        this.challenge = challenge;
        this.ivBestStreakIcon = ivBestStreakIcon;
        this.ivLearningDayIcon = ivLearningDayIcon;
        this.ivLearningTimeIcon = ivLearningTimeIcon;
        this.rlBestStreak = rlBestStreak;
        this.rlLearningDayStreak = rlLearningDayStreak;
        this.rlLearningTimeStreak = rlLearningTimeStreak;
        this.rvAttendenceDays = rvAttendenceDays;
        this.tvBestStreakValue = tvBestStreakValue;
        this.tvLearningDayValue = tvLearningDayValue;
        this.tvLearningTimeValue = tvLearningTimeValue;
        this.tvStreakContLearn = tvStreakContLearn;
        this.tvTodayMin = tvTodayMin;
        this.vFri = vFri;
        this.vMon = vMon;
        this.vSat = vSat;
        this.vSun = vSun;
        this.vThus = vThus;
        this.vTue = vTue;
        this.vWed = vWed;
        // Runs after rootView is set, because getRoot reads that field; placed earlier, it would
        // search a null root.
        this.readTimeText = requireView(getRoot(), R.id.readTimeText);
        // These are aliases, not copies: currentStreakText and tvBestStreakValue refer to one
        // view, so setting text through either one shows the same value.
        this.currentStreakText = tvBestStreakValue;
        this.learningTimeText = tvLearningTimeValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches below rootView and, rather than returning null, throws with the missing id's
     * resource name.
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
