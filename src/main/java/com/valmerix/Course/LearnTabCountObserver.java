/*
 * Relabels the Learn tab of a SubCourseActivity with the size of each non-empty observed list, so
 * four items give "Learn (4)". An empty list leaves the label unchanged.
 */
package com.valmerix.Course;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class LearnTabCountObserver implements Observer
{
	public final SubCourseActivity activity;
	public final CoursePagerAdapter adapter;

	public LearnTabCountObserver(SubCourseActivity subCourseActivity, CoursePagerAdapter pagerAdapter)
	{
		this.activity = subCourseActivity;
		this.adapter = pagerAdapter;
	}

	@Override
	public final void onChanged(Object obj)
	{
		TabLayout.Tab tab;
		List list = (List) obj;
		if (list.size() > 0)
		{
			// With no "Learn" title, indexOf gives -1 and TabLayout returns null for that index,
			// which the check below handles.
			tab = this.activity.getBinding().tabs.getTabAt(this.adapter.getTitles().indexOf("Learn"));
			if (tab != null)
			{
				tab.setText("Learn (" + list.size() + ")");
			}
		}
	}
}
