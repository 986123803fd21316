/*
 * Binds plan_header_layout, a LinearLayout root with a coursesLayout block, a tvCoursesIncluded
 * text, a categoriesLayout block and an rvCourses RecyclerView. Both inflate overloads build the
 * tree and pass it to bind. bind finds the four views in order and builds the binding, or throws a
 * NullPointerException naming the first view it could not find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class PlanHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coursesLayout;

  @NonNull
  public final TextView tvCoursesIncluded;

  @NonNull
  public final LinearLayout categoriesLayout;

  /**
   * Found anywhere below the root, not only among its direct children, because each child's
   * subtree is searched.
   */
  @NonNull
  public final RecyclerView rvCourses;

  private PlanHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coursesLayout, @NonNull TextView tvCoursesIncluded, @NonNull LinearLayout categoriesLayout, @NonNull RecyclerView rvCourses) {
    this.rootView = rootView;
    this.coursesLayout = coursesLayout;
    this.tvCoursesIncluded = tvCoursesIncluded;
    this.categoriesLayout = categoriesLayout;
    this.rvCourses = rvCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout params. A
    // later addView attaches it only when attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.plan_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // coursesLayout is checked first, so a tree lacking every view reports coursesLayout. id
      // always holds the id of the current search, which is what the error text after the block
      // reads.
      id = R.id.coursesLayout;
      LinearLayout coursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursesLayout == null) {
        break missingId;
      }

      id = R.id.tvCoursesIncluded;
      TextView tvCoursesIncluded = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesIncluded == null) {
        break missingId;
      }

      id = R.id.categoriesLayout;
      LinearLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout throws
      // ClassCastException after the four children are found.
      return new PlanHeaderLayoutBinding((LinearLayout) rootView, coursesLayout, tvCoursesIncluded, categoriesLayout, rvCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
