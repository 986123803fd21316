/*
 * Feeds a ViewPager2 from the fragment list given by the caller: the page count is the list size,
 * and each position returns the fragment at that index.
 */
package com.valmerix.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeTabsAdapter(
    fragmentActivity: FragmentActivity,
    val fragments: List<Fragment>,
    val titles: List<String>
) : FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
