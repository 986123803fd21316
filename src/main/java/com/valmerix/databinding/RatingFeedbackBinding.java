/*
 * Holds typed references to the 16 children of a ConstraintLayout-rooted layout: five star
 * ImageViews, nine TextViews, one EditText and one LinearLayout. Unlike the variant bindings here,
 * it binds a single layout and has no variantId. bind wraps a tree the caller already inflated and
 * checks every id in a fixed order. It returns a fully populated binding or throws, naming the
 * first absent id. Nothing here sets listeners or reads view state; the fields only give callers
 * direct access.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class RatingFeedbackBinding implements ViewBinding {
  /**
   * Holds the exact root type, so getRoot returns it without a cast.
   */
  public final ConstraintLayout rootView;

  public final TextView averageText;

  public final TextView badText;

  /**
   * Holds the EditText whose id is etUserInput.
   */
  public final EditText commentInput;

  public final TextView excellentText;

  public final TextView goodText;

  /**
   * starImage1 to starImage5 hold ivStar1 to ivStar5, the digit in each field matching the digit
   * in its id.
   */
  public final ImageView starImage1;

  public final ImageView starImage2;

  public final ImageView starImage3;

  public final ImageView starImage4;

  public final ImageView starImage5;

  public final LinearLayout commentLayout;

  public final TextView submitText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Holds tvTitle1, a separate view from titleText's tvTitle.
   */
  public final TextView titleText1;

  public final TextView veryBadText;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews or two star images
   * still compiles but wires the wrong fields; the order matches bind's lookup order.
   */
  public RatingFeedbackBinding(ConstraintLayout rootView, TextView average, TextView bad,
      EditText etUserInput, TextView excellent, TextView good, ImageView ivStar1, ImageView ivStar2,
      ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, LinearLayout llComment,
      TextView tvSubmit, TextView tvSubtitle, TextView tvTitle, TextView tvTitle1, TextView veryBad) {
    this.rootView = rootView;
    this.averageText = average;
    this.badText = bad;
    this.commentInput = etUserInput;
    this.excellentText = excellent;
    this.goodText = good;
    this.starImage1 = ivStar1;
    this.starImage2 = ivStar2;
    this.starImage3 = ivStar3;
    this.starImage4 = ivStar4;
    this.starImage5 = ivStar5;
    this.commentLayout = llComment;
    this.submitText = tvSubmit;
    this.subtitleText = tvSubtitle;
    this.titleText = tvTitle;
    this.titleText1 = tvTitle1;
    this.veryBadText = veryBad;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id first, so when one returns null the nesting unwinds to the throw with id
   * naming that view. E.g. with ivStar3 absent, average through ivStar2 are found and the message
   * names ivStar3.
   */
  public static RatingFeedbackBinding bind(View view) {
    int id = R.id.average;
    TextView average = (TextView) ViewBindings.findChildViewById(view, id);
    if (average != null) {
      id = R.id.bad;
      TextView bad = (TextView) ViewBindings.findChildViewById(view, id);
      if (bad != null) {
        id = R.id.etUserInput;
        EditText etUserInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (etUserInput != null) {
          id = R.id.excellent;
          TextView excellent = (TextView) ViewBindings.findChildViewById(view, id);
          if (excellent != null) {
            id = R.id.good;
            TextView good = (TextView) ViewBindings.findChildViewById(view, id);
            if (good != null) {
              id = R.id.ivStar1;
              ImageView ivStar1 = (ImageView) ViewBindings.findChildViewById(view, id);
              if (ivStar1 != null) {
                id = R.id.ivStar2;
                ImageView ivStar2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivStar2 != null) {
                  id = R.id.ivStar3;
                  ImageView ivStar3 = (ImageView) ViewBindings.findChildViewById(view, id);
                  if (ivStar3 != null) {
                    id = R.id.ivStar4;
                    ImageView ivStar4 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivStar4 != null) {
                      id = R.id.ivStar5;
                      ImageView ivStar5 = (ImageView) ViewBindings.findChildViewById(view, id);
                      if (ivStar5 != null) {
                        id = R.id.llComment;
                        LinearLayout llComment = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llComment != null) {
                          id = R.id.tvSubmit;
                          TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
                          if (tvSubmit != null) {
                            id = R.id.tvSubtitle;
                            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvSubtitle != null) {
                              id = R.id.tvTitle;
                              TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                              if (tvTitle != null) {
                                id = R.id.tvTitle1;
                                TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvTitle1 != null) {
                                  id = R.id.veryBad;
                                  TextView veryBad = (TextView) ViewBindings.findChildViewById(view, id);
                                  if (veryBad != null) {
                                    // The root cast runs only after all 16 children are found. A
                                    // non-ConstraintLayout root then throws ClassCastException
                                    // rather than the absent-id exception.
                                    return new RatingFeedbackBinding((ConstraintLayout) view, average,
                                        bad, etUserInput, excellent, good, ivStar1, ivStar2, ivStar3,
                                        ivStar4, ivStar5, llComment, tvSubmit, tvSubtitle, tvTitle,
                                        tvTitle1, veryBad);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
