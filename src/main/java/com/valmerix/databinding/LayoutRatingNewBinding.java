/*
 * Holds typed references to the views of a rating form under one LinearLayout root: three title
 * texts, five star images, a review text box, a review container, five label texts and a submit
 * button. bind works on a view tree that is already inflated. It looks up each child by its
 * resource id in a fixed order. It either returns a binding with all sixteen views set or throws,
 * naming the first id it could not find.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutRatingNewBinding implements ViewBinding {
  /**
   * Root of the bound layout. getRoot returns this same object, and bind fills it by casting the
   * view it was given.
   */
  public final LinearLayout rootView;

  public final TextView tvRateTitle;

  public final TextView tvFeedbackTitle;

  public final TextView tvRateSubtitle;

  public final ImageView ivStar1;

  public final ImageView ivStar2;

  public final ImageView ivStar3;

  public final ImageView ivStar4;

  public final ImageView ivStar5;

  public final EditText etReview;

  /**
   * Typed as plain View, so bind accepts whatever view type carries this id. Callers must cast it
   * to reach anything beyond View methods.
   */
  public final View layoutReview;

  public final TextView tvPoor;

  public final TextView tvBad;

  public final TextView tvAverage;

  public final TextView tvGood;

  public final TextView tvExcellent;

  public final Button btnSubmit;

  public LayoutRatingNewBinding(LinearLayout rootView, TextView tvRateTitle, TextView tvFeedbackTitle, TextView tvRateSubtitle, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, EditText etReview, View layoutReview, TextView tvPoor, TextView tvBad, TextView tvAverage, TextView tvGood, TextView tvExcellent, Button btnSubmit) {
    this.rootView = rootView;
    this.tvRateTitle = tvRateTitle;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvRateSubtitle = tvRateSubtitle;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.etReview = etReview;
    this.layoutReview = layoutReview;
    this.tvPoor = tvPoor;
    this.tvBad = tvBad;
    this.tvAverage = tvAverage;
    this.tvGood = tvGood;
    this.tvExcellent = tvExcellent;
    this.btnSubmit = btnSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout holding all sixteen ids. Otherwise the
   * missing-id path throws NullPointerException, or the cast at the end throws ClassCastException.
   */
  public static LayoutRatingNewBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so on any break id holds exactly the one
    // that failed. For example, if tvRateTitle is found but tvFeedbackTitle is not, the exception
    // names tvFeedbackTitle and no later ids are checked.
    missingId: {
      id = R.id.tvRateTitle;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tvRateSubtitle;
      TextView tvRateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSubtitle == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.etReview;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      View layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.tvPoor;
      TextView tvPoor = ViewBindings.findChildViewById(rootView, id);
      if (tvPoor == null) {
        break missingId;
      }

      id = R.id.tvBad;
      TextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tvAverage;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvExcellent;
      TextView tvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellent == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a wrong root type shows up as
      // ClassCastException only when no id is missing.
      return new LayoutRatingNewBinding((LinearLayout) rootView, tvRateTitle, tvFeedbackTitle, tvRateSubtitle, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, etReview, layoutReview, tvPoor, tvBad, tvAverage, tvGood, tvExcellent, btnSubmit);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
