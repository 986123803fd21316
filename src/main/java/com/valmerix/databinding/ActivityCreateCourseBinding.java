/*
 * Wraps a root LinearLayout and a toolbar binding that the caller has already found; nothing here
 * inflates or looks up views.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCreateCourseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ToolbarBinding toolbar;

  public ActivityCreateCourseBinding(LinearLayout rootView, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
