package com.valmerix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds quiz_rank_graph.xml, the rank graph of the quiz result.
 */
public final class QuizRankGraphBinding implements ViewBinding {
  public final View rootView;
  public final View graphContainer;
  public final View lineChart;

  public QuizRankGraphBinding(View rootView) {
    this.rootView = rootView;
    this.graphContainer = rootView.findViewById(R.id.graphContainer);
    this.lineChart = rootView.findViewById(R.id.lineChart);
  }

  public static QuizRankGraphBinding bind(View rootView) {
    return new QuizRankGraphBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
