/*
 * Holds the title, message and yes-button views of the single-button dialog. In variant 0 it
 * instead holds an ImageView, a LinearLayout and a ViewPager in the same three fields. inflate()
 * looks up the three TextViews in dialog_single_button, throws a NullPointerException naming the
 * first missing id, and builds variant 1 with a LinearLayout root. The View and Object field types
 * let either set of views be stored.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class SingleButtonDialogBinding implements ViewBinding {

  // Selects which layout this binding holds; decides the root's type in getRoot()
  public final int variant;

  public final ViewGroup rootView;

  public final View tvDialogTitle;

  /**
   * Typed Object, so callers must cast it. After inflate() it holds a TextView; after the
   * four-argument constructor it holds an ImageView.
   */
  public final Object tvMessage;

  public final View tvYes;

  public SingleButtonDialogBinding(ViewGroup rootView, View tvDialogTitle,
      Object tvMessage, View tvYes, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMessage = tvMessage;
    this.tvYes = tvYes;
  }

  /**
   * Sets variant 0, so getRoot() returns the root as a LinearLayout. The ImageView goes to
   * tvMessage, the nested LinearLayout to tvDialogTitle and the ViewPager to tvYes.
   */
  public SingleButtonDialogBinding(LinearLayout rootView, ImageView imageView,
      LinearLayout layout, ViewPager viewPager) {
    this.variant = 0;
    this.rootView = rootView;
    this.tvMessage = imageView;
    this.tvDialogTitle = layout;
    this.tvYes = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variants 0 and 1 cast to LinearLayout and any other value casts to RelativeLayout. A root of
    // the other type throws ClassCastException here.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  @NonNull
  public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_single_button, null, false);
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups share one exit, and id is reassigned before each one. If tvMessage is
    // absent, the break leaves id at R.id.tvMessage, and that is the name the exception reports.
    missingId: {
      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new SingleButtonDialogBinding((LinearLayout) rootView, tvDialogTitle, tvMessage,
          tvYes, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
