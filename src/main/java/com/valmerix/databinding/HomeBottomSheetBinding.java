/*
 * Binds a bottom sheet layout whose LinearLayout root holds one required Button, btnAction. bind
 * finds the button under the root and throws a NullPointerException naming the id when it is
 * absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class HomeBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnAction;

  public HomeBottomSheetBinding(LinearLayout rootView, Button btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another class throws
      // ClassCastException here.
      return new HomeBottomSheetBinding((LinearLayout) rootView, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
