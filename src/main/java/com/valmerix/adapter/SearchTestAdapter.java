/*
 * Shows up to three tests as search-result cards and reports taps to the screen's listener.
 * Binding fills title, question count and duration, then shows an unlock label for infinity tests
 * whose course the user is not subscribed to. The user profile is read from UserCacheManager once
 * in the constructor, so subscription state reflects that moment for the adapter's lifetime. Each
 * bind attaches a SearchTestClickListener that looks up the row's live position at tap time.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchTestAdapter extends RecyclerView.Adapter {
    /**
     * May be null, which gives zero rows; a longer list is cut to its first three entries by
     * getItemCount.
     */
    public final ArrayList<Test> tests;
    public final Context context;
    /**
     * May be null, in which case no test counts as subscribed.
     */
    public final UserProfile userData;
    public final ItemClickListener callback;

    public SearchTestAdapter(FragmentActivity activity, ArrayList arrayList, ItemClickListener scorecardActionHandler) {
        context = activity;
        tests = arrayList;
        UserCacheManager cacheManager = UserCacheManager.Companion.getInstance(activity);
        userData = cacheManager.getUserData();
        this.callback = scorecardActionHandler;

        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
    }

    // Shows at most three tests
    @Override
    public final int getItemCount() {
        ArrayList<Test> arrayList = this.tests;
        if (arrayList != null) {
            // For example, five tests show three rows and two tests show two.
            if (arrayList.size() > 3) {
                return 3;
            }
            return arrayList.size();
        } else if (arrayList == null) {
            return 0;
        } else {
            return arrayList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SearchTestViewHolder viewHolder = (SearchTestAdapter.SearchTestViewHolder) holder;
        ArrayList<Test> arrayList = this.tests;
        if (arrayList != null) {
            viewHolder.cardView.setVisibility(View.VISIBLE);
        }
        Test test = arrayList.get(i);

        // A subtitle joins the title after a pipe, so "Mock 1" and "Set A" give "Mock 1 | Set A";
        // an empty or null subtitle shows the title alone.
        if (!TextUtils.isEmpty(test.getSubtitle())) {
            viewHolder.quizTitle.setText(test.getTitle() + " | " + test.getSubtitle());
        } else {
            viewHolder.quizTitle.setText(test.getTitle());
        }

        viewHolder.totalQuestions.setText(test.getQuestionCount() + " Ques");
        boolean unlimitedTime = test.isUnlimitedTime();
        TextView textView = viewHolder.duration;
        // Unlimited tests and durations of 518400 or more show the no-limit string; otherwise, for
        // example, 45 gives "45 mins".
        if (unlimitedTime || test.getDuration() >= 518400) {
            textView.setText(R.string.no_limit);
        } else {
            textView.setText(("" + test.getDuration() + " mins"));
        }

        boolean isEnrolledForThis = false;
        UserProfile user = userData;
        // A null or empty subscription list leaves the flag false, so any infinity test shows the
        // unlock label.
        if (user != null && user.getSubscribedCourses() != null && user.getSubscribedCourses().size() != 0) {
            Iterator<CategoryItem> it = user.getSubscribedCourses().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CategoryItem course = it.next();
                // Ids are compared as text, ignoring case, after turning the subscribed course id
                // into a string; a test with no course id never matches, and the loop stops at the
                // first match.
                if (!TextUtils.isEmpty(test.getCourseId()) && test.getCourseId().equalsIgnoreCase(String.valueOf(course.getCourseId()))) {
                    isEnrolledForThis = true;
                    break;
                }
            }
        }

        if (test.isInfinity() && !isEnrolledForThis) {
            viewHolder.unlockLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.unlockLabel.setVisibility(View.GONE);
        }

        // A new listener per bind; it reads the holder's position only at tap time, so it stays
        // correct if rows shift.
        SearchTestClickListener clickListener = new SearchTestClickListener(this, viewHolder);
        viewHolder.cardView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.itemview_vertical_test_search, recyclerView, false);
        SearchTestViewHolder holder = new SearchTestViewHolder(inflate);
        holder.quizTitle = (TextView) inflate.findViewById(R.id.tvQuizTitle);
        holder.duration = (TextView) inflate.findViewById(R.id.tvDuration);
        holder.totalQuestions = (TextView) inflate.findViewById(R.id.tvTotalQuestion);
        TextView scoreText = (TextView) inflate.findViewById(R.id.tvScore);
        holder.unlockLabel = (TextView) inflate.findViewById(R.id.tvUnlock);
        holder.cardView = (CardView) inflate.findViewById(R.id.mCardView);
        TextView viewAllTests = (TextView) inflate.findViewById(R.id.tvViewAll);
        return holder;
    }

    public final static class SearchTestViewHolder extends RecyclerView.ViewHolder {
        public TextView quizTitle;
        public TextView duration;
        public TextView totalQuestions;
        public TextView unlockLabel;
        public CardView cardView;

        public SearchTestViewHolder(View view) {
            super(view);
        }
    }

    /** A tap on a test row hands the row's current position to the screen's listener. */
    public static final class SearchTestClickListener implements android.view.View.OnClickListener {
        public final SearchTestAdapter adapter;
        public final SearchTestViewHolder holder;

        public SearchTestClickListener(SearchTestAdapter adapter, SearchTestViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(android.view.View view) {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION comes back while the row is being removed or after the adapter changed
            // since the last layout; such taps, and taps with no callback set, are dropped.
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION && adapter.callback != null) {
                adapter.callback.onItemClick(position, view);
            }
        }
    }
}
