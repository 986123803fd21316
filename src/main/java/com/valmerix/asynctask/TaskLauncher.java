package com.valmerix.asynctask;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlinx.coroutines.E;
import kotlinx.coroutines.I;
import kotlinx.coroutines.X;

/**
 * Holds the activity only weakly so a running download does not keep a finished screen alive.
 */
public final class TaskLauncher {
    public final String tag;
    public final ExceptionHandler handler;
    public final WeakReference<Activity> reference;
    public TaskLauncher(Activity context, String tag) {
        this.tag = tag;
        this.reference = new WeakReference<>(context);
        this.handler = new ExceptionHandler(E.a.a);
    }

    /**
     * The handler is added to the scope's context so coroutine failures reach it.
     */
    public final void load(ArrayList ls) {
        kotlinx.coroutines.g.h(I.a(X.c_3.plus(this.handler)), null, null, new DownloadSubCourseCoroutine(ls, this, null), 3);
    }
}
