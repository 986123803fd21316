package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.R;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * Reply of getMarkedForReviewTestList: fills the test filter ("all tests" first, then each test
 * that has marked questions) and opens the picker the user tapped for.
 */
public final class MarkedTestListCallback extends ResponseResolver<ArrayList<Test>> {
    public final MarkedForReviewActivity activity;

    public MarkedTestListCallback(MarkedForReviewActivity activity, Activity context, String params) {
        super(context, "GetMarkedForReviewTestList", params);
        this.activity = activity;
    }

    @Override
    public final void success(ArrayList<Test> tests) {
        if (tests == null || tests.isEmpty()) {
            return;
        }
        activity.tests.clear();
        activity.tests.addAll(tests);
        activity.testNames.clear();
        activity.testNames.add(activity.getString(R.string.all_tests));
        for (Test test : tests) {
            activity.testNames.add(test.getTestName());
        }
        activity.testNameAdapter.notifyDataSetChanged();
        MarkedForReviewActivity.showTestPicker(activity);
    }

    @Override
    public final void onError(APIError error) {
    }
}
