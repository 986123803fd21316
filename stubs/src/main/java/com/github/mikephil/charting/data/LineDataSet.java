// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    /** Cubic intensity (R8 name). */
    public float H = 0.2f;
    /** Draw filled (R8 name). */
    public boolean B;
    /** Draw the circle hole (R8 name). */
    public boolean J = true;
    /** Highlight line colour (R8 name). */
    public int E = Color.rgb(255, 187, 115);
    private boolean drawCircles = true;
    private float lineWidth = 2.5f;
    private float circleRadius = 8f;
    private int circleHoleColor = Color.WHITE;
    private int circleColor = Color.rgb(140, 234, 255);
    private int fillColor = Color.rgb(140, 234, 255);
    /** Fill alpha (R8 name). */
    public int z = 85;
    /** Draw the vertical highlight indicator (R8 name). */
    public boolean v = true;
    /** Draw the horizontal highlight indicator (R8 name). */
    public boolean w = true;
    private IFillFormatter mFillFormatter;
    /** Highlight line colour as a resource id, as some code gives it (R8 name). */
    public int y;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public float getCubicIntensity() {
        return H;
    }

    public void setCubicIntensity(float intensity) {
        H = intensity;
    }

    public void setDrawFilled(boolean filled) {
        B = filled;
    }

    public void setDrawCircleHole(boolean enabled) {
        J = enabled;
    }

    public void setHighLightColor(int color) {
        E = color;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillAlpha() {
        return z;
    }

    public void setFillAlpha(int alpha) {
        z = alpha;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        v = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        w = enabled;
    }

    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    /** setCircleColor (R8 name). */
    public void L0(int color) {
        setCircleColor(color);
    }

    /** A setting made with a fixed value; nothing is drawn here, so nothing is kept. */
    public void M0() {
    }
}
