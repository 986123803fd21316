/*
 * Binds a LinearLayout root to four required children: a RecyclerView, a nested LinearLayout, a
 * header View and a TextView. bind looks each one up in field order and throws at the first one
 * that is absent. The public constructor builds a binding from whatever views it is given, without
 * those checks. getLocalVisibleRect forwards to the root view.
 */
package com.valmerix.databinding;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class CourseContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView contentRecycler;

  public final LinearLayout contentContainer;

  public final View headerView;

  public final TextView titleView;

  public CourseContentBinding(LinearLayout rootView, RecyclerView contentRecycler, LinearLayout contentContainer, View headerView, TextView titleView) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.contentContainer = contentContainer;
    this.headerView = headerView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * id is overwritten just before each lookup, so the error names only the first missing child.
   * For example, if contentRecycler and titleView were both absent, only contentRecycler's name
   * would appear and the later lookups would never run.
   */
  public static CourseContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentRecycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException when
      // rootView is not a LinearLayout.
      return new CourseContentBinding((LinearLayout) rootView, contentRecycler, contentContainer, headerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The Learn tab checks whether the whole section is on screen. */
  public boolean getLocalVisibleRect(Rect r) {
    // Fills r with the root's visible area in its own coordinates, as View.getLocalVisibleRect
    // does. It returns false when the root is fully clipped or not shown.
    return rootView.getLocalVisibleRect(r);
  }
}
