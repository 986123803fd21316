/*
 * bind checks three required ids in order: the web view and two included layouts. It wraps each
 * include in its own binding before calling the constructor, and a missing id throws with its
 * resource name. A further binding over the card form, the PaymentCardTypeBinding, is created only
 * on the first getCardBinding call and reused after that.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binding of activity_payment_cards (PaymentCardsActivity): the gateway's web view, the card form
 * (primaryView; cardLayout is the same form under the name the expiry picker uses) and the
 * success card.
 */
public final class ActivityPaymentCardsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final WebView contentView;

  public final PaymentCardFormBinding primaryView;

  public final PaymentCardFormBinding cardLayout;

  public final PaymentCardBinding paymentSuccess;

  public ActivityPaymentCardsBinding(FrameLayout rootView, WebView contentView, PaymentCardFormBinding primaryView, PaymentCardBinding paymentSuccess) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.primaryView = primaryView;
    this.cardLayout = primaryView;
    this.paymentSuccess = paymentSuccess;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds activity_payment_cards with no parent and then validates it through bind.
   */
  public static ActivityPaymentCardsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_payment_cards, null, false));
  }

  /**
   * Same ordered lookup: id is set before each search, so a break leaves the message naming the
   * first absent view.
   */
  public static ActivityPaymentCardsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      WebView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.primaryView;
      View primaryViewView = ViewBindings.findChildViewById(rootView, id);
      if (primaryViewView == null) {
        break missingId;
      }
      // The form include is wrapped as soon as it is found; the same object later becomes both
      // primaryView and cardLayout.
      PaymentCardFormBinding primaryView = PaymentCardFormBinding.bind(primaryViewView);

      id = R.id.paymentSuccess;
      View paymentSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessView == null) {
        break missingId;
      }
      PaymentCardBinding paymentSuccess = PaymentCardBinding.bind(paymentSuccessView);

      return new ActivityPaymentCardsBinding((FrameLayout) rootView, contentView, primaryView, paymentSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Null until getCardBinding first runs; bind and the constructor never set it.
   */
  private PaymentCardTypeBinding cardBinding;

  /** The card form's type icon and security code field, which CardNumberWatcher updates. */
  public PaymentCardTypeBinding getCardBinding() {
    // Built on first use from the form's root and cached, so every later call returns the same
    // instance instead of binding again.
    if (cardBinding == null) {
      cardBinding = PaymentCardTypeBinding.bind(primaryView.rootView);
    }
    return cardBinding;
  }
}
