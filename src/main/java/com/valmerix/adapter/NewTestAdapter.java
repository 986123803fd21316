/*
 * Shows a list of Test records as clickable cards in a RecyclerView, one row per test.
 * onCreateViewHolder inflates the card layout and caches its child views in a NewTestViewHolder.
 * onBindViewHolder then fills the title, question count and duration for the test at that
 * position. It also attaches a NewTestClickListener built from this adapter and the holder; the
 * adapter carries the ItemClickListener callback.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Test;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class NewTestAdapter extends RecyclerView.Adapter {
    public final ArrayList<Test> tests;
    /**
     * Row count is taken once from tests.size() in the constructor, so items added to or removed
     * from the list afterwards do not change getItemCount.
     */
    public final int count;
    public final ItemClickListener callback;
    public final Context context;

    public NewTestAdapter(Activity activity, ArrayList<Test> tests, ItemClickListener callback) {
        this.tests = tests;
        count = tests.size();
        this.callback = callback;
        context = activity;
    }

    @Override
    public final int getItemCount() {
        return count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NewTestViewHolder holder = (NewTestViewHolder) viewHolder;
        Test test = tests.get(position);
        String userTheme = CommonUtil.Companion.getUserTheme(context);
        if (context != null && context.getResources() != null) {
            int currentNightMode = context.getResources().getConfiguration().uiMode;
        }
        // A new listener is set on every bind, replacing the one from the card's previous row when
        // the holder is recycled.
        holder.cardView.setOnClickListener(new NewTestClickListener(this, holder));
        if (!test.isAttempted()) {
            userTheme.equalsIgnoreCase("dark_mode_no");
        }

        holder.title.setText(test.getTitle());

        // For example, 20 questions gives "20 Ques".
        String quest = test.getQuestionCount() + " Ques";
        holder.totalQuestions.setText(quest);

        // a duration of 518400 minutes or more counts as unlimited
        if(test.isNoTimeLimit() || test.getDuration() >= 518400) {
            holder.duration.setText("Time: No Limit");
        }
        else {
            // Below the cut-off the raw minute value is shown, for example 45 gives "45 mins".
            holder.duration.setText(test.getDuration() + " mins");
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the root's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_new_test, parent, false);
        final NewTestViewHolder rowItem = new NewTestViewHolder(itemView);

        // Children are found once here and kept in the holder, so each bind reuses them without
        // searching the view tree.
        rowItem.title = itemView.findViewById(R.id.tvQuizTitle);
        rowItem.duration = itemView.findViewById(R.id.tvDuration);
        rowItem.totalQuestions = itemView.findViewById(R.id.tvTotalQuestion);
        TextView tvScore = itemView.findViewById(R.id.tvScore);
        rowItem.cardView = itemView.findViewById(R.id.mCardView);
        rowItem.iconImage = itemView.findViewById(R.id.ivIconImage);

        return rowItem;
    }

    /**
     * Fields start null and are filled by onCreateViewHolder after construction, not by the
     * constructor.
     */
    public static final class NewTestViewHolder extends RecyclerView.ViewHolder {
        public TextView title, duration, totalQuestions;
        public CardView cardView;
        public ImageView iconImage;

        public NewTestViewHolder(View itemView) {
            super(itemView);
        }
    }
}
