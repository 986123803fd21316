/*
 * Binds the share layout: a container, a share button, a title, a message, and a close button,
 * under a LinearLayout root. The inflate overloads always go through bind. bind looks up the five
 * children in a fixed order and either builds the binding or throws NullPointerException naming
 * the first missing id.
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

/**
 * The root stays private and is reached only through getRoot.
 */
public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView closeButton;

  /**
   * The constructor is private, so every instance has passed bind's lookups.
   */
  private ShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareContainer, @NonNull TextView shareButton, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.shareContainer = shareContainer;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachment is deferred. addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is shareContainer, shareButton, titleText, messageText, closeButton. For
      // example, with titleText and closeButton both absent, titleText is reported.
      id = R.id.shareContainer;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ShareLayoutBinding((LinearLayout) rootView, shareContainer, shareButton, titleText, messageText, closeButton);
    }
    // id still holds the id of the failed lookup when control leaves the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
