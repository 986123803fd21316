package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The study history screen's views (activity_study) as StudyActivity binds them by hand: the
 * placeholder (imageView), the no-activity block (firstSection), the small loader (secondSection),
 * the history list (thirdSection), the shimmer (textOne), the toolbar (textTwo) and the start
 * learning button (titleText).
 */
public final class ActivityStudyBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final NoInternetBinding2 imageView;

  public final LinearLayout firstSection;

  public final ProgressBar secondSection;

  public final RecyclerView thirdSection;

  public final QuotesBinding textOne;

  public final ToolbarBinding textTwo;

  public final TextView titleText;

  public ActivityStudyBinding(RelativeLayout rootLayout, NoInternetBinding2 imageView,
      LinearLayout firstSection, ProgressBar secondSection, RecyclerView thirdSection,
      QuotesBinding textOne, ToolbarBinding textTwo, TextView titleText) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
