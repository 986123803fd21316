/*
 * Inflates or wraps week_progress_layout and exposes four milestone text views, a ProgressBar and
 * a day-progress text view. Both inflate overloads call bind, which searches for the six children
 * in a fixed order and throws on the first one not found, so a built binding always holds six
 * non-null views.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class WeekProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView milestone1;

  @NonNull
  public final TextView milestone3;

  @NonNull
  public final TextView milestone5;

  @NonNull
  public final TextView milestone7;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDayProgress;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private WeekProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView milestone1, @NonNull TextView milestone3, @NonNull TextView milestone5, @NonNull TextView milestone7, @NonNull ProgressBar progressBar, @NonNull TextView tvDayProgress) {
    this.rootView = rootView;
    this.milestone1 = milestone1;
    this.milestone3 = milestone3;
    this.milestone5 = milestone5;
    this.milestone7 = milestone7;
    this.progressBar = progressBar;
    this.tvDayProgress = tvDayProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is manual below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.week_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching so the shared throw can name the failure. With
    // milestone1 through milestone5 found but milestone7 not found, id is R.id.milestone7, the
    // message names it, and progressBar and tvDayProgress are not searched.
    missingId: {
      id = R.id.milestone1;
      TextView milestone1 = ViewBindings.findChildViewById(rootView, id);
      if (milestone1 == null) {
        break missingId;
      }

      id = R.id.milestone3;
      TextView milestone3 = ViewBindings.findChildViewById(rootView, id);
      if (milestone3 == null) {
        break missingId;
      }

      id = R.id.milestone5;
      TextView milestone5 = ViewBindings.findChildViewById(rootView, id);
      if (milestone5 == null) {
        break missingId;
      }

      id = R.id.milestone7;
      TextView milestone7 = ViewBindings.findChildViewById(rootView, id);
      if (milestone7 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view under this id that is not a ProgressBar throws ClassCastException here rather than
      // the NullPointerException below.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDayProgress;
      TextView tvDayProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDayProgress == null) {
        break missingId;
      }

      return new WeekProgressLayoutBinding((LinearLayout) rootView, milestone1, milestone3, milestone5, milestone7, progressBar, tvDayProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
