/*
 * On click, shows a loading dialog and sends an asynchronous subscription-details request. The
 * fragment's pendingCategoryId goes out as catname and pendingMainCategory as catid. The token,
 * API key and empty bundleid and course fields go with them. SubscriptionDetailsResolver2 receives
 * the reply together with the same two values.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class SubscriptionDetailsClickListener implements View.OnClickListener {
	public final ExploreCourseFragment categoryFragment;
	
	public SubscriptionDetailsClickListener(ExploreCourseFragment categoryFragment) {
		this.categoryFragment = categoryFragment;
	}

	@Override
	public final void onClick(View view) {
		ExploreCourseFragment fragment = this.categoryFragment;
		String categoryName = fragment.pendingCategoryId;
		String categoryId = fragment.pendingMainCategory;
		ProgressDialogHelper.show(fragment.requireActivity(), "Loading");
		CommonParams.Builder builder = new CommonParams.Builder();
		// Both add and putParam take the value first and the key second.
		builder.add(fragment.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
		builder.putParam(categoryName, "catname");
		builder.putParam("", "bundleid");
		builder.putParam("", "course");
		builder.putParam(categoryId, "catid");
		CommonParams params = new CommonParams(builder);
		// enqueue returns at once; the outcome arrives in the resolver, which also gets the
		// parameters as a string.
		RestClient.getApiService().getSubscriptionDetails(params.getMap())
				.enqueue(new SubscriptionDetailsResolver2(fragment, fragment.requireActivity(), params.toString(), categoryId, categoryName));
	}
}
