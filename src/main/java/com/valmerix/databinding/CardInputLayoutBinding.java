/*
 * Binds a card-number input row: a LinearLayout root holding a card icon image and the number edit
 * field. inflate creates it from card_input_layout, optionally adds it to a parent and then calls
 * bind. bind checks cardIcon and then cardNumberInput, and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class CardInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final EditText cardNumberInput;

  private CardInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIcon, @NonNull EditText cardNumberInput) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardNumberInput = cardNumberInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the root's layout_ attributes are not applied to any container,
    // and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardIcon;
      // ViewBindings.findChildViewById searches only the views below rootView, so the root itself
      // does not match even if it carries this id.
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardNumberInput;
      EditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      return new CardInputLayoutBinding((LinearLayout) rootView, cardIcon, cardNumberInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
