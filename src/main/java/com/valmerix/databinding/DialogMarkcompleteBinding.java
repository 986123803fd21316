/*
 * Wraps the mark-complete dialog layout, a LinearLayout holding four TextViews, so callers reach
 * each view through a final field instead of repeated lookups. inflate builds the view tree with
 * no parent and hands it to bind, which finds the four children by id and either returns a filled
 * binding or throws naming the first id it could not find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DialogMarkcompleteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvMarkDone;

  public final TextView tvCancel;

  public final TextView tvAttemptTest;

  public final TextView tvDesc;

  public DialogMarkcompleteBinding(LinearLayout rootView, TextView tvMarkDone, TextView tvCancel, TextView tvAttemptTest, TextView tvDesc) {
    this.rootView = rootView;
    this.tvMarkDone = tvMarkDone;
    this.tvCancel = tvCancel;
    this.tvAttemptTest = tvAttemptTest;
    this.tvDesc = tvDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMarkcompleteBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_markcomplete, null, false));
  }

  public static DialogMarkcompleteBinding bind(View rootView) {
    int id;
    // Each step writes id before its lookup, so on a miss the break leaves id holding exactly the
    // id that failed; for example a layout lacking tvAttemptTest leaves this block with id set to
    // R.id.tvAttemptTest, after tvMarkDone and tvCancel were found.
    missingId: {
      id = R.id.tvMarkDone;
      TextView tvMarkDone = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkDone == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvAttemptTest;
      TextView tvAttemptTest = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptTest == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogMarkcompleteBinding((LinearLayout) rootView, tvMarkDone, tvCancel, tvAttemptTest, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
