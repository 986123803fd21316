/*
 * inflate creates the layout detached and passes it to bind. bind finds four children by id in a
 * fixed order, wraps the submitButton child in a ToolbarBinding and the contentBinding child in a
 * BottomSheetSupportContentBinding, then calls the private constructor. So bind and inflate are
 * the only ways to get an instance. The first id with no view ends bind with a
 * NullPointerException that names it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valmerix.R;

/**
 * Binding of activity_test_detail_table (TestDetailTableActivity): a toolbar, the test's summary
 * (rankings, students, duration, total marks), the tab strip and the pager of result pages, under
 * the names that screen and its details observer (FragmentDataObserver2) read; feedbackIcon and
 * viewPager are the one pager.
 */
public final class ActivityTestDetailTableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding submitButton;

  @NonNull
  public final TabLayout checkFaqText;

  @NonNull
  public final ViewPager feedbackIcon;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final BottomSheetSupportContentBinding contentBinding;

  /**
   * Takes no argument for viewPager; that field is filled from feedbackIcon, so an adapter or
   * listener set through either name lands on the same object.
   */
  private ActivityTestDetailTableBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding submitButton, @NonNull TabLayout checkFaqText,
      @NonNull ViewPager feedbackIcon, @NonNull BottomSheetSupportContentBinding contentBinding) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.checkFaqText = checkFaqText;
    this.feedbackIcon = feedbackIcon;
    this.viewPager = feedbackIcon;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDetailTableBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_test_detail_table, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityTestDetailTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before checkFaqText is looked
      // up.
      ToolbarBinding toolbar = ToolbarBinding.bind(submitButton);

      id = R.id.checkFaqText;
      TabLayout checkFaqText = ViewBindings.findChildViewById(rootView, id);
      if (checkFaqText == null) {
        break missingId;
      }

      id = R.id.feedbackIcon;
      ViewPager feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.contentBinding;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The content binding is built only here, after all four lookups have passed. A root that is
      // not a LinearLayout throws ClassCastException at the cast.
      return new ActivityTestDetailTableBinding((LinearLayout) rootView, toolbar, checkFaqText,
          feedbackIcon, BottomSheetSupportContentBinding.bind(contentView));
    }
    // For example, with no view under R.id.checkFaqText, id still holds that value and the message
    // ends with :id/checkFaqText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
