/*
 * Base for SubCourseActivity that injects its fields once, triggered when the activity's context
 * first becomes available.
 */
package com.valmerix.Course;

import com.valmerix.activity.BaseActivity;

public abstract class Hilt_SubCourseActivity extends BaseActivity
{
	public boolean injected = false;

	public Hilt_SubCourseActivity()
	{
		// Kind 0 routes the listener back to inject below, where the flag stops a second
		// injection.
		addOnContextAvailableListener(new SubCourseInjectListener(this, 0));
	}

	@Override
	public final void inject()
	{
		if (!injected)
		{
			injected = true;
			((SubCourseInjector) generatedComponent()).inject((SubCourseActivity) this);
		}
	}
}
