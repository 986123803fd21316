package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class FeedbackBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText etComment;

  public final ExcellentRatingBinding excellentRating;

  public final LinearLayout llComment;

  public final LinearLayout llFeedback;

  public final RatingBinding rating;

  public final RadioGroup rgRating;

  public final TextView tvFeedbackTitle;

  public final TextView tvSubmit;

  public FeedbackBinding2(LinearLayout rootView, EditText etComment, ExcellentRatingBinding excellentRating, LinearLayout llComment, LinearLayout llFeedback, RatingBinding rating, RadioGroup rgRating, TextView tvFeedbackTitle, TextView tvSubmit) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.excellentRating = excellentRating;
    this.llComment = llComment;
    this.llFeedback = llFeedback;
    this.rating = rating;
    this.rgRating = rgRating;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
