/*
 * Binds the base_frag_activity layout: a LinearLayout root with one required FrameLayout, looked
 * up by bind. inflate always inflates without a parent, so the caller attaches getRoot itself, and
 * bind throws when the FrameLayout id is missing.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BaseFragActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout frameBaseParent;

  public BaseFragActivityBinding(LinearLayout rootView, FrameLayout frameBaseParent) {
    this.rootView = rootView;
    this.frameBaseParent = frameBaseParent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseFragActivityBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved here; they come from whatever
    // container the caller adds it to.
    return bind(inflater.inflate(R.layout.base_frag_activity, null, false));
  }

  /**
   * id is stored before the search, so after the break it names the missing view for the message.
   */
  public static BaseFragActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frameBaseParent;
      // The variable is typed FrameLayout, so a view of another type under this id throws
      // ClassCastException rather than the missing-id error.
      FrameLayout frameBaseParent = ViewBindings.findChildViewById(rootView, id);
      if (frameBaseParent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new BaseFragActivityBinding((LinearLayout) rootView, frameBaseParent);
    }
    // getResourceName turns the numeric id into readable package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
