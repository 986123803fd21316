/*
 * Wraps a LinearLayout root and its one required TextView, tvAdMainText. bind finds that child and
 * builds the holder, or throws with the resource name of the missing ID. The constructor is
 * public, so callers may also wrap views they already hold.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class InfinityAdBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvAdMainText;

  public InfinityAdBinding(LinearLayout rootView, TextView tvAdMainText) {
    this.rootView = rootView;
    this.tvAdMainText = tvAdMainText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfinityAdBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvAdMainText;
      TextView tvAdMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMainText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException.
      return new InfinityAdBinding((LinearLayout) rootView, tvAdMainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
