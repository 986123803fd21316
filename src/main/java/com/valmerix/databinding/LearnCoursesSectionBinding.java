/*
 * Binds the courses section, whose LinearLayout root is kept as container. bind looks up the title
 * text, the course RecyclerView, the view-more row and its text in that order, and returns a
 * binding once all four are found. The first absent id ends the search and is named in a
 * NullPointerException. A root that is not a LinearLayout fails the final cast with
 * ClassCastException.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The "unlock courses" section of the old Learn tab: title, course grid and "view more" row. */
public final class LearnCoursesSectionBinding implements ViewBinding {
  /**
   * The view passed to bind, after the cast; getRoot returns it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvUnlockTitle;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final LinearLayout viewMoreLayout;

  @NonNull
  public final TextView tvViewMore;

  public LearnCoursesSectionBinding(@NonNull LinearLayout container, @NonNull TextView tvUnlockTitle,
      @NonNull RecyclerView rvCourses, @NonNull LinearLayout viewMoreLayout, @NonNull TextView tvViewMore) {
    this.container = container;
    this.tvUnlockTitle = tvUnlockTitle;
    this.rvCourses = rvCourses;
    this.viewMoreLayout = viewMoreLayout;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return container;
  }

  @NonNull
  public static LearnCoursesSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvUnlockTitle;
      TextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTitle == null) {
        break missingId;
      }
      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }
      // tvViewMore is looked up from rootView, not from viewMoreLayout, so it is found wherever it
      // sits under the root.
      id = R.id.viewMoreLayout;
      LinearLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }
      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }
      return new LearnCoursesSectionBinding((LinearLayout) rootView, tvUnlockTitle, rvCourses, viewMoreLayout, tvViewMore);
    }
    // id still holds the failing id. For example, it is viewMoreLayout when the first two lookups
    // succeed and the third returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
