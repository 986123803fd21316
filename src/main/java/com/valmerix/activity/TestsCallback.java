package com.valmerix.activity;

import com.valmerix.callback.FragmentCallback;

/** The doc screen's callback for its practice tab (UnAttemptedTestFragment.sharedCallback). */
public final class TestsCallback implements FragmentCallback {
}
