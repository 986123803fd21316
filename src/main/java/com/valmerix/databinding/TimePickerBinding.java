/*
 * Binds the time picker bottom sheet. inflate first checks the included suggestion layout for five
 * rows and wraps it in a TitleSubtitleBinding. It then checks the main layout's children in order
 * and passes the found views to the constructor. The constructor stores them and resolves eight
 * more views through requireView, including one handed to ReminderSlotsLayoutBinding.bind. A
 * layout that passes inflate's checks therefore still throws in the constructor unless it also has
 * those ids. Only one root class is used, so getRoot returns rootView without a cast.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.valmerix.wheelview.Wheel3DView;

public final class TimePickerBinding implements ViewBinding {
    /**
     * These fields come from the views that inflate finds and passes in.
     */
    public final TextView tvQuit;
    public final TextView tvReminderMessage;
    public final TextView tvSetReminder;
    public final TextView tvStudyReminder;
    public final TextView tvWhenWantReminder;
    public final TitleSubtitleBinding reminderSuggestion;
    public final Wheel3DView whReminderAMPM;
    public final Wheel3DView whReminderHours;
    public final Wheel3DView whReminderMinute;
    public final ConstraintLayout rootView;
    /**
     * These fields are resolved in the constructor through requireView, so each is non-null once
     * construction succeeds.
     */
    public final RelativeLayout quitButton;
    public final TextView reminderMessage;
    public final ReminderSlotsLayoutBinding reminderSlots;
    public final TextView setReminderButton;
    public final TextView studyReminder;
    public final Wheel3DView hoursWheel;
    public final Wheel3DView minuteWheel;
    public final Wheel3DView ampmWheel;

    /**
     * rootView is assigned first because every requireView call below goes through getRoot.
     */
    public TimePickerBinding(ConstraintLayout constraintLayout, TitleSubtitleBinding titleSubtitleBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, Wheel3DView wheel3DView, Wheel3DView wheel3DView2, Wheel3DView wheel3DView3) {
        this.rootView = constraintLayout;
        this.reminderSuggestion = titleSubtitleBinding;
        this.tvQuit = textView;
        this.tvReminderMessage = textView2;
        this.tvSetReminder = textView3;
        this.tvStudyReminder = textView4;
        this.tvWhenWantReminder = textView5;
        this.whReminderAMPM = wheel3DView;
        this.whReminderHours = wheel3DView2;
        this.whReminderMinute = wheel3DView3;
        this.quitButton = requireView(getRoot(), R.id.quitButton);
        this.reminderMessage = requireView(getRoot(), R.id.reminderMessage);
        // The reminderSlots view must exist under the root before it is handed to the nested
        // binding.
        this.reminderSlots = ReminderSlotsLayoutBinding.bind(requireView(getRoot(), R.id.reminderSlots));
        this.setReminderButton = requireView(getRoot(), R.id.setReminderButton);
        this.studyReminder = requireView(getRoot(), R.id.studyReminder);
        this.hoursWheel = requireView(getRoot(), R.id.hoursWheel);
        this.minuteWheel = requireView(getRoot(), R.id.minuteWheel);
        this.ampmWheel = requireView(getRoot(), R.id.ampmWheel);
    }

    /**
     * The layout is inflated with no parent and not attached, so the caller must attach the
     * returned root.
     */
    public static TimePickerBinding inflate(LayoutInflater inflater) {
        View viewInflate = inflater.inflate(R.layout.bottomsheet_time_picker, (ViewGroup) null, false);
        int i = R.id.reminderSuggestion;
        View suggestionView = ViewBindings.findChildViewById(viewInflate, i);
        if (suggestionView != null) {
            // The included suggestion layout must contain all of its time-of-day rows.
            int suggestionId = R.id.llAfternoon;
            // suggestionId is reassigned inside each condition as it runs, and the || chain stops
            // at the first null, so suggestionId names that row. For example, if llAfternoon and
            // llEarlyMorning are found but llEvening is not, suggestionId is R.id.llEvening at the
            // throw.
            if (((LinearLayout) ViewBindings.findChildViewById(suggestionView, suggestionId)) == null
                    || ((LinearLayout) ViewBindings.findChildViewById(suggestionView, suggestionId = R.id.llEarlyMorning)) == null
                    || ((LinearLayout) ViewBindings.findChildViewById(suggestionView, suggestionId = R.id.llEvening)) == null
                    || ((LinearLayout) ViewBindings.findChildViewById(suggestionView, suggestionId = R.id.llMorning)) == null
                    || ((LinearLayout) ViewBindings.findChildViewById(suggestionView, suggestionId = R.id.llNight)) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(suggestionView.getResources().getResourceName(suggestionId)));
            }
            // The cast throws ClassCastException if the included layout's root is not a
            // RelativeLayout.
            RelativeLayout relativeLayout = (RelativeLayout) suggestionView;
            // Built before the main layout is checked, so it is discarded if a later check throws.
            TitleSubtitleBinding titleSubtitleBinding = new TitleSubtitleBinding(3, relativeLayout, relativeLayout);
            i = R.id.tvOR;
            // tvOR and tvSuggestion are only checked for presence and are not stored.
            if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                i = R.id.tvQuit;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                if (textView != null) {
                    i = R.id.tvReminderMessage;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                    if (textView2 != null) {
                        i = R.id.tvSetReminder;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                        if (textView3 != null) {
                            i = R.id.tvStudyReminder;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                            if (textView4 != null) {
                                i = R.id.tvSuggestion;
                                if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                    i = R.id.tvWhenWantReminder;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                    if (textView5 != null) {
                                        i = R.id.whReminderAMPM;
                                        Wheel3DView wheel3DView = (Wheel3DView) ViewBindings.findChildViewById(viewInflate, i);
                                        if (wheel3DView != null) {
                                            i = R.id.whReminderHours;
                                            Wheel3DView wheel3DView2 = (Wheel3DView) ViewBindings.findChildViewById(viewInflate, i);
                                            if (wheel3DView2 != null) {
                                                i = R.id.whReminderMinute;
                                                Wheel3DView wheel3DView3 = (Wheel3DView) ViewBindings.findChildViewById(viewInflate, i);
                                                if (wheel3DView3 != null) {
                                                    return new TimePickerBinding((ConstraintLayout) viewInflate, titleSubtitleBinding, textView, textView2, textView3, textView4, textView5, wheel3DView, wheel3DView2, wheel3DView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the suggestion view itself is missing, i still holds R.id.reminderSuggestion here.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Returns the child with the given id or throws NullPointerException naming it. V is inferred
     * from the caller's assignment, so a view of the wrong class fails with ClassCastException at
     * that assignment.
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
