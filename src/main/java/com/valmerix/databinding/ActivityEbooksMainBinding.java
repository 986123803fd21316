/*
 * Binds the ebooks layout, which has one required child. inflate passes an unattached root to
 * bind, and bind returns the binding only if that child is found; otherwise it throws with the
 * child's resource name.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityEbooksMainBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View ebookContainer;

  public ActivityEbooksMainBinding(LinearLayout rootView, View ebookContainer) {
    this.rootView = rootView;
    this.ebookContainer = ebookContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEbooksMainBinding inflate(LayoutInflater inflater) {
    // Null parent: the root comes back detached, for the caller to attach.
    return bind(inflater.inflate(R.layout.activity_ebooks_main, null, false));
  }

  public static ActivityEbooksMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ebookContainer;
      View ebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (ebookContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ActivityEbooksMainBinding((LinearLayout) rootView, ebookContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
