/*
 * Wraps a LinearLayout root and one required child, which bind finds under R.id.contentView and
 * which is stored as a ProgressBar.
 */
package com.valmerix.databinding;

import android.widget.ProgressBar;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class IncludedLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ProgressBar contentView;

  public IncludedLayoutBinding(LinearLayout rootView, View contentView) {
    this.rootView = rootView;
    // The cast happens here and not in bind, so a contentView of another type throws
    // ClassCastException when the object is constructed. This also applies when callers use the
    // public constructor directly.
    this.contentView = (ProgressBar) contentView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludedLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new IncludedLayoutBinding((LinearLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
