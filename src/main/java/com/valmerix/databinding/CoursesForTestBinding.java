package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class CoursesForTestBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ExploreCourseBinding llNoDataView;

  public final LinearLayout lrMainContent;

  public final LinearLayout lrShimmerLayout;

  public final ListView rvCourses;

  public final TextView tvCourseQuestionH;

  public final TextView tvQuotes;

  public final TextView tvsubheading;

  public CoursesForTestBinding(RelativeLayout rootView, ExploreCourseBinding llNoDataView, LinearLayout lrMainContent, LinearLayout lrShimmerLayout, ListView rvCourses, TextView tvCourseQuestionH, TextView tvQuotes, TextView tvsubheading) {
    this.rootView = rootView;
    this.llNoDataView = llNoDataView;
    this.lrMainContent = lrMainContent;
    this.lrShimmerLayout = lrShimmerLayout;
    this.rvCourses = rvCourses;
    this.tvCourseQuestionH = tvCourseQuestionH;
    this.tvQuotes = tvQuotes;
    this.tvsubheading = tvsubheading;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
