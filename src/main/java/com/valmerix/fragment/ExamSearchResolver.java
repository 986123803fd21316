/*
 * Handles exam search results for CourseSearchFragment. Each returned exam becomes a BundleItem
 * built from its id, title, image and type, and the whole list is passed to the fragment's
 * showPackages.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.BundleItem;
import com.valmerix.model.ExamSearchModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class ExamSearchResolver extends ResponseResolver<ArrayList<ExamSearchModel>> {
	public final CourseSearchFragment listener;
	
	public ExamSearchResolver(CourseSearchFragment fragment, FragmentActivity activity, String searchstring) {
		super(activity, true, "GetExamWithText_search", searchstring);
		this.listener = fragment;
	}

	/**
	 * Failures are ignored; the fragment is not told and its list stays as it was.
	 */
	@Override
	public final void onError(APIError error) {}

	@Override
	public void success(ArrayList<ExamSearchModel> arrayList) {
		// Result order is kept, and an empty response still calls showPackages with an empty list.
		ArrayList<BundleItem> bundleItems = new ArrayList<BundleItem>();
		for (ExamSearchModel curExam : arrayList)
			bundleItems.add(BundleItem.ofExam(curExam.getId(), curExam.getTitle(), curExam.getImage(), curExam.getType()));
		listener.showPackages(bundleItems);
	}
}
