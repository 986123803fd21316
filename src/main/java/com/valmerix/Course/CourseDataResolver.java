/*
 * Callback for an ApiResponse request that passes the activity and two strings to
 * ResponseResolver; its success and error handlers produce no visible effect.
 */
package com.valmerix.Course;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.Objects;

public final class CourseDataResolver extends ResponseResolver<ApiResponse>
{
	public CourseDataResolver(Activity activity, String str, String str2)
	{
		super(activity, str, str2);
	}

	@Override
	public void success(ApiResponse apiResponse)
	{
		Objects.toString(apiResponse);
	}

	@Override
	public final void onError(APIError aPIError) {}
}
