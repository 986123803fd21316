/*
 * Holds the contact row's root and its single button view, which bind finds below the root and
 * requires to be present.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The plans screen's contact row (layout plans_contact): its "Contact us" button. */
public final class PlansContactBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnContactUs;

  public PlansContactBinding(LinearLayout rootView, TextView btnContactUs) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlansContactBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnContactUs;
      // The target type is inferred from the local variable, so a view of another class with this
      // ID throws ClassCastException instead of taking the break.
      TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      return new PlansContactBinding((LinearLayout) rootView, btnContactUs);
    }
    // Reached only through the break, with id still set to btnContactUs, whose resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
