// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
// A data set keeps its entries, its label and the look the app gives it.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    /** Colours (R8 name). */
    public List<Integer> a = new ArrayList<>();
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;
    private Typeface mValueTypeface;
    private ValueFormatter mValueFormatter;
    /** Draw values (R8 name). */
    public boolean k_3 = true;
    /** Highlight enabled (R8 name). */
    public boolean e_3 = true;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return a;
    }

    public void setColors(List<Integer> colors) {
        a = colors;
    }

    public void setColor(int color) {
        a = new ArrayList<>();
        a.add(color);
    }

    /** The first colour (what setColor gave the set). */
    public int getColor() {
        return a.get(0);
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public boolean isDrawValuesEnabled() {
        return k_3;
    }

    public void setDrawValues(boolean enabled) {
        k_3 = enabled;
    }

    public boolean isHighlightEnabled() {
        return e_3;
    }

    public void setHighlightEnabled(boolean enabled) {
        e_3 = enabled;
    }

    // The app's code names some members by the short names of the release build (R8); they
    // stand here beside the real ones and share their storage.

    /** setColor. */
    public void D0(int color) {
        setColor(color);
    }

    /** setValueTextColor. */
    public void E0(int color) {
        setValueTextColor(color);
    }

    /** setValueTextSize. */
    public void F0(float size) {
        setValueTextSize(size);
    }

    /** A setting made with a fixed value; nothing is drawn here, so nothing is kept. */
    public void K0() {
    }

    /** Draw values (k_3), as some code spells it. */
    public boolean getK() {
        return k_3;
    }

    public void setK(boolean enabled) {
        k_3 = enabled;
    }

    /** Highlight enabled (e_3), as some code spells it. */
    public boolean getE() {
        return e_3;
    }

    public void setE(boolean enabled) {
        e_3 = enabled;
    }
}
