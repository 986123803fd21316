/*
 * Runs one of two jobs picked by taskType. 0 cancels the toast held in
 * QuestionPagerAdapter.currentToast. Any other value passes com.facebook.appevents.f.c to g.a and
 * only then replaces the field with a new object, so the old value is handed on before it is
 * overwritten.
 */
package com.valmerix.testModule.adapters;

import android.widget.Toast;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class AppEventFlushTask implements Runnable {

    public AppEventFlushTask(int i) {
        this.taskType = i;
    }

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
                // The job is skipped if the Facebook SDK's CrashShieldHandler has already flagged
                // the class, and any throwable from the body goes to handleThrowable instead of
                // propagating.
                if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.f.class)) {
                    return;
                }
                try {
                    int ignored = com.facebook.appevents.g.a;
                    com.facebook.appevents.g.a(com.facebook.appevents.f.c);
                    com.facebook.appevents.f.c = new androidx.compose.ui.text.input.j();
                    return;
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, com.facebook.appevents.f.class);
                    return;
                }
        }
    }
}
