/*
 * Binds a layout whose only required child is the view with id container. bind finds it under the
 * given root and builds the binding, or throws NullPointerException naming that id. The public
 * constructor lets callers skip that check and pass the views directly.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View container;

  public LayoutEmptyBinding(LinearLayout rootView, View container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
