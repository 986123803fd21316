/*
 * Holds the views of an included course item: a course image, course and user names, learner and
 * description texts, a speciality row, and a RecyclerView for description entries. Every view is
 * passed in already found; the class does no lookup of its own, and getRoot returns the outer
 * LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemViewIncludedCourseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RoundedImageView ivCourseImage;

  public final LinearLayout llSpeciality;

  public final RecyclerView rvDescription;

  public final TextView tvCourseName;

  public final TextView tvDescription;

  public final TextView tvUserLearning;

  public final TextView tvUserName;

  public ItemViewIncludedCourseBinding(LinearLayout rootView, RoundedImageView ivCourseImage, LinearLayout llSpeciality, RecyclerView rvDescription, TextView tvCourseName, TextView tvDescription, TextView tvUserLearning, TextView tvUserName) {
    this.rootView = rootView;
    this.ivCourseImage = ivCourseImage;
    this.llSpeciality = llSpeciality;
    this.rvDescription = rvDescription;
    this.tvCourseName = tvCourseName;
    this.tvDescription = tvDescription;
    this.tvUserLearning = tvUserLearning;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
