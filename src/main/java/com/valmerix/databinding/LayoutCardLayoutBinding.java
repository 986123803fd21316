/*
 * Binds a card layout that holds an expiry date EditText and a card container. inflate builds the
 * layout and passes its root to bind, which requires both children by id before constructing the
 * binding and throws, naming the first one absent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExpiryDate;

  @NonNull
  public final LinearLayout cardContainer;

  private LayoutCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etExpiryDate, @NonNull LinearLayout cardContainer) {
    this.rootView = rootView;
    this.etExpiryDate = etExpiryDate;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // etExpiryDate is looked up before cardContainer, so when both are missing the error names
    // etExpiryDate.
    missingId: {
      id = R.id.etExpiryDate;
      EditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiryDate == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCardLayoutBinding((LinearLayout) rootView, etExpiryDate, cardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
