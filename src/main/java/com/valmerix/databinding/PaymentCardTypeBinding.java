/*
 * Wraps a LinearLayout root and gives typed access to two views under it: cardLayout, bound to
 * ivCardType, and cardContainer, bound to cvvLayout. bind is the only method that looks the views
 * up; the public constructor stores whatever it is given without checking.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * The card-type part of payment_card_form as CardNumberWatcher reads it: the detected card's icon
 * (cardLayout) and the security code field whose length follows the card type (cardContainer).
 */
public final class PaymentCardTypeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView cardLayout;

  public final EditText cardContainer;

  public PaymentCardTypeBinding(LinearLayout rootView, ImageView cardLayout, EditText cardContainer) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardContainer = cardContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentCardTypeBinding bind(View rootView) {
    int id;
    // Each step sets id before it searches, so a break out of this labeled block leaves id naming
    // the view that was not found. The code after the block turns that id into the error message,
    // which reports ivCardType before cvvLayout if both are absent.
    missingId: {
      id = R.id.ivCardType;
      ImageView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cvvLayout;
      EditText cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout throws
      // ClassCastException here even after both children were found.
      return new PaymentCardTypeBinding((LinearLayout) rootView, cardLayout, cardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
