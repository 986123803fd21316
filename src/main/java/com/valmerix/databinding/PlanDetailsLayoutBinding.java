/*
 * Binds plan_details_layout under a LinearLayout root. It exposes text views for includesText,
 * selectPlanButton, viewMoreButton, tvCourseCount and tvAboutInfinity, the moreCourses view, the
 * coursesLayout block and the rvCourses RecyclerView. bind looks up these eight views in a fixed
 * order and either builds the binding with all of them or throws a NullPointerException for the
 * first one absent. Because the constructor is private, bind and the two inflate overloads are the
 * only ways to get an instance.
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

public final class PlanDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView includesText;

  @NonNull
  public final TextView selectPlanButton;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, and callers must cast it
   * to use anything more specific.
   */
  @NonNull
  public final View moreCourses;

  @NonNull
  public final TextView viewMoreButton;

  @NonNull
  public final LinearLayout coursesLayout;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvAboutInfinity;

  @NonNull
  public final RecyclerView rvCourses;

  private PlanDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView includesText, @NonNull TextView selectPlanButton, @NonNull View moreCourses, @NonNull TextView viewMoreButton, @NonNull LinearLayout coursesLayout, @NonNull TextView tvCourseCount, @NonNull TextView tvAboutInfinity, @NonNull RecyclerView rvCourses) {
    this.rootView = rootView;
    this.includesText = includesText;
    this.selectPlanButton = selectPlanButton;
    this.moreCourses = moreCourses;
    this.viewMoreButton = viewMoreButton;
    this.coursesLayout = coursesLayout;
    this.tvCourseCount = tvCourseCount;
    this.tvAboutInfinity = tvAboutInfinity;
    this.rvCourses = rvCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate step that runs only when
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search order is includesText, selectPlanButton, moreCourses, viewMoreButton,
    // coursesLayout, tvCourseCount, tvAboutInfinity, rvCourses. When several views are missing,
    // only the earliest in that order is named.
    missingId: {
      id = R.id.includesText;
      TextView includesText = ViewBindings.findChildViewById(rootView, id);
      if (includesText == null) {
        break missingId;
      }

      id = R.id.selectPlanButton;
      TextView selectPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPlanButton == null) {
        break missingId;
      }

      id = R.id.moreCourses;
      View moreCourses = ViewBindings.findChildViewById(rootView, id);
      if (moreCourses == null) {
        break missingId;
      }

      id = R.id.viewMoreButton;
      TextView viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      id = R.id.coursesLayout;
      LinearLayout coursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursesLayout == null) {
        break missingId;
      }

      id = R.id.tvCourseCount;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tvAboutInfinity;
      TextView tvAboutInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutInfinity == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      // The lookup's result type is inferred from the declared local, so a view with this id that
      // is not a RecyclerView fails with ClassCastException here instead of leading to a break.
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      // The root is cast last, so it must be a LinearLayout or a ClassCastException is thrown
      // after all eight lookups succeed.
      return new PlanDetailsLayoutBinding((LinearLayout) rootView, includesText, selectPlanButton, moreCourses, viewMoreButton, coursesLayout, tvCourseCount, tvAboutInfinity, rvCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
