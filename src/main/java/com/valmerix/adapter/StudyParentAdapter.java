/*
 * Binds one study-history row per StudyHistoryItem. Each row shows a date or date range with a
 * Today or Yesterday label, counts of tests, documents and videos with singular or plural labels,
 * a streak count looked up in countsByDate, and a nested StudyContentAdapter for that day's
 * content. A row with empty content shows a no-activity view. When the StudyActivity reports no
 * more pages, the last two rows are turned into the end of the list. Each bind attaches new
 * start-learning and view-more listeners that hold this adapter.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.StudyActivity;
import com.valmerix.databinding.StudyParentBinding;
import com.valmerix.datamodels.StudyHistoryItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class StudyParentAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<StudyHistoryItem> items;
    /**
     * Display format for row dates: a stored "05-03-24" parses as 5 March 2024 and shows as "05
     * Mar".
     */
    public final SimpleDateFormat dateFormat;
    /**
     * When false, the separator on the last row is hidden.
     */
    public boolean showFooter;
    /**
     * Streak counts keyed by the item's raw date string, not the formatted one.
     */
    public final HashMap<String, Integer> countsByDate;
    public final FirebaseAnalytics analytics;
    public final SharedPreferences prefs;

    public final class StudyParentViewHolder extends RecyclerView.ViewHolder {
        public StudyParentBinding binding;

        public StudyParentViewHolder(View view) {
            super(view);
        }
    }

    /**
     * context must be a StudyActivity, because onBindViewHolder casts it to read hasMorePages. The
     * footer flag passed in replaces the initial false.
     */
    public StudyParentAdapter(StudyActivity context, ArrayList<StudyHistoryItem> items, HashMap<String, Integer> countsByDate, FirebaseAnalytics analytics, boolean showFooter) {
        this.showFooter = false;
        this.context = context;
        this.items = items;
        dateFormat = new SimpleDateFormat("dd MMM", Locale.US);
        this.countsByDate = countsByDate;
        this.analytics = analytics;
        this.showFooter = showFooter;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The id is the position itself, so it moves with the row whenever the list shifts.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        StudyParentBinding binding = StudyParentBinding.inflate(LayoutInflater.from(context), viewGroup, false);

        StudyParentViewHolder holder = new StudyParentViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    /**
     * Every row uses the same layout, so a single view type is enough.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        final StudyParentViewHolder holder = (StudyParentViewHolder) b;

        StudyHistoryItem history = this.items.get(holder.getBindingAdapterPosition());

        // main_date stays at the current time if parsing fails, so a row whose date cannot be
        // parsed is labelled "Today".
        Date main_date = new Date(), second_date;
        try {
            main_date = new SimpleDateFormat("dd-MM-yy", Locale.US).parse(history.getDate());
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        String date = dateFormat.format(main_date);
        Calendar cal = Calendar.getInstance();
        // Calendar field 5 is DATE. Subtracting one crosses month and year boundaries, so on 1
        // March the result is the last day of February.
        cal.add(5, -1);
        Date yesterday = cal.getTime();
        Date current_date = new Date();
        // Hidden first because holders are recycled, and only the Today branch shows the button
        // again.
        holder.binding.tvStartLearning.setVisibility(View.GONE);

        //set different date text
        if (current_date.getMonth() == main_date.getMonth() && current_date.getDate() == main_date.getDate() && current_date.getYear() == main_date.getYear()) {
            holder.binding.tvDay.setVisibility(View.VISIBLE);
            holder.binding.tvDay.setText("Today");
            holder.binding.tvStartLearning.setVisibility(View.VISIBLE);
        } else if (yesterday.getMonth() == main_date.getMonth() && yesterday.getDate() == main_date.getDate() && yesterday.getYear() == main_date.getYear()) {
            holder.binding.tvDay.setVisibility(View.VISIBLE);
            holder.binding.tvDay.setText("Yesterday");
        } else {
            holder.binding.tvDay.setVisibility(View.GONE);
        }

        holder.binding.tvDate.setText(date);
        //Check if end date is present then set end date also
        if (history.getEndDate() != null) {
            try {
                second_date = new SimpleDateFormat("dd-MM-yy", Locale.US).parse(history.getEndDate());
                date = date + " - " + dateFormat.format(second_date);
                holder.binding.tvDate.setText(date);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        //Set test count
        if (history.getTestCount() > 0) {
            holder.binding.llTests.setVisibility(View.VISIBLE);
            String str = history.getTestCount() + "";
            holder.binding.tvTstCount.setText(str);
            if (history.getTestCount() == 1) {
                holder.binding.tvLabelTests.setText(context.getResources().getString(R.string.test));
            } else {
                holder.binding.tvLabelTests.setText(context.getResources().getString(R.string.tests));
            }
        } else {
            holder.binding.llTests.setVisibility(View.GONE);
        }

        //Set doc count
        if (history.getDocCount() > 0) {
            holder.binding.llDocuments.setVisibility(View.VISIBLE);
            String str = history.getDocCount() + "";
            holder.binding.tvDocCount.setText(str);
            if (history.getDocCount() == 1) {
                holder.binding.tvLabelDocuments.setText(context.getResources().getString(R.string.doc));
            } else {
                holder.binding.tvLabelDocuments.setText(context.getResources().getString(R.string.docs));
            }
        } else {
            holder.binding.llDocuments.setVisibility(View.GONE);
        }

        //Set video count
        if (history.getVideoCount() > 0) {
            holder.binding.llVideos.setVisibility(View.VISIBLE);
            String str = history.getVideoCount() + "";
            holder.binding.tvVidCount.setText(str);
            if (history.getVideoCount() == 1) {
                holder.binding.tvLabelVideos.setText(context.getResources().getString(R.string.video));
            } else {
                holder.binding.tvLabelVideos.setText(context.getResources().getString(R.string.videos));
            }
        } else {
            holder.binding.llVideos.setVisibility(View.GONE);
        }

        // Hides the separator on the last row when there is no footer, and shows it otherwise.
        if (!showFooter && holder.getBindingAdapterPosition() == items.size() - 1)
            holder.binding.vSeparator.setVisibility(View.GONE);
        else
            holder.binding.vSeparator.setVisibility(View.VISIBLE);

        //set child adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        holder.binding.rvChildStudy.setLayoutManager(linearLayoutManager);
        StudyContentAdapter studyContentAdapter = new StudyContentAdapter(context, items.get(i).getContent(), analytics, false);
        holder.binding.rvChildStudy.setAdapter(studyContentAdapter);

        // These three views are reset here because the empty-content branch below may hide or swap
        // them on a recycled holder.
        holder.binding.rlNoMoreActivities.setVisibility(View.GONE);
        holder.binding.rlMainItem.setVisibility(View.VISIBLE);
        holder.binding.cvStudyParent.setVisibility(View.VISIBLE);

        if (history.getContent().size() == 0) {
            holder.binding.lrStreakDetail.setVisibility(View.GONE);
            holder.binding.tvContentCount.setVisibility(View.GONE);
            holder.binding.lrNoaActivity.setVisibility(View.VISIBLE);

            // Only reached for rows with no content, and this cast throws if the context is not a
            // StudyActivity.
            boolean hasMoreData = ((StudyActivity) context).hasMorePages;

            // Without more data, the last items end the list with the "no more activities" view
            if (!hasMoreData) {
                // With 10 items and no further pages, row 8 is hidden entirely and row 9 keeps its
                // card but swaps the main item for the "no more activities" view. This applies
                // only when those rows have empty content.
                if (holder.getBindingAdapterPosition() == items.size() - 2) {
                    holder.binding.rlMainItem.setVisibility(View.GONE);
                    holder.binding.cvStudyParent.setVisibility(View.GONE);
                }
                if (holder.getBindingAdapterPosition() == items.size() - 1) {
                    holder.binding.rlMainItem.setVisibility(View.GONE);
                    holder.binding.rlNoMoreActivities.setVisibility(View.VISIBLE);
                }
            }

        } else {

            // Show the streak count stored for this date
            holder.binding.lrStreakDetail.setVisibility(View.GONE);
            // The null check avoids unboxing a missing entry, and a stored count of 0 leaves the
            // streak hidden.
            if (countsByDate.get(history.getDate()) != null) {
                int count = countsByDate.get(history.getDate());
                if (count != 0) {
                    holder.binding.lrStreakDetail.setVisibility(View.VISIBLE);
                    String str = count + "";
                    holder.binding.tvStrk.setText(str);
                }
            }

            holder.binding.tvContentCount.setVisibility(View.VISIBLE);
            holder.binding.lrNoaActivity.setVisibility(View.GONE);
        }

        // Whether the view-more card appears is decided per item, independently of the content
        // checks above.
        if (items.get(i).isShowViewMore()) {
            holder.binding.cvViewMore1.setVisibility(View.VISIBLE);
        } else {
            holder.binding.cvViewMore1.setVisibility(View.GONE);
        }

        //Start Learning Click
        holder.binding.tvStartLearning.setOnClickListener(new StartLearningClickListener(this));

        //View more click
        holder.binding.cvViewMore1.setOnClickListener(new StudyItemClickListener(this, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /** How many extra pages each row's "view more" has asked for, by row position. */
    public final HashMap<Integer, Integer> viewMorePages = new HashMap<>();
}
