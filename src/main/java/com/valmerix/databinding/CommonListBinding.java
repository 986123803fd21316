/*
 * Binds a common_list tree into typed references to its container, content and title under a
 * LinearLayout root. Only inflate with no parent and bind are offered. bind looks up the three ids
 * in order and throws on the first it cannot find, naming it by resource name.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class CommonListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View container;

  public final View content;

  public final TextView title;

  public CommonListBinding(LinearLayout rootView, View container, View content, TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommonListBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.common_list, null, false));
  }

  public static CommonListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // The list sheet's container is common_list's root, which bottom sheets take as their content.
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Unlike container, content and title are searched only among the root's descendants, so the
      // root itself never matches them.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor is public and does no checks, so building the binding directly skips this
      // validation.
      return new CommonListBinding((LinearLayout) rootView, container, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
