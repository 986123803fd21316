/*
 * Binds the practice-attempts sheet. It has the same eight views that
 * BottomSheetCustomTestLimitBinding resolves, plus thisWorkMain, a free-tests label, an OK label
 * and a top bar. inflate builds the tree without a parent and passes it to bind. bind checks
 * twelve required IDs in a fixed order and constructs the binding only when all of them resolve.
 * Eleven lookups search the root's children, but thisWorkMain is found by a search that also
 * includes the root.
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

public final class BottomSheetPracticeAttemptsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCanecl;

  public final RecyclerView rvTests;

  public final ConstraintLayout clUnlock;

  public final TextView tvAttemptsLeft;

  public final Button btnStart;

  public final Button btnAction;

  public final TextView tvExit;

  public final TextView tvContinue;

  /**
   * thisWorkMain may be the very same object as rootView when the root view carries the
   * thisWorkMain ID, because of how bind finds it.
   */
  public final View thisWorkMain;

  public final TextView tvFreeTests;

  public final TextView tvOk;

  /**
   * topBar is typed only as View, so bind checks that it is present but not what kind of widget it
   * is.
   */
  public final View topBar;

  public BottomSheetPracticeAttemptsBinding(LinearLayout rootView, TextView tvCanecl, RecyclerView rvTests, ConstraintLayout clUnlock, TextView tvAttemptsLeft, Button btnStart, Button btnAction, TextView tvExit, TextView tvContinue, View thisWorkMain, TextView tvFreeTests, TextView tvOk, View topBar) {
    this.rootView = rootView;
    this.tvCanecl = tvCanecl;
    this.rvTests = rvTests;
    this.clUnlock = clUnlock;
    this.tvAttemptsLeft = tvAttemptsLeft;
    this.btnStart = btnStart;
    this.btnAction = btnAction;
    this.tvExit = tvExit;
    this.tvContinue = tvContinue;
    this.thisWorkMain = thisWorkMain;
    this.tvFreeTests = tvFreeTests;
    this.tvOk = tvOk;
    this.topBar = topBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetPracticeAttemptsBinding inflate(LayoutInflater inflater) {
    // With a null parent, no LayoutParams are generated for the root, so the sheet's layout sizing
    // applies only once a container adds it.
    return bind(inflater.inflate(R.layout.bottom_sheet_practice_attempts, null, false));
  }

  /**
   * Lookups stop at the first missing ID. Whatever ID was assigned last is the one reported; for
   * example, if tvFreeTests and topBar are both absent, the message names tvFreeTests.
   */
  public static BottomSheetPracticeAttemptsBinding bind(View rootView) {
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

      id = R.id.thisWorkMain;
      // View.findViewById tests rootView itself before its descendants, so this check passes when
      // only the root has the ID. ViewBindings.findChildViewById searches the children of a
      // ViewGroup root and skips the root. A root that is not a ViewGroup makes every other lookup
      // here return null.
      View thisWorkMain = rootView.findViewById(id);
      if (thisWorkMain == null) {
        break missingId;
      }

      id = R.id.tvFreeTests;
      TextView tvFreeTests = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTests == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // twelve lookups have succeeded.
      return new BottomSheetPracticeAttemptsBinding((LinearLayout) rootView, tvCanecl, rvTests, clUnlock, tvAttemptsLeft, btnStart, btnAction, tvExit, tvContinue, thisWorkMain, tvFreeTests, tvOk, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
