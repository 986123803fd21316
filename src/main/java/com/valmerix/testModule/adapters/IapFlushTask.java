/*
 * Runs one of three jobs picked by taskType. 0 cancels QuestionPagerAdapter.currentToast, and 1
 * calls com.facebook.appevents.iap.d.a.a(). Any other value calls a(true) on each element of J.c
 * and then clears the J.e flag. The last two jobs are wrapped in CrashShieldHandler checks.
 */
package com.valmerix.testModule.adapters;

import android.widget.Toast;

import com.facebook.internal.J;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IapFlushTask implements Runnable {
    public final int taskType;

    public IapFlushTask(int i) {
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
            case 1:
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
            default:
                AtomicBoolean atomicBoolean = J.e;
                // When J is crash-flagged the method returns before the flag is touched, so the
                // flag keeps its previous value.
                if (CrashShieldHandler.isObjectCrashing(J.class)) {
                    return;
                }
                try {
                    Iterator it = J.c.iterator();
                    while (it.hasNext()) {
                        ((J.e) it.next()).a(true);
                    }
                    atomicBoolean.set(false);
                    return;
                } catch (Throwable e) {
                    // The flag is cleared on both the normal path and the throwing path, so a
                    // failure partway through the loop still leaves it false.
                    atomicBoolean.set(false);
                    CrashShieldHandler.handleThrowable(e, J.class);
                    return;
                }
        }
    }
}
