/*
 * Wraps the score summary view and caches its progress bar and six text fields, looking each one
 * up once when the binding is built; bind is only a shortcut for the constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds quiz_score_summary.xml, the score summary of the quiz result.
 */
public final class QuizScoreSummaryBinding implements ViewBinding {
  public final View rootView;
  public final ProgressBar progressAttempt;
  public final TextView tvScore;
  public final TextView tvMaxScore;
  public final TextView tvCorrectCount;
  public final TextView tvIncorrectCount;
  public final TextView tvUnattemptedCount;
  public final TextView tvCutOff;

  /**
   * No lookup is checked: findViewById returns null for an id that is absent under rootView, so
   * any field here can be null and nothing is thrown at bind time.
   */
  public QuizScoreSummaryBinding(View rootView) {
    this.rootView = rootView;
    this.progressAttempt = rootView.findViewById(R.id.progressAttempt);
    this.tvScore = rootView.findViewById(R.id.tvScore);
    this.tvMaxScore = rootView.findViewById(R.id.tvMaxScore);
    this.tvCorrectCount = rootView.findViewById(R.id.tvCorrectCount);
    this.tvIncorrectCount = rootView.findViewById(R.id.tvIncorrectCount);
    this.tvUnattemptedCount = rootView.findViewById(R.id.tvUnattemptedCount);
    this.tvCutOff = rootView.findViewById(R.id.tvCutOff);
  }

  public static QuizScoreSummaryBinding bind(View rootView) {
    return new QuizScoreSummaryBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
