/*
 * Lists one chapter's tests in a RecyclerView, with one row for each Test showing its title,
 * question count and time limit. Tapping a row opens that test through CourseNavigator. The
 * activity, the list and a bundle id are fixed at construction. The list is read again on every
 * bind, so changes to it appear only after a notify call. ChapterTestsRunnable is built with a
 * chapter adapter, this adapter and a chapter row's holder, and its run only calls
 * notifyDataSetChanged on this adapter.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.Test;
import com.valmerix.util.CourseNavigator;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The unattempted tests of one chapter, nested in UnattemptedChapterAdapter's row: title, question
 * count and time limit; a tap opens the test.
 */
public final class ChapterTestAdapter extends RecyclerView.Adapter<ChapterTestAdapter.ChapterTestViewHolder> {
    public final Activity activity;
    public final ArrayList<Test> tests;
    public final int bundleId;

    public ChapterTestAdapter(Activity activity, ArrayList<Test> tests, int bundleId) {
        this.activity = activity;
        this.tests = tests;
        this.bundleId = bundleId;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view draws nothing instead of failing.
        return tests == null ? 0 : tests.size();
    }

    @Override
    public ChapterTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout parameters.
        return new ChapterTestViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_unattempted_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ChapterTestViewHolder holder, int position) {
        Test test = tests.get(position);
        holder.title.setText(test.getTitle());
        // A test with zero questions shows the schedule-test text in place of a count.
        if (test.getQuestionCount() == 0) {
            holder.questionCount.setText(R.string.schedule_test);
        } else {
            // Locale.UK keeps the digits fixed whatever the device locale, so 25 questions reads
            // "25 Ques".
            holder.questionCount.setText(String.format(Locale.UK, "%d Ques", test.getQuestionCount()));
        }
        // A time limit of 518400 minutes is shown as no limit.
        if (test.isUnlimited() || test.getTimeLimit() == 518400 || test.getTimeLimit() == 0) {
            holder.time.setText(R.string.no_limit);
        } else {
            // Any other limit is shown in minutes, so 45 reads "45 mins".
            holder.time.setText(test.getTimeLimit() + " mins");
        }
        // The lambda captures this bind's test, and each rebind of a recycled row sets a fresh
        // listener.
        holder.itemView.setOnClickListener(v -> CourseNavigator.openTest(activity, test.getQuizId(), test.getTitle(), test.getCourseId()));
    }

    public static final class ChapterTestViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView questionCount;
        public final TextView time;

        public ChapterTestViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvQuizTitle);
            questionCount = view.findViewById(R.id.tvTotalQuestion);
            time = view.findViewById(R.id.tvTotalTime);
        }
    }
}

/** Runs just after a chapter row is bound: the nested test list draws its rows. */
final class ChapterTestsRunnable implements Runnable {
    private final UnattemptedChapterAdapter adapter;
    private final ChapterTestAdapter testAdapter;
    private final UnattemptedChapterAdapter.UnattemptedChapterViewHolder holder;

    ChapterTestsRunnable(UnattemptedChapterAdapter adapter, ChapterTestAdapter testAdapter,
                         UnattemptedChapterAdapter.UnattemptedChapterViewHolder holder) {
        this.adapter = adapter;
        this.testAdapter = testAdapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        testAdapter.notifyDataSetChanged();
    }
}
