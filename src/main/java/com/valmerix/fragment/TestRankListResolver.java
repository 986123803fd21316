/*
 * Fills the quiz score screen from a rank-list response. The graph list becomes a line chart of
 * student counts per label. The rank list drives a seek bar that starts at the current user's
 * entry and shows rank and marks for any position the user drags to. Nothing is touched once the
 * fragment is detached, and errors are ignored. The chart is hidden when there is no activity or
 * no graph point. The seek section is hidden when the rank list is empty. The fragment holds the
 * shared state: seekProgress, scoreText, maxScoreText and userName.
 */
package com.valmerix.fragment;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.datamodels.RankEntry;
import com.valmerix.datamodels.RankListResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Objects;

import java.util.ArrayList;

public final class TestRankListResolver extends ResponseResolver<RankListResponse> {
    /**
     * Fragment whose binding, analytics and score fields this resolver reads, and whose
     * seekProgress it writes.
     */
    public final QuizScoreFragment quizScoreFragment;

    public TestRankListResolver(QuizScoreFragment quizScoreFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity, "getAllTestRanksList");
        this.quizScoreFragment = quizScoreFragment;
    }

    /**
     * On failure, the chart and seek bar stay as the layout left them.
     */
    @Override
    public final void onError(APIError error) {

    }

    @Override
    public void success(RankListResponse resp) {
        QuizScoreFragment fragment = this.quizScoreFragment;
        // A response that arrives after the fragment is removed is dropped without touching any
        // view.
        if (fragment.isAdded()) {
            // Two separate lists: the rank list feeds the seek bar, and the graph list feeds the
            // chart.
            ArrayList<RankEntry> orRankList = resp.getRankList();
            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<RankEntry> rankList = resp.getGraphList();
            ArrayList<String> xValues = new ArrayList<>();
            // For graph rows (A, "12") and (B, "30"), entries become (1, 12) and (2, 30), and
            // xValues becomes ["", A, B].
            xValues.add("");
            for (int i = 0; i < rankList.size(); i++) {
                // The student count arrives as a string. A value Float.parseFloat cannot read
                // throws here and ends success before any view is changed.
                entries.add(new Entry(i + 1, Float.parseFloat(rankList.get(i).getStudentCount())));
                xValues.add(rankList.get(i).getLabel());
            }
            // Only the chart is skipped in this case; the seek bar below is still set up from the
            // rank list.
            if (fragment.getActivity() == null || entries.isEmpty()) {
                ((ConstraintLayout) fragment.binding.rankGraph.graphContainer).setVisibility(View.GONE);
            } else {
                // Touching a point shows a marker built from the item_view_graph_marker layout
                // with the "No. of students" caption.
                MarkerView markerView = new QuizScoreFragment.ScoreMarkerView(fragment.getActivity(), R.layout.item_view_graph_marker, "No. of students");
                markerView.setChartView((LineChart) fragment.binding.rankGraph.lineChart);
                ((LineChart) fragment.binding.rankGraph.lineChart).setMarker(markerView);
                // Loaded once and reused for the values, legend and both axes below.
                Typeface latoRegularFont = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/lato_regular.ttf");
                ((LineChart) fragment.binding.rankGraph.lineChart).setDragEnabled(true);
                ((LineChart) fragment.binding.rankGraph.lineChart).setScaleEnabled(true);
                ((LineChart) fragment.binding.rankGraph.lineChart).getDescription().a_4 = false;
                ((LineChart) fragment.binding.rankGraph.lineChart).getLegend().a_4 = false;
                // The data set carries an empty label.
                LineDataSet lineDataSet = new LineDataSet(entries, "");
                lineDataSet.setColor(ContextCompat.getColor(fragment.getActivity(), R.color.lineChartRed));
                lineDataSet.setMode(LineDataSet.Mode.LINEAR);
                lineDataSet.setDrawFilled(true);
                lineDataSet.setDrawCircleHole(true);
                lineDataSet.K0();
                lineDataSet.M0();
                lineDataSet.setHighLightColor(ContextCompat.getColor(fragment.getActivity(), R.color.lineChartBlue));
                lineDataSet.setCircleColor(ContextCompat.getColor(fragment.getActivity(), R.color.lineChartBlue));
                lineDataSet.setValueTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.pure_black));
                lineDataSet.F0(10.0f);
                lineDataSet.k_3 = false;
                lineDataSet.setValueTypeface(latoRegularFont);
                // Fill drawing is on but with alpha 0, so the area under the line is drawn fully
                // transparent.
                lineDataSet.setFillAlpha(0);
                lineDataSet.setDrawVerticalHighlightIndicator(false);
                lineDataSet.setDrawHorizontalHighlightIndicator(false);
                lineDataSet.setFillFormatter(new CourseContentClickHandler(fragment, 3));
                lineDataSet.setValueFormatter(new ScoreValueFormatter(fragment));
                Legend legend = ((LineChart) fragment.binding.rankGraph.lineChart).getLegend();
                legend.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.almost_black));
                legend.setFormToTextSpace(10.0f);
                legend.d = latoRegularFont;
                // A limit line at y = 0 with width 2 draws a baseline in the progress-bar
                // background colour along the left axis.
                LimitLine gridLineStyle = new LimitLine(0f);
                gridLineStyle.setLineWidth(2.0f);
                gridLineStyle.setLineColor(ContextCompat.getColor(fragment.getActivity(), R.color.progress_bar_background));
                gridLineStyle.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().addLimitLine(gridLineStyle);
                AxisBase xAxis = ((LineChart) fragment.binding.rankGraph.lineChart).getXAxis();
                // Labels are looked up by index into xValues; index 0 holds an empty label, so the
                // label for entry i sits at its point x = i + 1.
                IndexAxisValueFormatter formatter = new IndexAxisValueFormatter();
                String[] xValueArray = xValues.toArray(new String[xValues.size()]);
                if (xValueArray == null) {
                    xValueArray = new String[0];
                }
                formatter.setValues(xValueArray);
                xAxis.setValueFormatter(formatter);
                ((LineChart) fragment.binding.rankGraph.lineChart).getXAxis().setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black_white));
                ((LineChart) fragment.binding.rankGraph.lineChart).getXAxis().s = false;
                ((LineChart) fragment.binding.rankGraph.lineChart).getXAxis().i(1.0f);
                ((LineChart) fragment.binding.rankGraph.lineChart).getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                ((LineChart) fragment.binding.rankGraph.lineChart).getXAxis().a(9.0f);
                ((LineChart) fragment.binding.rankGraph.lineChart).getXAxis().d = latoRegularFont;
                ((LineChart) fragment.binding.rankGraph.lineChart).getXAxis().t = false;
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().setSpaceBottom(-2.0f);
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().t = false;
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().u = true;
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().k(0.0f);
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().s = true;
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().setGridLineWidth(2.0f);
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().setGridColor(ContextCompat.getColor(fragment.requireActivity(), R.color.progress_bar_background));
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().setAxisLineColor(ContextCompat.getColor(fragment.requireActivity(), R.color.grey_new_1));
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().i(1.5f);
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().d = latoRegularFont;
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisLeft().setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.almost_black));
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisRight().d = latoRegularFont;
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisRight().setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.almost_black));
                ((LineChart) fragment.binding.rankGraph.lineChart).getAxisRight().a_4 = false;
                ((LineChart) fragment.binding.rankGraph.lineChart).setDrawGridBackground(false);
                ((LineChart) fragment.binding.rankGraph.lineChart).getDescription().a_4 = false;
                // Data is set only after all styling, and invalidate redraws the chart with it.
                LineData xyLineData = new LineData(new ILineDataSet[]{lineDataSet});
                ((LineChart) fragment.binding.rankGraph.lineChart).setData(xyLineData);
                ((LineChart) fragment.binding.rankGraph.lineChart).invalidate();
                ((LineChart) fragment.binding.rankGraph.lineChart).setOnChartValueSelectedListener(new ResultChartSelectionListener(fragment));
            }
            xValues.toString();
            // The seek bar gets one step per rank entry: max is size - 1, so 5 entries give
            // positions 0 to 4.
            if (orRankList.size() > 0) {
                String str = String.valueOf(orRankList.size() - 1);
                ((SeekBar) fragment.binding.rankSeek.seekBar).setMax(orRankList.size() - 1);
                // Stays at 0, the first entry, when no entry matches the user.
                fragment.seekProgress = 0;
                int i2 = 0;
                while (i2 < orRankList.size()) {
                    // Entries are matched by comparing getRank with userName, and the first match
                    // wins. Its marks are replaced with scoreText, so dragging back to it later
                    // shows the same score as on load.
                    if (Objects.equals(orRankList.get(i2).getRank(), fragment.userName)) {
                        fragment.seekProgress = i2;
                        orRankList.get(i2).setMarks(fragment.scoreText);
                        break;
                    }
                    i2++;
                }
                ((SeekBar) fragment.binding.rankSeek.seekBar).setProgress(fragment.seekProgress);
                // The box's x is the track width without both paddings times the progress
                // fraction. With width 1000, 20 padding on each side and progress 2 of max 4,
                // seekPosition = (1000 - 20 - 20) * 0.5 = 480.
                float width = ((SeekBar) fragment.binding.rankSeek.seekBar).getWidth() - ((SeekBar) fragment.binding.rankSeek.seekBar).getPaddingLeft();
                float padding = (float) ((SeekBar) fragment.binding.rankSeek.seekBar).getPaddingRight();
                float value = (float) ((SeekBar) fragment.binding.rankSeek.seekBar).getProgress();
                // When there is exactly one entry max is 0, so the position is taken as the start
                // of the track.
                float sec = ((SeekBar) fragment.binding.rankSeek.seekBar).getMax() == 0 ? 0.0f : value / ((float) ((SeekBar) fragment.binding.rankSeek.seekBar).getMax());
                float width2 = width - padding;
                float seekPosition = width2 * sec;
                String.valueOf(seekPosition);
                // The initial box shows the rank at seekProgress together with the fragment's
                // scoreText.
                SpannableStringBuilder ssbUserRankInfo = new SpannableStringBuilder("Rank: " + orRankList.get(fragment.seekProgress).getRank() + "\nMarks: " + fragment.scoreText);
                ((SeekBar) fragment.binding.rankSeek.seekBar).getMax();
                // Three placements by position. The last step moves the box 90 left with
                // ic_box_right, middle steps 17 left with ic_box_bg, and the first step 50 right
                // with ic_box_left. With one entry max is 0, so both end checks match, and the
                // first-step placement, applied last, wins.
                if (fragment.seekProgress == ((SeekBar) fragment.binding.rankSeek.seekBar).getMax()) {
                    fragment.binding.rankSeek.rankInfoText.setX(seekPosition - 90.0f);
                    fragment.binding.rankSeek.rankInfoText.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_box_right));
                }
                if (fragment.seekProgress > 0 && fragment.seekProgress < ((SeekBar) fragment.binding.rankSeek.seekBar).getMax()) {
                    fragment.binding.rankSeek.rankInfoText.setX(seekPosition - 17.0f);
                    fragment.binding.rankSeek.rankInfoText.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_box_bg));
                }
                if (fragment.seekProgress == 0) {
                    fragment.binding.rankSeek.rankInfoText.setX(seekPosition + 50.0f);
                    fragment.binding.rankSeek.rankInfoText.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_box_left));
                }
                fragment.binding.rankSeek.rankInfoText.setText(ssbUserRankInfo);
                // Shows the score out of maxScoreText, for example "Marks: 42/50".
                fragment.binding.rankSeek.marksText.setText(new StringBuilder().append("Marks: ").append(fragment.scoreText).append("/").append(fragment.maxScoreText).toString());
                ((SeekBar) fragment.binding.rankSeek.seekBar).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // Only user drags are handled. Programmatic setProgress calls, including the
                    // one on load, arrive with fromUser false and are skipped.
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            fragment.analytics.logEvent("TestResultScr_seekbar_click", null);
                            ((SeekBar)fragment.binding.rankSeek.seekBar).setProgress(progress);
                            float width = seekBar.getWidth() - seekBar.getPaddingLeft();
                            float padding = seekBar.getPaddingRight();
                            float value = seekBar.getProgress();
                            float sec = value / seekBar.getMax();
                            float seekPosition = (width - padding) * sec;
                            String.valueOf(seekPosition);
                            // Shows the dragged entry's own rank and marks, so the user's entry
                            // shows the scoreText stored on it above.
                            SpannableStringBuilder ssbUserRankInfo = new SpannableStringBuilder("Rank: " + orRankList.get(progress).getRank() + "\nMarks: " + orRankList.get(progress).getMarks());
                            fragment.binding.rankSeek.rankInfoText.setText(ssbUserRankInfo);
                            fragment.binding.rankSeek.marksText.setText(new StringBuilder().append("Marks: ").append(orRankList.get(progress).getMarks()).append("/").append(fragment.maxScoreText).toString());
                            // Uses the same offsets and backgrounds as the initial placement,
                            // recomputed for the dragged position.
                            if (progress == 0) {
                                fragment.binding.rankSeek.rankInfoText.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.ic_box_left));
                                fragment.binding.rankSeek.rankInfoText.setX(50.0f + seekPosition);
                            }
                            if (progress > 0) {
                                if (progress < seekBar.getMax()) {
                                    fragment.binding.rankSeek.rankInfoText.setX(seekPosition - 17.0f);
                                    fragment.binding.rankSeek.rankInfoText.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.ic_box_bg));
                                }
                            }
                            if (progress == seekBar.getMax()) {
                                fragment.binding.rankSeek.rankInfoText.setX(seekPosition - 90.0f);
                                fragment.binding.rankSeek.rankInfoText.setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.ic_box_right));
                            }
                        }
                    }

                    // Touch start and stop need no work; every update happens in
                    // onProgressChanged.
                    public void onStartTrackingTouch(SeekBar seekBar) {}

                    public void onStopTrackingTouch(SeekBar seekBar) {}

                });
            } else {
                ((ConstraintLayout) fragment.binding.rankSeek.seekContainer).setVisibility(View.GONE);
            }
        }
    }

}
