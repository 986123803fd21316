/*
 * Holds view references for two dialog layouts behind one type. Variant 0 is dialog_study_reminder
 * with a LinearLayout root, built by inflate. Variant 1 is other_user_gift_activation_dg with a
 * ConstraintLayout root, built by inflateGiftActivation. Each factory inflates detached, checks
 * its required ids in order and throws naming the first absent one. The four shared fields change
 * meaning by variant, so callers need variantId before casting them. Unlike the other variant
 * bindings, these constructors look nothing up from the root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

public final class StudyReminderDialogBinding implements ViewBinding {
  // Selects which of the shared layouts this binding holds; decides the root view.
  public final int variantId;
  /**
   * Typed ViewGroup to hold either root; getRoot casts it by variantId.
   */
  public final ViewGroup rootView;

  public final TextView disableText;

  public final TextView setText;

  /**
   * Typed View because it holds the LinearLayout llTime in variant 0 and the EditText etCouponCode
   * in variant 1.
   */
  public final View timeLayout;

  /**
   * Typed View because variant 1 stores the ImageView imageView12 here, not a TextView.
   */
  public final View setTimeText;

  /**
   * The variant-0 constructor takes the root first; the variant-1 one takes it last, so the two
   * differ in argument order as well as types.
   */
  public StudyReminderDialogBinding(LinearLayout rootView, LinearLayout llTime, TextView tvDisable,
      TextView tvSet, TextView tvSetTime) {
    this.variantId = 0;
    this.rootView = rootView;
this.timeLayout = llTime;

    this.disableText = tvDisable;

    this.setText = tvSet;

    this.setTimeText = tvSetTime;
  }

  public StudyReminderDialogBinding(EditText etCouponCode, ImageView imageView12, TextView cancelDgTv,
      TextView confirmCpCode, ConstraintLayout rootView) {
    this.variantId = 1;
    this.rootView = rootView;

    // disableText and setText hold cancelDgTv and confirmCpCode here, where variant 0 stores
    // tvDisable and tvSet.
    this.disableText = cancelDgTv;

    this.setText = confirmCpCode;

    this.timeLayout = etCouponCode;

    this.setTimeText = imageView12;
  }

  @Override
  public final View getRoot() {
    // Case 0 casts to LinearLayout; every other value casts to ConstraintLayout, so only 0 and 1
    // match the roots the constructors store.
    switch (this.variantId) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public static StudyReminderDialogBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the tree is detached; the caller attaches
    // getRoot().
    View view = inflater.inflate(R.layout.dialog_study_reminder, null, false);
    // Nine ids must be found in this order. Only llTime, tvDisable, tvSet and tvSetTime reach the
    // constructor.
    int id = R.id.llTime;
    LinearLayout llTime = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (llTime != null) {
      id = R.id.tvAmPm;
      TextView tvAmPm = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvAmPm != null) {
        id = R.id.tvDialogTitle;
        TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDialogTitle != null) {
          id = R.id.tvDisable;
          TextView tvDisable = (TextView) ViewBindings.findChildViewById(view, id);
          if (tvDisable != null) {
            id = R.id.tvHours;
            TextView tvHours = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvHours != null) {
              id = R.id.tvMessage;
              TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
              if (tvMessage != null) {
                id = R.id.tvMinutes;
                TextView tvMinutes = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvMinutes != null) {
                  id = R.id.tvSet;
                  TextView tvSet = (TextView) ViewBindings.findChildViewById(view, id);
                  if (tvSet != null) {
                    id = R.id.tvSetTime;
                    TextView tvSetTime = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSetTime != null) {
                      // The root cast runs after all nine lookups, and throws ClassCastException
                      // if the top element is not a LinearLayout.
                      return new StudyReminderDialogBinding((LinearLayout) view, llTime,
                          tvDisable, tvSet, tvSetTime);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StudyReminderDialogBinding inflateGiftActivation(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.other_user_gift_activation_dg, null, false);
    int id = R.id.cancelDgTv;
    TextView cancelDgTv = (TextView) ViewBindings.findChildViewById(view, id);
    if (cancelDgTv != null) {
      id = R.id.confirmCpCode;
      TextView confirmCpCode = (TextView) ViewBindings.findChildViewById(view, id);
      if (confirmCpCode != null) {
        id = R.id.etCouponCode;
        EditText etCouponCode = (EditText) ViewBindings.findChildViewById(view, id);
        if (etCouponCode != null) {
          id = R.id.imageView12;
          ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, id);
          if (imageView12 != null) {
            // The cast sits between lookups. A non-ConstraintLayout root throws ClassCastException
            // once the first four ids are found, before readySetStdyDesc is checked.
            ConstraintLayout rootView = (ConstraintLayout) view;
            id = R.id.readySetStdyDesc;
            // The explicit cast throws ClassCastException if the view with this id is not a
            // MaterialTextView.
            MaterialTextView readySetStdyDesc = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (readySetStdyDesc != null) {
              id = R.id.readySetStudyTv;
              MaterialTextView readySetStudyTv = (MaterialTextView) ViewBindings.findChildViewById(view, id);
              if (readySetStudyTv != null) {
                // Reached only when all six ids are present; the constructor receives four of
                // those views plus the root.
                return new StudyReminderDialogBinding(etCouponCode, imageView12, cancelDgTv,
                    confirmCpCode, rootView);
              }
            }
          }
        }
      }
    }
    // With, say, imageView12 absent, id is R.id.imageView12, and the message carries its
    // package:type/entry name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
