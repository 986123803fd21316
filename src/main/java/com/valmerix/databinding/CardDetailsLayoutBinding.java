/*
 * Binds a card-details row with a LinearLayout root, exposing a card-type image and a CVV edit
 * field. The inflate overloads create the row from card_details_layout and pass the new root to
 * bind. bind confirms both children exist before constructing, and otherwise throws with the
 * missing id's name.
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

public final class CardDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final EditText etCvv;

  private CardDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardType, @NonNull EditText etCvv) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.etCvv = etCvv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that bind always receives the row's own root, which
    // the inflater would replace with the parent if asked to attach.
    View root = inflater.inflate(R.layout.card_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      // The id checks come first, so at this point both views are non-null, and only the root's
      // type can still fail, through the cast.
      return new CardDetailsLayoutBinding((LinearLayout) rootView, ivCardType, etCvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
