/*
 * Binds the practice-incorrect dialog layout, a LinearLayout with a confirm and a cancel TextView,
 * into one object with a field per view. inflate creates the tree unattached and passes it to
 * bind, which looks up tvConfirm, then tvCancel, and throws naming the first one absent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DialogPracticeIncorrectBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvConfirm;

  public final TextView tvCancel;

  public DialogPracticeIncorrectBinding(LinearLayout rootView, TextView tvConfirm, TextView tvCancel) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPracticeIncorrectBinding inflate(LayoutInflater inflater) {
    // With a null parent there is nothing to generate layout parameters from, so the root's own
    // layout_ size attributes are not applied when it is inflated here.
    return bind(inflater.inflate(R.layout.dialog_practice_incorrect, null, false));
  }

  public static DialogPracticeIncorrectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; bind given any other root type fails
      // here with a ClassCastException rather than the missing-id exception.
      return new DialogPracticeIncorrectBinding((LinearLayout) rootView, tvConfirm, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
