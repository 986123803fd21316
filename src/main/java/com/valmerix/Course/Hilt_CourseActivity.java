/*
 * Base for CourseActivity that injects its fields once, when the activity's context first becomes
 * available.
 */
package com.valmerix.Course;

import com.valmerix.activity.BaseActivity;

public abstract class Hilt_CourseActivity extends BaseActivity {
	public boolean injected = false;

	public Hilt_CourseActivity() {
		// Kind 0 makes the listener call inject below, and the injected flag keeps repeat calls
		// from injecting twice.
		addOnContextAvailableListener(new CourseInjectListener(this, 0));
	}

	@Override
	public final void inject() {
		if (!injected) {
			injected = true;
			((CourseActivityInjector) generatedComponent()).inject((CourseActivity) this);
		}
	}
}
