/*
 * Binds the filter_all_courses_bottom_sheet layout: a LinearLayout root with three radio buttons.
 * The ids rbAllCourses, rbPartnerCourses and rbInfinityCourses map to the radioAllCourses,
 * radioPartnerCourses and radioInfinityCourses fields. inflate always goes through bind, which
 * checks the three ids in that order and throws NullPointerException naming the first one absent.
 * asOptionsBinding passes the same root and infinity button on to a ReminderConfirmationBinding.
 */
package com.valmerix.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FilterAllCoursesBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RadioButton radioAllCourses;

  public final RadioButton radioPartnerCourses;

  public final RadioButton radioInfinityCourses;

  public FilterAllCoursesBottomSheetBinding(LinearLayout rootView, RadioButton radioAllCourses, RadioButton radioPartnerCourses, RadioButton radioInfinityCourses) {
    this.rootView = rootView;
    this.radioAllCourses = radioAllCourses;
    this.radioPartnerCourses = radioPartnerCourses;
    this.radioInfinityCourses = radioInfinityCourses;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FilterAllCoursesBottomSheetBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. For
    // example, if only rbPartnerCourses is absent, the message carries its resource name and
    // rbInfinityCourses is never searched.
    missingId: {
      id = R.id.rbAllCourses;
      RadioButton radioAllCourses = ViewBindings.findChildViewById(rootView, id);
      if (radioAllCourses == null) {
        break missingId;
      }

      id = R.id.rbPartnerCourses;
      RadioButton radioPartnerCourses = ViewBindings.findChildViewById(rootView, id);
      if (radioPartnerCourses == null) {
        break missingId;
      }

      id = R.id.rbInfinityCourses;
      RadioButton radioInfinityCourses = ViewBindings.findChildViewById(rootView, id);
      if (radioInfinityCourses == null) {
        break missingId;
      }

      return new FilterAllCoursesBottomSheetBinding((LinearLayout) rootView, radioAllCourses, radioPartnerCourses, radioInfinityCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false. The view is always inflated unattached
   * and added by hand, so bind receives the sheet's own root.
   */
  public static FilterAllCoursesBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_all_courses_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This sheet as the multi-layout binding its option listeners read: rbAllCourses and
   * rbPartnerCourses by id, the infinity option in messageText.
   */
  public ReminderConfirmationBinding asOptionsBinding() {
    return new ReminderConfirmationBinding(rootView, null, radioInfinityCourses, null, 1);
  }
}
