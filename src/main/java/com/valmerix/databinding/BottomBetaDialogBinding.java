/*
 * Binds an already inflated LinearLayout that must contain a TextView with id tv3. bind is the
 * only way in from a view: it finds the child and throws when the id is missing, so a built holder
 * always has both views.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BottomBetaDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tv3;

  public BottomBetaDialogBinding(LinearLayout rootView, TextView tv3) {
    this.rootView = rootView;
    this.tv3 = tv3;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here, so the caller creates the view first and passes its root in.
   */
  public static BottomBetaDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv3;
      // Assigned as TextView, so a view of another type under tv3 throws ClassCastException
      // instead of the missing-id path.
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookup has succeeded.
      return new BottomBetaDialogBinding((LinearLayout) rootView, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
