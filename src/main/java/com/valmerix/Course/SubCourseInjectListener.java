/*
 * Runs field injection for one of several activity types once the activity's context becomes
 * available, with the type chosen by kind. Kind 0 relies on Hilt_SubCourseActivity's own once-only
 * guard. Kinds 1 and 2 check and set the activity's injected flag here before passing it to its
 * injector. Any other kind treats the activity as a congratulation screen: it sets that flag and
 * fetches its component, but makes no inject call.
 */
package com.valmerix.Course;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.activity.HiltInjectableActivity;
import com.valmerix.activity.HomeActivityDeprecatedInjector;
import com.valmerix.activity.HomeActivity_Depriicated;
import com.valmerix.home.Hilt_HomeActivity;
import com.valmerix.home.HomeActivity;
import com.valmerix.home.HomeActivityInjector;
import com.valmerix.ui.activities.CongratulationScreenActivity;
import com.valmerix.ui.activities.CongratulationScreenActivityInjector;
import com.valmerix.ui.activities.Hilt_CongratulationScreenActivity;

public final class SubCourseInjectListener implements OnContextAvailableListener
{
	public final int kind;
	public final AppCompatActivity activity;

	public SubCourseInjectListener(AppCompatActivity appCompatActivity, int i)
	{
		this.kind = i;
		this.activity = appCompatActivity;
	}

	@Override
	public final void onContextAvailable(Context context)
	{
		// The kind must match the activity's real class, because a mismatch throws
		// ClassCastException at the first cast.
		switch (this.kind)
		{
			case 0:
				((Hilt_SubCourseActivity) this.activity).inject();
				return;
			case 1:
				HiltInjectableActivity hiltInjectableActivity = (HiltInjectableActivity) this.activity;
				// The flag is set before injecting, so a later context-available callback skips
				// straight to return and fields are injected only once.
				if (!hiltInjectableActivity.injected)
				{
					hiltInjectableActivity.injected = true;
					((HomeActivityDeprecatedInjector) hiltInjectableActivity.generatedComponent()).inject((HomeActivity_Depriicated) this.activity);
					return;
				}
				return;
			case 2:
				Hilt_HomeActivity hilt_HomeActivity = (Hilt_HomeActivity) this.activity;
				if (!hilt_HomeActivity.injected)
				{
					hilt_HomeActivity.injected = true;
					((HomeActivityInjector) hilt_HomeActivity.generatedComponent()).inject((HomeActivity) hilt_HomeActivity);
					return;
				}
				return;
			default:
				// Here the component is only cast to CongratulationScreenActivityInjector and its
				// class read; no fields are filled on this path.
				Hilt_CongratulationScreenActivity hilt_CongratulationScreenActivity = (Hilt_CongratulationScreenActivity) this.activity;
				if (!hilt_CongratulationScreenActivity.injected)
				{
					hilt_CongratulationScreenActivity.injected = true;
					CongratulationScreenActivityInjector injector = (CongratulationScreenActivityInjector) hilt_CongratulationScreenActivity.generatedComponent();
					CongratulationScreenActivity congratulationScreenActivity = (CongratulationScreenActivity) hilt_CongratulationScreenActivity;
					injector.getClass();
					return;
				}
				return;
		}
	}
}
