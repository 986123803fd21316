/*
 * Binds the test-options sheet: a LinearLayout root with a locked-action label and an action
 * label. inflate builds the tree without a parent and passes it to bind. bind looks up both labels
 * in order, and the first one missing is named in the NullPointerException it throws.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BottomSheetTestOptionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvLockedAction;

  public final TextView tvAction;

  public BottomSheetTestOptionsBinding(LinearLayout rootView, TextView tvLockedAction, TextView tvAction) {
    this.rootView = rootView;
    this.tvLockedAction = tvLockedAction;
    this.tvAction = tvAction;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetTestOptionsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.bottom_sheet_test_options, null, false));
  }

  /**
   * Both lookups search only the children of rootView. If tvLockedAction is absent, tvAction is
   * never searched and the error names tvLockedAction. The final cast throws ClassCastException
   * unless the root is a LinearLayout.
   */
  public static BottomSheetTestOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvLockedAction;
      TextView tvLockedAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedAction == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new BottomSheetTestOptionsBinding((LinearLayout) rootView, tvLockedAction, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
