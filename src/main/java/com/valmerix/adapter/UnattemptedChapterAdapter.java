/*
 * Lists chapters by name, each with a nested list of that chapter's tests from chapterTests and a
 * practice button. onBindViewHolder builds a fresh ChapterTestAdapter per row and schedules a
 * ChapterTestsRunnable 10 ms later. It also reads the attempt count from default shared
 * preferences and wires a PracticeTestClickListener2, which reads this adapter's public fields
 * when tapped. onCreateViewHolder resolves three required child views into a
 * DialogPhoneNumberBinding.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.DialogPhoneNumberBinding;
import com.valmerix.datamodels.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UnattemptedChapterAdapter extends RecyclerView.Adapter {
  public Activity activity;
  /**
   * Keyed by chapter name; the practice button reads the first test of the entry for each name in
   * chapters.
   */
  public HashMap<String, ArrayList<Test>> chapterTests;
  public int bundleId;
  public List<String> chapters;
  public String courseId;
  /**
   * PracticeTestClickListener2 reads this at tap time, so a later change takes effect without a
   * rebind; the constructor leaves it false.
   */
  public boolean activeSubscription;
  /**
   * Holds "practiceOpenCount", which is read on each bind and written by the practice listener, so
   * the count carries across rows and launches.
   */
  public SharedPreferences prefs;

  @Override
  public int getItemCount() {
    // chapters must be non-null.
    return chapters.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder rvholder, final int position) {
    UnattemptedChapterViewHolder holder = (UnattemptedChapterViewHolder) rvholder;
    ((TextView) holder.binding.message).setText("" + chapters.get(position));
    ((RecyclerView) holder.binding.verifyCard).setLayoutManager(new LinearLayoutManager(activity));
    ChapterTestAdapter adapter = new ChapterTestAdapter(activity, chapterTests.get(chapters.get(position)), bundleId);
    ((RecyclerView) holder.binding.verifyCard).setAdapter(adapter);
    // Handler() binds to the current thread's looper, the main thread during binding, so the
    // runnable runs there after this bind returns.
    new Handler().postDelayed(new ChapterTestsRunnable(this, adapter, holder), 10);

    // The count is read again on each bind, so a rebound row picks up counts saved by taps on
    // other rows.
    int[] attemptCount = {this.prefs.getInt("practiceOpenCount",0)};
    PracticeTestClickListener2 cl = new PracticeTestClickListener2(this, attemptCount,position);
    ((TextView) holder.binding.image).setOnClickListener(cl);

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // The row is inflated against the list without attaching, so its root layout parameters are
    // applied.
    View v = LayoutInflater.from(this.activity).inflate(R.layout.item_unattempted, parent, false);
    // id holds the view being looked up, so the exception below names the first required view that
    // is missing.
    int id = R.id.rvUnattemptedSub;
    RecyclerView rvUnattemptedSub = (RecyclerView)ViewBindings.findChildViewById(v, id);
    if (rvUnattemptedSub != null)
    {
      id = R.id.tvChapterName;
      TextView tvChapterName = (TextView)ViewBindings.findChildViewById(v, id);
      if (tvChapterName != null)
      {
        id = R.id.tvPracticeChapter;
        TextView tvPracticeChapter = (TextView)ViewBindings.findChildViewById(v, id);
        if (tvPracticeChapter != null)
        {
          DialogPhoneNumberBinding binding = new DialogPhoneNumberBinding((LinearLayout) v, rvUnattemptedSub, tvChapterName, tvPracticeChapter);
          final UnattemptedChapterAdapter.UnattemptedChapterViewHolder holder = new UnattemptedChapterAdapter.UnattemptedChapterViewHolder(v);
          holder.binding = binding;
          return holder;
        }
      }
    }

    String missingId = v.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * As an inner, non-static class, each holder keeps a reference to its adapter.
   */
  public final class UnattemptedChapterViewHolder extends RecyclerView.ViewHolder {
    public DialogPhoneNumberBinding binding;

    public UnattemptedChapterViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * The chapters (keys of chapterTests) of a course's unattempted tests (HeaderSingleViewActivity),
   * with the bundle the practice button pays into.
   */
  public UnattemptedChapterAdapter(Activity activity, List<String> chapters, HashMap<String, ArrayList<Test>> chapterTests, int bundleId) {
    this.activity = activity;
    this.chapters = chapters;
    this.chapterTests = chapterTests;
    this.bundleId = bundleId;
    // Uses the activity's default shared preferences, the same store the practice listener writes
    // to.
    this.prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
  }
}
