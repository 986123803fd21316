/*
 * Completion listener that removes a TaskCompletionSource from the collection e of a D object once
 * the task finishes, whatever its outcome.
 */
package com.valmerix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AssetPackTaskListener implements OnCompleteListener {
    public final Object receiver;
    public final Object argument;

    public AssetPackTaskListener(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void onComplete(Task task) {
        // The receiver must be a D and the argument a TaskCompletionSource, or these casts throw
        // ClassCastException.
        final com.google.android.play.core.assetpacks.internal.D service = (com.google.android.play.core.assetpacks.internal.D) this.receiver;
        final TaskCompletionSource source = (TaskCompletionSource) this.argument;
        // The removal holds the monitor of service.f, and the finished task's result is never
        // read.
        synchronized (service.f) {
            service.e.remove(source);
        }
        return;
    }
}
