/*
 * Applies the last-streak response for LearnFragment. When the fragment is attached and all four
 * fields are present, it parses the counts and rewrites the response date into the stored format.
 * It then inserts a row keyed by today's day of year through the streak content provider, and
 * shows the day-streak label only when the response date is yesterday. Request errors are ignored,
 * and any exception inside the try block is swallowed, leaving the label untouched.
 */
package com.valmerix.fragment;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.DailyStreakData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sqlite.StreakContract.DailyStreakEntry;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class LastStreakResolver extends ResponseResolver<DailyStreakData> {
    public final LearnFragment fragment;

    public LastStreakResolver(LearnFragment LearnFragment, FragmentActivity activity, String str) {
        super(activity, "LastStreakdata", str);
        this.fragment = LearnFragment;
    }

    @Override
    public final void onError(APIError aPIError) {
    }

    @Override
    public void success(DailyStreakData dailyStreakData) {
        LearnFragment learnFragment = this.fragment;
        if (!learnFragment.isAdded()) {
            return;
        }
        String durationText = dailyStreakData.getDuration();
        String streakCountText = dailyStreakData.getStreakCount();
        String learningDaysText = dailyStreakData.getTotalLearningDays();

        if (TextUtils.isEmpty(dailyStreakData.getDate()) || TextUtils.isEmpty(durationText) || TextUtils.isEmpty(streakCountText) || TextUtils.isEmpty(learningDaysText))
            return;

        // These parses sit outside the try block, so non-numeric text other than "0" throws from
        // success rather than being swallowed below.
        long duration = (TextUtils.isEmpty(durationText) || durationText.equalsIgnoreCase("0")) ? 0l : Long.parseLong(durationText);
        int streakCount = (TextUtils.isEmpty(streakCountText) || streakCountText.equalsIgnoreCase("0")) ? 0 : Integer.parseInt(streakCountText);
        int totalLearningDays = (TextUtils.isEmpty(learningDaysText) || learningDaysText.equalsIgnoreCase("0")) ? 0 : Integer.parseInt(learningDaysText);

        try {
            DateFormat apiDateFormat = AppConstants.API_DATE_FORMAT;
            // A date that does not match the API format throws ParseException here, which ends in
            // the empty catch before any insert or view change.
            Date date = apiDateFormat.parse(dailyStreakData.getDate());
            DateFormat storedDateFormat = AppConstants.STORED_DATE_FORMAT;
            String dateString = storedDateFormat.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Field 6 is Calendar.DAY_OF_YEAR, so the row id is today's day of year, not one
            // derived from the response date.
            int dayOfYear = calendar.get(6);
            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", dayOfYear);
            contentValues.put("date", dateString);
            contentValues.put("duration", Long.valueOf(duration));
            contentValues.put("streak_count", Integer.valueOf(streakCount));
            contentValues.put("longest_streak", 0);
            contentValues.put("total_learning_days", Integer.valueOf(totalLearningDays));
            Uri uri = null;
            // With no activity attached the insert is skipped, but the label may still be updated
            // below.
            if(learnFragment.getActivity() != null)
                uri = learnFragment.getActivity().getContentResolver().insert(DailyStreakEntry.CONTENT_URI, contentValues);
            if (uri != null) {
                uri.toString();
            }
            // Subtracting 86,400,000 ms (24 hours) from now and formatting with the API format
            // gives yesterday as text in the same form as the response date, so the check below is
            // a plain string comparison.
            Date date2 = new Date(System.currentTimeMillis() - 86400000L);
            String yesterday = apiDateFormat.format(date2);
            // The streak only counts if the last study day was yesterday
            if (streakCount != 0 && (yesterday.equals(dailyStreakData.getDate()))) {
                learnFragment.binding.tvDayStreak.setText(streakCountText + " Day Streak");
                learnFragment.binding.tvDayStreak.setVisibility(View.VISIBLE);

                learnFragment.binding.dailyStreak.streakInfoLayout.setVisibility(View.GONE);
                ((LinearLayout) learnFragment.binding.streakHeader.llStartStreak).setVisibility(View.GONE);

            }
        }catch (Exception ignored) {
        }
    }
}
