/*
 * Receives the unattempted-tests response for UnAttemptedTestActivity and fills the screen from
 * it. An empty or null result shows the "no more tests" placeholder. Otherwise the tests are
 * numbered and grouped by course name into the activity's shared maps and lists. They are then
 * handed to a new UnattemptedTestsAdapter and shown with every group expanded and group clicks
 * disabled. A failure shows a dialog whose negative action reloads the same course through
 * loadUnattemptedTests.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.R;
import com.valmerix.adapter.UnattemptedTestsAdapter;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.datamodels.PracticeChaptersResponse;
import com.valmerix.datamodels.Test;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

// Observer for the unattempted tests request
public final class UnattemptedTestsObserver implements Observer {
    public final UnAttemptedTestActivity activity;
    public final String courseId;

    public UnattemptedTestsObserver(UnAttemptedTestActivity activity, String courseId) {
        this.activity = activity;
        this.courseId = courseId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // The emitted item is cast to PracticeChaptersResponse, so any other type makes this throw
        // ClassCastException.
        PracticeChaptersResponse responseBody = (PracticeChaptersResponse) o;
        ArrayList<Test> tests = new ArrayList<>();

        // A null body leaves tests empty, which takes the placeholder branch. This is also why
        // responseBody is non-null where getCurrentBundleId is called below.
        if (responseBody != null) {
            tests.addAll(responseBody.getTests());
        }

        if (tests.size() == 0) {
            activity.testsList.setVisibility(View.GONE);
            activity.coursesList.setVisibility(View.VISIBLE);
            activity.retryCard.setVisibility(View.GONE);
            activity.placeholderLayout.setVisibility(View.VISIBLE);
            activity.placeholderText.setText(activity.getString(R.string.no_more_tests));
        } else {
            activity.testsList.setVisibility(View.VISIBLE);
            activity.coursesList.setVisibility(View.GONE);

            // Positions follow list order from 0, so three tests get 0, 1 and 2.
            for (int i = 0; i < tests.size(); i++) {
                tests.get(i).setPosition(i);
            }

            // Both collections are cleared first so a repeated fetch does not duplicate entries;
            // chapterNames is not cleared, so names can repeat.
            activity.testsByCourse.clear();
            activity.allTests.clear();
            activity.allTests.addAll(tests);

            // Grouping keeps first-seen order in chapterNames. For example, tests A (course X), B
            // (course Y) and C (course X) give X -> [A, C] and Y -> [B], with X then Y appended.
            // Tests with an empty course name stay in allTests but join no group.
            for (Test test : tests) {
                if (!TextUtils.isEmpty(test.getCourseName())) {
                    if (!activity.testsByCourse.containsKey(test.getCourseName())) {
                        ArrayList<Test> testList = new ArrayList<>();
                        testList.add(test);
                        activity.testsByCourse.put(test.getCourseName(), testList);
                        activity.chapterNames.add(test.getCourseName());
                    } else {
                        // An existing group is copied into a new list with the test appended, and
                        // that new list replaces the old entry.
                        ArrayList<Test> testList = activity.testsByCourse.get(test.getCourseName());
                        ArrayList<Test> updatedList = new ArrayList<>();
                        if (testList != null) {
                            updatedList.addAll(testList);
                        }
                        updatedList.add(test);
                        activity.testsByCourse.put(test.getCourseName(), updatedList);
                    }
                }
            }

            activity.testsAdapter = new UnattemptedTestsAdapter(activity, activity.testsByCourse, activity.allTests, responseBody.getCurrentBundleId());
            // Disable default expand/collapse behavior
            activity.testsList.setOnGroupClickListener(new NoOpGroupClickListener());
            activity.testsList.setAdapter(activity.testsAdapter);

            // Expand every group of the adapter
            for (int i = 0; i < activity.testsAdapter.groupKeys.size(); i++) {
                activity.testsList.expandGroup(i);
            }

            activity.placeholderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        DoubleButtonDialog dialog = new DoubleButtonDialog(activity);
        dialog.showDoubleDialog(activity.getString(R.string.error), e.getMessage(), activity.getString(R.string.okay), activity.getString(R.string.cancel), false, new DoubleButtonDialog.DoubleDialogCallback() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                // onNegative re-runs the load with the same courseId this observer was built with.
                UnAttemptedTestActivity.loadUnattemptedTests(activity, courseId);
            }
        });
    }

    @Override
    public void onComplete() {
    }
}
