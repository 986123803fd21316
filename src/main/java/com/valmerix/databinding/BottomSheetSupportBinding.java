/*
 * Wraps a support bottom sheet whose root can be one of three layout types, chosen by the variant
 * number. inflate builds the sheet from its layout with no parent and verifies seven child IDs. It
 * then passes four of those views to the constructor with variant 1. The constructor keeps those
 * views under both their layout names and alias fields. It also searches the root for an optional
 * nested content view and a ViewPager, leaving either null when absent. getRoot casts the stored
 * root according to variant, so variant must match the real root type.
 */
package com.valmerix.databinding;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class BottomSheetSupportBinding implements ViewBinding {
  /**
   * 0 means a RelativeLayout root, 1 a ConstraintLayout, and any other value a LinearLayout.
   * getRoot casts by this value, so a mismatch throws ClassCastException.
   */
  public final int variant;

  public final ViewGroup rootView;

  /**
   * Typed Object so the field can hold views of different types; etFeedback and feedbackInput
   * expose it only when it is an EditText or a View.
   */
  public final Object etUserInput;

  public final View ivFeedback;

  public final View tvCheckFAQ;

  public final Object tvFeedbackSubmit;
    public final View checkFaqText;
    public final BottomSheetSupportContentBinding contentBinding;
    public final EditText etFeedback;
    public final View feedbackIcon;
    public final View feedbackInput;
    public final Object submitButton;
    public final ViewPager viewPager;

  public BottomSheetSupportBinding(ViewGroup rootView, Object etUserInput, View ivFeedback,
      View tvCheckFAQ, Object tvFeedbackSubmit, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.etUserInput = etUserInput;
    this.ivFeedback = ivFeedback;
    this.tvCheckFAQ = tvCheckFAQ;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
    // The video timeline row (VideoTimelineAdapter) reads its timer, row, arrow and title under
    // these names: they are the views passed in as tvCheckFAQ, ivFeedback, etUserInput and
    // tvFeedbackSubmit, as in the feedback sheet. Views the row does not hold stay null.
    this.checkFaqText = tvCheckFAQ;
    // Goes through getRoot, which needs variant and rootView, so those two assignments must come
    // first. A missing child leaves contentBinding null instead of failing construction.
    View contentView = ViewBindings.findChildViewById(getRoot(), R.id.contentBinding);
    this.contentBinding = contentView != null ? BottomSheetSupportContentBinding.bind(contentView) : null;
    // The support form's input, which its submit (DispatchingClickListener kind 5) reads under this name.
    this.etFeedback = etUserInput instanceof EditText ? (EditText) etUserInput : null;
    this.feedbackIcon = ivFeedback;
    // instanceof is false for null, so a null etUserInput leaves both feedbackInput and etFeedback
    // null.
    this.feedbackInput = etUserInput instanceof View ? (View) etUserInput : null;
    this.submitButton = tvFeedbackSubmit;
    // findChildViewById is generic, so the result is assigned without an explicit cast; a view of
    // another type under this ID throws ClassCastException at this assignment.
    this.viewPager = ViewBindings.findChildViewById(getRoot(), R.id.viewPager);
  }

  @Override
  public final View getRoot() {
    // The root's type depends on the layout this binding was created for.
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public static BottomSheetSupportBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root is returned unattached and
    // the caller adds it to a window or sheet.
    View root = inflater.inflate(R.layout.bottomsheet_support_dailog, null, false);
    int id;
    missingId: {
      id = R.id.etUserInput;
      EditText etUserInput = (EditText) ViewBindings.findChildViewById(root, id);
      if (etUserInput == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.tvCheckFAQ;
      TextView tvCheckFAQ = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCheckFAQ == null) {
        break missingId;
      }

      // tvFeedback, tvOurTeam and tvReplyIn are required to exist but are not passed on to the
      // constructor.
      id = R.id.tvFeedback;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.tvFeedbackSubmit;
      TextView tvFeedbackSubmit = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.tvOurTeam;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.tvReplyIn;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      // Variant 1 matches the ConstraintLayout cast made here, so getRoot later casts the same
      // root successfully.
      return new BottomSheetSupportBinding((ConstraintLayout) root, etUserInput, ivFeedback,
          tvCheckFAQ, tvFeedbackSubmit, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
