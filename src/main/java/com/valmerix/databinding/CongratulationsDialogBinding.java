/*
 * Holds view references for several unrelated layouts behind one type, with variantId recording
 * which layout is bound. That decides what getRoot returns and what each generic field holds. bind
 * wraps an existing CardView tree as variant 5, and inflate builds the RelativeLayout from
 * dialog_class_congratulations_dialog as variant 2. Two more constructors fix variants 4 and 1.
 * Every constructor ends by looking up actionButton through getRoot, so the fields getRoot reads
 * must be assigned before that lookup.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.util.CustomTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class CongratulationsDialogBinding implements ViewBinding {
  // Selects which of the shared layouts this binding holds; decides the root view.
  public final int variantId;
  public final ViewGroup rootView;

  public final View firstView;

  /**
   * Typed Object because it holds an ImageView in variant 5, a TextView in variant 2, a
   * RoundedImageView in variant 4 or any View in variant 1; callers cast by variantId.
   */
  public final Object secondView;

  public final View thirdView;
    /**
     * Null when the root has no actionButton child; assignment throws ClassCastException if that
     * child is not a TextView.
     */
    public final TextView actionButton;

  /**
   * Used by bind and inflate with an explicit variantId, which must match the type getRoot casts
   * to: 0 to 2 RelativeLayout, 3 NestedScrollView, 4 reads firstView, anything else CardView.
   */
  public CongratulationsDialogBinding(ViewGroup rootView, View firstView, Object secondView,
      View thirdView, int variantId) {
    this.variantId = variantId;
    this.rootView = rootView;

    this.firstView = firstView;

    this.secondView = secondView;

    this.thirdView = thirdView;
    this.actionButton = ViewBindings.findChildViewById(getRoot(), R.id.actionButton);
  }

  @Override
  public final View getRoot() {
    switch (this.variantId) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return (RelativeLayout) rootView;
      case 2:
        return (RelativeLayout) rootView;
      case 3:
        return (NestedScrollView) rootView;
      case 4:
        // Only this case returns firstView instead of rootView, because the variant-4 constructor
        // stores the card there and a RelativeLayout in rootView.
        return (CardView) firstView;
      default:
        return (CardView) rootView;
    }
  }

  public static CongratulationsDialogBinding bind(View view) {
    // The cast comes before any lookup, so a root that is not a CardView throws ClassCastException
    // even when every id exists.
    CardView rootView = (CardView) view;
    int id = R.id.ivRisingLevel;
    ImageView ivRisingLevel = (ImageView) ViewBindings.findChildViewById(view, id);
    if (ivRisingLevel != null) {
      id = R.id.tvAttempt;
      TextView tvAttempt = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvAttempt != null) {
        id = R.id.tvQuestionsLeft;
        TextView tvQuestionsLeft = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvQuestionsLeft != null) {
          // rootView and firstView are the same card; 5 falls to getRoot's default, which returns
          // it cast as a CardView.
          return new CongratulationsDialogBinding(rootView, rootView, ivRisingLevel, tvQuestionsLeft, 5);
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CongratulationsDialogBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_class_congratulations_dialog, null, false);
    // All four ids must be found in this order, or the exception names the first absent one.
    int id = R.id.llButtonLayout;
    LinearLayout llButtonLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (llButtonLayout != null) {
      id = R.id.tvClassName;
      TextView tvClassName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvClassName != null) {
        id = R.id.tvGotoGroup;
        TextView tvGotoGroup = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvGotoGroup != null) {
          id = R.id.tvTitle;
          TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
          if (tvTitle != null) {
            // firstView, secondView and thirdView receive tvClassName, tvGotoGroup and tvTitle;
            // the RelativeLayout cast matches getRoot's case 2.
            return new CongratulationsDialogBinding((RelativeLayout) view, tvClassName, tvGotoGroup,
                tvTitle, 2);
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public CongratulationsDialogBinding(CardView cardView, RoundedImageView roundedImageView,
      RelativeLayout relativeLayout, TextView textView) {
    // variantId and firstView are set before the actionButton lookup, because getRoot case 4 reads
    // firstView; it therefore searches under the card, not under rootView.
    this.variantId = 4;
    this.firstView = cardView;

    this.secondView = roundedImageView;

    this.rootView = relativeLayout;

    this.thirdView = textView;
    this.actionButton = ViewBindings.findChildViewById(getRoot(), R.id.actionButton);
  }

  public CongratulationsDialogBinding(RelativeLayout rootView, View secondView, CustomTabLayout tabLayout,
      ViewPager wiseTestViewpager) {
    // getRoot returns rootView as a RelativeLayout here; firstView holds the tab layout and
    // thirdView the ViewPager.
    this.variantId = 1;
    this.rootView = rootView;

    this.firstView = tabLayout;

    this.secondView = secondView;

    this.thirdView = wiseTestViewpager;
    this.actionButton = ViewBindings.findChildViewById(getRoot(), R.id.actionButton);
  }
}
