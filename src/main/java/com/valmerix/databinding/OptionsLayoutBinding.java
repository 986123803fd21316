/*
 * Inflates or wraps the options layout and exposes eight child views: the options and view-more
 * buttons, a disclaimer, two option rows with a divider, and a save icon with its label. Inflation
 * ends in bind, which looks the children up in declaration order. It either builds the binding
 * through the private constructor or throws a NullPointerException naming the first missing id.
 * getHitRect forwards to the root, so callers can hit-test the whole block as one view.
 */
package com.valmerix.databinding;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class OptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionsButton;

  @NonNull
  public final View ytDisclaimer;

  @NonNull
  public final TextView viewMoreButton;

  @NonNull
  public final View moreOptionsRow;

  @NonNull
  public final View moreOptionsSecondRow;

  @NonNull
  public final View moreOptionsDivider;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvSave;

  private OptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView optionsButton, @NonNull View ytDisclaimer, @NonNull TextView viewMoreButton, @NonNull View moreOptionsRow, @NonNull View moreOptionsSecondRow, @NonNull View moreOptionsDivider, @NonNull ImageView ivSave, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.optionsButton = optionsButton;
    this.ytDisclaimer = ytDisclaimer;
    this.viewMoreButton = viewMoreButton;
    this.moreOptionsRow = moreOptionsRow;
    this.moreOptionsSecondRow = moreOptionsSecondRow;
    this.moreOptionsDivider = moreOptionsDivider;
    this.ivSave = ivSave;
    this.tvSave = tvSave;
  }

  /** Hit rectangle of the included layout, in its parent's coordinates. */
  public void getHitRect(@NonNull Rect outRect) {
    // View.getHitRect writes into the caller's Rect instead of returning a new one, so one Rect
    // can be reused across calls.
    rootView.getHitRect(outRect);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams. The view is attached
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so if both ytDisclaimer and ivSave are missing, only
    // ytDisclaimer is reported.
    missingId: {
      id = R.id.optionsButton;
      TextView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.ytDisclaimer;
      // Typed as plain View, so a view of any type with this id passes; the TextView and ImageView
      // lookups instead throw ClassCastException on a mismatched type.
      View ytDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (ytDisclaimer == null) {
        break missingId;
      }

      id = R.id.viewMoreButton;
      TextView viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      id = R.id.moreOptionsRow;
      View moreOptionsRow = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsRow == null) {
        break missingId;
      }

      id = R.id.moreOptionsSecondRow;
      View moreOptionsSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsSecondRow == null) {
        break missingId;
      }

      id = R.id.moreOptionsDivider;
      View moreOptionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsDivider == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new OptionsLayoutBinding((LinearLayout) rootView, optionsButton, ytDisclaimer, viewMoreButton, moreOptionsRow, moreOptionsSecondRow, moreOptionsDivider, ivSave, tvSave);
    }
    // id is left at the failed lookup's id, and getResourceName turns it into package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
