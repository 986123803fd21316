/*
 * Holds the views of a calendar bottom sheet. Course summary views are passed in by the caller,
 * and the constructor itself finds the day checkboxes, a toast text and three ViewPager fields.
 * There is no bind or inflate, so whoever inflates the layout must look up the fourteen
 * constructor arguments and pass them in. The views the constructor finds use plain findViewById
 * on the root, so each one is null when the layout has no view with that id, and nothing here
 * throws.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

import com.valmerix.R;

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

  public final CheckBox cbDay6;

  public final CheckBox cbEveryDay;

  public final CheckBox checkBoxDay3;

  public final CheckBox checkBoxEveryDay;

  public final CheckBox mondayCheckBox;

  public final CheckBox dailyCheckBox;

  public final CheckBox cbCustomDays;

  public final CheckBox checkboxDay4;

  public final CheckBox checkboxAllDays;

  public final TextView tvMarkToast;

  public final CheckBox sundayCheckBox;

  /** The Sunday and Monday boxes under the names the day-toggle listener reads. */
  public final CheckBox Sun;

  public final CheckBox Mon;

  public final ViewPager hourWheel;

  public final ViewPager minuteWheel;

  public final ViewPager ampmWheel;

  public final CheckBox allDays;

  public final CheckBox day1;

  public final CheckBox day2;

  public final CheckBox day3;

  public final CheckBox day4;

  public final CheckBox day5;

  public final CheckBox day6;

  public final CheckBox day7;

  /**
   * The first fourteen fields are stored as given. The rest are searched for under rootView, so
   * they must already be inside the root that is passed in.
   */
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
    // findViewById searches rootView and all its descendants and returns the first view with that
    // id, or null if there is none.
    this.cbDay6 = rootView.findViewById(R.id.cbDay6);
    this.cbEveryDay = rootView.findViewById(R.id.cbEveryDay);
    this.checkBoxDay3 = rootView.findViewById(R.id.checkBoxDay3);
    this.checkBoxEveryDay = rootView.findViewById(R.id.checkBoxEveryDay);
    this.mondayCheckBox = rootView.findViewById(R.id.mondayCheckBox);
    this.dailyCheckBox = rootView.findViewById(R.id.dailyCheckBox);
    this.cbCustomDays = rootView.findViewById(R.id.cbCustomDays);
    this.checkboxDay4 = rootView.findViewById(R.id.checkboxDay4);
    this.checkboxAllDays = rootView.findViewById(R.id.checkboxAllDays);
    this.tvMarkToast = rootView.findViewById(R.id.tvMarkToast);
    this.sundayCheckBox = rootView.findViewById(R.id.sundayCheckBox);
    // This must come after sundayCheckBox and mondayCheckBox are assigned, because Java rejects
    // reading a blank final field before it is set. The alias copies whatever reference those
    // lookups produced, which may be null.
    this.Sun = sundayCheckBox;
    this.Mon = mondayCheckBox;
    // The wheels are typed ViewPager, so a view of another type under the same id throws
    // ClassCastException during this assignment.
    this.hourWheel = rootView.findViewById(R.id.hourWheel);
    this.minuteWheel = rootView.findViewById(R.id.minuteWheel);
    this.ampmWheel = rootView.findViewById(R.id.ampmWheel);
    this.allDays = rootView.findViewById(R.id.allDays);
    this.day1 = rootView.findViewById(R.id.day1);
    this.day2 = rootView.findViewById(R.id.day2);
    this.day3 = rootView.findViewById(R.id.day3);
    this.day4 = rootView.findViewById(R.id.day4);
    this.day5 = rootView.findViewById(R.id.day5);
    this.day6 = rootView.findViewById(R.id.day6);
    this.day7 = rootView.findViewById(R.id.day7);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
