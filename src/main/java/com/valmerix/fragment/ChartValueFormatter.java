/*
 * Turns chart values into text for MPAndroidChart in one of two ways fixed by the constructor:
 * mode 0 uses a ProfileAnalysisFragment's decimalFormat, and mode 1 uses its own grouped
 * DecimalFormat.
 */
package com.valmerix.fragment;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public final class ChartValueFormatter extends ValueFormatter {
    public Object formatter;
    public final int mode;

    public ChartValueFormatter(int digits) {
        super();
        this.mode = 1;
        setDecimalPlaces(digits);
    }

    public ChartValueFormatter(ProfileAnalysisFragment profileAnalysisFragment) {
        this.mode = 0;
        this.formatter = profileAnalysisFragment;
    }

    @Override
    public final String getFormattedValue(float value) {

        switch (this.mode) {
            case 0:
                return ((com.valmerix.fragment.ProfileAnalysisFragment) formatter).decimalFormat.format((double) value);
            default:
                return ((java.text.DecimalFormat) formatter).format(value);
        }
    }
    /**
     * Two digits give the pattern ###,###,###,##0.00, so 1234.5 prints as 1,234.50; zero or fewer
     * digits add no decimal point, so 1234.56 prints as 1,235.
     */
    public void setDecimalPlaces(int digits) {
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                str.append(".");
            }
            str.append("0");
        }
        formatter = new DecimalFormat("###,###,###,##0" + str.toString());
    }
}
