/*
 * Gathers the views of a RelativeLayout screen. Eight are passed to the constructor, and the rest
 * are found under the root by ID during construction. errorLayout is wrapped in its own
 * CoursesForTestErrorBinding, so its children are reached through that object. llNoDataView
 * arrives already bound as an ExploreCourseBinding.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class CoursesForTestBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ExploreCourseBinding llNoDataView;

  public final LinearLayout lrMainContent;

  public final LinearLayout lrShimmerLayout;

  public final ListView rvCourses;

  public final TextView tvCourseQuestionH;

  public final TextView tvQuotes;

  public final TextView tvsubheading;

  public final View contentLayout;

  public final View emptyLayout;

  public final CoursesForTestErrorBinding errorLayout;

  public final View footerSection;

  public final View headerSection;

  public final ListView listSection;

  public final ProgressBar progressBar;

  /**
   * The eight parameters are stored without checks. The remaining fields depend on which IDs exist
   * under rootView.
   */
  public CoursesForTestBinding(RelativeLayout rootView, ExploreCourseBinding llNoDataView, LinearLayout lrMainContent, LinearLayout lrShimmerLayout, ListView rvCourses, TextView tvCourseQuestionH, TextView tvQuotes, TextView tvsubheading) {
    this.rootView = rootView;
    this.llNoDataView = llNoDataView;
    this.lrMainContent = lrMainContent;
    this.lrShimmerLayout = lrShimmerLayout;
    this.rvCourses = rvCourses;
    this.tvCourseQuestionH = tvCourseQuestionH;
    this.tvQuotes = tvQuotes;
    this.tvsubheading = tvsubheading;
    // findViewById returns null when no view has the ID, so this field and the other plain lookups
    // below may be null without any error.
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.emptyLayout = rootView.findViewById(R.id.emptyLayout);
    // Unlike the lookups around it, this one does not tolerate absence. It fails with
    // NullPointerException when the errorLayout view or any of its three children is missing, and
    // with ClassCastException when the found view is not a LinearLayout.
    this.errorLayout = CoursesForTestErrorBinding.bind(rootView.findViewById(R.id.errorLayout));
    this.footerSection = rootView.findViewById(R.id.footerSection);
    this.headerSection = rootView.findViewById(R.id.headerSection);
    this.listSection = rootView.findViewById(R.id.listSection);
    this.progressBar = rootView.findViewById(R.id.progressBar);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
