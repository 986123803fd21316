/*
 * Wraps an inflated explore_course_layout whose LinearLayout root must contain a child
 * LinearLayout with id exploreContainer. Both inflate overloads end in bind, which looks up that
 * child and either builds the binding or throws NullPointerException naming the missing resource.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ExploreCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exploreContainer;

  private ExploreCourseLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout exploreContainer) {
    this.rootView = rootView;
    this.exploreContainer = exploreContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreCourseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so bind always gets the layout root
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.explore_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreCourseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the id that was not
    // found. The label and the later String local can share a name because labels have their own
    // namespace.
    missingId: {
      id = R.id.exploreContainer;
      LinearLayout exploreContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreContainer == null) {
        break missingId;
      }

      return new ExploreCourseLayoutBinding((LinearLayout) rootView, exploreContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
