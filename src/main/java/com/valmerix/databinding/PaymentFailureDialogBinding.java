/*
 * Inflates the payment-failure screen layout, whose root is a NestedScrollView, and holds
 * twenty-one of its child views in typed fields. inflate checks twenty-three ids one after another
 * inside a labeled block. The first id not found breaks out, and the code after the block converts
 * that id to its resource name and throws a NullPointerException. When all are found, the views go
 * positionally to the constructor, whose parameter order groups cards, images, layouts and texts
 * and differs from the field declaration order.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class PaymentFailureDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cardGpayFailure;

  @NonNull
  public final CardView cardOtherOptionFailure;

  @NonNull
  public final CardView cardPayPal;

  @NonNull
  public final CardView cardPayViaCard;

  @NonNull
  public final CardView cardPhonePeFailure;

  /**
   * Filled from id lrHeaderOther, while otherHeadingLayout comes from lrOtherHeading2; the other
   * layout fields come from ll-prefixed ids.
   */
  @NonNull
  public final LinearLayout headerOtherLayout;

  @NonNull
  public final LinearLayout headerSubscriptionLayout;

  @NonNull
  public final LinearLayout indianLayout;

  @NonNull
  public final LinearLayout internationalLayout;

  @NonNull
  public final LinearLayout otherHeadingLayout;

  @NonNull
  public final LinearLayout paymentMethodsLayout;

  @NonNull
  public final RoundedImageView paymentBundleImage;

  @NonNull
  public final ImageView phonePeImage;

  @NonNull
  public final TextView contactUsText;

  @NonNull
  public final TextView homeHeaderText;

  @NonNull
  public final TextView paymentBundleTitleText;

  @NonNull
  public final TextView paymentPriceText;

  @NonNull
  public final TextView phonePeText;

  @NonNull
  public final TextView subTitlePaymentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewMorePlansText;

  /**
   * Parameter order is the five cards, the two images, the six layouts and the eight texts;
   * because many parameters share a type, a reordered call still compiles but binds views to the
   * wrong fields.
   */
  public PaymentFailureDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardGpayFailure, @NonNull CardView cardOtherOptionFailure,
      @NonNull CardView cardPayPal, @NonNull CardView cardPayViaCard,
      @NonNull CardView cardPhonePeFailure, @NonNull RoundedImageView paymentBundleImage,
      @NonNull ImageView phonePeImage, @NonNull LinearLayout headerSubscriptionLayout,
      @NonNull LinearLayout indianLayout, @NonNull LinearLayout internationalLayout,
      @NonNull LinearLayout paymentMethodsLayout, @NonNull LinearLayout headerOtherLayout,
      @NonNull LinearLayout otherHeadingLayout, @NonNull TextView contactUsText,
      @NonNull TextView homeHeaderText, @NonNull TextView paymentBundleTitleText,
      @NonNull TextView paymentPriceText, @NonNull TextView phonePeText,
      @NonNull TextView subTitlePaymentText, @NonNull TextView titleText,
      @NonNull TextView viewMorePlansText) {
    this.rootView = rootView;
    this.cardGpayFailure = cardGpayFailure;
    this.cardOtherOptionFailure = cardOtherOptionFailure;
    this.cardPayPal = cardPayPal;
    this.cardPayViaCard = cardPayViaCard;
    this.cardPhonePeFailure = cardPhonePeFailure;
    this.paymentBundleImage = paymentBundleImage;
    this.phonePeImage = phonePeImage;
    // The layouts arrive as headerSubscription, indian, international, paymentMethods, headerOther
    // and otherHeading, which is not the declaration order; only the names link each argument to
    // its field.
    this.headerSubscriptionLayout = headerSubscriptionLayout;
    this.indianLayout = indianLayout;
    this.internationalLayout = internationalLayout;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.headerOtherLayout = headerOtherLayout;
    this.otherHeadingLayout = otherHeadingLayout;
    this.contactUsText = contactUsText;
    this.homeHeaderText = homeHeaderText;
    this.paymentBundleTitleText = paymentBundleTitleText;
    this.paymentPriceText = paymentPriceText;
    this.phonePeText = phonePeText;
    this.subTitlePaymentText = subTitlePaymentText;
    this.titleText = titleText;
    this.viewMorePlansText = viewMorePlansText;
  }

  /**
   * Returns the NestedScrollView that inflate cast from the inflated root, the single view a
   * caller attaches.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFailureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root has no parent and the caller
    // must attach it.
    View root = inflater.inflate(R.layout.layout_payment_failure_dialog, null, false);
    int id;
    missingId: {
      // Each step stores the id before searching, so on a break id identifies the missing view;
      // when several are missing, only the first in this sequence is reported.
      id = R.id.cvGpayFailure;
      CardView cardGpayFailure = (CardView) ViewBindings.findChildViewById(root, id);
      if (cardGpayFailure == null) {
        break missingId;
      }

      id = R.id.cvOtherOptionFailure;
      CardView cardOtherOptionFailure = (CardView) ViewBindings.findChildViewById(root, id);
      if (cardOtherOptionFailure == null) {
        break missingId;
      }

      id = R.id.cvPayPal;
      CardView cardPayPal = (CardView) ViewBindings.findChildViewById(root, id);
      if (cardPayPal == null) {
        break missingId;
      }

      id = R.id.cvPayViaCard;
      CardView cardPayViaCard = (CardView) ViewBindings.findChildViewById(root, id);
      if (cardPayViaCard == null) {
        break missingId;
      }

      id = R.id.cvPhonePeFailure;
      CardView cardPhonePeFailure = (CardView) ViewBindings.findChildViewById(root, id);
      if (cardPhonePeFailure == null) {
        break missingId;
      }

      id = R.id.ivPaymentBundleImage;
      RoundedImageView paymentBundleImage = (RoundedImageView) ViewBindings.findChildViewById(root, id);
      if (paymentBundleImage == null) {
        break missingId;
      }

      id = R.id.ivPhonePe;
      ImageView phonePeImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (phonePeImage == null) {
        break missingId;
      }

      id = R.id.llHeaderSubscription;
      LinearLayout headerSubscriptionLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (headerSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.llIndian;
      LinearLayout indianLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (indianLayout == null) {
        break missingId;
      }

      id = R.id.llInternational;
      LinearLayout internationalLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (internationalLayout == null) {
        break missingId;
      }

      id = R.id.llPaymentMethods;
      LinearLayout paymentMethodsLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (paymentMethodsLayout == null) {
        break missingId;
      }

      id = R.id.lrHeaderOther;
      LinearLayout headerOtherLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (headerOtherLayout == null) {
        break missingId;
      }

      id = R.id.lrOtherHeading2;
      LinearLayout otherHeadingLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (otherHeadingLayout == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView contactUsText = (TextView) ViewBindings.findChildViewById(root, id);
      if (contactUsText == null) {
        break missingId;
      }

      // tvFailedMessage must exist for inflate to succeed but has no field; tvOtherPaymentOption
      // below is likewise only checked.
      id = R.id.tvFailedMessage;
      TextView tvFailedMessage = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvFailedMessage == null) {
        break missingId;
      }

      id = R.id.tvHomeHeader;
      TextView homeHeaderText = (TextView) ViewBindings.findChildViewById(root, id);
      if (homeHeaderText == null) {
        break missingId;
      }

      id = R.id.tvOtherPaymentOption;
      TextView tvOtherPaymentOption = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvOtherPaymentOption == null) {
        break missingId;
      }

      id = R.id.tvPaymentBundleTitle;
      TextView paymentBundleTitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (paymentBundleTitleText == null) {
        break missingId;
      }

      id = R.id.tvPaymentPrice;
      TextView paymentPriceText = (TextView) ViewBindings.findChildViewById(root, id);
      if (paymentPriceText == null) {
        break missingId;
      }

      id = R.id.tvPhonePe;
      TextView phonePeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (phonePeText == null) {
        break missingId;
      }

      id = R.id.tvSubTitlePayment;
      TextView subTitlePaymentText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subTitlePaymentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvViewMorePlans;
      TextView viewMorePlansText = (TextView) ViewBindings.findChildViewById(root, id);
      if (viewMorePlansText == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all twenty-three lookups pass; a layout whose
      // root is another class throws ClassCastException here, not the missing-view exception.
      return new PaymentFailureDialogBinding((NestedScrollView) root, cardGpayFailure,
          cardOtherOptionFailure, cardPayPal, cardPayViaCard, cardPhonePeFailure,
          paymentBundleImage, phonePeImage, headerSubscriptionLayout, indianLayout,
          internationalLayout, paymentMethodsLayout, headerOtherLayout, otherHeadingLayout,
          contactUsText, homeHeaderText, paymentBundleTitleText, paymentPriceText, phonePeText,
          subTitlePaymentText, titleText, viewMorePlansText);
    }
    // getResourceName gives the package-qualified name of id, so the message identifies the view
    // by its layout id rather than the raw integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
