/*
 * Runs one of two jobs picked by taskType. 0 cancels QuestionPagerAdapter.currentToast. Any other
 * value calls com.facebook.appevents.suggestedevents.d.a.b(), but only when the shared flag d.b is
 * seen as false.
 */
package com.valmerix.testModule.adapters;

import android.widget.Toast;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SuggestedEventsTask implements Runnable {
    public final int taskType;

    public SuggestedEventsTask(int i) {
        this.taskType = i;
    }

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
                if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.suggestedevents.d.class)) {
                    return;
                }
                try {
                    AtomicBoolean atomicBoolean = com.facebook.appevents.suggestedevents.d.b;
                    // The flag is set before the call, so later runs find it true and return
                    // without calling again. If b() throws, the flag stays true and the throwable
                    // goes to CrashShieldHandler.
                    if (!atomicBoolean.get()) {
                        atomicBoolean.set(true);
                        com.facebook.appevents.suggestedevents.d.a.b();
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, com.facebook.appevents.suggestedevents.d.class);
                    return;
                }
        }
    }
}
