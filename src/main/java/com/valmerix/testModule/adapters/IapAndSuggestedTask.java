/*
 * Runs one of several jobs chosen by taskType. 0 cancels QuestionPagerAdapter.currentToast. 1
 * gathers purchase strings for the context from com.facebook.m.a() and hands them to
 * com.facebook.appevents.iap.c.a with false. 2 calls com.facebook.appevents.suggestedevents.d.a()
 * under the crash shield. Any other value only reads a static field of
 * AlarmManagerSchedulerBroadcastReceiver.
 */
package com.valmerix.testModule.adapters;

import android.content.Context;
import android.widget.Toast;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.ArrayList;

public final class IapAndSuggestedTask implements Runnable {
    public final int taskType;

    public IapAndSuggestedTask(int i) {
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
                Context context = com.facebook.m.a();
                com.facebook.appevents.iap.f eventManager = com.facebook.appevents.iap.f.a;
                ArrayList<String> purchases = com.facebook.appevents.iap.f.f(context, com.facebook.appevents.iap.c.i);
                // A second lookup runs only when the first returns an empty list. Its list stays
                // empty unless c.i is non-null, manager.b returns a class for the billing service
                // name, and manager.c is non-null for getPurchaseHistory.
                if (purchases.isEmpty()) {
                    Object billingObject = com.facebook.appevents.iap.c.i;
                    // If the class is crash-flagged, or if the fallback throws, purchases becomes
                    // null, and that null is what gets passed to c.a below.
                    if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.iap.f.class)) {
                        purchases = null;
                    } else {
                        try {
                            ArrayList<String> arrayList = new ArrayList<>();
                            if (billingObject != null) {
                                com.facebook.appevents.iap.f manager = com.facebook.appevents.iap.f.a;
                                Class<?> serviceClass = manager.b(context, "com.android.vending.billing.IInAppBillingService");
                                if (serviceClass != null && manager.c(serviceClass, "getPurchaseHistory") != null) {
                                    arrayList = manager.a(manager.d(context, billingObject));
                                }
                            }
                            purchases = arrayList;
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, com.facebook.appevents.iap.f.class);
                            purchases = null;
                        }
                    }
                }
                com.facebook.appevents.iap.c.a(com.facebook.appevents.iap.c.a, context, purchases, false);
                return;
            case 2:
                // The job is skipped if CrashShieldHandler has flagged
                // com.facebook.appevents.ml.c, which is also the class that throwables are
                // reported against.
                if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.c.class)) {
                    return;
                }
                try {
                    com.facebook.appevents.suggestedevents.d.a();
                    return;
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, com.facebook.appevents.ml.c.class);
                    return;
                }
            default:
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
