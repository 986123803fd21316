/*
 * Runs one of two jobs picked by taskType. 0 cancels QuestionPagerAdapter.currentToast if one is
 * set. Any other value gathers the a field of every entry in the set from
 * com.facebook.appevents.f.c.f() and passes each distinct string to com.facebook.internal.t.f with
 * true.
 */
package com.valmerix.testModule.adapters;

import android.widget.Toast;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AppEventUserTask implements Runnable {

    public final int taskType;

    public AppEventUserTask(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        Set set;
        switch (taskType) {
            case 0:
                Toast toast = QuestionPagerAdapter.currentToast;
                if (toast != null) {
                    toast.cancel();
                    return;
                }
                return;
            default:
                HashSet hashSet = new HashSet();
                String str = com.facebook.appevents.f.a;
                // Both a crash-flagged class and a throwing call leave set null, so nothing is
                // passed on and the loop below runs over an empty HashSet.
                if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.f.class)) {
                    set = null;
                } else {
                    try {
                        set = com.facebook.appevents.f.c.f();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.appevents.f.class);
                        set = null;
                    }
                }
                if (set != null) {
                    for (com.facebook.appevents.a entry : (Set<com.facebook.appevents.a>) set) {
                        // The HashSet drops repeats: three entries whose a values are "x", "y" and
                        // "x" lead to two calls.
                        hashSet.add(entry.a);
                    }
                }
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    com.facebook.internal.t.f((String) it.next(), true);
                }
                return;
        }
    }
}
