/*
 * Binds the actions_layout layout's root LinearLayout and its five child views to final fields.
 * inflate builds the view tree and hands it to bind, which looks up each child by id. bind either
 * returns a binding holding all of them or throws, naming the first id it couldn't find.
 */
package com.valmerix.databinding;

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

public final class ActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ImageView saveIconAlt;

  @NonNull
  public final ImageView saveIconExtra;

  @NonNull
  public final TextView saveSubtitle;

  private ActionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView saveLabel, @NonNull ImageView saveIcon, @NonNull ImageView saveIconAlt, @NonNull ImageView saveIconExtra, @NonNull TextView saveSubtitle) {
    this.rootView = rootView;
    this.saveLabel = saveLabel;
    this.saveIcon = saveIcon;
    this.saveIconAlt = saveIconAlt;
    this.saveIconExtra = saveIconExtra;
    this.saveSubtitle = saveSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and the root is added by hand when asked.
    View root = inflater.inflate(R.layout.actions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it. Lookups run in field order, so the first
    // missing view is the one reported.
    missingId: {
      id = R.id.saveLabel;
      // The generic result is cast to the variable's type, so a view with this id of another class
      // throws ClassCastException here.
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.saveIcon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.saveIconAlt;
      ImageView saveIconAlt = ViewBindings.findChildViewById(rootView, id);
      if (saveIconAlt == null) {
        break missingId;
      }

      id = R.id.saveIconExtra;
      ImageView saveIconExtra = ViewBindings.findChildViewById(rootView, id);
      if (saveIconExtra == null) {
        break missingId;
      }

      id = R.id.saveSubtitle;
      TextView saveSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (saveSubtitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActionsLayoutBinding((LinearLayout) rootView, saveLabel, saveIcon, saveIconAlt, saveIconExtra, saveSubtitle);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
