/*
 * Wraps the inflated play_store_layout view tree, which must have a LinearLayout root, and holds
 * its rate-now text, later text and container views so callers can reach them without lookups.
 * Both inflate overloads end in bind. bind finds the three children by id in a fixed order and
 * builds the binding through the private constructor. A missing child stops binding with a
 * NullPointerException.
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

public final class PlayStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rateNowText;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final LinearLayout playStoreContainer;

  private PlayStoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView rateNowText, @NonNull TextView laterText, @NonNull LinearLayout playStoreContainer) {
    this.rootView = rootView;
    this.rateNowText = rateNowText;
    this.laterText = laterText;
    this.playStoreContainer = playStoreContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayStoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand, because LayoutInflater
    // returns the parent rather than the new view when it attaches, and bind needs the layout's
    // own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.play_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayStoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the missing view: if rateNowText is
    // found and laterText is not, the exception names laterText. On success, the cast throws if
    // the root is not a LinearLayout.
    missingId: {
      id = R.id.rateNowText;
      TextView rateNowText = ViewBindings.findChildViewById(rootView, id);
      if (rateNowText == null) {
        break missingId;
      }

      id = R.id.laterText;
      TextView laterText = ViewBindings.findChildViewById(rootView, id);
      if (laterText == null) {
        break missingId;
      }

      id = R.id.playStoreContainer;
      LinearLayout playStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (playStoreContainer == null) {
        break missingId;
      }

      return new PlayStoreLayoutBinding((LinearLayout) rootView, rateNowText, laterText, playStoreContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
