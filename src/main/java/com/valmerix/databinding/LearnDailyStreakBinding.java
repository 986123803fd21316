/*
 * Binds the daily streak card under a LinearLayout root. The card has two state containers
 * (streakInfoLayout and streakDoneLayout), a progress container with its ProgressBar, and the
 * title and minutes texts. bind looks up the six children by id in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException whose message
 * names the first missing id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The daily streak card of the old Learn tab: today's progress, the info and done states. */
public final class LearnDailyStreakBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up first, so it is the id reported when every child is absent.
   */
  @NonNull
  public final LinearLayout streakInfoLayout;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Found by its own id under the root, not through progressLayout, so the lookup does not depend
   * on it being nested there.
   */
  @NonNull
  public final ProgressBar pbDailyStreak;

  @NonNull
  public final TextView tvStreakTitle;

  @NonNull
  public final TextView tvStreakMinutes;

  @NonNull
  public final LinearLayout streakDoneLayout;

  public LearnDailyStreakBinding(@NonNull LinearLayout root, @NonNull LinearLayout streakInfoLayout, @NonNull LinearLayout progressLayout, @NonNull ProgressBar pbDailyStreak, @NonNull TextView tvStreakTitle, @NonNull TextView tvStreakMinutes, @NonNull LinearLayout streakDoneLayout) {
    this.root = root;
    this.streakInfoLayout = streakInfoLayout;
    this.progressLayout = progressLayout;
    this.pbDailyStreak = pbDailyStreak;
    this.tvStreakTitle = tvStreakTitle;
    this.tvStreakMinutes = tvStreakMinutes;
    this.streakDoneLayout = streakDoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a LinearLayout. The cast happens only after all six lookups succeed, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static LearnDailyStreakBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.streakInfoLayout;
      LinearLayout streakInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (streakInfoLayout == null) {
        break missingId;
      }
      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.pbDailyStreak;
      ProgressBar pbDailyStreak = ViewBindings.findChildViewById(rootView, id);
      if (pbDailyStreak == null) {
        break missingId;
      }
      id = R.id.tvStreakTitle;
      TextView tvStreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakTitle == null) {
        break missingId;
      }
      id = R.id.tvStreakMinutes;
      TextView tvStreakMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakMinutes == null) {
        break missingId;
      }
      // Checked last. A layout with the first five ids but not this one still fails, with the
      // message naming streakDoneLayout.
      id = R.id.streakDoneLayout;
      LinearLayout streakDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (streakDoneLayout == null) {
        break missingId;
      }
      return new LearnDailyStreakBinding((LinearLayout) rootView, streakInfoLayout, progressLayout, pbDailyStreak, tvStreakTitle, tvStreakMinutes, streakDoneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
