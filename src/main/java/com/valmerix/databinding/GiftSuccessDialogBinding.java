/*
 * Holds typed references to the views of one of two dialog layouts and records which one in
 * bindingType. inflate builds the RelativeLayout-rooted variant (type 0) from the gift-success
 * layout, and bind wraps an existing NestedScrollView-rooted tree (type 1). Both factories look up
 * each required child by id inside a labeled block and throw a NullPointerException naming the
 * first id not found. The constructors store the required views, then search under getRoot() for a
 * further set of optional views, each left null where its id is absent. Several fields are typed
 * as plain View because the two variants place different widget kinds under the same name.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * A field's widget class depends on bindingType, so callers need to check it before casting a
 * View-typed field to a specific widget.
 */
public final class GiftSuccessDialogBinding implements ViewBinding {
  // Tells which of the two layouts this binding was built for.
  public final int bindingType;

  /**
   * getRoot casts this to RelativeLayout or NestedScrollView according to bindingType.
   */
  @NonNull
  public final ViewGroup root;

  /**
   * A Button in type 0; in type 1 it is the CardView that bind finds under attemptTest.
   */
  @NonNull
  public final View btnContinue;

  @NonNull
  public final ImageView ivClose;

  /**
   * An ImageView in type 0; in type 1 the cvBackToHome CardView.
   */
  @NonNull
  public final View ivShare;

  /**
   * An ImageView in type 0; in type 1 the exploreCourse CardView.
   */
  @NonNull
  public final View ivWhatsapp;

  @NonNull
  public final TextView tvGiftedToEmail;

  @NonNull
  public final TextView tvGiftedToPhone;

  /**
   * In type 1 the constructor receives a LinearLayout here, which the instanceof check rejects, so
   * this field is null in that variant.
   */
  @NonNull
  public final TextView tvLoginWithEmail;

  /**
   * A TextView in type 0; in type 1 the llUnlockTests LinearLayout.
   */
  @NonNull
  public final View tvShareCode;

  /**
   * In type 1 the value passed is a RecyclerView, so the instanceof check leaves this field null.
   */
  @NonNull
  public final TextView tvSubscriptionGiftedTo;

  /**
   * A TextView in type 0; in type 1 the viewDoc CardView.
   */
  @NonNull
  public final View tvUseCode;

  /**
   * A TextView in type 0; in type 1 the watchVid CardView.
   */
  @NonNull
  public final View tvVisitApp;
    /**
     * These optional views are filled after the required ones. Each is null when its id does not
     * occur in the bound tree, so callers need a null check before use.
     */
    public final TextView btnDone;
    public final TextView btnOk;
    public final ImageView ivCopy;
    public final RelativeLayout rootLayout;
    public final TextView tvEmail;
    public final TextView tvGiftCode;
    public final TextView tvGiftingCode;
    public final TextView tvMessage;
    public final TextView tvOpenApp;
    public final TextView tvPhone;
    public final TextView tvShareWith;
    public final TextView tvStepOne;
    public final TextView tvStepTwo;
    public final TextView tvSubSchemeMsg;
    public final TextView tvTellFriend;

