/*
 * Runs a deferred UI update picked by an integer type against a target object. Type 0 treats the
 * target as a TestCourseActivity and shows or hides its bottom bar, divider and two action buttons
 * from that activity's isLoading and isSelectAll flags. As a Runnable it can be posted to a view
 * or handler so the change runs later on the thread that runs it.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;


public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run; only 0 does any work, and any other value returns at once.
     */
    public final int type;
    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        // When type is 0 the target must be a TestCourseActivity, or the cast in run throws
        // ClassCastException.
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TestCourseActivity testCourseActivity = (TestCourseActivity) this.target;
                testCourseActivity.binding.bottomBar.setVisibility(0);
                testCourseActivity.binding.bottomDivider.setVisibility(0);
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. Both flags set shows both
                // actions; for example isLoading false and isSelectAll true shows only the second
                // action.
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
                    // With neither flag set, the bar and divider made visible just above are
                    // hidden again, along with both actions.
                    testCourseActivity.binding.bottomBar.setVisibility(8);
                    testCourseActivity.binding.firstAction.setVisibility(8);
                    testCourseActivity.binding.secondAction.setVisibility(8);
                    testCourseActivity.binding.bottomDivider.setVisibility(8);
                    return;
                }
            default:
                // Other types were the Paytm assist browser's own minimise step, which that
                // library runs itself; the app hands none here.
                return;
        }
    }
}
