/*
 * Critical section for the datatransport SynchronizationGuard: execute casts the stored receiver
 * and context to their expected types and returns whatever receiver.c.M0(context) returns, so a
 * wrong type fails with ClassCastException only when execute runs.
 */
package com.valmerix.contentLearn;

public final class ScheduleJobTask implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {
    public final Object receiver;
    public final Object context;

    public ScheduleJobTask(Object receiver, Object context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final Object execute() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.i receiver =
                (com.google.android.datatransport.runtime.scheduling.jobscheduling.i) this.receiver;

        return receiver.c.M0(((com.google.android.datatransport.runtime.m) this.context));
    }
}
