/*
 * Holds the completed-streak card of a profile layout: its container and the streak time and day
 * views. bind resolves the three ids below the root in order and throws a NullPointerException
 * naming the first absent one. The public constructor skips those checks.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds profile_streak_completed.xml; the completed-streak card of the profile analysis screen (llStreakCompleted).
 */
public final class ProfileStreakCompletedBinding implements ViewBinding {
  public final View rootView;
  public final View clStreakCompleted;
  /**
   * tvStreakTime and tvStreakDays are stored as plain View, so code that sets their text must
   * first cast them to TextView.
   */
  public final View tvStreakTime;
  public final View tvStreakDays;

  public ProfileStreakCompletedBinding(View rootView, View clStreakCompleted, View tvStreakTime, View tvStreakDays) {
    this.rootView = rootView;
    this.clStreakCompleted = clStreakCompleted;
    this.tvStreakTime = tvStreakTime;
    this.tvStreakDays = tvStreakDays;
  }

  public static ProfileStreakCompletedBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view's id for the
    // message.
    missingId: {
      id = R.id.clStreakCompleted;
      View clStreakCompleted = ViewBindings.findChildViewById(rootView, id);
      if (clStreakCompleted == null) {
        break missingId;
      }
      id = R.id.tvStreakTime;
      View tvStreakTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakTime == null) {
        break missingId;
      }
      id = R.id.tvStreakDays;
      View tvStreakDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakDays == null) {
        break missingId;
      }
      return new ProfileStreakCompletedBinding(rootView, clStreakCompleted, tvStreakTime, tvStreakDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
