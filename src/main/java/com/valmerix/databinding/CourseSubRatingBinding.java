/*
 * Wraps a LinearLayout root that has no bound children, so bind only casts the view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The Play Store rating card of the course screen. */
public final class CourseSubRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CourseSubRatingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSubRatingBinding bind(@NonNull View rootView) {
    // No lookups happen. A root of any other type throws ClassCastException, and a null root
    // yields a binding holding null.
    return new CourseSubRatingBinding((LinearLayout) rootView);
  }
}
