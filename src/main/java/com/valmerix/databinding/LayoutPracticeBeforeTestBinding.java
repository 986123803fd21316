/*
 * Gives typed access to the views of layout_practice_before_test. inflate creates the tree with no
 * parent and passes it to bind. bind looks up eight children by ID in a fixed order, and only when
 * all are found does it call the public constructor with them and the root. A missing child ends
 * the search at once and raises a NullPointerException that names that ID. The constructor is
 * public and does no checks, so only instances made by bind are known to hold non-null views.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutPracticeBeforeTestBinding implements ViewBinding {
  /**
   * The public field and getRoot return the same LinearLayout.
   */
  public final LinearLayout rootView;

  public final TextView tvCanecl;

  public final RecyclerView rvTests;

  public final ConstraintLayout clUnlock;

  public final TextView tvAttemptsLeft;

  public final Button btnStart;

  public final Button btnAction;

  public final TextView tvExit;

  public final TextView tvContinue;

  public LayoutPracticeBeforeTestBinding(LinearLayout rootView, TextView tvCanecl, RecyclerView rvTests, ConstraintLayout clUnlock, TextView tvAttemptsLeft, Button btnStart, Button btnAction, TextView tvExit, TextView tvContinue) {
    this.rootView = rootView;
    this.tvCanecl = tvCanecl;
    this.rvTests = rvTests;
    this.clUnlock = clUnlock;
    this.tvAttemptsLeft = tvAttemptsLeft;
    this.btnStart = btnStart;
    this.btnAction = btnAction;
    this.tvExit = tvExit;
    this.tvContinue = tvContinue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPracticeBeforeTestBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-generated
    // LayoutParams; the caller decides where it goes.
    return bind(inflater.inflate(R.layout.layout_practice_before_test, null, false));
  }

  public static LayoutPracticeBeforeTestBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, with tvExit missing, id is R.id.tvExit at the throw and tvContinue is never looked
    // up.
    int id;
    missingId: {
      id = R.id.tvCanecl;
      TextView tvCanecl = ViewBindings.findChildViewById(rootView, id);
      if (tvCanecl == null) {
        break missingId;
      }

      id = R.id.rvTests;
      RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
      if (rvTests == null) {
        break missingId;
      }

      id = R.id.clUnlock;
      ConstraintLayout clUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clUnlock == null) {
        break missingId;
      }

      id = R.id.tvAttemptsLeft;
      TextView tvAttemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsLeft == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException even
      // though every child was found.
      return new LayoutPracticeBeforeTestBinding((LinearLayout) rootView, tvCanecl, rvTests, clUnlock, tvAttemptsLeft, btnStart, btnAction, tvExit, tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
