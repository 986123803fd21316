// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting; served only by JitPack, not here).
package com.github.mikephil.charting.formatter;

/** Labels an axis position with the label of the same index; positions without one get "". */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues = new String[0];
    private int mValueCount;

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        setValues(values);
    }

    public void setValues(String[] values) {
        mValues = values == null ? new String[0] : values;
        mValueCount = mValues.length;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValueCount && index < mValues.length ? mValues[index] : "";
    }
}
