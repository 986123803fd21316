/*
 * Holds a root LinearLayout and seventeen child views. These are the three milestone layouts with
 * docs and tests text views and labels, plus a bonus layout with 3x, 5x and 7x groups, each group
 * made of a layout, a count text view and a separate noBonus view. Instances come only from bind,
 * reached directly or through inflate. bind resolves the children in a fixed order and throws for
 * the first one it cannot find, so the constructor runs only once every lookup has succeeded. The
 * class keeps no state beyond these final references.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class StreakProgressStreakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout testsMilestoneLayout;

  @NonNull
  public final LinearLayout milestoneLayout;

  @NonNull
  public final LinearLayout docsMilestoneLayout;

  @NonNull
  public final TextView tvDocsMilestone;

  @NonNull
  public final TextView tvDocsMilestoneLabel;

  @NonNull
  public final TextView tvTestsMilestone;

  @NonNull
  public final TextView tvTestsMilestoneLabel;

  @NonNull
  public final LinearLayout bonusLayout;

  /**
   * Kept as a plain View, so no cast is applied when it is found and any widget type under this id
   * is accepted.
   */
  @NonNull
  public final View noBonus3xView;

  @NonNull
  public final LinearLayout bonus3xLayout;

  @NonNull
  public final TextView tvBonus3xCount;

  @NonNull
  public final View noBonus5xView;

  @NonNull
  public final LinearLayout bonus5xLayout;

  @NonNull
  public final TextView tvBonus5xCount;

  @NonNull
  public final View noBonus7xView;

  @NonNull
  public final LinearLayout bonus7xLayout;

  @NonNull
  public final TextView tvBonus7xCount;

  /**
   * Private, so outside code gets an instance only through bind, after all seventeen lookups have
   * returned a view. Each argument is stored as given.
   */
  private StreakProgressStreakBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout testsMilestoneLayout, @NonNull LinearLayout milestoneLayout, @NonNull LinearLayout docsMilestoneLayout, @NonNull TextView tvDocsMilestone, @NonNull TextView tvDocsMilestoneLabel, @NonNull TextView tvTestsMilestone, @NonNull TextView tvTestsMilestoneLabel, @NonNull LinearLayout bonusLayout, @NonNull View noBonus3xView, @NonNull LinearLayout bonus3xLayout, @NonNull TextView tvBonus3xCount, @NonNull View noBonus5xView, @NonNull LinearLayout bonus5xLayout, @NonNull TextView tvBonus5xCount, @NonNull View noBonus7xView, @NonNull LinearLayout bonus7xLayout, @NonNull TextView tvBonus7xCount) {
    this.rootView = rootView;
    this.testsMilestoneLayout = testsMilestoneLayout;
    this.milestoneLayout = milestoneLayout;
    this.docsMilestoneLayout = docsMilestoneLayout;
    this.tvDocsMilestone = tvDocsMilestone;
    this.tvDocsMilestoneLabel = tvDocsMilestoneLabel;
    this.tvTestsMilestone = tvTestsMilestone;
    this.tvTestsMilestoneLabel = tvTestsMilestoneLabel;
    this.bonusLayout = bonusLayout;
    this.noBonus3xView = noBonus3xView;
    this.bonus3xLayout = bonus3xLayout;
    this.tvBonus3xCount = tvBonus3xCount;
    this.noBonus5xView = noBonus5xView;
    this.bonus5xLayout = bonus5xLayout;
    this.tvBonus5xCount = tvBonus5xCount;
    this.noBonus7xView = noBonus7xView;
    this.bonus7xLayout = bonus7xLayout;
    this.tvBonus7xCount = tvBonus7xCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreakProgressStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreakProgressStreakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it without attaching. Attachment
    // happens only on the line below, and there parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.streak_progress_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreakProgressStreakBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each break leaves the block, skipping the return, and lands at the name lookup below. The
    // checks run in field order, so if both bonus5xLayout and tvBonus7xCount are missing, the
    // exception names bonus5xLayout, the one checked first.
    missingId: {
      id = R.id.testsMilestoneLayout;
      // findChildViewById is generic, so its result is cast to LinearLayout on assignment. A view
      // of another type under this id throws ClassCastException instead of taking the break.
      LinearLayout testsMilestoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (testsMilestoneLayout == null) {
        break missingId;
      }

      id = R.id.milestoneLayout;
      LinearLayout milestoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (milestoneLayout == null) {
        break missingId;
      }

      id = R.id.docsMilestoneLayout;
      LinearLayout docsMilestoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (docsMilestoneLayout == null) {
        break missingId;
      }

      id = R.id.tvDocsMilestone;
      TextView tvDocsMilestone = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsMilestone == null) {
        break missingId;
      }

      id = R.id.tvDocsMilestoneLabel;
      TextView tvDocsMilestoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsMilestoneLabel == null) {
        break missingId;
      }

      id = R.id.tvTestsMilestone;
      TextView tvTestsMilestone = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsMilestone == null) {
        break missingId;
      }

      id = R.id.tvTestsMilestoneLabel;
      TextView tvTestsMilestoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsMilestoneLabel == null) {
        break missingId;
      }

      id = R.id.bonusLayout;
      LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.noBonus3xView;
      // Like the other noBonus lookups, this one needs no cast, so only the view's absence can
      // make it fail.
      View noBonus3xView = ViewBindings.findChildViewById(rootView, id);
      if (noBonus3xView == null) {
        break missingId;
      }

      id = R.id.bonus3xLayout;
      LinearLayout bonus3xLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonus3xLayout == null) {
        break missingId;
      }

      id = R.id.tvBonus3xCount;
      TextView tvBonus3xCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus3xCount == null) {
        break missingId;
      }

      id = R.id.noBonus5xView;
      View noBonus5xView = ViewBindings.findChildViewById(rootView, id);
      if (noBonus5xView == null) {
        break missingId;
      }

      id = R.id.bonus5xLayout;
      LinearLayout bonus5xLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonus5xLayout == null) {
        break missingId;
      }

      id = R.id.tvBonus5xCount;
      TextView tvBonus5xCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus5xCount == null) {
        break missingId;
      }

      id = R.id.noBonus7xView;
      View noBonus7xView = ViewBindings.findChildViewById(rootView, id);
      if (noBonus7xView == null) {
        break missingId;
      }

      id = R.id.bonus7xLayout;
      LinearLayout bonus7xLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonus7xLayout == null) {
        break missingId;
      }

      id = R.id.tvBonus7xCount;
      TextView tvBonus7xCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus7xCount == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. A different root type throws
      // ClassCastException here, after all children were found.
      return new StreakProgressStreakBinding((LinearLayout) rootView, testsMilestoneLayout, milestoneLayout, docsMilestoneLayout, tvDocsMilestone, tvDocsMilestoneLabel, tvTestsMilestone, tvTestsMilestoneLabel, bonusLayout, noBonus3xView, bonus3xLayout, tvBonus3xCount, noBonus5xView, bonus5xLayout, tvBonus5xCount, noBonus7xView, bonus7xLayout, tvBonus7xCount);
    }
    // Turns the numeric id into a name of the form package:id/entry, for example ending in
    // id/tvBonus3xCount, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
