/*
 * Draws a seven-day attendance streak. Each of the seven cells shows a day of the month and a
 * progress bar scaled from the time spent that day. Cells read dates from the end of the dates
 * list backwards, look each one up in streakMap, and convert its stored seconds into a progress
 * value capped at 50. Days with progress, or today, get a StreakDayClickListener that logs an
 * analytics event and shows a toast with the unscaled minutes.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.StreakItemBinding;
import com.valmerix.datamodels.StreakDate;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class StreakAdapter extends RecyclerView.Adapter {
    public final FirebaseAnalytics analytics;
    public final Context context;
    /**
     * Keyed by the same date strings as the dates list. Every date bound must be present as a key,
     * since a missing entry leaves streakDate null in onBindViewHolder.
     */
    public final Map<String, StreakDate> streakMap;
    /**
     * The last entry belongs to cell 0. When non-empty, the list needs at least seven entries,
     * because getItemCount reports seven cells.
     */
    public final List<String> dates;
    /**
     * Parses each day's stored date string with the year-month-day pattern in the default locale,
     * and is reused across binds.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public final class StreakViewHolder extends RecyclerView.ViewHolder {
        public StreakItemBinding binding;

        public StreakViewHolder(View itemView) {
            super(itemView);
        }
    }

    public StreakAdapter(Context context, Map<String, StreakDate> streakMap, List<String> dates, FirebaseAnalytics analytics) {
        this.context = context;
        this.streakMap = streakMap;
        this.dates = dates;
        this.analytics = analytics;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_attendence_streak, parent, false);
        // missingId tracks the id last looked up, so the exception names the first absent view,
        // checked in the order progress bar, date text, completion view.
        int missingId = R.id.cpiSTreakProgress12;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
        if (progressBar != null) {
            LinearLayout layout = (LinearLayout) view;
            missingId = R.id.tv_date12;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvDate != null) {
                missingId = R.id.view_complete12;
                View viewComplete = ViewBindings.findChildViewById(view, missingId);
                if (viewComplete != null) {
                    StreakItemBinding binding = new StreakItemBinding(layout, progressBar, layout, tvDate, viewComplete);
                    StreakViewHolder vh = new StreakViewHolder(layout);
                    vh.binding = binding;
                    return vh;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StreakViewHolder holder = (StreakViewHolder) viewHolder;
        // With an empty dates list nothing is bound, and the cell keeps whatever a previous bind
        // or the layout left.
        if (dates.size() > 0) {
            // Cells run backwards through the list: with ten dates, position 0 shows index 9 and
            // position 6 shows index 3.
            String date = dates.get(dates.size() - 1 - position);
            StreakDate streakDate = streakMap.get(date);
            String timeStr = streakDate.getTimeSpent();
            int minutes = 0;
            if (!TextUtils.isEmpty(timeStr)) {
                // Seconds become whole minutes, then five progress units per minute. For example,
                // 600 seconds gives 10 minutes and 50 units, 180 seconds gives 15 units, and
                // anything under 60 seconds gives 0. The stored value must be a plain integer
                // string, or parseInt throws.
                minutes = (Integer.parseInt(timeStr) / 60) * 5;
            }

            // If the stored date fails to parse, the current date stays in place, so the cell
            // shows today's day of month.
            Date parsedDate = new Date();
            try {
                parsedDate = dateFormat.parse(streakDate.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only the day of month is shown, without a leading zero, so a stored day field of 07
            // displays as 7.
            holder.binding.dateText.setText(new StringBuilder().append("").append(new SimpleDateFormat("d").format(parsedDate)).toString());

            if (minutes != 0) {
                // Values of 50 or more are capped at 50, so 15 minutes (75 units) shows the same
                // bar as 10 minutes.
                if (minutes > 50 || minutes == 50) {
                    holder.binding.streakProgress.setVisibility(View.VISIBLE);
                    holder.binding.streakProgress.setProgress(50);
                    holder.binding.dateText.setTextColor(context.getResources().getColor(R.color.grey_and_whitenew_1));
                } else {

                    holder.binding.streakProgress.setVisibility(View.VISIBLE);
                    holder.binding.streakProgress.setProgress(minutes);
                    holder.binding.dateText.setTextColor(context.getResources().getColor(R.color.grey_and_whitenew_1));

                }
            } else {
                // Zero progress still shows the bar, empty.
                holder.binding.streakProgress.setVisibility(View.VISIBLE);
                holder.binding.streakProgress.setProgress(0);
                holder.binding.dateText.setTextColor(context.getResources().getColor(R.color.grey_and_whitenew_1));

            }

            // Only days with some progress, or today, are clickable. Other cells have any
            // listener from an earlier bind cleared.
            if (minutes != 0 || streakDate.isToday) {
                // Units are non-zero only from 60 seconds upwards, so shorter days stay
                // unclickable unless they are today.
                holder.binding.dayLayout.setOnClickListener(new StreakDayClickListener(this, streakDate));
            } else {
                holder.binding.dayLayout.setOnClickListener(null);
                // setOnClickListener(null) alone leaves the view clickable, so clickability is
                // turned off separately.
                holder.binding.dayLayout.setClickable(false);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Always seven cells, whatever the sizes of dates and streakMap.
        return 7;
    }

    /** A tap on a day of the streak shows how long was learnt that day. */
    public static final class StreakDayClickListener implements View.OnClickListener {
        public final StreakAdapter adapter;
        public final StreakDate streakDate;

        public StreakDayClickListener(StreakAdapter adapter, StreakDate streakDate) {
            this.adapter = adapter;
            this.streakDate = streakDate;
        }

        @Override
        public void onClick(View view) {
            // The analytics event is logged before the toast on every tap.
            adapter.analytics.logEvent("Streak_day_click", null);
            String seconds = streakDate.getTimeSpent();
            // The toast uses unscaled minutes, so a day with 600 seconds reads "10 min learnt on"
            // followed by the stored date string, while its bar shows 50 units.
            int minutes = TextUtils.isEmpty(seconds) ? 0 : Integer.parseInt(seconds) / 60;
            android.widget.Toast.makeText(adapter.context, minutes + " min learnt on " + streakDate.getDate(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
