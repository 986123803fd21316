/*
 * Holds the views of a feedback screen. The caller passes nine of them in. The constructor looks
 * up five more under the root: closeHolder, content, etFeedback, ratingHolder and submitButton,
 * and wraps three of them in their own nested bindings. There is no bind or inflate factory here,
 * so callers construct it directly with views they have already found. If any of the five
 * constructor lookups fails, it throws NullPointerException naming the resource id.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;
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
    public final CloseHolderLayoutBinding closeHolder;
    public final FeedbackBinding2ContentBinding content;
    public final EditText etFeedback;
    public final RatingBinding ratingHolder;
    public final TextView submitButton;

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
    // These lookups go through getRoot, so rootView must be assigned first. They run in the listed
    // order, so the first absent id is the one reported.
    this.closeHolder = CloseHolderLayoutBinding.bind(requireView(getRoot(), R.id.closeHolder));
    this.content = FeedbackBinding2ContentBinding.bind(requireView(getRoot(), R.id.content));
    this.etFeedback = requireView(getRoot(), R.id.etFeedback);
    this.ratingHolder = RatingBinding.bind(requireView(getRoot(), R.id.ratingHolder));
    this.submitButton = requireView(getRoot(), R.id.submitButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

    /**
     * Returns the view with the given id under rootView, or throws NullPointerException with the
     * id's resource name, so callers never receive null.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
