/*
 * Binds the reminder slots layout: a quit button and the slot container, under a LinearLayout
 * root. bind checks only quitButton. The private constructor looks up subtitle3Text itself, so
 * every route to a binding checks both views. Each missing view is reported by its resource name
 * through a NullPointerException.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ReminderSlotsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout quitButton;

  /** The time slots, one child a slot, in ListViewUtil.getTimeSlots()'s order. */
  @NonNull
  public final RelativeLayout subtitle3Text;

  /**
   * This constructor runs only after bind has found quitButton. So a layout missing both views
   * reports quitButton, not subtitle3Text.
   */
  private ReminderSlotsLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout quitButton) {
    this.rootView = rootView;
    this.quitButton = quitButton;
    // The lookup runs against the root this constructor receives, the same view bind searched.
    this.subtitle3Text = ViewBindings.findChildViewById(rootView, R.id.subtitle3Text);
    if (this.subtitle3Text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle3Text)));
    }
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderSlotsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderSlotsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params even when attachToParent is false. addView attaches only
    // on request.
    View root = inflater.inflate(R.layout.reminder_slots_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderSlotsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quitButton;
      RelativeLayout quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      return new ReminderSlotsLayoutBinding((LinearLayout) rootView, quitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The slot container (subtitle3Text) under the name the planner's listeners use.
  @NonNull
  public RelativeLayout getSubtitle3Text() {
    return subtitle3Text;
  }
}
