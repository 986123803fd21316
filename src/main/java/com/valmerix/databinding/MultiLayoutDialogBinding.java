package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.makeramen.roundedimageview.RoundedImageView;
import com.payu.gpay.utils.c;

/**
 * One binding class shared by several layouts. layoutType records which constructor built it, and
 * getRoot() relies on it to cast rootView.
 */
public final class MultiLayoutDialogBinding implements ViewBinding {

  // Which layout this binding holds; decides the type of the root view
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View primaryView;
  @NonNull
  public final View secondaryView;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final View trailingView;

  /**
   * Always sets layoutType 0, so getRoot() casts rootView to ConstraintLayout.
   */
  public MultiLayoutDialogBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView labelText, @NonNull RoundedImageView secondaryView,
                                  @NonNull ConstraintLayout primaryView,
                                  @NonNull View trailingView
  ) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.labelText = labelText;
    this.secondaryView = secondaryView;
    this.primaryView = primaryView;
    this.trailingView = trailingView;
  }

  /**
   * The caller chooses layoutType: bind passes 3 and inflateSliderBack passes 2. Both make
   * getRoot() cast to LinearLayout.
   */
  public MultiLayoutDialogBinding(@NonNull LinearLayout rootView,
                                  @NonNull ViewGroup primaryView, @NonNull View secondaryView,
                                  @NonNull TextView labelText,
                                  @NonNull TextView trailingView,
                                  int layoutType
  ) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.labelText = labelText;
    this.trailingView = trailingView;
  }

  /**
   * Always sets layoutType 1, so getRoot() casts rootView to RadioGroup.
   */
  public MultiLayoutDialogBinding(@NonNull RadioGroup rootView, @NonNull RadioButton primaryView,
                                  @NonNull RadioButton labelText,
                                  @NonNull RadioButton secondaryView,
                                  @NonNull RadioGroup trailingView
  ) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.labelText = labelText;
    this.secondaryView = secondaryView;
    this.trailingView = trailingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Any value other than 0 or 1 falls through to a LinearLayout cast. A layoutType that does not
    // match the real root type throws ClassCastException.
    switch (layoutType) {
      case 0: return (ConstraintLayout) rootView;
      case 1: return (RadioGroup) rootView;
      case 2: return (LinearLayout) rootView;
      default: return (LinearLayout) rootView;
    }
  }

  @NonNull
  public static MultiLayoutDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = IdRes.cvLearnMore;
      CardView cvLearnMore = (CardView) c.t(id, view);
      if (cvLearnMore == null) {
        break missingId;
      }

      id = IdRes.ivGoToLearnTab;
      ImageView ivGoToLearnTab = (ImageView) c.t(id, view);
      if (ivGoToLearnTab == null) {
        break missingId;
      }
      // The cast happens before the remaining lookups. A view that is not a LinearLayout throws
      // ClassCastException even when every id is present.
      LinearLayout rootView = (LinearLayout) view;
      id = IdRes.tvLearnMore;
      TextView tvLearnMore = (TextView) c.t(id, view);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = IdRes.tvLimit;
      TextView tvLimit = (TextView) c.t(id, view);
      if (tvLimit == null) {
        break missingId;
      }

      id = IdRes.tvLimitMessage;
      TextView tvLimitMessage = (TextView) c.t(id, view);
      if (tvLimitMessage == null) {
        break missingId;
      }

      // Passes layoutType 3, which getRoot() handles through its default branch.
      return new MultiLayoutDialogBinding(rootView, cvLearnMore, ivGoToLearnTab, tvLimit,
          tvLimitMessage, 3);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiLayoutDialogBinding inflateDarkMode(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(LayoutIds.dialog_dark_mode, null, false);
    int id;
    missingId: {
      id = IdRes.rbFollowSystem;
      RadioButton rbFollowSystem = (RadioButton) c.t(id, root);
      if (rbFollowSystem == null) {
        break missingId;
      }

      id = IdRes.rbNo;
      RadioButton rbNo = (RadioButton) c.t(id, root);
      if (rbNo == null) {
        break missingId;
      }

      id = IdRes.rbYes;
      RadioButton rbYes = (RadioButton) c.t(id, root);
      if (rbYes == null) {
        break missingId;
      }
      // Cast ahead of the title lookup. A non-RadioGroup root fails here before the missing-view
      // check can report anything.
      RadioGroup rootView = (RadioGroup) root;
      id = IdRes.tvDialogTitle;
      TextView tvDialogTitle = (TextView) c.t(id, root);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is passed twice, so trailingView is the RadioGroup itself. The title view is
      // required but not stored.
      return new MultiLayoutDialogBinding(rootView, rbFollowSystem, rbNo, rbYes, rootView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiLayoutDialogBinding inflateSliderBack(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(LayoutIds.dialog_slider_back, null, false);
    int id;
    missingId: {
      id = IdRes.cvDialogGoogleButton;
      // Looked up as a LinearLayout despite the cv prefix. A different view type under this id
      // throws ClassCastException.
      LinearLayout cvDialogGoogleButton = (LinearLayout) c.t(id, root);
      if (cvDialogGoogleButton == null) {
        break missingId;
      }

      id = IdRes.cvDialogOTp;
      LinearLayout cvDialogOTp = (LinearLayout) c.t(id, root);
      if (cvDialogOTp == null) {
        break missingId;
      }

      id = IdRes.tvDialogGoogleButton;
      TextView tvDialogGoogleButton = (TextView) c.t(id, root);
      if (tvDialogGoogleButton == null) {
        break missingId;
      }

      id = IdRes.tvDialogTitle;
      TextView tvDialogTitle = (TextView) c.t(id, root);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = IdRes.tvExit;
      TextView tvExit = (TextView) c.t(id, root);
      if (tvExit == null) {
        break missingId;
      }

      id = IdRes.tvLoginWithOTP1;
      TextView tvLoginWithOTP1 = (TextView) c.t(id, root);
      if (tvLoginWithOTP1 == null) {
        break missingId;
      }

      // tvDialogTitle and tvLoginWithOTP1 must exist but are not stored.
      return new MultiLayoutDialogBinding((LinearLayout) root, cvDialogGoogleButton, cvDialogOTp, tvDialogGoogleButton,
          tvExit, 2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
