/*
 * Binds a LinearLayout root and its one required child, enrollView. The child is typed as a plain
 * View, so any view class fits.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The loading placeholder of the course screen (CourseSubFragment): its enroll row. */
public final class CourseSubShimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View enrollView;

  /**
   * Skips the lookup that bind performs, so enrollView here is whatever the caller passes.
   */
  public CourseSubShimmerBinding(@NonNull LinearLayout rootView, @NonNull View enrollView) {
    this.rootView = rootView;
    this.enrollView = enrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSubShimmerBinding bind(@NonNull View rootView) {
    int id = R.id.enrollView;
    // Searches the root's descendants, not the root itself. A null result leads straight to a
    // NullPointerException that names the missing ID.
    View enrollView = ViewBindings.findChildViewById(rootView, id);
    if (enrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast fails with ClassCastException when the root is not a LinearLayout.
    return new CourseSubShimmerBinding((LinearLayout) rootView, enrollView);
  }
}
