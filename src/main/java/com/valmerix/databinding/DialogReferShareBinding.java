/*
 * Binds the refer-share dialog layout, keeping its LinearLayout root and the one child it
 * requires, discountView, which is typed as a plain View so any widget under that id fits. bind
 * throws a NullPointerException naming discountView if the child is absent; inflate builds the
 * layout unattached and delegates to bind.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DialogReferShareBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View discountView;

  public DialogReferShareBinding(LinearLayout rootView, View discountView) {
    this.rootView = rootView;
    this.discountView = discountView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogReferShareBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.discountView;
      View discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      return new DialogReferShareBinding((LinearLayout) rootView, discountView);
    }
    // Reached only through the break, so id here is always R.id.discountView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogReferShareBinding inflate(android.view.LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_refer_share, null, false));
  }
}
