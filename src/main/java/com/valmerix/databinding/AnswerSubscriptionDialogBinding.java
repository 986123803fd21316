/*
 * Holds direct references to the views of two dialog layouts behind one type, so callers reach
 * them without repeated lookups. inflate builds the LinearLayout variant from
 * dialog_answer_subscription: it checks each required id in turn and throws, naming the first
 * absent one. The CardView variant exists only through its constructor. variantId is fixed by the
 * constructor used and decides what getRoot casts rootView to. The shared fields hold different
 * view types per variant: titleLayout is a LinearLayout in variant 1 but a TextView in variant 0.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class AnswerSubscriptionDialogBinding implements ViewBinding {
  // Selects which of the shared layouts this binding holds; decides the root view.
  public final int variantId;
  /**
   * Typed ViewGroup so it can hold the CardView of variant 0 or the LinearLayout of variant 1;
   * getRoot casts it back by variantId.
   */
  public final ViewGroup rootView;

  public final ImageView imageView;

  public final TextView skipText;

  public final TextView submitText;

  public final TextView titleText;

  public final TextView couponInput;

  public final View titleLayout;
    /**
     * This view is not passed in; each constructor finds it again under getRoot(). It is null when
     * no child has id etUserInput, and assignment throws ClassCastException if that child is not
     * an EditText, because findChildViewById is generic.
     */
    public final EditText etUserInput;

  public AnswerSubscriptionDialogBinding(CardView rootView, ImageView ivImage, TextView tvSkip,
      TextView tvSubmit, TextView tvTitle, TextView etUserInput, TextView llTitle) {
    this.variantId = 0;
    this.rootView = rootView;

    this.imageView = ivImage;

    this.skipText = tvSkip;

    this.submitText = tvSubmit;

    this.titleText = tvTitle;

    this.couponInput = etUserInput;

    this.titleLayout = llTitle;
    // Runs last because getRoot reads variantId and rootView, which hold default values until
    // assigned.
    this.etUserInput = ViewBindings.findChildViewById(getRoot(), R.id.etUserInput);
  }

  public AnswerSubscriptionDialogBinding(LinearLayout rootView, EditText etUserInput,
      ImageView ivImage, LinearLayout llTitle, TextView tvSkip, TextView tvSubmit, TextView tvTitle) {
    this.variantId = 1;
    this.rootView = rootView;

    this.couponInput = etUserInput;

    this.imageView = ivImage;

    this.titleLayout = llTitle;

    this.skipText = tvSkip;

    this.submitText = tvSubmit;

    this.titleText = tvTitle;
    // This finds the same child that inflate already passed in, so couponInput and etUserInput
    // refer to one view.
    this.etUserInput = ViewBindings.findChildViewById(getRoot(), R.id.etUserInput);
  }

  @Override
  public final View getRoot() {
    switch (this.variantId) {
      case 0:
        return (CardView) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public static AnswerSubscriptionDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree stays detached and the root's XML layout
    // params are dropped; the caller attaches getRoot().
    View view = inflater.inflate(R.layout.dialog_answer_subscription, null, false);
    // id is updated before each lookup, so on failure it names the first absent view; with ivImage
    // absent, id stays R.id.ivImage.
    int id = R.id.etUserInput;
    EditText etUserInput = (EditText) ViewBindings.findChildViewById(view, id);
    if (etUserInput != null) {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivImage != null) {
        id = R.id.llTitle;
        LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llTitle != null) {
          id = R.id.tvSkip;
          TextView tvSkip = (TextView) ViewBindings.findChildViewById(view, id);
          if (tvSkip != null) {
            id = R.id.tvSubmit;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSubmit != null) {
              id = R.id.tvTitle;
              TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
              if (tvTitle != null) {
                // The root cast runs only after all six children are found, and throws
                // ClassCastException if the top element is not a LinearLayout.
                return new AnswerSubscriptionDialogBinding((LinearLayout) view, etUserInput, ivImage,
                    llTitle, tvSkip, tvSubmit, tvTitle);
              }
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
