/*
 * Serves two unrelated callbacks from one object bound to a BaseActivity: as an RxJava error
 * consumer it logs an analytics event, and as a chart fill formatter it returns the fill baseline.
 */
package com.valmerix.activity;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.reactivex.rxjava3.functions.Consumer;

public final class ChartAxisFormatter implements Consumer<Throwable>, IFillFormatter {
    /**
     * Each callback casts this differently: accept needs a JoinNewCourseActivity and
     * getFillLinePosition needs a CourseAnalysisActivity, so any other activity type throws.
     */
    public final BaseActivity activity;

    public ChartAxisFormatter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The throwable is ignored; only the fixed event name is logged, with no parameters.
     */
    @Override
    public void accept(Throwable th) throws Throwable {
        ((JoinNewCourseActivity) activity).firebaseAnalytics.logEvent("Er_atmptTest", null);
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        // The fill line sits at the left axis minimum.
        return ((CourseAnalysisActivity) activity).lineChart.getAxisLeft().getAxisMinimum();
    }
}
