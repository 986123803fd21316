/*
 * Holds the views of several layouts in one binding type, with layoutType recording which root
 * class was supplied so getRoot can cast rootView back to it. Each static factory inflates or
 * receives a root and checks in a fixed order that every required child id is present. It then
 * hands the found views to the constructor matching the root class, which stores them in shared
 * generic fields. Named getters, such as the dark-mode ones, cast those generic fields back to the
 * widget types that their factory stored.
 */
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

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

/**
 * There is one constructor per root class: ConstraintLayout sets layoutType 0, RadioGroup sets 1,
 * and LinearLayout takes the value from its caller (2 from inflateSliderBack, 3 from bind).
 */
public final class MultiLayoutDialogBinding implements ViewBinding {

  // Which layout this binding holds; decides the type of the root view
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Generic slot whose widget depends on the factory: the cvLearnMore card in bind, rbFollowSystem
   * in inflateDarkMode and the cvDialogGoogleButton row in inflateSliderBack.
   */
  @NonNull
  public final View primaryView;
  /**
   * Typed TextView, so each constructor keeps the passed view here only when it is a TextView and
   * stores null otherwise; inflateDarkMode passes rbYes, which is kept because RadioButton is a
   * TextView subclass.
   */
  @NonNull
  public final TextView secondaryView;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final View trailingView;
    /**
     * These five lookups may be null: each constructor searches the root with
     * ViewBindings.findChildViewById, which returns null instead of throwing when the id is not
     * found.
     */
    public final View firstView;
    public final View fourthView;
    public final LinearLayout rootLayout;
    public final RadioButton secondView;
    public final View thirdView;

