/*
 * Inflates the gifting congratulations dialog layout and binds its views to final fields for the
 * dialog code to fill in. inflate creates the view tree with no parent, looks up a fixed sequence
 * of ids under it, and passes the matches to the constructor. getRoot returns the inflated
 * ConstraintLayout. The first missing id stops the sequence and raises an exception that names it,
 * so a binding exists only when the checked views were found. Attaching the root to a window or
 * parent is left to the caller.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

public final class GiftingCongratsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView shareLinkBtn;

  /**
   * The MaterialTextView fields are cast at lookup, so a layout that gives one of these ids to
   * another view type fails with ClassCastException inside inflate.
   */
  @NonNull
  public final MaterialTextView tvGiftedToEmail;

  @NonNull
  public final MaterialTextView tvGiftedToPhone;

  @NonNull
  public final MaterialTextView tvLoginWithEmail;

  @NonNull
  public final MaterialTextView tvSubscriptionGiftedTo;

  @NonNull
  public final MaterialTextView tvUseCode;

  @NonNull
  public final MaterialTextView tvVisitApp;

  /**
   * Assigns fields only and neither inflates nor checks anything, so an instance built by hand
   * carries whatever references are passed in.
   */
  public GiftingCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView15, @NonNull ImageView ivClose, @NonNull TextView shareLinkBtn,
      @NonNull MaterialTextView tvGiftedToEmail, @NonNull MaterialTextView tvGiftedToPhone,
      @NonNull MaterialTextView tvLoginWithEmail, @NonNull MaterialTextView tvSubscriptionGiftedTo,
      @NonNull MaterialTextView tvUseCode, @NonNull MaterialTextView tvVisitApp) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.ivClose = ivClose;
    this.shareLinkBtn = shareLinkBtn;
    this.tvGiftedToEmail = tvGiftedToEmail;
    this.tvGiftedToPhone = tvGiftedToPhone;
    this.tvLoginWithEmail = tvLoginWithEmail;
    this.tvSubscriptionGiftedTo = tvSubscriptionGiftedTo;
    this.tvUseCode = tvUseCode;
    this.tvVisitApp = tvVisitApp;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root that inflate created.
    return rootView;
  }

  @NonNull
  public static GiftingCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not turned into
    // LayoutParams here; the container that the caller adds the root to supplies them.
    View rootView = inflater.inflate(R.layout.gifting_cong_dg, null, false);
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Ids are checked in this order, and the first absent one ends the block with id still set to
    // it. For example, if emailTv is found but gitCongTv is not, the message names gitCongTv and
    // no later id is looked up.
    missingId: {
      id = R.id.emailTv;
      MaterialTextView emailTv = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.gitCongTv;
      MaterialTextView gitCongTv = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (gitCongTv == null) {
        break missingId;
      }

      id = R.id.howToActProcessTv;
      // Cast to ConstraintLayout as it is found; if the layout puts a different view type under
      // this id, the cast throws before the null check is reached.
      ConstraintLayout howToActProcessTv = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (howToActProcessTv == null) {
        break missingId;
      }

      id = R.id.howToActTv;
      MaterialTextView howToActTv = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (howToActTv == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.parentDetail;
      ConstraintLayout parentDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentDetail == null) {
        break missingId;
      }

      id = R.id.shareLinkBtn;
      TextView shareLinkBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareLinkBtn == null) {
        break missingId;
      }

      id = R.id.tvGiftedToEmail;
      MaterialTextView tvGiftedToEmail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftedToEmail == null) {
        break missingId;
      }

      id = R.id.tvGiftedToPhone;
      MaterialTextView tvGiftedToPhone = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftedToPhone == null) {
        break missingId;
      }

      id = R.id.tvLoginWithEmail;
      MaterialTextView tvLoginWithEmail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      MaterialTextView tvPhone = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReferralCodeArea;
      MaterialTextView tvReferralCodeArea = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCodeArea == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionGiftedTo;
      MaterialTextView tvSubscriptionGiftedTo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionGiftedTo == null) {
        break missingId;
      }

      id = R.id.tvUseCode;
      MaterialTextView tvUseCode = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseCode == null) {
        break missingId;
      }

      id = R.id.tvUseCodeTitle;
      MaterialTextView tvUseCodeTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvVisitApp;
      MaterialTextView tvVisitApp = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitApp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the lookups succeed, so a wrong root
      // type shows up as ClassCastException rather than as a missing-view message.
      return new GiftingCongratsBinding((ConstraintLayout) rootView, imageView15, ivClose,
          shareLinkBtn, tvGiftedToEmail, tvGiftedToPhone, tvLoginWithEmail, tvSubscriptionGiftedTo,
          tvUseCode, tvVisitApp);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
