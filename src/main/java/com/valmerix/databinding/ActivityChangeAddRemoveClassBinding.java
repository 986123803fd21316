/*
 * Binds the activity_change_add_remove_class layout: an included toolbar and nine further child
 * views under a root LinearLayout. bind finds the toolbar view first and hands it to
 * ToolbarBinding.bindToolbar, then looks up the remaining views in field order. It returns a
 * binding only when all are present, and otherwise throws a NullPointerException naming the first
 * id it couldn't find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityChangeAddRemoveClassBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds the included toolbar's own binding rather than a plain view, so the toolbar's children
   * are reached through this object.
   */
  public final ToolbarBinding toolbar;

  public final TextView tvChangeClass;

  public final TextView tvRemoveClass;

  public final TextView tvAddClass;

  public final CardView cvChangeClass;

  public final CardView cvRemoveClass;

  public final CardView cvExploreCourse;

  public final RecyclerView rvEnrolled;

  public final View videoTab;

  public final TextView tvViewMoreExam;

  /**
   * Public and unchecked: it stores whatever it is given, nulls included.
   */
  public ActivityChangeAddRemoveClassBinding(LinearLayout rootView, ToolbarBinding toolbar, TextView tvChangeClass, TextView tvRemoveClass, TextView tvAddClass, CardView cvChangeClass, CardView cvRemoveClass, CardView cvExploreCourse, RecyclerView rvEnrolled, View videoTab, TextView tvViewMoreExam) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvChangeClass = tvChangeClass;
    this.tvRemoveClass = tvRemoveClass;
    this.tvAddClass = tvAddClass;
    this.cvChangeClass = cvChangeClass;
    this.cvRemoveClass = cvRemoveClass;
    this.cvExploreCourse = cvExploreCourse;
    this.rvEnrolled = rvEnrolled;
    this.videoTab = videoTab;
    this.tvViewMoreExam = tvViewMoreExam;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChangeAddRemoveClassBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root carries no parent layout params.
    return bind(inflater.inflate(R.layout.activity_change_add_remove_class, null, false));
  }

  public static ActivityChangeAddRemoveClassBinding bind(View rootView) {
    int id;
    missingId: {
      // The toolbar is checked first, so a missing toolbar is reported even when later views are
      // also missing.
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The view found under the toolbar id is passed on as the included layout's root. If
      // bindToolbar throws, the exception leaves bind before the remaining ids are checked.
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);

      id = R.id.tvChangeClass;
      TextView tvChangeClass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeClass == null) {
        break missingId;
      }

      id = R.id.tvRemoveClass;
      TextView tvRemoveClass = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveClass == null) {
        break missingId;
      }

      id = R.id.tvAddClass;
      TextView tvAddClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClass == null) {
        break missingId;
      }

      id = R.id.cvChangeClass;
      CardView cvChangeClass = ViewBindings.findChildViewById(rootView, id);
      if (cvChangeClass == null) {
        break missingId;
      }

      id = R.id.cvRemoveClass;
      CardView cvRemoveClass = ViewBindings.findChildViewById(rootView, id);
      if (cvRemoveClass == null) {
        break missingId;
      }

      id = R.id.cvExploreCourse;
      CardView cvExploreCourse = ViewBindings.findChildViewById(rootView, id);
      if (cvExploreCourse == null) {
        break missingId;
      }

      id = R.id.rvEnrolled;
      // Only found here; the binding leaves the list empty, with no adapter or layout manager set.
      RecyclerView rvEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (rvEnrolled == null) {
        break missingId;
      }

      id = R.id.videoTab;
      // Declared as plain View, so any view class under this id passes.
      View videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      id = R.id.tvViewMoreExam;
      TextView tvViewMoreExam = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreExam == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The other views
      // are already typed by their lookups.
      return new ActivityChangeAddRemoveClassBinding((LinearLayout) rootView, toolbar, tvChangeClass, tvRemoveClass, tvAddClass, cvChangeClass, cvRemoveClass, cvExploreCourse, rvEnrolled, videoTab, tvViewMoreExam);
    }
    // Names the id of the last lookup tried, which is the first one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
