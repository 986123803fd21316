/*
 * Gives typed access to the views of the activity_test_mode_choose layout. inflate builds the
 * layout without a parent and hands it to bind. bind looks up nine required children by id in a
 * fixed order and calls the constructor only when every one was found. The first id with no view
 * is reported by resource name in a NullPointerException, so each of those ids must stay in the
 * layout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityTestModeChooseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvStartQuiz;

  public final RadioButton rbPractice;

  /**
   * lrQuestionTimeShimmer, lrTestDetail and vStartQuizShimmer are typed as plain View, so callers
   * need a cast for anything past View methods such as visibility.
   */
  public final View lrQuestionTimeShimmer;

  public final View lrTestDetail;

  public final TextView tvTestName;

  public final TextView tvTime;

  public final TextView tvTotalMarks;

  public final TextView tvTotalQuestions;

  public final View vStartQuizShimmer;

  /**
   * Stores the references as given without null checks; bind is the path that ensures every one
   * was found.
   */
  public ActivityTestModeChooseBinding(LinearLayout rootView, TextView tvStartQuiz, RadioButton rbPractice, View lrQuestionTimeShimmer, View lrTestDetail, TextView tvTestName, TextView tvTime, TextView tvTotalMarks, TextView tvTotalQuestions, View vStartQuizShimmer) {
    this.rootView = rootView;
    this.tvStartQuiz = tvStartQuiz;
    this.rbPractice = rbPractice;
    this.lrQuestionTimeShimmer = lrQuestionTimeShimmer;
    this.lrTestDetail = lrTestDetail;
    this.tvTestName = tvTestName;
    this.tvTime = tvTime;
    this.tvTotalMarks = tvTotalMarks;
    this.tvTotalQuestions = tvTotalQuestions;
    this.vStartQuizShimmer = vStartQuizShimmer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTestModeChooseBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached; the caller attaches
    // binding.getRoot(), for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_test_mode_choose, null, false));
  }

  public static ActivityTestModeChooseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvStartQuiz;
      TextView tvStartQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvStartQuiz == null) {
        break missingId;
      }

      id = R.id.rbPractice;
      // The found view is assigned to a RadioButton variable, so a view of another type under this
      // id throws ClassCastException here rather than reaching the null check.
      RadioButton rbPractice = ViewBindings.findChildViewById(rootView, id);
      if (rbPractice == null) {
        break missingId;
      }

      id = R.id.lrQuestionTimeShimmer;
      View lrQuestionTimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lrQuestionTimeShimmer == null) {
        break missingId;
      }

      id = R.id.lrTestDetail;
      View lrTestDetail = ViewBindings.findChildViewById(rootView, id);
      if (lrTestDetail == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotalMarks;
      TextView tvTotalMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMarks == null) {
        break missingId;
      }

      id = R.id.tvTotalQuestions;
      TextView tvTotalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestions == null) {
        break missingId;
      }

      id = R.id.vStartQuizShimmer;
      View vStartQuizShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vStartQuizShimmer == null) {
        break missingId;
      }

      // Reached only when all nine lookups have passed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityTestModeChooseBinding((LinearLayout) rootView, tvStartQuiz, rbPractice, lrQuestionTimeShimmer, lrTestDetail, tvTestName, tvTime, tvTotalMarks, tvTotalQuestions, vStartQuizShimmer);
    }
    // For example, with no view under R.id.tvTotalMarks, id still holds that value and the message
    // ends with :id/tvTotalMarks. Earlier ids such as tvTestName are checked, and so reported,
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
