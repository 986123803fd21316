/*
 * Binds the card payment screen: membership, discount and final-amount texts, a card container,
 * four card input fields and a pay button, all under a LinearLayout root. Both inflate overloads
 * build from card_payment_layout and end in bind, which looks up the ten children in a fixed order
 * before constructing. Every field is public final and non-null once bind returns, and the root
 * stays private behind getRoot.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class CardPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView membershipText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView finalAmountText;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final EditText cardNameInput;

  @NonNull
  public final EditText expiryInput;

  @NonNull
  public final EditText cardNumberInput;

  @NonNull
  public final EditText cvvInput;

  @NonNull
  public final TextView payButton;

  /**
   * The constructor is private, so bind is the only path to an instance and its null checks cannot
   * be skipped.
   */
  private CardPaymentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView membershipText, @NonNull TextView discountText, @NonNull TextView discountLabel, @NonNull TextView finalAmountText, @NonNull LinearLayout cardContainer, @NonNull EditText cardNameInput, @NonNull EditText expiryInput, @NonNull EditText cardNumberInput, @NonNull EditText cvvInput, @NonNull TextView payButton) {
    this.rootView = rootView;
    this.membershipText = membershipText;
    this.discountText = discountText;
    this.discountLabel = discountLabel;
    this.finalAmountText = finalAmountText;
    this.cardContainer = cardContainer;
    this.cardNameInput = cardNameInput;
    this.expiryInput = expiryInput;
    this.cardNumberInput = cardNumberInput;
    this.cvvInput = cvvInput;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached and the
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. With true, the inflater would return the
    // parent, and bind would then search and cast the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.card_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.membershipText;
      TextView membershipText = ViewBindings.findChildViewById(rootView, id);
      if (membershipText == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.finalAmountText;
      TextView finalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (finalAmountText == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      // The card container is typed LinearLayout, so a view of another class under this id fails
      // with ClassCastException on this line instead of producing the missing-id error.
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // When several inputs are missing, the message names the earliest one in this sequence. For
      // example, with expiryInput and cvvInput both absent, it reports expiryInput.
      id = R.id.cardNameInput;
      EditText cardNameInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNameInput == null) {
        break missingId;
      }

      id = R.id.expiryInput;
      EditText expiryInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = R.id.cardNumberInput;
      EditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.cvvInput;
      EditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      return new CardPaymentLayoutBinding((LinearLayout) rootView, membershipText, discountText, discountLabel, finalAmountText, cardContainer, cardNameInput, expiryInput, cardNumberInput, cvvInput, payButton);
    }
    // id is left at the lookup that failed, so a missing payButton gives a message ending in the
    // payButton entry name after nine successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
