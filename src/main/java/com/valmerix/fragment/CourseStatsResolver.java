/*
 * Turns a course-stats response into the charts, summary rows and locked or unlocked layout of a
 * ProfileAnalysisFragment. success runs only while the fragment is added. It shows or hides the
 * correct/incorrect card and builds percentile and marks chart entries from at most ten tests. It
 * then fills testItems when tests were attempted and picks the layout by purchaseStatus. onError
 * stops the loading shimmer and opens ErrorActivity through the fragment's result launcher,
 * carrying the error and the request parameters.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.ErrorActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.datamodels.CourseStats;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.userInfo.UserInfo;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class CourseStatsResolver extends ResponseResolver<CourseStats> {
    public final ProfileAnalysisFragment fragment;
    /**
     * Request parameters, kept only to send them as JSON to the error screen.
     */
    public final CommonParams params;

    public CourseStatsResolver(ProfileAnalysisFragment profileAnalysisFragment, FragmentActivity fragmentActivity, String str, CommonParams commonParams) {
        super(fragmentActivity, "Course_stats", str);
        this.fragment = profileAnalysisFragment;
        this.params = commonParams;
    }

    @Override // com.valmerix.retrofit2.ResponseResolver
    public final void onError(APIError aPIError) {
        // The shimmer stops even if the fragment is detached; the launch below needs it added.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.fragment.binding.shimmerLayout.rootView;
        CommonUtil.Companion.stopShimmer(shimmerFrameLayout);
        // Any exception while building or launching the intent is caught and dropped, so no error
        // screen appears then and nothing is rethrown.
        try {
            if (this.fragment.isAdded()) {
                // The extras carry the error code and message, a fixed screen and API name, the
                // parameters serialised as a JSON object, and RecommendedDocActivity's class name
                // as destination.
                this.fragment.activityResultLauncher.launch(new Intent(this.fragment.getActivity(), (Class<?>) ErrorActivity.class).putExtra("error_code", aPIError.getErrorCode()).putExtra("error_message", aPIError.getErrorMessage()).putExtra("screen_name", "AnalysisFragment_New").putExtra("isFragment", true).putExtra("api_name", "Course_stats").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", RecommendedDocActivity.class.getName()));
            }
        } catch (Exception unused) {
        }
    }

    @Override // com.valmerix.retrofit2.ResponseResolver
    public void success(CourseStats courseStats) {
        CourseStats courseStats2 = courseStats;
        if (this.fragment.isAdded()) {
            // Both lists are cleared first so a repeated response replaces rows instead of
            // appending to them.
            this.fragment.testItems.clear();
            this.fragment.statItems.clear();
            this.fragment.binding.contentLayout.setVisibility(0);
            int i = 0;
            // An empty count string counts as 0, e.g. correct "" and incorrect "4" give 0 and 4.
            int parseInt = !TextUtils.isEmpty(courseStats2.getCorrectCount()) ? Integer.parseInt(courseStats2.getCorrectCount()) : 0;
            if (!TextUtils.isEmpty(courseStats2.getIncorrectCount())) {
                i = Integer.parseInt(courseStats2.getIncorrectCount());
            }
            // With both counts 0 the card, its title and divider are hidden and the fragment's
            // stored counts are left unchanged.
            if (parseInt == 0 && i == 0) {
                this.fragment.binding.correctIncorrectCard.setVisibility(8);
                this.fragment.binding.correctIncorrectTitle.setVisibility(8);
                this.fragment.binding.correctIncorrectDivider.setVisibility(8);
            } else {
                // Non-zero counts show the card and title; the divider follows the banner's
                // visibility.
                this.fragment.binding.correctIncorrectCard.setVisibility(0);
                // This compares the banner's visibility with 8 (GONE).
                if (this.fragment.binding.bannerView.getVisibility() == 8) {
                    this.fragment.binding.correctIncorrectDivider.setVisibility(8);
                } else {
                    this.fragment.binding.correctIncorrectDivider.setVisibility(0);
                }
                this.fragment.binding.correctIncorrectTitle.setVisibility(0);
                // Clears the empty state and keeps the parsed counts on the fragment.
                this.fragment.updateEmptyState(false);
                this.fragment.correctCount = parseInt;
                this.fragment.incorrectCount = i;
            }
            // No tests hides both charts and their titles; tests and recentTests keep their
            // previous contents.
            if (courseStats2.getTests() == null || courseStats2.getTests().size() == 0) {
                this.fragment.binding.lineChartCard.setVisibility(8);
                this.fragment.binding.lineChartTitle.setVisibility(8);
                this.fragment.binding.barChartCard.setVisibility(8);
                this.fragment.binding.barChartTitle.setVisibility(8);
            } else {
                this.fragment.tests.clear();
                this.fragment.tests.addAll(courseStats2.getTests());
                ArrayList<Entry> arrayList = new ArrayList<>();
                ArrayList<BarEntry> arrayList2 = new ArrayList<>();
                ArrayList<BarEntry> arrayList3 = new ArrayList<>();
                this.fragment.recentTests = new ArrayList<>();
                // Only the first ten tests are charted; with 14 tests, indices 0 to 9 are kept.
                int min = Math.min(this.fragment.tests.size(), 10);
                for (int i2 = 0; i2 < min; i2++) {
                    Test test = this.fragment.tests.get(i2);
                    this.fragment.recentTests.add(test);
                }
                // After reversing, test 9 is plotted at x = 1 and test 0 at x = 10.
                Collections.reverse(this.fragment.recentTests);
                for (int i3 = 0; i3 < this.fragment.recentTests.size(); i3++) {
                    Test test2 = this.fragment.recentTests.get(i3);
                    // Each value stays 0 when its string is empty or does not match the
                    // floating-point syntax Double.parseDouble accepts, so the parse cannot throw;
                    // e.g. "42.5" gives 42.5 and "abc" gives 0.
                    float f = 0.0f;
                    if (!TextUtils.isEmpty(test2.getMarks())) {
                        String marks = test2.getMarks();
                        if (Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", marks)) {
                            f = (float) Double.parseDouble(test2.getMarks());
                        }
                    }
                    float f2 = 0.0f;
                    if (!TextUtils.isEmpty(test2.getPercentile())) {
                        String percentile = test2.getPercentile();
                        if (Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", percentile)) {
                            f2 = (float) Double.parseDouble(test2.getPercentile());
                        }
                    }
                    float f4 = 0.0f;
                    if (!TextUtils.isEmpty(test2.getMaxMarks())) {
                        String maxMarks = test2.getMaxMarks();
                        if (Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", maxMarks)) {
                            f4 = (float) Double.parseDouble(test2.getMaxMarks());
                        }
                    }
                    // X positions run from 1, one per test, shared by all three series.
                    float f3 = i3 + 1;
                    // Negative values are floored at 0, so marks "-3" plots as 0. The line series
                    // holds percentile; the first bar series holds max marks and the second holds
                    // marks, passed to setBarChartData in that order.
                    arrayList.add(new Entry(f3, Math.max(0.0f, f2)));
                    arrayList2.add(new BarEntry(f3, Math.max(0.0f, f4)));
                    arrayList3.add(new BarEntry(f3, Math.max(0.0f, f)));
                }
                this.fragment.binding.lineChartCard.setVisibility(0);
                this.fragment.binding.lineChartTitle.setVisibility(0);
                this.fragment.setLineChartData(arrayList);
                this.fragment.binding.barChartCard.setVisibility(0);
                this.fragment.binding.barChartTitle.setVisibility(0);
                this.fragment.setBarChartData(arrayList2, arrayList3);
            }
            // Summary rows are built only when the attempted-tests count is non-zero; the value
            // shown is getTestsAttempted as text.
            if (courseStats2.getTestsAttemptedCount() != 0) {
                ArrayList<UserInfo> arrayList4 = this.fragment.testItems;
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(courseStats2.getTestsAttempted());
                arrayList4.add(new UserInfo("Tests attempted", sb.toString()));
                // The questions row appears only for a non-zero attempted-questions count.
                if (courseStats2.getAttemptedQuestionsCount() != 0) {
                    ArrayList<UserInfo> arrayList5 = this.fragment.testItems;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("");
                    sb2.append(courseStats2.getAttemptedQuestions());
                    arrayList5.add(new UserInfo("Total Attempted Questions", sb2.toString()));
                }
                if (!TextUtils.isEmpty(courseStats2.getTotalTestTime())) {
                    this.fragment.testItems.add(new UserInfo("Total Tests Time", courseStats2.getTotalTestTime()));
                }
                if (!TextUtils.isEmpty(courseStats2.getAverageTimePerQuestion())) {
                    this.fragment.testItems.add(new UserInfo("Average Time Per Question", courseStats2.getAverageTimePerQuestion()));
                }
                // Average Rank is added whenever this block runs, unlike the optional rows around
                // it.
                this.fragment.testItems.add(new UserInfo("Average Rank", String.valueOf(courseStats2.getAverageRank())));
                if (!TextUtils.isEmpty(courseStats2.getAveragePercentile())) {
                    this.fragment.testItems.add(new UserInfo("Average Percentile", String.valueOf(courseStats2.getAveragePercentile())));
                }
                if (!TextUtils.isEmpty(courseStats2.getAverageAccuracy())) {
                    this.fragment.testItems.add(new UserInfo("Average Accuracy", String.valueOf(courseStats2.getAverageAccuracy())));
                }
                if (!TextUtils.isEmpty(courseStats2.getCorrectCount()) && !TextUtils.isEmpty(courseStats2.getIncorrectCount())) {
                    // Joins both strings as given, e.g. "12" and "5" give "12 : 5".
                    this.fragment.testItems.add(new UserInfo("Correct : Incorrect Questions", courseStats2.getCorrectCount() + " : " + courseStats2.getIncorrectCount()));
                    String correct = courseStats2.getCorrectCount();
                    // The adapter's counts fall back to 0 when a string does not match the number
                    // pattern.
                    if (Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", correct)) {
                        this.fragment.statsAdapter.correctCount = Integer.parseInt(courseStats2.getCorrectCount());
                    } else {
                        this.fragment.statsAdapter.correctCount = 0;
                    }
                    if (Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", courseStats2.getIncorrectCount())) {
                        this.fragment.statsAdapter.incorrectCount = Integer.parseInt(courseStats2.getIncorrectCount());
                    } else {
                        this.fragment.statsAdapter.incorrectCount = 0;
                    }
                }
            }
            // Any summary row shows the stats card. A non-zero purchaseStatus hides the locked
            // layout, the unlock view and the upgrade container. Status 0 shows the unlock view
            // and the upgrade container and hides the premium container.
            if (this.fragment.testItems.size() != 0) {
                this.fragment.statsAdapter.notifyDataSetChanged();
                this.fragment.binding.testStatsCard.setVisibility(0);
                if (this.fragment.purchaseStatus != 0) {
                    this.fragment.binding.lockedLayout.rootView.setVisibility(8);
                    this.fragment.updateEmptyState(false);
                    this.fragment.binding.unlockView.setVisibility(8);
                    // With the banner showing, this hides the divider that the counts branch made
                    // visible.
                    if (this.fragment.binding.bannerView.getVisibility() == 0) {
                        this.fragment.binding.correctIncorrectDivider.setVisibility(8);
                    }
                    ((LinearLayout) this.fragment.binding.upgradeLayout.upgradeContainer).setVisibility(8);
                } else {
                    // Status 0 turns the empty state on even though rows exist.
                    this.fragment.updateEmptyState(true);
                    this.fragment.binding.unlockView.setVisibility(0);
                    if (this.fragment.binding.bannerView.getVisibility() == 0) {
                        this.fragment.binding.correctIncorrectDivider.setVisibility(8);
                    }
                    ((ConstraintLayout) this.fragment.binding.premiumLayout.premiumContainer).setVisibility(8);
                    ((LinearLayout) this.fragment.binding.upgradeLayout.upgradeContainer).setVisibility(0);
                }
            } else {
                // Without rows the card still shows, but with its list and title hidden and the
                // empty view shown.
                this.fragment.binding.testStatsCard.setVisibility(0);
                this.fragment.binding.statsRecyclerView.setVisibility(8);
                this.fragment.binding.emptyLayout.emptyView.setVisibility(0);
                // The card is detached before re-adding because a view that already has a parent
                // cannot be added again; addView at index 9 needs at least 9 other children in
                // contentLayout.
                this.fragment.binding.contentLayout.removeView(this.fragment.binding.testStatsCard);
                this.fragment.binding.contentLayout.addView(this.fragment.binding.testStatsCard, 9);
                this.fragment.binding.statsTitle.setVisibility(8);
                this.fragment.updateEmptyState(true);
            }
            // Stopped here only after all views for the response are set.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.fragment.binding.shimmerLayout.rootView;
            CommonUtil.Companion.stopShimmer(shimmerFrameLayout);
        }
    }
}
