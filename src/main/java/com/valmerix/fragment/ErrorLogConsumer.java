/*
 * Consumes an RxJava error by logging the "Er_atmptTest" analytics event, ignoring the throwable
 * itself. kind picks the fragment cast: 0 means ExploreCourseFragment and any other value means
 * UnAttemptedTestFragment, so a mismatched pair throws ClassCastException.
 */
package com.valmerix.fragment;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public final Fragment fragment;
    public final int kind;

    public ErrorLogConsumer(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object throwable) {
        switch (kind) {
            case 0:
                ((ExploreCourseFragment) fragment).analytics.logEvent("Er_atmptTest", null);
                break;
            default:
                ((UnAttemptedTestFragment) fragment).analytics.logEvent("Er_atmptTest", null);
        }
    }
}
