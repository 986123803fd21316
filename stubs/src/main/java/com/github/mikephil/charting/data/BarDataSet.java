// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    /** Highlight alpha (R8 name). */
    public int y = 120;
    /** Highlight colour (R8 name). */
    public int u = Color.BLACK;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public int getHighLightAlpha() {
        return y;
    }

    public void setHighLightAlpha(int alpha) {
        y = alpha;
    }

    public int getHighLightColor() {
        return u;
    }

    public void setHighLightColor(int color) {
        u = color;
    }
}
