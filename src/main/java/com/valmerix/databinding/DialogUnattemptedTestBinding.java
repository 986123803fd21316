/*
 * Binds the unattempted-test dialog layout: a LinearLayout root plus tvAttempt and tvCancel
 * TextViews. inflate accepts a parent and an attach flag, and bind resolves both children by id,
 * throwing with the first missing id's resource name.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DialogUnattemptedTestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvAttempt;

  public final TextView tvCancel;

  public DialogUnattemptedTestBinding(LinearLayout rootView, TextView tvAttempt, TextView tvCancel) {
    this.rootView = rootView;
    this.tvAttempt = tvAttempt;
    this.tvCancel = tvCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogUnattemptedTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent lets the root take layout parameters from
    // parent; attaching is done by hand below so bind always receives the layout's own root, not
    // the parent. If attachToParent is true, parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.dialog_unattempted_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUnattemptedTestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvAttempt;
      TextView tvAttempt = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempt == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must be a LinearLayout or the cast throws.
      return new DialogUnattemptedTestBinding((LinearLayout) rootView, tvAttempt, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
