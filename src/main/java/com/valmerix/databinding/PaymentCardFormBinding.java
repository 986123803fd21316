/*
 * Wraps an already inflated card-payment form and exposes its amount, title, promotion,
 * order-total and card labels plus its card-number and other entry fields. bind looks up the nine
 * children in order and passes them, with the root cast to LinearLayout, to the public
 * constructor. If a lookup fails, it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of payment_card_form: the card form of PaymentCardsActivity. nameLayout is the expiry
 * field (a focus on it opens the date picker); expiryDate is the same view under the name the
 * picker's listener writes to.
 */
public final class PaymentCardFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView amountLabel;

  public final TextView titleLabel;

  public final TextView promotionLabel;

  public final TextView orderTotalLabel;

  /**
   * The only field typed as the Material TextInputEditText; the other entry fields are plain
   * EditText.
   */
  public final TextInputEditText editTextCardNumber;

  public final EditText cardContainer;

  public final EditText nameLayout;

  public final EditText expiryDate;

  public final EditText cvvLayout;

  public final TextView cardLabel;

  /**
   * Public and takes nine views; expiryDate has no parameter of its own and is filled from
   * nameLayout.
   */
  public PaymentCardFormBinding(LinearLayout rootView, TextView amountLabel, TextView titleLabel, TextView promotionLabel, TextView orderTotalLabel, TextInputEditText editTextCardNumber, EditText cardContainer, EditText nameLayout, EditText cvvLayout, TextView cardLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.titleLabel = titleLabel;
    this.promotionLabel = promotionLabel;
    this.orderTotalLabel = orderTotalLabel;
    this.editTextCardNumber = editTextCardNumber;
    this.cardContainer = cardContainer;
    this.nameLayout = nameLayout;
    this.expiryDate = nameLayout;
    this.cvvLayout = cvvLayout;
    this.cardLabel = cardLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentCardFormBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view.
    // For example, a form lacking cvvLayout skips the cardLabel lookup and reports cvvLayout.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.promotionLabel;
      TextView promotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionLabel == null) {
        break missingId;
      }

      id = R.id.orderTotalLabel;
      TextView orderTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalLabel == null) {
        break missingId;
      }

      id = R.id.editTextCardNumber;
      // The inferred type here is TextInputEditText, so a view under this id that is not one
      // passes no null check and fails with ClassCastException.
      TextInputEditText editTextCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNumber == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      EditText cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      EditText nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.cvvLayout;
      EditText cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.cardLabel;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PaymentCardFormBinding((LinearLayout) rootView, amountLabel, titleLabel, promotionLabel, orderTotalLabel, editTextCardNumber, cardContainer, nameLayout, cvvLayout, cardLabel);
    }
    // getResourceName gives the package:type/name form, so the message names the view instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
