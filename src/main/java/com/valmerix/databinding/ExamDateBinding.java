/*
 * Binds the exam-date card, whose root is a LinearLayout, to its required children. The countdown
 * child and the dialog child are each wrapped in their own nested binding. bind checks six ids in
 * a fixed order and throws NullPointerException naming the first one that is missing. The
 * constructor then binds the dialog view and looks up three further views with no null check.
 * Errors raised while building the nested bindings propagate out of bind.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ExamDateBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * This holds the nested ExamCountdownBinding, not the raw view, and bind builds it as soon as
   * the countdown view is found.
   */
  public final ExamCountdownBinding countdownLayout;

  public final TextView dateText;

  public final TextView examDate;

  /**
   * Typed View, so any widget class under this id binds.
   */
  public final View examDateInfo;

  public final View examDateButton;

  /**
   * Built inside the constructor from the raw view argument, so a caller using the public
   * constructor directly also gets it bound.
   */
  public final DialogLayoutBinding dialogBinding;

  // The exam-date sheet's buttons (bsd_exam_date); null where the card is bound without the sheet.
  public final TextView tvDone;

  public final TextView tvCanecl;

  /**
   * Looked up the same way as the sheet buttons, with no null check, so it can be null as well.
   */
  public final RelativeLayout rlExamDate;

  /**
   * Unlike the other bindings, the constructor does lookups of its own as well as storing its
   * arguments.
   */
  public ExamDateBinding(LinearLayout rootView, ExamCountdownBinding countdownLayout, TextView dateText, TextView examDate, View examDateInfo, View examDateButton, View dialogBinding) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
    this.dateText = dateText;
    this.examDate = examDate;
    this.examDateInfo = examDateInfo;
    this.examDateButton = examDateButton;
    // Any exception from DialogLayoutBinding.bind escapes this constructor, and through it escapes
    // ExamDateBinding.bind.
    this.dialogBinding = DialogLayoutBinding.bind(dialogBinding);
    // findViewById searches rootView itself and its whole subtree, and returns null instead of
    // throwing when nothing matches.
    this.tvDone = rootView.findViewById(R.id.tvDone);
    this.tvCanecl = rootView.findViewById(R.id.tvCanecl);
    this.rlExamDate = rootView.findViewById(R.id.rlExamDate);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The checks run in the order countdownLayout, dateText, examDate, examDateInfo, examDateButton,
   * dialogBinding.
   */
  public static ExamDateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.countdownLayout;
      View countdownLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before dateText is checked, so a child missing inside the countdown
      // is reported with that child's id and takes priority over any ids missing later in this
      // method.
      ExamCountdownBinding countdownLayout = ExamCountdownBinding.bind(countdownLayoutView);

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.examDate;
      TextView examDate = ViewBindings.findChildViewById(rootView, id);
      if (examDate == null) {
        break missingId;
      }

      id = R.id.examDateInfo;
      View examDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (examDateInfo == null) {
        break missingId;
      }

      id = R.id.examDateButton;
      View examDateButton = ViewBindings.findChildViewById(rootView, id);
      if (examDateButton == null) {
        break missingId;
      }

      id = R.id.dialogBinding;
      // Only this view's presence is checked here; it is bound into a DialogLayoutBinding later,
      // in the constructor.
      View dialogBinding = ViewBindings.findChildViewById(rootView, id);
      if (dialogBinding == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds.
      return new ExamDateBinding((LinearLayout) rootView, countdownLayout, dateText, examDate, examDateInfo, examDateButton, dialogBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