  /**
   * Called by inflate for the RelativeLayout variant. The argument order follows inflate's call.
   */
  public GiftSuccessDialogBinding(@NonNull RelativeLayout root, @NonNull Button btnContinue,
      @NonNull ImageView ivClose, @NonNull ImageView ivShare, @NonNull ImageView ivWhatsapp,
      @NonNull TextView tvGiftedToEmail, @NonNull TextView tvGiftedToPhone,
      @NonNull TextView tvLoginWithEmail, @NonNull TextView tvShareCode,
      @NonNull TextView tvSubscriptionGiftedTo, @NonNull TextView tvUseCode,
      @NonNull TextView tvVisitApp) {
    // bindingType must be set before the getRoot() calls below, because getRoot picks its cast
    // from it.
    this.bindingType = 0;
    this.root = root;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.ivWhatsapp = ivWhatsapp;
    this.tvGiftedToEmail = tvGiftedToEmail;
    this.tvGiftedToPhone = tvGiftedToPhone;
    // Keeps the view only if it is a TextView, and stores null otherwise. The (View) widening lets
    // the same instanceof test compile for any parameter type. Here the parameter is already a
    // TextView, so it passes unchanged unless it is null.
    this.tvLoginWithEmail = (View) tvLoginWithEmail instanceof TextView ? (TextView) (View) tvLoginWithEmail : null;
    this.tvShareCode = tvShareCode;
    this.tvSubscriptionGiftedTo = (View) tvSubscriptionGiftedTo instanceof TextView ? (TextView) (View) tvSubscriptionGiftedTo : null;
    this.tvUseCode = tvUseCode;
    this.tvVisitApp = tvVisitApp;
    // root and bindingType are already assigned, so getRoot() works here. findChildViewById
    // returns null for ids that this layout lacks.
    this.btnDone = ViewBindings.findChildViewById(getRoot(), R.id.btnDone);
    this.btnOk = ViewBindings.findChildViewById(getRoot(), R.id.btnOk);
    this.ivCopy = ViewBindings.findChildViewById(getRoot(), R.id.ivCopy);
    this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    this.tvEmail = ViewBindings.findChildViewById(getRoot(), R.id.tvEmail);
    this.tvGiftCode = ViewBindings.findChildViewById(getRoot(), R.id.tvGiftCode);
    this.tvGiftingCode = ViewBindings.findChildViewById(getRoot(), R.id.tvGiftingCode);
    this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
    this.tvOpenApp = ViewBindings.findChildViewById(getRoot(), R.id.tvOpenApp);
    this.tvPhone = ViewBindings.findChildViewById(getRoot(), R.id.tvPhone);
    this.tvShareWith = ViewBindings.findChildViewById(getRoot(), R.id.tvShareWith);
    this.tvStepOne = ViewBindings.findChildViewById(getRoot(), R.id.tvStepOne);
    this.tvStepTwo = ViewBindings.findChildViewById(getRoot(), R.id.tvStepTwo);
    this.tvSubSchemeMsg = ViewBindings.findChildViewById(getRoot(), R.id.tvSubSchemeMsg);
    this.tvTellFriend = ViewBindings.findChildViewById(getRoot(), R.id.tvTellFriend);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller receives a detached root and adds
   * it where needed.
   */
  @NonNull
  public static GiftSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_gift_success, null, false);
    // id always holds the id last looked up. After a break it names the missing view for the error
    // message.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw. Reaching the
    // return means every required view exists.
    missingId: {
      id = R.id.btnContinue;
      // The explicit cast throws ClassCastException if a view with this id exists but is not a
      // Button.
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvGiftedToEmail;
      TextView tvGiftedToEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftedToEmail == null) {
        break missingId;
      }

