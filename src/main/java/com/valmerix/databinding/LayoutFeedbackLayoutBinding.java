/*
 * Binds a feedback layout with a comment EditText and a form view. A binding comes either from
 * inflate then bind, which require both ids inside the inflated layout, or from of, which reuses
 * parts of an existing RatingLayoutBinding without any lookup. Either way callers read etComment
 * for text and feedbackForm for the form container.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final View feedbackForm;

  private LayoutFeedbackLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment, @NonNull View feedbackForm) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.feedbackForm = feedbackForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The content screen's rating form as its feedback form: the comment is the form's feedback
   * field, and the form goes once the feedback is sent.
   */
  @NonNull
  public static LayoutFeedbackLayoutBinding of(@NonNull RatingLayoutBinding form) {
    // No view is searched or inflated here. The new binding shares the rating form's widgets, so
    // changes made through either binding show on the same views.
    return new LayoutFeedbackLayoutBinding(form.getRoot(), form.etFeedback, form.ratingContainer);
  }

  @NonNull
  public static LayoutFeedbackLayoutBinding bind(@NonNull View rootView) {
    int id;
    // etComment is required first and feedbackForm second, so the first absent one decides the
    // exception message.
    missingId: {
      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.feedbackForm;
      View feedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForm == null) {
        break missingId;
      }

      return new LayoutFeedbackLayoutBinding((LinearLayout) rootView, etComment, feedbackForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
