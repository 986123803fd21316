/*
 * Binds a feedback_binding2_content layout with a ConstraintLayout root and exposes only that
 * root, since no children are looked up. The inflate overloads inflate without attaching,
 * optionally add the view to parent, and pass it to bind, which only casts the root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FeedbackBinding2ContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FeedbackBinding2ContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding2ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding2ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so that the root's layout params are generated from it. Attaching is
    // done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_binding2_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding2ContentBinding bind(@NonNull View rootView) {
    return new FeedbackBinding2ContentBinding((ConstraintLayout) rootView);
  }
}
