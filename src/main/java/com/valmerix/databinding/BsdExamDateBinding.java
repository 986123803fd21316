/*
 * Binds an inflated exam-date sheet with a LinearLayout root to its done and cancel text views and
 * its date row layout. bind checks the three ids in a fixed order. The first one that is absent
 * stops the lookup and is named in the thrown NullPointerException.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BsdExamDateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvDone;

  public final TextView tvCanecl;

  public final RelativeLayout rlExamDate;

  public BsdExamDateBinding(LinearLayout rootView, TextView tvDone, TextView tvCanecl, RelativeLayout rlExamDate) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.tvCanecl = tvCanecl;
    this.rlExamDate = rlExamDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BsdExamDateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvCanecl;
      TextView tvCanecl = ViewBindings.findChildViewById(rootView, id);
      if (tvCanecl == null) {
        break missingId;
      }

      id = R.id.rlExamDate;
      RelativeLayout rlExamDate = ViewBindings.findChildViewById(rootView, id);
      if (rlExamDate == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException even when all three children exist.
      return new BsdExamDateBinding((LinearLayout) rootView, tvDone, tvCanecl, rlExamDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
