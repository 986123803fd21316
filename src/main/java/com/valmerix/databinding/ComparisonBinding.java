/*
 * Holds eighteen required TextViews named for six measures (accuracy, correct, incorrect, marks,
 * time per question and unanswered), each in Avg, Topper and You forms, plus a bar chart, labels
 * and filter views. bind takes an existing tree, checks the eighteen metric views one by one and
 * passes them to the constructor. The constructor then fetches the eleven chart, label and filter
 * views itself without any check. There is no inflate method, so the caller must supply a tree
 * that already carries these ids.
 */
package com.valmerix.databinding;

import com.github.mikephil.charting.charts.BarChart;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ComparisonBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The eighteen metric TextViews are required, and bind stops before construction if any of them
   * is absent.
   */
  public final TextView tvAccuracyAvg;

  public final TextView tvAccuracyTopper;

  public final TextView tvAccuracyYou;

  public final TextView tvCorrectAvg;

  public final TextView tvCorrectTopper;

  public final TextView tvCorrectYou;

  public final TextView tvIncorrectAvg;

  public final TextView tvIncorrectTopper;

  public final TextView tvIncorrectYou;

  public final TextView tvMarksAvg;

  public final TextView tvMarksTopper;

  public final TextView tvMarksYou;

  public final TextView tvTimePerQAvg;

  public final TextView tvTimePerQTopper;

  public final TextView tvTimePerQYou;

  public final TextView tvUnAnsweredAvg;

  public final TextView tvUnAnsweredTopper;

  public final TextView tvUnAnsweredYou;

  /**
   * This field and the ten below come from findViewById in the constructor, not from bind's
   * checks. Each is null when the tree lacks its id.
   */
  public final BarChart barChart;

  public final TextView tvScoreFilter;

  public final TextView tvScoreLabel;

  public final TextView tvCountLabel;

  public final TextView tvComparisonTitle;

  public final LinearLayout filterGroup;

  public final TextView tvAccuracyFilter;

  public final TextView tvAttemptFilter;

  public final TextView tvCorrectFilter;

  public final TextView tvIncorrectFilter;

  public final TextView tvTimeFilter;

  /**
   * Public, so it can be called with any views. The eighteen arguments are stored as given, while
   * the other eleven fields are looked up from rootView, so rootView must be the tree that holds
   * them.
   */
  public ComparisonBinding(LinearLayout rootView, TextView tvAccuracyAvg, TextView tvAccuracyTopper, TextView tvAccuracyYou, TextView tvCorrectAvg, TextView tvCorrectTopper, TextView tvCorrectYou, TextView tvIncorrectAvg, TextView tvIncorrectTopper, TextView tvIncorrectYou, TextView tvMarksAvg, TextView tvMarksTopper, TextView tvMarksYou, TextView tvTimePerQAvg, TextView tvTimePerQTopper, TextView tvTimePerQYou, TextView tvUnAnsweredAvg, TextView tvUnAnsweredTopper, TextView tvUnAnsweredYou) {
    this.rootView = rootView;
    this.tvAccuracyAvg = tvAccuracyAvg;
    this.tvAccuracyTopper = tvAccuracyTopper;
    this.tvAccuracyYou = tvAccuracyYou;
    this.tvCorrectAvg = tvCorrectAvg;
    this.tvCorrectTopper = tvCorrectTopper;
    this.tvCorrectYou = tvCorrectYou;
    this.tvIncorrectAvg = tvIncorrectAvg;
    this.tvIncorrectTopper = tvIncorrectTopper;
    this.tvIncorrectYou = tvIncorrectYou;
    this.tvMarksAvg = tvMarksAvg;
    this.tvMarksTopper = tvMarksTopper;
    this.tvMarksYou = tvMarksYou;
    this.tvTimePerQAvg = tvTimePerQAvg;
    this.tvTimePerQTopper = tvTimePerQTopper;
    this.tvTimePerQYou = tvTimePerQYou;
    this.tvUnAnsweredAvg = tvUnAnsweredAvg;
    this.tvUnAnsweredTopper = tvUnAnsweredTopper;
    this.tvUnAnsweredYou = tvUnAnsweredYou;
    // findViewById here also tests rootView itself and returns the first match in its subtree,
    // whereas findChildViewById in bind looks only below the root.
    this.barChart = rootView.findViewById(R.id.barChart);
    this.tvScoreFilter = rootView.findViewById(R.id.tvScoreFilter);
    this.tvScoreLabel = rootView.findViewById(R.id.tvScoreLabel);
    this.tvCountLabel = rootView.findViewById(R.id.tvCountLabel);
    this.tvComparisonTitle = rootView.findViewById(R.id.tvComparisonTitle);
    this.filterGroup = rootView.findViewById(R.id.filterGroup);
    this.tvAccuracyFilter = rootView.findViewById(R.id.tvAccuracyFilter);
    this.tvAttemptFilter = rootView.findViewById(R.id.tvAttemptFilter);
    this.tvCorrectFilter = rootView.findViewById(R.id.tvCorrectFilter);
    this.tvIncorrectFilter = rootView.findViewById(R.id.tvIncorrectFilter);
    this.tvTimeFilter = rootView.findViewById(R.id.tvTimeFilter);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when all eighteen metric views exist below rootView. The cast at the
   * end then requires the root to be a LinearLayout, or a ClassCastException follows.
   */
  public static ComparisonBinding bind(View rootView) {
    int id;
    missingId: {
      // Checks run in field order, Accuracy through UnAnswered, with Avg, Topper and You in each.
      // id is set before each search, so the break leaves it on the first view not found. With
      // tvCorrectYou and tvMarksAvg both absent, only tvCorrectYou is reported.
      id = R.id.tvAccuracyAvg;
      TextView tvAccuracyAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyAvg == null) {
        break missingId;
      }

      id = R.id.tvAccuracyTopper;
      TextView tvAccuracyTopper = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyTopper == null) {
        break missingId;
      }

      id = R.id.tvAccuracyYou;
      TextView tvAccuracyYou = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyYou == null) {
        break missingId;
      }

      id = R.id.tvCorrectAvg;
      TextView tvCorrectAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAvg == null) {
        break missingId;
      }

      id = R.id.tvCorrectTopper;
      TextView tvCorrectTopper = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectTopper == null) {
        break missingId;
      }

      id = R.id.tvCorrectYou;
      TextView tvCorrectYou = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectYou == null) {
        break missingId;
      }

      id = R.id.tvIncorrectAvg;
      TextView tvIncorrectAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectAvg == null) {
        break missingId;
      }

      id = R.id.tvIncorrectTopper;
      TextView tvIncorrectTopper = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectTopper == null) {
        break missingId;
      }

      id = R.id.tvIncorrectYou;
      TextView tvIncorrectYou = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectYou == null) {
        break missingId;
      }

      id = R.id.tvMarksAvg;
      TextView tvMarksAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvMarksAvg == null) {
        break missingId;
      }

      id = R.id.tvMarksTopper;
      TextView tvMarksTopper = ViewBindings.findChildViewById(rootView, id);
      if (tvMarksTopper == null) {
        break missingId;
      }

      id = R.id.tvMarksYou;
      TextView tvMarksYou = ViewBindings.findChildViewById(rootView, id);
      if (tvMarksYou == null) {
        break missingId;
      }

      id = R.id.tvTimePerQAvg;
      TextView tvTimePerQAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePerQAvg == null) {
        break missingId;
      }

      id = R.id.tvTimePerQTopper;
      TextView tvTimePerQTopper = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePerQTopper == null) {
        break missingId;
      }

      id = R.id.tvTimePerQYou;
      TextView tvTimePerQYou = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePerQYou == null) {
        break missingId;
      }

      id = R.id.tvUnAnsweredAvg;
      TextView tvUnAnsweredAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAnsweredAvg == null) {
        break missingId;
      }

      id = R.id.tvUnAnsweredTopper;
      TextView tvUnAnsweredTopper = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAnsweredTopper == null) {
        break missingId;
      }

      id = R.id.tvUnAnsweredYou;
      TextView tvUnAnsweredYou = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAnsweredYou == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Two same-typed TextViews swapped
      // here would still compile but bind the wrong views.
      return new ComparisonBinding((LinearLayout) rootView, tvAccuracyAvg, tvAccuracyTopper, tvAccuracyYou, tvCorrectAvg, tvCorrectTopper, tvCorrectYou, tvIncorrectAvg, tvIncorrectTopper, tvIncorrectYou, tvMarksAvg, tvMarksTopper, tvMarksYou, tvTimePerQAvg, tvTimePerQTopper, tvTimePerQYou, tvUnAnsweredAvg, tvUnAnsweredTopper, tvUnAnsweredYou);
    }
    // Reached only through a break. getResourceName turns the stored int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
