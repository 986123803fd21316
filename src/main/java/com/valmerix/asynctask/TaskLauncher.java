/*
 * Starts course downloads as coroutines on the IO dispatcher. load and launchDownloadCourses each
 * wrap a download object that receives this launcher, and launch runs that object's work inside a
 * coroutine.
 */
package com.valmerix.asynctask;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TaskLauncher {
    public final String tag;
    /** The coroutine context element the downloads run with: failures go to the handler. */
    public final ExceptionHandler context;
    public final WeakReference<Activity> activityRef;

    public TaskLauncher(Activity context, String tag) {
        this.tag = tag;
        this.activityRef = new WeakReference<>(context);
        // Created once, so every launch from this instance shares one handler.
        this.context = new ExceptionHandler(CoroutineExceptionHandler.Key);
    }

    public final void load(ArrayList ls) {
        launch(() -> new DownloadSubCourseCoroutine(ls, this).downloadSubCourses());
    }

    /** Downloads and caches the details of the given courses that are not cached yet. */
    public final void launchDownloadCourses(String... courseIds) {
        launch(() -> new DownloadCourseCoroutine(courseIds, this).download());
    }

    private void launch(Runnable work) {
        // A new scope is made for each call, so launches are tied to no lifecycle; the work runs
        // as blocking code inside the coroutine body on an IO thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(context)),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                    work.run();
                    return Unit.INSTANCE;
                });
    }
}
