package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.StreakDate;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * The study time of the week's days on the streak screen: the week grid gets its seven dates,
 * and each day the server knows gets its time in it (the grid keeps which day is today).
 */
public final class StreakDatesResolver extends ResponseResolver<ArrayList<StreakDate>> {
    public final StreakDetailActivityNew activity;

    public StreakDatesResolver(StreakDetailActivityNew activity, Activity context, String params) {
        super(context, "GetStreakDataForDates", params);
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void success(ArrayList<StreakDate> days) {
        // The grid's dates are the week's days of the map (Sunday first; the grid reads them from
        // the end, Monday first).
        activity.recommendations.clear();
        activity.recommendations.addAll(activity.streakDaysMap.keySet());
        if (days == null) {
            activity.streakDaysAdapter.notifyDataSetChanged();
            return;
        }
        for (StreakDate day : days) {
            Object shown = activity.streakDaysMap.get(day.getDate());
            if (shown instanceof StreakDate) {
                StreakDate cell = (StreakDate) shown;
                cell.timeSpent = day.timeSpent;
                cell.readTime = day.readTime;
            }
        }
        activity.streakDaysAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(APIError error) {
        success(null);
    }
}
