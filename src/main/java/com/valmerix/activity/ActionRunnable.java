package com.valmerix.activity;

import android.os.CountDownTimer;

import easypay.appinvoke.actions.EasypayBrowserFragment;
import easypay.appinvoke.actions.GAEventManager;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TestCourseActivity testCourseActivity = (TestCourseActivity) this.target;
                testCourseActivity.binding.bottomBar.setVisibility(0);
                testCourseActivity.binding.bottomDivider.setVisibility(0);
                if (testCourseActivity.isLoading && testCourseActivity.isSelectAll) {
                    testCourseActivity.binding.firstAction.setVisibility(0);
                    testCourseActivity.binding.secondAction.setVisibility(0);
                    return;
                } else if (testCourseActivity.isSelectAll) {
                    testCourseActivity.binding.firstAction.setVisibility(8);
                    testCourseActivity.binding.secondAction.setVisibility(0);
                    return;
                } else if (testCourseActivity.isLoading) {
                    testCourseActivity.binding.firstAction.setVisibility(0);
                    testCourseActivity.binding.secondAction.setVisibility(8);
                    return;
                } else {
                    testCourseActivity.binding.bottomBar.setVisibility(8);
                    testCourseActivity.binding.firstAction.setVisibility(8);
                    testCourseActivity.binding.secondAction.setVisibility(8);
                    testCourseActivity.binding.bottomDivider.setVisibility(8);
                    return;
                }
            default:
                EasypayBrowserFragment easypayBrowserFragment = (EasypayBrowserFragment) this.target;
                easypayBrowserFragment.T1 = true;
                CountDownTimer countDownTimer = easypayBrowserFragment.H2;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                easypayBrowserFragment.F2.setVisibility(8);
                easypayBrowserFragment.G2.setVisibility(0);
                GAEventManager gAEventManager = easypayBrowserFragment.h2;
                if (gAEventManager != null) {
                    gAEventManager.a.put("isAssistMinimized", Boolean.TRUE);
                    com.google.android.play.core.appupdate.d.D(gAEventManager, "AssistAnalytics:isAssistMinimized:true");
                    return;
                }
                return;
        }
    }
}
