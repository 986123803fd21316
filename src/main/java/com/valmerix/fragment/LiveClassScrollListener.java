/*
 * Shows the host SubCourseActivity__'s floating layout whenever the live-class scroll view is away
 * from the top. The exception is a subscribed user whose cached categories include the fragment's
 * courseId or baseCourseId. The check runs on every scroll change, and nothing here hides the
 * layout again.
 */
package com.valmerix.fragment;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.datamodels.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public final class LiveClassScrollListener implements ViewTreeObserver.OnScrollChangedListener {
	public final LiveClassFragment liveClassFragment;
	
	public LiveClassScrollListener(LiveClassFragment liveClassFragment) {
		this.liveClassFragment = liveClassFragment;
	}

	@Override
	public final void onScrollChanged() {
		LiveClassFragment fragment = this.liveClassFragment;
		// At scrollY 0, or with no attached activity, the floating layout is left as it is.
		if (((NestedScrollView)fragment.binding.scrollView).getScrollY() != 0 && 
			(SubCourseActivity__)fragment.getActivity() != null) {
				// With no cached user data, the subscription check is skipped and the layout is
				// shown.
				if (fragment.userCacheManager.getUserData() != null) {
					new ArrayList<>();
					if (fragment.userCacheManager.isSubscribed()) {
						List list = fragment.userCacheManager.getUserData().getCategories();
						for (int i = 0; i < list.size(); i++) {
							// Category ids are compared as strings. A match with either course id
							// returns before the layout is made visible.
							if (String.valueOf(((CategoryItem)list.get(i)).getId()).equals(fragment.courseId) || 
								String.valueOf(((CategoryItem)list.get(i)).getId()).equals(fragment.baseCourseId)) {
									((NestedScrollView)fragment.binding.scrollView).getScrollY();
									((NestedScrollView)fragment.binding.scrollView).getScrollY();
								return;
							} 
						} 
					} 
				} 
				((SubCourseActivity__)fragment.getActivity()).floatingLayout.setVisibility(0);
			} 
		((NestedScrollView)fragment.binding.scrollView).getScrollY();
		((NestedScrollView)fragment.binding.scrollView).getScrollY();
	}
}
