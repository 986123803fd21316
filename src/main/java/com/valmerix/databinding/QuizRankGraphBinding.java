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
  /** The rank line chart (lineChart) under the name the chart fill formatter reads. */
  public final View chart;

  public QuizRankGraphBinding(View rootView) {
    this.rootView = rootView;
    this.graphContainer = rootView.findViewById(R.id.graphContainer);
    this.lineChart = rootView.findViewById(R.id.lineChart);
    this.chart = lineChart;
  }

  public static QuizRankGraphBinding bind(View rootView) {
    return new QuizRankGraphBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
