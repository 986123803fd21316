package com.valmerix.fragment

import android.util.Log
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * The test result charts' selection: the chart's marker shows the touched value, and the
 * selection is logged the way the profile analysis chart logs its own.
 */
class ResultChartSelectionListener(private val fragment: QuizScoreFragment) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null || !fragment.isAdded) return
        Log.i("chart-selection", "x=" + e.x + ", y=" + e.y + ", set=" + (h?.dataSetIndex ?: -1))
    }

    override fun onNothingSelected() = Unit
}
