/*
 * Inflates the common payment-failure layout and exposes its payment cards, bundle image, titles
 * and price text as typed fields. inflate looks up thirteen child ids in order, stops at the first
 * one missing and throws a NullPointerException naming it. Otherwise it passes ten of the found
 * views, with the RelativeLayout root, to the constructor. The root field is filled from getRoot()
 * at the end of construction, so it refers to the same object as rootView. requireView performs
 * the same single lookup and error report as a reusable helper.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class PaymentFailureCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView gpayCard;

  @NonNull
  public final CardView otherOptionCard;

  @NonNull
  public final CardView phonePeCard;

  @NonNull
  public final RoundedImageView paymentBundleImage;

  @NonNull
  public final ImageView phonePeImage;

  @NonNull
  public final TextView paymentBundleTitle;

  @NonNull
  public final TextView paymentPrice;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewMorePlans;
    public final View root;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews or CardViews still
   * compiles but binds the wrong widgets; inflate must pass them in this order.
   */
  public PaymentFailureCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView gpayCard, @NonNull CardView otherOptionCard,
      @NonNull CardView phonePeCard, @NonNull RoundedImageView paymentBundleImage,
      @NonNull ImageView phonePeImage, @NonNull TextView paymentBundleTitle,
      @NonNull TextView paymentPrice, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView viewMorePlans) {
    this.rootView = rootView;
    this.gpayCard = gpayCard;
    this.otherOptionCard = otherOptionCard;
    this.phonePeCard = phonePeCard;
    this.paymentBundleImage = paymentBundleImage;
    this.phonePeImage = phonePeImage;
    this.paymentBundleTitle = paymentBundleTitle;
    this.paymentPrice = paymentPrice;
    this.subTitle = subTitle;
    this.title = title;
    this.viewMorePlans = viewMorePlans;
    // Must stay after the rootView assignment: getRoot() reads rootView and would return null if
    // called earlier.
    this.root = getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFailureCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // container.
    View root = inflater.inflate(R.layout.layout_payment_failure_dialog_common, null, false);
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing, because
      // the first absent one in this sequence ends the block.
      id = R.id.cvGpayPayment;
      CardView cvGpayPayment = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvGpayPayment == null) {
        break missingId;
      }

      id = R.id.cvOtherOptionPayment;
      CardView cvOtherOptionPayment = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvOtherOptionPayment == null) {
        break missingId;
      }

      id = R.id.cvPhonePePayment;
      CardView cvPhonePePayment = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvPhonePePayment == null) {
        break missingId;
      }

      id = R.id.ivPaymentBundleImage;
      RoundedImageView ivPaymentBundleImage = (RoundedImageView) ViewBindings.findChildViewById(root, id);
      if (ivPaymentBundleImage == null) {
        break missingId;
      }

      id = R.id.ivPhonePe;
      ImageView ivPhonePe = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivPhonePe == null) {
        break missingId;
      }

      // llPaymentMethods, tvOtherPaymentOption and tvPhonePe must be present for inflate to
      // succeed, but none of them is stored in a field.
      id = R.id.llPaymentMethods;
      LinearLayout llPaymentMethods = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tvOtherPaymentOption;
      TextView tvOtherPaymentOption = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvOtherPaymentOption == null) {
        break missingId;
      }

      id = R.id.tvPaymentBundleTitle;
      TextView tvPaymentBundleTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPaymentBundleTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentPrice;
      TextView tvPaymentPrice = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPaymentPrice == null) {
        break missingId;
      }

      id = R.id.tvPhonePe;
      TextView tvPhonePe = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPhonePe == null) {
        break missingId;
      }

      id = R.id.tvSubTitlePayment;
      TextView tvSubTitlePayment = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSubTitlePayment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMorePlans;
      TextView tvViewMorePlans = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvViewMorePlans == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds, so a root of another
      // class raises ClassCastException rather than the missing-id exception.
      return new PaymentFailureCommonBinding((RelativeLayout) root, cvGpayPayment,
          cvOtherOptionPayment, cvPhonePePayment, ivPaymentBundleImage, ivPhonePe, tvPaymentBundleTitle, tvPaymentPrice, tvSubTitlePayment, tvTitle,
          tvViewMorePlans);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Generic over the expected view class, with V inferred at the call site; because of erasure,
     * a wrong type surfaces as a ClassCastException where the result is assigned, not inside this
     * method.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
