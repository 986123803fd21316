// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawBorders;
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Nothing is zoomed or scrolled here, so every value is visible: the smallest x of the data. */
    public float getLowestVisibleX() {
        // Unlike the library, which reads the x value at the left edge of the drawn, zoomed
        // viewport, this walks every entry of every data set, so a zoom or scroll never narrows
        // the result.
        float lowest = Float.NaN;
        for (Entry e : entries()) {
            lowest = Float.isNaN(lowest) ? e.getX() : Math.min(lowest, e.getX());
        }
        // With no data or no entries the loop leaves NaN, which is turned into 0 here.
        return Float.isNaN(lowest) ? 0f : lowest;
    }

    /** The largest x of the data (see getLowestVisibleX). */
    public float getHighestVisibleX() {
        float highest = Float.NaN;
        for (Entry e : entries()) {
            highest = Float.isNaN(highest) ? e.getX() : Math.max(highest, e.getX());
        }
        return Float.isNaN(highest) ? 0f : highest;
    }

    /** The chart is not drawn, so a value's position is given in value units. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        return e == null ? null : new MPPointF(e.getX(), e.getY());
    }

    private java.util.List<Entry> entries() {
        java.util.List<Entry> all = new java.util.ArrayList<>();
        if (getData() != null) {
            for (DataSet<?> set : getData().getDataSets()) {
                all.addAll(set.getEntries());
            }
        }
        return all;
    }

    /** notifyDataSetChanged (R8 name). */
    public void m() {
        notifyDataSetChanged();
    }
}