  public MultiLayoutDialogBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView labelText, @NonNull RoundedImageView secondaryView,
                                  @NonNull ConstraintLayout primaryView,
                                  @NonNull View trailingView
  ) {
    // layoutType and rootView are assigned before the lookups below because those call getRoot(),
    // which switches on layoutType and casts rootView.
    this.layoutType = 0;
    this.rootView = rootView;
    this.labelText = labelText;
    // The upcast to View keeps the instanceof test legal whatever the declared parameter type is.
    this.secondaryView = (View) secondaryView instanceof TextView ? (TextView) (View) secondaryView : null;
    this.primaryView = primaryView;
    this.trailingView = trailingView;
    // The same five lookups run in every constructor, so a root that lacks these ids leaves the
    // fields null without failing.
    this.firstView = ViewBindings.findChildViewById(getRoot(), R.id.firstView);
    this.fourthView = ViewBindings.findChildViewById(getRoot(), R.id.fourthView);
    this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    this.secondView = ViewBindings.findChildViewById(getRoot(), R.id.secondView);
    this.thirdView = ViewBindings.findChildViewById(getRoot(), R.id.thirdView);
  }

  public MultiLayoutDialogBinding(@NonNull LinearLayout rootView,
                                  @NonNull ViewGroup primaryView, @NonNull View secondaryView,
                                  @NonNull TextView labelText,
                                  @NonNull TextView trailingView,
                                  int layoutType
  ) {
    // The caller's layoutType is stored first; getRoot treats 2 and any unlisted value as a
    // LinearLayout root, so bind's 3 and inflateSliderBack's 2 behave alike.
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.primaryView = primaryView;
    // secondaryView is declared as View here, so no upcast is needed before the instanceof test.
    this.secondaryView = secondaryView instanceof TextView ? (TextView) secondaryView : null;
    this.labelText = labelText;
    this.trailingView = trailingView;
    this.firstView = ViewBindings.findChildViewById(getRoot(), R.id.firstView);
    this.fourthView = ViewBindings.findChildViewById(getRoot(), R.id.fourthView);
    this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    this.secondView = ViewBindings.findChildViewById(getRoot(), R.id.secondView);
    this.thirdView = ViewBindings.findChildViewById(getRoot(), R.id.thirdView);
  }

  public MultiLayoutDialogBinding(@NonNull RadioGroup rootView, @NonNull RadioButton primaryView,
                                  @NonNull RadioButton labelText,
                                  @NonNull RadioButton secondaryView,
                                  @NonNull RadioGroup trailingView
  ) {
    // When called from inflateDarkMode, trailingView receives the same RadioGroup object as
    // rootView, which getRgDarkMode relies on.
    this.layoutType = 1;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.labelText = labelText;
    this.secondaryView = (View) secondaryView instanceof TextView ? (TextView) (View) secondaryView : null;
    this.trailingView = trailingView;
    this.firstView = ViewBindings.findChildViewById(getRoot(), R.id.firstView);
    this.fourthView = ViewBindings.findChildViewById(getRoot(), R.id.fourthView);
    this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    this.secondView = ViewBindings.findChildViewById(getRoot(), R.id.secondView);
    this.thirdView = ViewBindings.findChildViewById(getRoot(), R.id.thirdView);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every case returns the same rootView object and the casts only narrow it; if layoutType does
    // not match the real root class, the cast throws ClassCastException here.
    switch (layoutType) {
      case 0: return (ConstraintLayout) rootView;
      case 1: return (RadioGroup) rootView;
      case 2: return (LinearLayout) rootView;
      default: return (LinearLayout) rootView;
    }
  }

  /**
   * Wraps a view that is already inflated instead of inflating one, so the caller owns the view's
   * lifecycle and parent.
   */
  @NonNull
  public static MultiLayoutDialogBinding bind(@NonNull View view) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id naming the
    // first missing view for the code after the block. For example, if cvLearnMore and
    // ivGoToLearnTab are found but tvLearnMore is not, the exception names tvLearnMore's resource.
    missingId: {
      id = R.id.cvLearnMore;
      CardView cvLearnMore = (CardView) ViewBindings.findChildViewById(view, id);
      if (cvLearnMore == null) {
        break missingId;
      }

      id = R.id.ivGoToLearnTab;
      ImageView ivGoToLearnTab = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivGoToLearnTab == null) {
        break missingId;
      }
      // The root cast sits between lookups, so a view that is not a LinearLayout throws
      // ClassCastException even when a later id is also missing.
      LinearLayout rootView = (LinearLayout) view;
      id = R.id.tvLearnMore;
      // tvLearnMore must be present for binding to succeed, although it is not passed to the
      // constructor.
      TextView tvLearnMore = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvLimitMessage;
      TextView tvLimitMessage = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvLimitMessage == null) {
        break missingId;
      }

      // Maps cvLearnMore to primaryView, ivGoToLearnTab to secondaryView, tvLimit to labelText and
      // tvLimitMessage to trailingView; layoutType 3 falls to getRoot's default LinearLayout
      // branch.
      return new MultiLayoutDialogBinding(rootView, cvLearnMore, ivGoToLearnTab, tvLimit,
          tvLimitMessage, 3);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiLayoutDialogBinding inflateDarkMode(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must place the returned root.
    View root = inflater.inflate(R.layout.dialog_dark_mode, null, false);
    int id;
    missingId: {
      id = R.id.rbFollowSystem;
      RadioButton rbFollowSystem = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (rbFollowSystem == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (rbYes == null) {
        break missingId;
      }
      // The inflated root must itself be the RadioGroup; it is passed twice below, as rootView and
      // as trailingView.
      RadioGroup rootView = (RadioGroup) root;
      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // rbFollowSystem becomes primaryView, rbNo becomes labelText and rbYes becomes
      // secondaryView, the slots the getRbDarkMode getters read back; tvDialogTitle is only
      // checked for presence.
      return new MultiLayoutDialogBinding(rootView, rbFollowSystem, rbNo, rbYes, rootView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiLayoutDialogBinding inflateSliderBack(@NonNull LayoutInflater inflater) {
    // Besides the two row layouts, this layout also needs tvDialogTitle, tvExit and
    // tvLoginWithOTP1 to be present.
    View root = inflater.inflate(R.layout.dialog_slider_back, null, false);
    int id;
    missingId: {
      id = R.id.cvDialogGoogleButton;
      LinearLayout cvDialogGoogleButton = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (cvDialogGoogleButton == null) {
        break missingId;
      }

      id = R.id.cvDialogOTp;
      LinearLayout cvDialogOTp = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (cvDialogOTp == null) {
        break missingId;
      }

      id = R.id.tvDialogGoogleButton;
      TextView tvDialogGoogleButton = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDialogGoogleButton == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvLoginWithOTP1;
      TextView tvLoginWithOTP1 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvLoginWithOTP1 == null) {
        break missingId;
      }

      // Maps cvDialogGoogleButton to primaryView, cvDialogOTp to secondaryView,
      // tvDialogGoogleButton to labelText and tvExit to trailingView, with layoutType 2.
      return new MultiLayoutDialogBinding((LinearLayout) root, cvDialogGoogleButton, cvDialogOTp, tvDialogGoogleButton,
          tvExit, 2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The dark-mode dialog's radios under the names the screens use (inflateDarkMode stores them in
  // primaryView, labelText, secondaryView and trailingView).
  public RadioButton getRbDarkModeSystem() {
    // Bindings from bind or inflateSliderBack hold a card or row layout in primaryView, so this
    // cast throws ClassCastException for them.
    return (RadioButton) primaryView;
  }

  public RadioButton getRbDarkModeNo() {
    return (RadioButton) labelText;
  }

  public RadioButton getRbDarkModeYes() {
    return (RadioButton) secondaryView;
  }

  public RadioGroup getRgDarkMode() {
    return (RadioGroup) trailingView;
  }

  // The analysis_header_item row (AnalysisHeaderAdapter) shows an icon and a title; they are looked
  // up in the root when read.
  public ImageView getIconAnalysisItem() {
    // No field caches the result, so each call walks the tree again, and the result is null for
    // layouts without this id.
    return rootView.findViewById(R.id.iconAnalysisItem);
  }

  public TextView getAnalysisItemTv() {
    return rootView.findViewById(R.id.analysisItemTv);
  }
}
