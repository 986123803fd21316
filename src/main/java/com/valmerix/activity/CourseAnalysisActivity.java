/*
 * Shows one course's analysis on a screen built in code: a title, a text summary and a line chart
 * inside a ScrollView. onCreate reads the extras, builds the views and then calls loadCourseStats,
 * whose reply goes to showStats. The views must exist before that call because showStats writes to
 * them. Each chart point is one attempted test's score as a percentage of its maximum.
 */
package com.valmerix.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.valmerix.R;
import com.valmerix.datamodels.CourseStats;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * A course's analysis, opened from the course screen with courseId and courseName (and
 * isPurchased, isHasCert, isInfinity): the course stats (getCourseStats) as a summary and the
 * scores of its attempted tests as a line, in percent of each test's maximum.
 */
public class CourseAnalysisActivity extends BaseActivity {
    /**
     * Formats numbers with at most two decimal places; for example, 75.456 becomes "75.46".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public Context context;
    /**
     * Starts as "0" but is replaced by the courseId extra whenever any extras exist, and becomes
     * null if that extra is absent.
     */
    public String courseId = "0";
    public String courseTitle = "";
    public boolean isPurchased;
    public boolean hasCertificate;
    public LineChart lineChart;
    public TextView summaryText;
    public CourseAnalysisListener analysisListener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        analysisListener = new CourseAnalysisListener(this);
        if (getIntent().getExtras() != null) {
            courseId = getIntent().getStringExtra("courseId");
            courseTitle = getIntent().getStringExtra("courseName");
            isPurchased = getIntent().getBooleanExtra("isPurchased", false);
            hasCertificate = getIntent().getBooleanExtra("isHasCert", false);
        }
        // Converts 16 dp to pixels, so density 2.0 gives 32 px. The chart's 260 dp height below is
        // scaled the same way.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setTextSize(18);
        // An empty or missing course name falls back to the app name.
        title.setText(TextUtils.isEmpty(courseTitle) ? getString(R.string.app_name) : courseTitle);
        summaryText = new TextView(this);
        summaryText.setPadding(0, padding, 0, padding);
        lineChart = new LineChart(this);
        lineChart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (260 * getResources().getDisplayMetrics().density)));
        column.addView(title);
        column.addView(summaryText);
        column.addView(lineChart);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(column);
        setContentView(scrollView);
        loadCourseStats();
    }

    /** Asks for the course's stats; the reply fills the summary and the chart. */
    public void loadCourseStats() {
        UserCacheManager userCache = new UserCacheManager(this);
        CommonParams.Builder builder = new CommonParams.Builder();
        // Builder.add takes the value first and the key second.
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(courseId, "courseId");
        CommonParams params = builder.build();
        // The request runs asynchronously. On success the stats go to showStats; on error only a
        // toast shows, and the screen stays as built.
        RestClient.getApiService().getCourseStats(params.getMap()).enqueue(
                new ResponseResolver<CourseStats>(this, "Course_stats", params.toString()) {
                    @Override
                    public void success(CourseStats stats) {
                        showStats(stats);
                    }

                    @Override
                    public void onError(APIError error) {
                        Toast.makeText(CourseAnalysisActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void showStats(CourseStats stats) {
        // A null reply leaves the summary blank and the chart without data.
        if (stats == null) {
            return;
        }
        String summary = "Tests attempted: " + valueOrZero(stats.getTestsAttempted())
                + "\nAccuracy: " + valueOrZero(stats.getAvAccuracy()) + "%"
                + "\nAverage percentile: " + valueOrZero(stats.getAvPercentile())
                + "\nDocuments viewed: " + valueOrZero(stats.getDocsViewed());
        summaryText.setText(summary);
        ArrayList<Entry> entries = new ArrayList<>();
        if (stats.getTests() != null) {
            int index = 0;
            for (Test test : stats.getTests()) {
                // Null tests and tests with a maxScore of 0 or less are skipped, which also avoids
                // dividing by zero. The index grows only for kept tests, so x positions stay
                // contiguous: 45/60, then a test with max 0, then 30/40 plot 75 at x 0 and 75 at x
                // 1.
                if (test != null && test.maxScore > 0) {
                    // Multiplying by 100f forces float division, so a score of 1 out of 3 gives
                    // about 33.33 rather than 0.
                    entries.add(new Entry(index++, test.score * 100f / test.maxScore));
                }
            }
        }
        LineDataSet dataSet = new LineDataSet(entries, "Score %");
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.rgb(63, 81, 181));
        dataSet.setFillFormatter(new ChartAxisFormatter(this));
        LineData data = new LineData(dataSet);
        data.setValueFormatter(new CourseAnalysisValueFormatter(this));
        lineChart.setData(data);
        // invalidate redraws the chart with the new data.
        lineChart.invalidate();
    }

    /**
     * The int overload only converts the number to text.
     */
    private static String valueOrZero(int value) {
        return String.valueOf(value);
    }

    /**
     * Null or empty text prints as "0".
     */
    private static String valueOrZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }
}
