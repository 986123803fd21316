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

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.makeramen.roundedimageview.RoundedImageView;
import com.payu.gpay.utils.c;

/**
 * Holds the shared payment failure layout views. The fields are non-null once inflate() returns.
 */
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFailureCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller places getRoot() itself.
    View root = inflater.inflate(LayoutIds.layout_payment_failure_dialog_common, null, false);
    int id;
    // The block ends at the first lookup that returns null. `id` then names that view for the
    // exception below.
    missingId: {
      id = IdRes.cvGpayPayment;
      CardView cvGpayPayment = (CardView) c.t(id, root);
      if (cvGpayPayment == null) {
        break missingId;
      }

      id = IdRes.cvOtherOptionPayment;
      CardView cvOtherOptionPayment = (CardView) c.t(id, root);
      if (cvOtherOptionPayment == null) {
        break missingId;
      }

      id = IdRes.cvPhonePePayment;
      CardView cvPhonePePayment = (CardView) c.t(id, root);
      if (cvPhonePePayment == null) {
        break missingId;
      }

      id = IdRes.ivPaymentBundleImage;
      RoundedImageView ivPaymentBundleImage = (RoundedImageView) c.t(id, root);
      if (ivPaymentBundleImage == null) {
        break missingId;
      }

      id = IdRes.ivPhonePe;
      ImageView ivPhonePe = (ImageView) c.t(id, root);
      if (ivPhonePe == null) {
        break missingId;
      }

      id = IdRes.llPaymentMethods;
      // Required to exist but not kept in a field.
      LinearLayout llPaymentMethods = (LinearLayout) c.t(id, root);
      if (llPaymentMethods == null) {
        break missingId;
      }

      id = IdRes.tvOtherPaymentOption;
      // Checked only, like the layout above. It still has to be present for inflate to succeed.
      TextView tvOtherPaymentOption = (TextView) c.t(id, root);
      if (tvOtherPaymentOption == null) {
        break missingId;
      }

      id = IdRes.tvPaymentBundleTitle;
      TextView tvPaymentBundleTitle = (TextView) c.t(id, root);
      if (tvPaymentBundleTitle == null) {
        break missingId;
      }

      id = IdRes.tvPaymentPrice;
      TextView tvPaymentPrice = (TextView) c.t(id, root);
      if (tvPaymentPrice == null) {
        break missingId;
      }

      id = IdRes.tvPhonePe;
      TextView tvPhonePe = (TextView) c.t(id, root);
      if (tvPhonePe == null) {
        break missingId;
      }

      id = IdRes.tvSubTitlePayment;
      TextView tvSubTitlePayment = (TextView) c.t(id, root);
      if (tvSubTitlePayment == null) {
        break missingId;
      }

      id = IdRes.tvTitle;
      TextView tvTitle = (TextView) c.t(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.tvViewMorePlans;
      TextView tvViewMorePlans = (TextView) c.t(id, root);
      if (tvViewMorePlans == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Arguments follow the constructor's order, which matches
      // the field order.
      return new PaymentFailureCommonBinding((RelativeLayout) root, cvGpayPayment,
          cvOtherOptionPayment, cvPhonePePayment, ivPaymentBundleImage, ivPhonePe, tvPaymentBundleTitle, tvPaymentPrice, tvSubTitlePayment, tvTitle,
          tvViewMorePlans);
    }
    // Only reachable via break, with `id` set to the missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
