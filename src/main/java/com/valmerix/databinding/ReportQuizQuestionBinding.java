/*
 * Binds the quiz-question report dialog: four checkboxes, a user input field and the cancel and
 * report texts. inflate checks eight child ids and, on success, builds the binding through the
 * NestedScrollView constructor, which sets layoutType 0. A second constructor accepts a
 * ConstraintLayout root and more loosely typed views and sets layoutType 1. getRoot switches on
 * layoutType to cast rootView back to the class that constructor received, and any absent id makes
 * inflate throw a NullPointerException naming that id's resource.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class ReportQuizQuestionBinding implements ViewBinding {

  // 0 for the NestedScrollView root, otherwise a ConstraintLayout root
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final CheckBox noSolutionCheckBox;

  @NonNull
  public final CheckBox otherIssuesCheckBox;

  @NonNull
  public final CheckBox wrongAnswerCheckBox;

  @NonNull
  public final CheckBox wrongQuestionCheckBox;

  @NonNull
  public final TextView userInputEditText;

  @NonNull
  public final TextView reportText;
  @NonNull
  public final TextView cancelText;

  /**
   * Each checkbox argument is kept only when the runtime object is a CheckBox, and any other view
   * leaves that field null. The upcast to View lets the instanceof test compile where the declared
   * type, such as ProgressBar, is a class unrelated to CheckBox.
   */
  public ReportQuizQuestionBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ProgressBar noSolutionCheckBox, @NonNull TextView cancelText,
                                   @NonNull TextView reportText, @NonNull TextView otherIssuesCheckBox,
                                   @NonNull TextView wrongAnswerCheckBox,
                                   @NonNull TextView wrongQuestionCheckBox, @NonNull TextView userInputEditText) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.noSolutionCheckBox = (View) noSolutionCheckBox instanceof CheckBox ? (CheckBox) (View) noSolutionCheckBox : null;
    this.cancelText = cancelText;
    this.reportText = reportText;
    this.otherIssuesCheckBox = (View) otherIssuesCheckBox instanceof CheckBox ? (CheckBox) (View) otherIssuesCheckBox : null;
    this.wrongAnswerCheckBox = (View) wrongAnswerCheckBox instanceof CheckBox ? (CheckBox) (View) wrongAnswerCheckBox : null;
    this.wrongQuestionCheckBox = (View) wrongQuestionCheckBox instanceof CheckBox ? (CheckBox) (View) wrongQuestionCheckBox : null;
    this.userInputEditText = userInputEditText;
  }

  /**
   * Used by inflate; the arguments already have the field types, so only noSolutionCheckBox goes
   * through the instanceof check, which any non-null CheckBox passes.
   */
  public ReportQuizQuestionBinding(@NonNull NestedScrollView rootView,
                                   @NonNull CheckBox noSolutionCheckBox, @NonNull CheckBox otherIssuesCheckBox,
                                   @NonNull CheckBox wrongAnswerCheckBox, @NonNull CheckBox wrongQuestionCheckBox,
                                   @NonNull EditText userInputEditText,
                                   @NonNull TextView cancelText, @NonNull TextView reportText) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.noSolutionCheckBox = (View) noSolutionCheckBox instanceof CheckBox ? (CheckBox) (View) noSolutionCheckBox : null;
    this.reportText = reportText;
    this.cancelText = cancelText;
    this.otherIssuesCheckBox = otherIssuesCheckBox;
    this.wrongAnswerCheckBox = wrongAnswerCheckBox;
    this.wrongQuestionCheckBox = wrongQuestionCheckBox;
    // EditText is a TextView subclass, so it fits the TextView-typed field; callers needing
    // EditText methods must cast it back.
    this.userInputEditText = userInputEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // inflate always goes through the NestedScrollView constructor, so its bindings take case 0;
    // the casts only narrow the return, and a rootView of a different class would throw
    // ClassCastException.
    switch (layoutType) {
      case 0:
        return (NestedScrollView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @NonNull
  public static ReportQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller must add the root to its container.
    View root = inflater.inflate(R.layout.dialog_report_quiz_question , null, false);
    int id;
    missingId: {
      id = R.id.cbNoSol;
      CheckBox cbNoSol = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (cbNoSol == null) {
        break missingId;
      }

      id = R.id.cbOtherIssues;
      CheckBox cbOtherIssues = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (cbOtherIssues == null) {
        break missingId;
      }

      id = R.id.cbWrongAns;
      CheckBox cbWrongAns = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (cbWrongAns == null) {
        break missingId;
      }

      id = R.id.cbWrongQues;
      CheckBox cbWrongQues = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (cbWrongQues == null) {
        break missingId;
      }

      id = R.id.etUserInput;
      EditText etUserInput = (EditText) ViewBindings.findChildViewById(root, id);
      if (etUserInput == null) {
        break missingId;
      }

      // llButtonLayout must be present for inflate to succeed but is not stored.
      id = R.id.llButtonLayout;
      LinearLayout llButtonLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvReport == null) {
        break missingId;
      }

      // Argument order follows the NestedScrollView constructor: cbNoSol, cbOtherIssues,
      // cbWrongAns and cbWrongQues, then etUserInput, tvCancel and tvReport.
      return new ReportQuizQuestionBinding((NestedScrollView) root, cbNoSol, cbOtherIssues,
          cbWrongAns, cbWrongQues, etUserInput, tvCancel, tvReport);
    }
    // id still holds the last id assigned before the break, so the message names the first missing
    // view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
