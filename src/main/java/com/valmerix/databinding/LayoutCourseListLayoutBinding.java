/*
 * Binds a layout holding a view-all-courses text and its card. inflate creates the layout and
 * passes it to bind, which requires both views by id and only then calls the private constructor;
 * a missing one throws NullPointerException naming its id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutCourseListLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind only accepts roots that cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvViewAllCourses;

  @NonNull
  public final CardView cvViewAllCourses;

  private LayoutCourseListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvViewAllCourses, @NonNull CardView cvViewAllCourses) {
    this.rootView = rootView;
    this.tvViewAllCourses = tvViewAllCourses;
    this.cvViewAllCourses = cvViewAllCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The text is checked before the card, so when both are absent the exception names
    // tvViewAllCourses. A missing view only ends the block early; no partly filled binding is ever
    // returned.
    missingId: {
      id = R.id.tvViewAllCourses;
      TextView tvViewAllCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllCourses == null) {
        break missingId;
      }

      id = R.id.cvViewAllCourses;
      CardView cvViewAllCourses = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAllCourses == null) {
        break missingId;
      }

      return new LayoutCourseListLayoutBinding((LinearLayout) rootView, tvViewAllCourses, cvViewAllCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
