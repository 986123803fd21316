/*
 * Binds the streak progress card of a profile layout: a card, a timer row, a progress view, a
 * timer label and the streak count text. bind looks up the five ids below the root in that order.
 * On the first miss, it throws a NullPointerException with that id's resource name.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds profile_streak_progress.xml; the streak progress card of the profile analysis screen (llStreakProgress).
 */
public final class ProfileStreakProgressBinding implements ViewBinding {
  public final View rootView;
  public final View cvStreak;
  public final View llTimer;
  /**
   * Only tvStreakCount is typed as TextView; pbStreak and tvTimer are plain View, so progress or
   * text updates on them need a cast.
   */
  public final View pbStreak;
  public final View tvTimer;
  public final TextView tvStreakCount;

  public ProfileStreakProgressBinding(View rootView, View cvStreak, View llTimer, View pbStreak, View tvTimer, TextView tvStreakCount) {
    this.rootView = rootView;
    this.cvStreak = cvStreak;
    this.llTimer = llTimer;
    this.pbStreak = pbStreak;
    this.tvTimer = tvTimer;
    this.tvStreakCount = tvStreakCount;
  }

  public static ProfileStreakProgressBinding bind(View rootView) {
    int id;
    // The labeled block lets each miss jump straight to the shared error path with id still
    // holding the failed id. For example, if cvStreak and llTimer are found but pbStreak is
    // missing, the exception names pbStreak.
    missingId: {
      id = R.id.cvStreak;
      View cvStreak = ViewBindings.findChildViewById(rootView, id);
      if (cvStreak == null) {
        break missingId;
      }
      id = R.id.llTimer;
      View llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }
      id = R.id.pbStreak;
      View pbStreak = ViewBindings.findChildViewById(rootView, id);
      if (pbStreak == null) {
        break missingId;
      }
      id = R.id.tvTimer;
      View tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }
      id = R.id.tvStreakCount;
      TextView tvStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakCount == null) {
        break missingId;
      }
      return new ProfileStreakProgressBinding(rootView, cvStreak, llTimer, pbStreak, tvTimer, tvStreakCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
