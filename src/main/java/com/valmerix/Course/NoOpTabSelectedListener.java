package com.valmerix.Course;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener whose callbacks do nothing.
 */
public final class NoOpTabSelectedListener implements TabLayout.d
{
	@Override
	public final void b(TabLayout.g tab) {}

	@Override
	public final void a(TabLayout.g tab) {}

	@Override
	public final void c(TabLayout.g tab) {}
}
