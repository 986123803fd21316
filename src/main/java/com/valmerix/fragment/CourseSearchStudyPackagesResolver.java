/*
 * Handles the response to a study-package search for CourseSearchFragment. The base resolver gets
 * the activity, a request label and the search string, and a successful list goes to the
 * fragment's static showStudyPackages helper.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.StudyPackage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class CourseSearchStudyPackagesResolver extends ResponseResolver<ArrayList<StudyPackage>> {
	public final CourseSearchFragment listener;
	
	public CourseSearchStudyPackagesResolver(CourseSearchFragment fragment, FragmentActivity activity, String searchstring) {
		super(activity, "StudyPackages", searchstring);
		this.listener = fragment;
	}

	/**
	 * Failures are ignored, so the fragment gets no callback and keeps whatever it showed before.
	 */
	@Override
	public final void onError(APIError error) {}

	@Override
	public void success(ArrayList<StudyPackage> arrayList) {
		CourseSearchFragment.showStudyPackages(listener, arrayList);
	}
}
