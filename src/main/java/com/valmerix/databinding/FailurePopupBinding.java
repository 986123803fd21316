/*
 * Binds a failure popup whose RelativeLayout root must hold a TextView with id cvViewResult. The
 * lookup runs in the constructor, so creating the binding throws NullPointerException if that view
 * is absent.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FailurePopupBinding implements ViewBinding {
  public final RelativeLayout rootView;
    public final TextView cvViewResult;

  public FailurePopupBinding(RelativeLayout rootView) {
    this.rootView = rootView;
    // getRoot reads rootView, so this line must stay after the assignment above.
    this.cvViewResult = requireView(getRoot(), R.id.cvViewResult);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FailurePopupBinding bind(View rootView) {
    return new FailurePopupBinding((RelativeLayout) rootView);
  }

    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
