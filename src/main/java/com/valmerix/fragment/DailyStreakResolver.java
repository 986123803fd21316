/*
 * Applies a daily streak response to LearnFragment's views and study-time preferences. success
 * returns early when the fragment is detached or any of the four count strings is empty. Otherwise
 * it parses the strings and sets the progress bars and minute labels from the app plus web
 * duration. It then switches between the streak-count row and the start-streak row. Last, it
 * records this date's app duration in streakPrefs and adds the increase to the running
 * study_duration total in prefs.
 */
package com.valmerix.fragment;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.datamodels.DailyStreakData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;

import java.util.Calendar;

public final class DailyStreakResolver extends ResponseResolver<DailyStreakData> {
    public final LearnFragment learnFragment;
    /**
     * Date key for this request; success compares it with the stored streak_date to tell a repeat
     * response for the same day from a new day.
     */
    public final String date;

    /**
     * The tag and str go to ResponseResolver; str2 becomes the date key used for the preference
     * bookkeeping.
     */
    public DailyStreakResolver(LearnFragment LearnFragment, FragmentActivity activity, String str, String str2) {
        super(activity, "DailyStreakData", str);
        this.learnFragment = LearnFragment;
        this.date = str2;

    }

    @Override
    public final void onError(APIError aPIError) {
        aPIError.getMessage();
    }

    @Override
    public void success(DailyStreakData dailyStreakData) {
        Gson gson = new Gson();
        gson.toJson(dailyStreakData);
        LearnFragment fragment = this.learnFragment;
        if (!fragment.isAdded()) {
            return;
        }

        String durationText = dailyStreakData.getDuration();
        String webDurationText = dailyStreakData.getWebDuration();
        String streakCountText = dailyStreakData.getStreakCount();
        String learningDaysText = dailyStreakData.getTotalLearningDays();

        // Any missing or empty field abandons the whole update, so neither the views nor either
        // preference store is touched.
        if (TextUtils.isEmpty(durationText) || TextUtils.isEmpty(webDurationText) || TextUtils.isEmpty(streakCountText) || TextUtils.isEmpty(learningDaysText))
            return;

        // A literal "0" short-cuts to zero; any other text that is not a whole number makes the
        // parse throw NumberFormatException, which nothing here catches.
        long duration = (TextUtils.isEmpty(durationText) || durationText.equalsIgnoreCase("0")) ? 0 : Long.parseLong(durationText);
        long webDuration = (TextUtils.isEmpty(webDurationText) || webDurationText.equalsIgnoreCase("0")) ? 0 : Long.parseLong(webDurationText);
        int streakCount = (TextUtils.isEmpty(streakCountText) || streakCountText.equalsIgnoreCase("0")) ? 0 : Integer.parseInt(streakCountText);
        int totalLearningDays = (TextUtils.isEmpty(learningDaysText) || learningDaysText.equalsIgnoreCase("0")) ? 0 : Integer.parseInt(learningDaysText);
        // Web time counts toward the bars and minute labels, but further down only the app
        // duration is stored in the preferences.
        long totalDuration = duration + webDuration;
        // Daily goal progress in percent
        int progress = (int) (totalDuration / 6.0F);

        // Example: a total of 450 gives 450 / 6.0 = 75 and takes the else branch; a total of 720
        // gives 120, so the header bar is capped at 100 and the daily progress layout is hidden
        // instead of updated.
        if (progress >= 100) {
            ((ProgressBar) fragment.binding.streakHeader.pbStreak).setProgress(100);
            fragment.binding.dailyStreak.progressLayout.setVisibility(View.GONE);
        } else {
            ((ProgressBar) fragment.binding.streakHeader.pbStreak).setProgress(progress);
            fragment.binding.dailyStreak.pbDailyStreak.setProgress(progress);
            fragment.binding.streakHeader.tvStreakTime.setVisibility(View.VISIBLE);

            // The cast applies before the division, so this is integer division that drops the
            // remainder: 119 gives 1 ("1 min") and 59 gives 0.
            int minutes = (int) totalDuration / 60;
            // Zero minutes uses a different title from the one-minute and many-minute cases, and
            // one minute takes the singular "min".
            if (minutes == 0) {
                fragment.binding.dailyStreak.tvStreakTitle.setText("ValmeRix Streak");
                fragment.binding.dailyStreak.tvStreakMinutes.setVisibility(View.VISIBLE);
                fragment.binding.streakHeader.tvStreakTime.setVisibility(View.VISIBLE);
                fragment.binding.streakHeader.tvStreakTime.setText("0 min");
                fragment.binding.dailyStreak.tvStreakMinutes.setText("0 min");
            } else if (minutes == 1) {
                fragment.binding.dailyStreak.tvStreakTitle.setText("Study Streak");
                fragment.binding.dailyStreak.tvStreakMinutes.setVisibility(View.VISIBLE);
                fragment.binding.streakHeader.tvStreakTime.setText(minutes + " min");
                fragment.binding.dailyStreak.tvStreakMinutes.setText(minutes + " min");


            } else {
                fragment.binding.dailyStreak.tvStreakTitle.setText("Study Streak");
                fragment.binding.dailyStreak.tvStreakMinutes.setVisibility(View.VISIBLE);
                fragment.binding.streakHeader.tvStreakTime.setText(minutes + " mins");

                fragment.binding.dailyStreak.tvStreakMinutes.setText(minutes + " mins");

            }
        }
        // A non-zero count shows the "N Day Streak" label built from the raw response text and
        // hides both the info row and the start-streak prompt.
        if (streakCount != 0) {
            fragment.binding.tvDayStreak.setText(streakCountText + " Day Streak");
            fragment.binding.tvDayStreak.setVisibility(View.VISIBLE);

            fragment.binding.dailyStreak.streakInfoLayout.setVisibility(View.GONE);
            ((LinearLayout) fragment.binding.streakHeader.llStartStreak).setVisibility(View.GONE);

        } else {
            fragment.binding.streakHeader.tvStreakLabel.setTypeface(null, Typeface.NORMAL);
            if (fragment.getActivity() != null)
                fragment.binding.streakHeader.tvStreakLabel.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.default_textview));
            fragment.binding.dailyStreak.streakInfoLayout.setVisibility(View.GONE);
            fragment.binding.streakHeader.tvStreakLabel.setVisibility(View.GONE);
            fragment.binding.tvDayStreak.setVisibility(View.GONE);
            // The start-streak prompt reappears only while the streak-done layout is hidden, so
            // this path does not show both at once.
            if (fragment.binding.dailyStreak.streakDoneLayout.getVisibility() == View.GONE) {
                ((LinearLayout) fragment.binding.streakHeader.llStartStreak).setVisibility(View.VISIBLE);
            }

