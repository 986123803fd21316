// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
// An axis keeps the range and the look the app gives it.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mAxisValueFormatter;
    /** Grid colour (R8 name). */
    public int h = Color.GRAY;
    private float mGridLineWidth = 1f;
    private float axisLineWidth = 1f;
    /** Axis line colour (R8 name). */
    public int j = Color.GRAY;
    /** Granularity (R8 name). */
    public float q = 1f;
    /** Granularity enabled (R8 name). */
    public boolean r;
    /** Draw grid lines (R8 name). */
    public boolean s = true;
    /** Draw the axis line (R8 name). */
    public boolean t = true;
    /** Draw labels (R8 name). */
    public boolean u = true;
    /** Draw limit lines behind the data (R8 name). */
    public boolean v;
    /** Draw grid lines behind the data (R8 name). */
    public boolean y = true;
    /** Centre the axis labels (R8 name). */
    public boolean z;
    /** Dash effect of the grid lines (R8 name). */
    public DashPathEffect w;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private float spaceMin;
    private float spaceMax;
    private boolean customAxisMin;
    private boolean customAxisMax;
    private float axisMaximum;
    private float mAxisMinimum;

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public int getGridColor() {
        return h;
    }

    public void setGridColor(int color) {
        h = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float dp) {
        axisLineWidth = Utils.convertDpToPixel(dp);
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setGridLineWidth(float dp) {
        mGridLineWidth = Utils.convertDpToPixel(dp);
    }

    public int getAxisLineColor() {
        return j;
    }

    public void setAxisLineColor(int color) {
        j = color;
    }

    public float getGranularity() {
        return q;
    }

    public void setGranularity(float granularity) {
        q = granularity;
        r = true;
    }

    public boolean isGranularityEnabled() {
        return r;
    }

    public void setGranularityEnabled(boolean enabled) {
        r = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        s = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        t = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        u = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        z = enabled;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        w = effect;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        v = enabled;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        y = enabled;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
    }


    // The app's code names some members by the short names of the release build (R8); they
    // stand here beside the real ones and share their storage.

    /** setAxisLineWidth. */
    public void i(float dp) {
        setAxisLineWidth(dp);
    }

    /** setAxisMinimum. */
    public void k(float min) {
        setAxisMinimum(min);
    }
}
