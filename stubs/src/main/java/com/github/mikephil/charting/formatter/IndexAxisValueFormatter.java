// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
package com.github.mikephil.charting.formatter;

/** Labels an axis position with the label of the same index; positions without one get "". */
public class IndexAxisValueFormatter extends ValueFormatter {
    /** The labels (R8 name). */
    public String[] a = new String[0];
    /** The number of labels (R8 name). */
    public int b;

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        setValues(values);
    }

    public void setValues(String[] values) {
        a = values == null ? new String[0] : values;
        b = a.length;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < b && index < a.length ? a[index] : "";
    }
}