            fragment.binding.streakHeader.tvStreakLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int dayOfYear = calendar.get(6);
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", dayOfYear);
        contentValues.put("date", this.date);
        contentValues.put("duration", Long.valueOf(duration));
        contentValues.put("duration_web", Long.valueOf(webDuration));
        contentValues.put("streak_count", Integer.valueOf(streakCount));
        contentValues.put("longest_streak", 0);
        contentValues.put("total_learning_days", Integer.valueOf(totalLearningDays));

        SharedPreferences.Editor editor = fragment.streakPrefs.edit();
        String previousDate = fragment.streakPrefs.getString("streak_date", null);
        // Example: streakPrefs holds the same date with 300 and this response has 450, so
        // previousDuration is 300 and study_duration grows by 150; with a different or missing
        // stored date previousDuration is 0 and the full 450 is added.
        long previousDuration = this.date != null && this.date.equals(previousDate) ? fragment.streakPrefs.getLong("streak_duration", 0L) : 0L;

        // previousDuration must be read before these puts, because they overwrite the stored date
        // and duration that the next response for this date will subtract.
        editor.putString("streak_date", this.date);
        editor.putLong("streak_duration", duration);
        editor.apply();

        long storedDuration = fragment.prefs.getLong("study_duration", 0L);
        // Adds to the running total only the app duration gained since the last stored response
        // for the same day.
        fragment.prefs.edit().putLong("study_duration", storedDuration + duration - previousDuration).apply();
    }
}
