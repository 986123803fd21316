/*
 * Holds typed references to the summary_layout views: five TextViews and one ProgressBar. Both
 * inflate overloads end in bind. bind looks up each view by ID in field order and throws at the
 * first one missing; otherwise it passes all six to the private constructor. The fields are final
 * and set once, and the root is reached only through getRoot.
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

public final class SummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvUnattempted;

  @NonNull
  public final ProgressBar progressAttempted;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvMaxScore;

  private SummaryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCorrect, @NonNull TextView tvIncorrect, @NonNull TextView tvUnattempted, @NonNull ProgressBar progressAttempted, @NonNull TextView tvScore, @NonNull TextView tvMaxScore) {
    this.rootView = rootView;
    this.tvCorrect = tvCorrect;
    this.tvIncorrect = tvIncorrect;
    this.tvUnattempted = tvUnattempted;
    this.progressAttempted = progressAttempted;
    this.tvScore = tvScore;
    this.tvMaxScore = tvMaxScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout params without attaching. The manual addView below
    // means bind receives the inflated root rather than the parent the inflater would return on
    // attach.
    View root = inflater.inflate(R.layout.summary_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryLayoutBinding bind(@NonNull View rootView) {
    // Left at the last attempted ID. For example, if tvCorrect and tvIncorrect exist but
    // tvUnattempted does not, the break leaves R.id.tvUnattempted here and the message names it,
    // and the last three views are never looked up.
    int id;
    missingId: {
      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      TextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tvUnattempted;
      TextView tvUnattempted = ViewBindings.findChildViewById(rootView, id);
      if (tvUnattempted == null) {
        break missingId;
      }

      id = R.id.progressAttempted;
      ProgressBar progressAttempted = ViewBindings.findChildViewById(rootView, id);
      if (progressAttempted == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvMaxScore;
      TextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new SummaryLayoutBinding((LinearLayout) rootView, tvCorrect, tvIncorrect, tvUnattempted, progressAttempted, tvScore, tvMaxScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
