/*
 * Caches a comparison grid of eighteen text fields, named by a you, topper or average prefix and a
 * score, accuracy, attempts, correct, incorrect or time row, plus a statsGroup view. The
 * constructor resolves every view once with findViewById on the root, and bind simply calls it, so
 * callers reach each cell as a field instead of searching the tree again. getRoot returns the
 * passed-in view unchanged.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds quiz_stats.xml, the you/topper/average comparison table of the quiz result.
 */
public final class QuizStatsBinding implements ViewBinding {
  public final View rootView;
  /**
   * Typed only as View, so callers that need group-specific methods must cast it.
   */
  public final View statsGroup;
  public final TextView youScoreText;
  public final TextView topperScoreText;
  public final TextView averageScoreText;
  public final TextView youAccuracyText;
  public final TextView topperAccuracyText;
  public final TextView averageAccuracyText;
  public final TextView youAttemptsText;
  public final TextView topperAttemptsText;
  public final TextView averageAttemptsText;
  public final TextView youCorrectText;
  public final TextView topperCorrectText;
  public final TextView averageCorrectText;
  public final TextView youIncorrectText;
  public final TextView topperIncorrectText;
  public final TextView averageIncorrectText;
  public final TextView youTimeText;
  public final TextView topperTimeText;
  public final TextView averageTimeText;

  /**
   * Lookups run in field order and none is checked; an id missing from the tree leaves its field
   * null with no exception here, so a failure only shows up where that field is first used.
   */
  public QuizStatsBinding(View rootView) {
    this.rootView = rootView;
    this.statsGroup = rootView.findViewById(R.id.statsGroup);
    this.youScoreText = rootView.findViewById(R.id.youScoreText);
    this.topperScoreText = rootView.findViewById(R.id.topperScoreText);
    this.averageScoreText = rootView.findViewById(R.id.averageScoreText);
    this.youAccuracyText = rootView.findViewById(R.id.youAccuracyText);
    this.topperAccuracyText = rootView.findViewById(R.id.topperAccuracyText);
    this.averageAccuracyText = rootView.findViewById(R.id.averageAccuracyText);
    this.youAttemptsText = rootView.findViewById(R.id.youAttemptsText);
    this.topperAttemptsText = rootView.findViewById(R.id.topperAttemptsText);
    this.averageAttemptsText = rootView.findViewById(R.id.averageAttemptsText);
    this.youCorrectText = rootView.findViewById(R.id.youCorrectText);
    this.topperCorrectText = rootView.findViewById(R.id.topperCorrectText);
    this.averageCorrectText = rootView.findViewById(R.id.averageCorrectText);
    this.youIncorrectText = rootView.findViewById(R.id.youIncorrectText);
    this.topperIncorrectText = rootView.findViewById(R.id.topperIncorrectText);
    this.averageIncorrectText = rootView.findViewById(R.id.averageIncorrectText);
    this.youTimeText = rootView.findViewById(R.id.youTimeText);
    this.topperTimeText = rootView.findViewById(R.id.topperTimeText);
    this.averageTimeText = rootView.findViewById(R.id.averageTimeText);
  }

  public static QuizStatsBinding bind(View rootView) {
    return new QuizStatsBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
