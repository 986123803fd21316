// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    private final float limit;
    private float lineWidth = 2f;
    /** Line colour (R8 name). */
    public int i_3 = Color.rgb(237, 91, 91);
    /** Label position (R8 name). */
    public LimitLabelPosition l = LimitLabelPosition.RIGHT_TOP;

    /** A line at 0, as the app makes it before styling (R8 form). */
    public LimitLine() {
        this(0f);
    }

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float dp) {
        lineWidth = Utils.convertDpToPixel(dp);
    }

    public int getLineColor() {
        return i_3;
    }

    public void setLineColor(int color) {
        i_3 = color;
    }

    public LimitLabelPosition getLabelPosition() {
        return l;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        l = position;
    }

    /** setLineWidth (R8 name). */
    public void c(float dp) {
        setLineWidth(dp);
    }

    /** The line colour i_3, as some code spells it. */
    public int getI() {
        return i_3;
    }

    public void setI(int color) {
        i_3 = color;
    }
}