      id = R.id.tvGiftedToPhone;
      TextView tvGiftedToPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftedToPhone == null) {
        break missingId;
      }

      id = R.id.tvLoginWithEmail;
      TextView tvLoginWithEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithEmail == null) {
        break missingId;
      }

      // tvReferralCodeArea must be present like the others, or inflate throws.
      id = R.id.tvReferralCodeArea;
      TextView tvReferralCodeArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCodeArea == null) {
        break missingId;
      }

      id = R.id.tvShareCode;
      TextView tvShareCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionGiftedTo;
      TextView tvSubscriptionGiftedTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionGiftedTo == null) {
        break missingId;
      }

      id = R.id.tvUseCode;
      TextView tvUseCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseCode == null) {
        break missingId;
      }

      id = R.id.tvVisitApp;
      TextView tvVisitApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitApp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and this constructor sets bindingType to 0.
      return new GiftSuccessDialogBinding((RelativeLayout) rootView, btnContinue, ivClose, ivShare,
          ivWhatsapp, tvGiftedToEmail, tvGiftedToPhone, tvLoginWithEmail, tvShareCode,
          tvSubscriptionGiftedTo, tvUseCode, tvVisitApp);
    }
    // Reached only through a break. The numeric id is turned into its resource name so that the
    // exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches return the same field. The cast only checks the runtime class and throws
    // ClassCastException if root does not match bindingType. Any value other than 0 is treated as
    // the NestedScrollView variant.
    switch (bindingType) {
      case 0:
        return (RelativeLayout) root;
      default:
        return (NestedScrollView) root;
    }
  }

  /**
   * The parameter names reuse the type 0 fields, but bind passes attemptTest, cvBackToHome,
   * exploreCourse and ivIcon first. So btnContinue gets attemptTest, ivShare gets cvBackToHome,
   * ivWhatsapp gets exploreCourse and ivClose gets ivIcon.
   */
  public GiftSuccessDialogBinding(@NonNull NestedScrollView root, @NonNull CardView btnContinue,
      @NonNull CardView ivShare, @NonNull CardView ivWhatsapp, @NonNull ImageView ivClose,
      @NonNull LinearLayout tvLoginWithEmail, @NonNull LinearLayout tvShareCode,
      @NonNull RecyclerView tvSubscriptionGiftedTo, @NonNull TextView tvGiftedToEmail,
      @NonNull TextView tvGiftedToPhone, @NonNull CardView tvUseCode,
      @NonNull CardView tvVisitApp) {
    // Set first so that the getRoot() lookups below cast root to NestedScrollView.
    this.bindingType = 1;
    this.root = root;
    this.btnContinue = btnContinue;
    this.ivShare = ivShare;
    this.ivWhatsapp = ivWhatsapp;
    this.ivClose = ivClose;
    // A LinearLayout is never a TextView, so this assignment always yields null in type 1. The
    // same holds for the RecyclerView in the next assignment.
    this.tvLoginWithEmail = (View) tvLoginWithEmail instanceof TextView ? (TextView) (View) tvLoginWithEmail : null;
    this.tvShareCode = tvShareCode;
    this.tvSubscriptionGiftedTo = (View) tvSubscriptionGiftedTo instanceof TextView ? (TextView) (View) tvSubscriptionGiftedTo : null;
    this.tvGiftedToEmail = tvGiftedToEmail;
    this.tvGiftedToPhone = tvGiftedToPhone;
    this.tvUseCode = tvUseCode;
    this.tvVisitApp = tvVisitApp;
    // These are the same optional lookups as in type 0, searched under the NestedScrollView root.
    this.btnDone = ViewBindings.findChildViewById(getRoot(), R.id.btnDone);
    this.btnOk = ViewBindings.findChildViewById(getRoot(), R.id.btnOk);
    this.ivCopy = ViewBindings.findChildViewById(getRoot(), R.id.ivCopy);
    this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    this.tvEmail = ViewBindings.findChildViewById(getRoot(), R.id.tvEmail);
    this.tvGiftCode = ViewBindings.findChildViewById(getRoot(), R.id.tvGiftCode);
    this.tvGiftingCode = ViewBindings.findChildViewById(getRoot(), R.id.tvGiftingCode);
    this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
    this.tvOpenApp = ViewBindings.findChildViewById(getRoot(), R.id.tvOpenApp);
    this.tvPhone = ViewBindings.findChildViewById(getRoot(), R.id.tvPhone);
    this.tvShareWith = ViewBindings.findChildViewById(getRoot(), R.id.tvShareWith);
    this.tvStepOne = ViewBindings.findChildViewById(getRoot(), R.id.tvStepOne);
    this.tvStepTwo = ViewBindings.findChildViewById(getRoot(), R.id.tvStepTwo);
    this.tvSubSchemeMsg = ViewBindings.findChildViewById(getRoot(), R.id.tvSubSchemeMsg);
    this.tvTellFriend = ViewBindings.findChildViewById(getRoot(), R.id.tvTellFriend);
  }

  /**
   * Binds the layout with the NestedScrollView root (type 1), the one TestInstructionsActivity builds by hand.
   */
  public static GiftSuccessDialogBinding bind(View rootView) {
    // As in inflate, id tracks the last lookup so that the throw can name the missing child.
    int id;
    missingId: {
      id = R.id.attemptTest;
      // findChildViewById is generic, so there is no explicit cast. A view of another class under
      // this id fails with ClassCastException at the assignment.
      CardView attemptTest = ViewBindings.findChildViewById(rootView, id);
      if (attemptTest == null) {
        break missingId;
      }

      id = R.id.cvBackToHome;
      CardView cvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (cvBackToHome == null) {
        break missingId;
      }

      id = R.id.exploreCourse;
      CardView exploreCourse = ViewBindings.findChildViewById(rootView, id);
      if (exploreCourse == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llOr;
      LinearLayout llOr = ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      id = R.id.llUnlockTests;
      LinearLayout llUnlockTests = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockTests == null) {
        break missingId;
      }

      id = R.id.rvDocsImprove;
      RecyclerView rvDocsImprove = ViewBindings.findChildViewById(rootView, id);
      if (rvDocsImprove == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDocVids;
      TextView tvDocVids = ViewBindings.findChildViewById(rootView, id);
      if (tvDocVids == null) {
        break missingId;
      }

      id = R.id.viewDoc;
      CardView viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      id = R.id.watchVid;
      CardView watchVid = ViewBindings.findChildViewById(rootView, id);
      if (watchVid == null) {
        break missingId;
      }

      // The arguments map by position: llOr becomes tvLoginWithEmail, llUnlockTests becomes
      // tvShareCode, rvDocsImprove becomes tvSubscriptionGiftedTo, tvDate becomes tvGiftedToEmail,
      // tvDocVids becomes tvGiftedToPhone, viewDoc becomes tvUseCode and watchVid becomes
      // tvVisitApp. rootView must be a NestedScrollView, or the cast throws.
      return new GiftSuccessDialogBinding((NestedScrollView) rootView, attemptTest, cvBackToHome, exploreCourse, ivIcon, llOr, llUnlockTests, rvDocsImprove, tvDate, tvDocVids, viewDoc, watchVid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
