package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class FeedbackBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText etComment;

  public final ExcellentRatingBinding excellentRating;

  public final LinearLayout llComment;

  public final LinearLayout llFeedback;

  public final RatingBinding ratingHolder;

  public final RadioGroup rgRating;

  public final TextView tvFeedbackTitle;

  public final TextView tvSubmit;

  public final EditText etFeedback;

  public final View submitButton;

  public final ConstraintLayout closeHolder;

  public final ContentItemBinding content;

  public FeedbackBinding2(LinearLayout rootView, EditText etComment, ExcellentRatingBinding excellentRating, LinearLayout llComment, LinearLayout llFeedback, RatingBinding ratingHolder, RadioGroup rgRating, TextView tvFeedbackTitle, TextView tvSubmit) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.excellentRating = excellentRating;
    this.llComment = llComment;
    this.llFeedback = llFeedback;
    this.ratingHolder = ratingHolder;
    this.rgRating = rgRating;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvSubmit = tvSubmit;
    this.etFeedback = rootView.findViewById(R.id.etFeedback);
    this.submitButton = rootView.findViewById(R.id.submitButton);
    this.closeHolder = rootView.findViewById(R.id.closeHolder);
    View contentView = rootView.findViewById(R.id.content);
    this.content = contentView != null ? ContentItemBinding.bind(contentView) : null;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
