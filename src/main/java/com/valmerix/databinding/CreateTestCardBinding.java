/*
 * Wraps a LinearLayout root with no bound children; bind only casts the given view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class CreateTestCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public CreateTestCardBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreateTestCardBinding bind(View rootView) {
    // Throws ClassCastException when rootView is not a LinearLayout. A null rootView yields a
    // binding holding null.
    return new CreateTestCardBinding((LinearLayout) rootView);
  }
}
