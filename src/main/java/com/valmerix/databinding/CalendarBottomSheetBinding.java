package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CalendarBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RoundedImageView ivCourseImage;

  public final LinearLayout llDocuments;

  public final LinearLayout llLecture;

  public final LinearLayout llTests;

  public final CardView mCardView;

  public final TextView tvCost;

  public final TextView tvDocumentCount;

  public final TextView tvLabelDocuments;

  public final TextView tvLabelLecture;

  public final TextView tvLabelTests;

  public final TextView tvLectureCount;

  public final TextView tvTestCount;

  public final TextView tvTitle;

  public CalendarBottomSheetBinding(LinearLayout rootView, RoundedImageView ivCourseImage, LinearLayout llDocuments, LinearLayout llLecture, LinearLayout llTests, CardView mCardView, TextView tvCost, TextView tvDocumentCount, TextView tvLabelDocuments, TextView tvLabelLecture, TextView tvLabelTests, TextView tvLectureCount, TextView tvTestCount, TextView tvTitle) {
    this.rootView = rootView;
    this.ivCourseImage = ivCourseImage;
    this.llDocuments = llDocuments;
    this.llLecture = llLecture;
    this.llTests = llTests;
    this.mCardView = mCardView;
    this.tvCost = tvCost;
    this.tvDocumentCount = tvDocumentCount;
    this.tvLabelDocuments = tvLabelDocuments;
    this.tvLabelLecture = tvLabelLecture;
    this.tvLabelTests = tvLabelTests;
    this.tvLectureCount = tvLectureCount;
    this.tvTestCount = tvTestCount;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
