package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ResultCallback;

/**
 * The result screen's answer to its scorecard: while the result of a submitted test is not
 * declared, only the scorecard shows (no Solutions tab); once it is complete both tabs show.
 */
public final class TestResultCallback implements ResultCallback {
    public final TestResultActivity activity;

    public TestResultCallback(TestResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.binding.tabs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResultPending() {
        activity.binding.viewPager.setCurrentItem(0);
        activity.binding.tabs.setVisibility(View.GONE);
    }
}
