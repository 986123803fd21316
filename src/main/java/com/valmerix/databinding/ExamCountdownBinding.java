/*
 * Binds a countdown view, whose root must be a LinearLayout, to four required child views found by
 * id. It has no inflate method: callers, including ExamDateBinding for its countdownLayout child,
 * pass an existing view to bind. A missing child makes bind throw NullPointerException naming that
 * id. A root that is not a LinearLayout makes it throw ClassCastException.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * The countdown of exam_date (countdownLayout) as CountdownTimer fills it: days (ivLogo), hours
 * (llInfinityBanner), minutes (tvAdMainText) and seconds (tvStart).
 */
public final class ExamCountdownBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView ivLogo;

  public final TextView llInfinityBanner;

  public final TextView tvAdMainText;

  /**
   * tvStart is typed View rather than TextView, so bind accepts any widget under R.id.tvStart, and
   * callers must cast it before using text methods.
   */
  public final View tvStart;

  /**
   * The constructor is public and does no null checks, so only instances made through bind are
   * sure to have every field set.
   */
  public ExamCountdownBinding(LinearLayout rootView, TextView ivLogo, TextView llInfinityBanner, TextView tvAdMainText, View tvStart) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llInfinityBanner = llInfinityBanner;
    this.tvAdMainText = tvAdMainText;
    this.tvStart = tvStart;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order ivLogo, llInfinityBanner, tvAdMainText, tvStart. When several
   * children are missing, the message names the earliest one in that order.
   */
  public static ExamCountdownBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      TextView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llInfinityBanner;
      TextView llInfinityBanner = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBanner == null) {
        break missingId;
      }

      id = R.id.tvAdMainText;
      TextView tvAdMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMainText == null) {
        break missingId;
      }

      id = R.id.tvStart;
      View tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type.
      return new ExamCountdownBinding((LinearLayout) rootView, ivLogo, llInfinityBanner, tvAdMainText, tvStart);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
