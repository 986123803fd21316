/*
 * Wraps a view whose root is a LinearLayout and binds no children, so bind only checks for null
 * and casts the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ExcellentRatingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ExcellentRatingBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExcellentRatingBinding bind(View rootView) {
    // No child ids are looked up, so the error names the argument, not a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ExcellentRatingBinding((LinearLayout) rootView);
  }
}
