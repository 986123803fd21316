/*
 * Runs one of two jobs picked by taskType. 0 cancels QuestionPagerAdapter.currentToast. Any other
 * value calls com.facebook.appevents.iap.d.a.a() unless CrashShieldHandler has flagged that class,
 * and any throwable goes to the handler instead of escaping.
 */
package com.valmerix.testModule.adapters;

import android.widget.Toast;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class IapLogTask implements Runnable {
    public final int taskType;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                Toast toast = QuestionPagerAdapter.currentToast;
                if (toast != null) {
                    toast.cancel();
                    return;
                }
                return;
            default:
                if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.iap.d.class)) {
                    return;
                }
                try {
                    com.facebook.appevents.iap.d.a.a();
                    return;
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, com.facebook.appevents.iap.d.class);
                    return;
                }
        }
    }

    /**
     * taskType is fixed at construction, and only 0 is singled out, so 1, 2 or -1 all take the
     * default branch.
     */
    public IapLogTask(int i) {
        this.taskType = i;
    }
}
