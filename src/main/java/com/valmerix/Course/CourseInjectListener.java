/*
 * Runs field injection once an activity's context becomes available, with the kind value choosing
 * how. Kind 0 defers to Hilt_CourseActivity's own guarded inject. Every other kind treats the
 * activity as a gift screen and marks it injected.
 */
package com.valmerix.Course;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.ui.gifting.ui.GiftMainActivity;
import com.valmerix.ui.gifting.ui.GiftMainActivityInjector;
import com.valmerix.ui.gifting.ui.Hilt_GiftMainActivity;

public final class CourseInjectListener implements OnContextAvailableListener
{
	public final int kind;
	public final AppCompatActivity activity;

	public CourseInjectListener(AppCompatActivity appCompatActivity, int i)
	{
		this.kind = i;
		this.activity = appCompatActivity;
	}

	@Override
	public final void onContextAvailable(Context context)
	{
		// The kind must match the activity's real class, because a mismatch throws
		// ClassCastException at the cast.
		switch (this.kind)
		{
			case 0:
				((Hilt_CourseActivity) this.activity).inject();
				return;
			default:
				Hilt_GiftMainActivity hilt_GiftMainActivity = (Hilt_GiftMainActivity) this.activity;
				// The flag is set before the component is fetched, so a repeated callback returns
				// early; the component is cast to GiftMainActivityInjector and only its class is
				// read.
				if (!hilt_GiftMainActivity.injected)
				{
					hilt_GiftMainActivity.injected = true;
					GiftMainActivityInjector injector = (GiftMainActivityInjector) hilt_GiftMainActivity.generatedComponent();
					GiftMainActivity giftMainActivity = (GiftMainActivity) hilt_GiftMainActivity;
					injector.getClass();
					return;
				}
				return;
		}
	}
}
