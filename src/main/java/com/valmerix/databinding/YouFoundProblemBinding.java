/*
 * Gives typed access to a dialog layout with a text-entry field, an image and three text views,
 * all under a NestedScrollView root. inflate() inflates dialog_you_found_problem without a parent
 * and checks six child ids in a fixed order. It either returns a binding holding five of those
 * views or throws a NullPointerException naming the first id not found. getRoot() returns the
 * stored root unchanged.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class YouFoundProblemBinding implements ViewBinding {

  public final NestedScrollView rootView;

  public final EditText etProblemMessage;

  public final ImageView ivSearchError;

  public final TextView tvCancel;

  public final TextView tvHelpUsCorrect;

  public final TextView tvReport;

  public YouFoundProblemBinding(NestedScrollView rootView, EditText etProblemMessage,
      ImageView ivSearchError, TextView tvCancel,
      TextView tvHelpUsCorrect, TextView tvReport) {
    this.rootView = rootView;
    this.etProblemMessage = etProblemMessage;
    this.ivSearchError = ivSearchError;
    this.tvCancel = tvCancel;
    this.tvHelpUsCorrect = tvHelpUsCorrect;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent and attachToRoot false yields a detached view, so the caller must
   * add getRoot() to a dialog or container itself.
   */
  @NonNull
  public static YouFoundProblemBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_you_found_problem, null, false);
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and id is updated before each one. If both tvCancel and
    // tvReport were absent, the exception would name tvCancel because it is checked first.
    missingId: {
      id = R.id.etProblemMessage;
      EditText etProblemMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etProblemMessage == null) {
        break missingId;
      }

      id = R.id.ivSearchError;
      ImageView ivSearchError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchError == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Required to be present, but not kept in the binding
      id = R.id.tvFoundProblem;
      TextView tvFoundProblem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoundProblem == null) {
        break missingId;
      }

      id = R.id.tvHelpUsCorrect;
      TextView tvHelpUsCorrect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpUsCorrect == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView. Any other type throws
      // ClassCastException, but only after all six children have been found.
      return new YouFoundProblemBinding((NestedScrollView) rootView, etProblemMessage, ivSearchError,
          tvCancel, tvHelpUsCorrect, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
