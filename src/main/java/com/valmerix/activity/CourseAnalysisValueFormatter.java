/*
 * Formats chart values for the course analysis screen by handing each float to the activity's
 * shared decimalFormat, so every label follows that one pattern.
 */
package com.valmerix.activity;

public final class CourseAnalysisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public final CourseAnalysisActivity activity;

    public CourseAnalysisValueFormatter(CourseAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getFormattedValue(float f) {
        return this.activity.decimalFormat.format(f);
    }
}
