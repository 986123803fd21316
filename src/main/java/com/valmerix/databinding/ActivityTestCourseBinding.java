/*
 * Gives typed references to the views of the activity_test_course layout, found once rather than
 * on every use. inflate builds that layout with no parent and passes the root to bind. bind
 * searches for each required child by id in a fixed order and wraps the toolbar child in a
 * ToolbarBinding as soon as it is found. It calls the constructor only after every lookup has
 * succeeded. The first id that finds no view ends bind with a NullPointerException naming that id,
 * so a binding returned by bind or inflate has no null field.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityTestCourseBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view: it holds what ToolbarBinding.bindToolbar returned for the
   * child found under R.id.toolbar.
   */
  public final ToolbarBinding toolbar;

  public final LinearLayout llOr;

  public final TextView tvFromAttemptQuestion;

  public final TextView tvPracticeIncorrectQuestion;

  public final TextView tvPracticeSaveQuestion;

  public final TextView tvPopularTestTitle;

  public final CardView cvProceed;

  /**
   * This field and bottomDivider, firstAction and secondAction are typed as plain View, so the
   * caller needs a cast for anything beyond View methods.
   */
  public final View bottomBar;

  public final View bottomDivider;

  public final View firstAction;

  public final RecyclerView rvChapters;

  public final View secondAction;

  public final Button btnContinue;

  /**
   * Stores each reference as given with no null checks; only the bind path guarantees that all of
   * them were found.
   */
  public ActivityTestCourseBinding(LinearLayout rootView, ToolbarBinding toolbar, LinearLayout llOr, TextView tvFromAttemptQuestion, TextView tvPracticeIncorrectQuestion, TextView tvPracticeSaveQuestion, TextView tvPopularTestTitle, CardView cvProceed, View bottomBar, View bottomDivider, View firstAction, RecyclerView rvChapters, View secondAction, Button btnContinue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llOr = llOr;
    this.tvFromAttemptQuestion = tvFromAttemptQuestion;
    this.tvPracticeIncorrectQuestion = tvPracticeIncorrectQuestion;
    this.tvPracticeSaveQuestion = tvPracticeSaveQuestion;
    this.tvPopularTestTitle = tvPopularTestTitle;
    this.cvProceed = cvProceed;
    this.bottomBar = bottomBar;
    this.bottomDivider = bottomDivider;
    this.firstAction = firstAction;
    this.rvChapters = rvChapters;
    this.secondAction = secondAction;
    this.btnContinue = btnContinue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the root comes back detached and gets no layout
   * params from a parent. The caller must attach it, for example with
   * setContentView(binding.getRoot()).
   */
  public static ActivityTestCourseBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_test_course, null, false));
  }

  public static ActivityTestCourseBinding bind(View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar binding is made right after its view is found, so anything it throws comes
      // before llOr is looked up.
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);

      id = R.id.llOr;
      LinearLayout llOr = ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      id = R.id.tvFromAttemptQuestion;
      TextView tvFromAttemptQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAttemptQuestion == null) {
        break missingId;
      }

      id = R.id.tvPracticeIncorrectQuestion;
      TextView tvPracticeIncorrectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeIncorrectQuestion == null) {
        break missingId;
      }

      id = R.id.tvPracticeSaveQuestion;
      TextView tvPracticeSaveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeSaveQuestion == null) {
        break missingId;
      }

      id = R.id.tvPopularTestTitle;
      TextView tvPopularTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTestTitle == null) {
        break missingId;
      }

      id = R.id.cvProceed;
      CardView cvProceed = ViewBindings.findChildViewById(rootView, id);
      if (cvProceed == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.firstAction;
      View firstAction = ViewBindings.findChildViewById(rootView, id);
      if (firstAction == null) {
        break missingId;
      }

      id = R.id.rvChapters;
      RecyclerView rvChapters = ViewBindings.findChildViewById(rootView, id);
      if (rvChapters == null) {
        break missingId;
      }

      id = R.id.secondAction;
      View secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityTestCourseBinding((LinearLayout) rootView, toolbar, llOr, tvFromAttemptQuestion, tvPracticeIncorrectQuestion, tvPracticeSaveQuestion, tvPopularTestTitle, cvProceed, bottomBar, bottomDivider, firstAction, rvChapters, secondAction, btnContinue);
    }
    // For example, if no view carries R.id.tvPracticeSaveQuestion, id still holds that value and
    // the message ends with :id/tvPracticeSaveQuestion. When several views are absent, the one
    // looked up first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
