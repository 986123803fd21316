/*
 * Binds the bar_data_layout layout, whose root is a LinearLayout with one required child view.
 * Both inflate overloads create the view and pass it to bind, which finds the child by id and
 * throws if it is absent, so a built holder always has both views.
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

public final class BarDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View getGroupWidth;

  /**
   * Private, so instances come only from inflate or bind, after the child has been found.
   */
  private BarDataLayoutBinding(@NonNull LinearLayout rootView, @NonNull View getGroupWidth) {
    this.rootView = rootView;
    this.getGroupWidth = getGroupWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call itself never attaches; the parent here only supplies the layout params for
    // the new root.
    View root = inflater.inflate(R.layout.bar_data_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null despite its
      // @Nullable mark, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search, so after the break it still names the lookup that failed, which
    // the code after the block reports.
    missingId: {
      id = R.id.getGroupWidth;
      View getGroupWidth = ViewBindings.findChildViewById(rootView, id);
      if (getGroupWidth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException even
      // when the child was found.
      return new BarDataLayoutBinding((LinearLayout) rootView, getGroupWidth);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
