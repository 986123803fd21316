/*
 * Binds the group-rule sheet's LinearLayout root and its single OK label. bind is the only
 * factory: the caller inflates the layout and passes in its root. bind throws a
 * NullPointerException naming tvOk when that label is absent below the root, and a
 * ClassCastException when the root is not a LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BottomSheetGroupRuleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvOk;

  public BottomSheetGroupRuleBinding(LinearLayout rootView, TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetGroupRuleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new BottomSheetGroupRuleBinding((LinearLayout) rootView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
