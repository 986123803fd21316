// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<LineDataSet> {

    public LineData(ILineDataSet... dataSets) {
        super(toLineDataSets(dataSets));
    }

    private static LineDataSet[] toLineDataSets(ILineDataSet[] dataSets) {
        LineDataSet[] sets = new LineDataSet[dataSets.length];
        for (int i = 0; i < dataSets.length; i++) {
            // Sets other than LineDataSet throw here; the library takes any ILineDataSet.
            sets[i] = (LineDataSet) dataSets[i];
        }
        return sets;
    }
}
