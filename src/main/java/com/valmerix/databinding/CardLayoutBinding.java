/*
 * Binds the card form: name, number, expiry and CVV fields plus a pay-now text, under a
 * LinearLayout root. inflate creates it from card_layout, and bind checks the five ids in order
 * and throws with the name of the first one missing. The brand icon is looked up separately in the
 * constructor and is never required. The visibility pair forwards to the root, so the whole form
 * shows or hides as one.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final TextView btnPayNow;

  /** The card brand icon beside the number, set as the number is typed. */
  public final ImageView ivCardType;

  private CardLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardName, @NonNull EditText etCardNumber, @NonNull EditText etExpiry, @NonNull EditText etCvv, @NonNull TextView btnPayNow) {
    this.rootView = rootView;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.etExpiry = etExpiry;
    this.etCvv = etCvv;
    this.btnPayNow = btnPayNow;
    // This uses plain findViewById, unlike the checked lookups in bind. When card_layout has no
    // ivCardType, the field is null and construction still succeeds, so readers must check it
    // before use.
    this.ivCardType = rootView.findViewById(R.id.ivCardType);
  }

  /** Visibility of the included layout, as callers that treat it as one view read it. */
  public int getVisibility() {
    return rootView.getVisibility();
  }

  /**
   * Takes View.VISIBLE, View.INVISIBLE or View.GONE. GONE also gives up the form's space in the
   * parent layout, while INVISIBLE keeps that space.
   */
  public void setVisibility(int visibility) {
    rootView.setVisibility(visibility);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the form is already in the parent when a required id is
    // missing and bind throws.
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // The order of the lookups decides which id is reported when several are missing. With
    // etExpiry and btnPayNow both absent, the message names etExpiry.
    int id;
    missingId: {
      id = R.id.etCardName;
      EditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etExpiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      TextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      return new CardLayoutBinding((LinearLayout) rootView, etCardName, etCardNumber, etExpiry, etCvv, btnPayNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
