// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
// A chart part (axis, legend, description) with its text look; offsets and text size are in dp.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    /** Enabled (R8 name). */
    public boolean a_4 = true;
    /** X offset in pixels (R8 name). */
    public float b = 5f;
    private float yOffset = 5f;
    /** Text typeface (R8 name). */
    public Typeface d;
    private float textSize = 10f;
    private int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return a_4;
    }

    public void setEnabled(boolean enabled) {
        a_4 = enabled;
    }

    public float getXOffset() {
        return b;
    }

    public void setXOffset(float dp) {
        b = Utils.convertDpToPixel(dp);
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float dp) {
        yOffset = Utils.convertDpToPixel(dp);
    }

    public Typeface getTypeface() {
        return d;
    }

    public void setTypeface(Typeface typeface) {
        d = typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float dp) {
        textSize = Utils.convertDpToPixel(dp);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    // The app's code names some members by the short names of the release build (R8); they
    // stand here beside the real ones and share their storage.

    /** setTextSize. */
    public void a(float dp) {
        setTextSize(dp);
    }

    /** setYOffset. */
    public void b(float dp) {
        setYOffset(dp);
    }
}
