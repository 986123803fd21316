/*
 * Binds a small dialog with title, message and okay views across root layouts told apart by
 * variant. inflate inflates the dialog layout and requires tvMessage, tvOkay and tvTitle. It then
 * builds the binding through the four-argument constructor, which fixes variant 1. Each
 * constructor looks up ivClaimOffer under the root. The two fixed-variant constructors also find
 * messageText, okayButton and titleText by ID, while the general one copies them from its
 * arguments. Fields filled by lookup stay null when the layout lacks those IDs.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class DialogDynamicTestDemoBinding implements ViewBinding {
  /**
   * 0 selects a CoordinatorLayout root, and every other value a LinearLayout.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View tvOkay;

  public final View tvTitle;

  public final TextView tvMessage;
    public final ImageView ivClaimOffer;
    public final TextView messageText;
    public final View okayButton;
    public final View titleText;

  /**
   * The caller chooses variant. This constructor calls getRoot, so passing 0 with a root that is
   * not a CoordinatorLayout throws ClassCastException.
   */
  public DialogDynamicTestDemoBinding(ViewGroup rootView, View tvOkay, ImageView tvTitle,
      TextView tvMessage, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvOkay = tvOkay;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    // Optional view: null when the layout has no ivClaimOffer child.
    this.ivClaimOffer = ViewBindings.findChildViewById(getRoot(), R.id.ivClaimOffer);
    // the discuss-questions screen and the country rows reach these views under these names
    this.messageText = tvMessage;
    this.okayButton = tvOkay;
    this.titleText = tvTitle;
  }

  /**
   * Argument order is message, okay, title, which differs from the general constructor's okay,
   * title, message.
   */
  public DialogDynamicTestDemoBinding(LinearLayout rootView, TextView tvMessage, TextView tvOkay,
      TextView tvTitle) {
    this.variant = 1;
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvOkay = tvOkay;
    this.tvTitle = tvTitle;
    this.ivClaimOffer = ViewBindings.findChildViewById(getRoot(), R.id.ivClaimOffer);
    // Searched by ID rather than copied from the arguments, so these alias fields can differ from
    // tvMessage, tvOkay and tvTitle, and are null when the layout lacks such IDs.
    this.messageText = ViewBindings.findChildViewById(getRoot(), R.id.messageText);
    this.okayButton = ViewBindings.findChildViewById(getRoot(), R.id.okayButton);
    this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
  }

  /**
   * Takes a CardView as the title and an ImageView as the okay view; the View-typed fields accept
   * either shape.
   */
  public DialogDynamicTestDemoBinding(LinearLayout rootView, CardView tvTitle, ImageView tvOkay,
      TextView otherText1, TextView otherText2, TextView tvMessage) {
    this.variant = 2;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvOkay = tvOkay;
    this.tvMessage = tvMessage;
    this.ivClaimOffer = ViewBindings.findChildViewById(getRoot(), R.id.ivClaimOffer);
    this.messageText = ViewBindings.findChildViewById(getRoot(), R.id.messageText);
    this.okayButton = ViewBindings.findChildViewById(getRoot(), R.id.okayButton);
    this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
  }

  @Override
  public final View getRoot() {
    // The root's type depends on the layout this binding was created for.
    switch (variant) {
      case 0:
        return (CoordinatorLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public static DialogDynamicTestDemoBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_dynamic_test_demo, null, false);
    int id;
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the four-argument constructor's order: message, okay, title.
      return new DialogDynamicTestDemoBinding((LinearLayout) root, tvMessage, tvOkay, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
