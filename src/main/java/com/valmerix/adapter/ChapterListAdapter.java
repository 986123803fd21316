/*
 * Binds each chapter row to its name and a practice button. The button's listener gets the
 * adapter, the row position and a one-element counter array read from the default preferences. The
 * row source is chosen on each call: a non-empty chapters list wins over chapterNames, and each
 * source uses a different listener.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.Test;
import com.valmerix.model.ChapterModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The "Practice & Revise" chapter list: one row per chapter with a practice button. Rows come from
 * the course's chapters when the screen has them (PracticeReviseActivity); otherwise from the
 * chapter names the screen puts in chapterNames, whose tests it keeps in contentsByChapter.
 * The practice button opens the chapter's practice test through PracticeTestClickListener or
 * AttemptInstructionClickListener, which share one count of free attempts per bind.
 */
public final class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder> {
    public final Activity activity;
    public final HashMap<String, ArrayList<Test>> contentsByChapter;
    public final ArrayList<String> chapterNames;
    public final ArrayList<ChapterModel> chapters;
    public final String courseId;
    public final String bundleId;
    public final boolean isActiveSubscription;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    /**
     * The warning is suppressed because the name and chapter lists arrive as raw ArrayLists and
     * are stored as typed ones; their elements are not checked here.
     */
    @SuppressWarnings("unchecked")
    public ChapterListAdapter(Activity activity, HashMap<String, ArrayList<Test>> contentsByChapter, ArrayList chapterNames,
                              ArrayList chapters, String courseId, String bundleId, boolean isActiveSubscription) {
        this.activity = activity;
        this.contentsByChapter = contentsByChapter;
        this.chapterNames = chapterNames;
        this.chapters = chapters;
        this.courseId = courseId;
        this.bundleId = bundleId;
        this.isActiveSubscription = isActiveSubscription;
        // Both preference fields point to the same default preferences object.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.prefs = this.preferences;
    }

    /**
     * The row source is decided each time this is called, so changing the contents of the chapters
     * list switches between the two kinds of rows.
     */
    private boolean fromChapters() {
        return chapters != null && !chapters.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (fromChapters()) {
            return chapters.size();
        }
        // With no chapters and no name list, the list is empty.
        return chapterNames == null ? 0 : chapterNames.size();
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChapterViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_unattempted, parent, false));
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        // The count is read fresh from the preferences on each bind, with 0 when none is stored.
        // The one-element array is handed to the row's listener, and each bind makes a new one.
        int[] openCount = {prefs.getInt("practiceOpenCount", 0)};
        // The layout's nested test list is not used by this adapter, so it is hidden on every row.
        holder.testList.setVisibility(View.GONE);
        if (fromChapters()) {
            holder.chapterName.setText(chapters.get(position).getName());
            holder.practiceButton.setOnClickListener(new PracticeTestClickListener(this, openCount, position));
        } else {
            holder.chapterName.setText(chapterNames.get(position));
            holder.practiceButton.setOnClickListener(new AttemptInstructionClickListener(this, isActiveSubscription, openCount, position));
        }
    }

    /**
     * Finds the nested list, the name and the practice button once per inflated row.
     */
    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView testList;
        public final TextView chapterName;
        public final TextView practiceButton;

        public ChapterViewHolder(View view) {
            super(view);
            testList = view.findViewById(R.id.rvUnattemptedSub);
            chapterName = view.findViewById(R.id.tvChapterName);
            practiceButton = view.findViewById(R.id.tvPracticeChapter);
        }
    }
}
