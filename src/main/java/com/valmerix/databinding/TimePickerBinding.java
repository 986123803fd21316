package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.valmerix.wheelview.Wheel3DView;

/**
 * Binding for the time picker sheet; the suggestion block is wrapped in its own
 * TitleSubtitleBinding.
 */
public final class TimePickerBinding implements ViewBinding {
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
    }

    public static TimePickerBinding inflate(LayoutInflater inflater) {
        View viewInflate = inflater.inflate(LayoutIds.bottomsheet_time_picker, (ViewGroup) null, false);
        // i always holds the id being checked, so the final exception names the first missing
        // view.
        int i = IdRes.reminderSuggestion;
        View suggestionView = com.payu.gpay.utils.c.t(i, viewInflate);
        if (suggestionView != null) {
            // The included suggestion layout must contain all of its time-of-day rows.
            int suggestionId = IdRes.llAfternoon;
            // Each reassignment inside the condition runs only if the earlier lookup succeeded, so
            // suggestionId names the first missing row.
            if (((LinearLayout) com.payu.gpay.utils.c.t(suggestionId, suggestionView)) == null
                    || ((LinearLayout) com.payu.gpay.utils.c.t(suggestionId = IdRes.llEarlyMorning, suggestionView)) == null
                    || ((LinearLayout) com.payu.gpay.utils.c.t(suggestionId = IdRes.llEvening, suggestionView)) == null
                    || ((LinearLayout) com.payu.gpay.utils.c.t(suggestionId = IdRes.llMorning, suggestionView)) == null
                    || ((LinearLayout) com.payu.gpay.utils.c.t(suggestionId = IdRes.llNight, suggestionView)) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(suggestionView.getResources().getResourceName(suggestionId)));
            }
            // The included suggestion root must be a RelativeLayout or this cast fails.
            RelativeLayout relativeLayout = (RelativeLayout) suggestionView;
            // Layout type 3 of TitleSubtitleBinding, with the relative layout as both root and
            // content.
            TitleSubtitleBinding titleSubtitleBinding = new TitleSubtitleBinding(3, relativeLayout, relativeLayout);
            i = IdRes.tvOR;
            // tvOR and tvSuggestion are required to be present but are not stored.
            if (((TextView) com.payu.gpay.utils.c.t(i, viewInflate)) != null) {
                i = IdRes.tvQuit;
                TextView textView = (TextView) com.payu.gpay.utils.c.t(i, viewInflate);
                if (textView != null) {
                    i = IdRes.tvReminderMessage;
                    TextView textView2 = (TextView) com.payu.gpay.utils.c.t(i, viewInflate);
                    if (textView2 != null) {
                        i = IdRes.tvSetReminder;
                        TextView textView3 = (TextView) com.payu.gpay.utils.c.t(i, viewInflate);
                        if (textView3 != null) {
                            i = IdRes.tvStudyReminder;
                            TextView textView4 = (TextView) com.payu.gpay.utils.c.t(i, viewInflate);
                            if (textView4 != null) {
                                i = IdRes.tvSuggestion;
                                if (((TextView) com.payu.gpay.utils.c.t(i, viewInflate)) != null) {
                                    i = IdRes.tvWhenWantReminder;
                                    TextView textView5 = (TextView) com.payu.gpay.utils.c.t(i, viewInflate);
                                    if (textView5 != null) {
                                        i = IdRes.whReminderAMPM;
                                        Wheel3DView wheel3DView = (Wheel3DView) com.payu.gpay.utils.c.t(i, viewInflate);
                                        if (wheel3DView != null) {
                                            i = IdRes.whReminderHours;
                                            Wheel3DView wheel3DView2 = (Wheel3DView) com.payu.gpay.utils.c.t(i, viewInflate);
                                            if (wheel3DView2 != null) {
                                                i = IdRes.whReminderMinute;
                                                Wheel3DView wheel3DView3 = (Wheel3DView) com.payu.gpay.utils.c.t(i, viewInflate);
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
        // Reached when any lookup after the suggestion block fails, or when the suggestion view
        // itself is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
