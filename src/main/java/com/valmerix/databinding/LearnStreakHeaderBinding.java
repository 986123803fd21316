/*
 * Binds the streak header under a LinearLayout root: a start-streak row, a progress bar, and the
 * time and label texts. bind looks them up by id in that order and returns a binding once all four
 * exist. The first absent id ends the search and is named in a NullPointerException. A root of
 * another type fails the closing cast.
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

/** The streak header of the old Learn tab: start button, progress ring, time and label. */
public final class LearnStreakHeaderBinding implements ViewBinding {
  /**
   * The root as cast in bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llStartStreak;

  @NonNull
  public final ProgressBar pbStreak;

  @NonNull
  public final TextView tvStreakTime;

  @NonNull
  public final TextView tvStreakLabel;

  public LearnStreakHeaderBinding(@NonNull LinearLayout root, @NonNull LinearLayout llStartStreak, @NonNull ProgressBar pbStreak, @NonNull TextView tvStreakTime, @NonNull TextView tvStreakLabel) {
    this.root = root;
    this.llStartStreak = llStartStreak;
    this.pbStreak = pbStreak;
    this.tvStreakTime = tvStreakTime;
    this.tvStreakLabel = tvStreakLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LearnStreakHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that failed. For
    // example, if llStartStreak and pbStreak are found but tvStreakTime is not, the message names
    // tvStreakTime and tvStreakLabel is never checked.
    missingId: {
      id = R.id.llStartStreak;
      LinearLayout llStartStreak = ViewBindings.findChildViewById(rootView, id);
      if (llStartStreak == null) {
        break missingId;
      }
      id = R.id.pbStreak;
      ProgressBar pbStreak = ViewBindings.findChildViewById(rootView, id);
      if (pbStreak == null) {
        break missingId;
      }
      id = R.id.tvStreakTime;
      TextView tvStreakTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakTime == null) {
        break missingId;
      }
      id = R.id.tvStreakLabel;
      TextView tvStreakLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakLabel == null) {
        break missingId;
      }
      return new LearnStreakHeaderBinding((LinearLayout) rootView, llStartStreak, pbStreak, tvStreakTime, tvStreakLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
