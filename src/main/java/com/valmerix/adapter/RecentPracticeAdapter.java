/*
 * Shows recent practice courses as rows with a title and an image, and gives each row a
 * PracticeReviseClickListener. The screen assigns activity, recentItems, itemCount, prefs,
 * analytics and userId directly. onAttachedToRecyclerView copies three of them into the aliases
 * the listener reads, so those aliases are set only once the adapter is attached. After that,
 * reassigning the original fields does not update the aliases.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.RecentPractice;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * The recently practised courses of the practice screens (DynamicPopularTestActivity): a tap
 * starts practice on that course through PracticeReviseClickListener (free attempts, then
 * payment). The screen fills the fields directly.
 */
public final class RecentPracticeAdapter extends RecyclerView.Adapter<RecentPracticeAdapter.PracticeViewHolder> {
    public Activity activity;
    public List<RecentPractice> recentItems;
    /**
     * Must not exceed recentItems.size(), because binding indexes that list with each position.
     */
    public int itemCount;
    public SharedPreferences prefs;
    public FirebaseAnalytics analytics;
    /** The screen's name, the prefix of the click event (e.g. "DynamicTest_PrctRev_click"). */
    public String userId;

    // The click listener reads the same values under these names; they follow the fields above.
    public SharedPreferences preferences;
    public String eventPrefix;
    public List<RecentPractice> chapters;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Copied at attach, so the screen has to fill prefs, userId and recentItems before setting
        // the adapter on its RecyclerView.
        preferences = prefs;
        eventPrefix = userId;
        chapters = recentItems;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public PracticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_course, parent, false));
    }

    @Override
    public void onBindViewHolder(PracticeViewHolder holder, int position) {
        RecentPractice item = recentItems.get(position);
        holder.title.setText(item.getName());
        CommonUtil.Companion.loadImage(activity, holder.image, item.getImage(), item.getImage(), "c", false);
        // Looked up on each bind with a new UserCacheManager, so it reflects the subscription
        // state when the row is drawn, not when it is tapped.
        boolean active = CommonUtil.Companion.hasActiveSubscription(new UserCacheManager(activity), item.getId());
        // The open count (0 when unset) goes into a one-element array, so the listener holds the
        // same array object as this bind. Each bind reads a fresh count, so rows bound at
        // different times may carry different values.
        int[] attemptCounts = {prefs.getInt("practiceOpenCount", 0)};
        // Passes the bind-time position. The category name and id default to "0" when they are
        // missing from preferences.
        holder.itemView.setOnClickListener(new PracticeReviseClickListener(this, active, attemptCounts, position, 0,
                prefs.getString("catName", "0"), prefs.getString("catId", "0")));
    }

    public static final class PracticeViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;

        public PracticeViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            image = view.findViewById(R.id.ivCourseImage);
        }
    }
}
