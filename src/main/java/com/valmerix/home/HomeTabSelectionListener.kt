/*
 * Handles tab events on the home screen: reselecting a tab scrolls that tab's fragment back to its
 * top, and selecting one plays icon animations and shows or hides the learn tab view. Fragments
 * come from HomeTabsAdapter.fragments by tab position. Each branch casts to a fixed type per index
 * (0 learn, 1 store, 2 profile, 3 discuss feed), so reordering that list breaks the casts. The
 * icons to animate are passed in by the activity, and title-bar views are read through
 * activity.binding, which must be non-null before any tab event arrives.
 */
package com.valmerix.home

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.fragment.DiscussFeedFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.ProfileFragment
import com.valmerix.fragment.StoreFragment
import com.google.android.material.tabs.TabLayout

class HomeTabSelectionListener(
    private val activity: HomeActivity,
    private val cartIcon: ImageView,
    private val moreIconTab1: ImageView,
    private val moreIconTab2: ImageView,
    private val moreIconTab0: ImageView
) : TabLayout.OnTabSelectedListener {

    // Scrolls the page of the given tab back to its top
    override fun onTabReselected(tab: TabLayout.Tab) {
        val position = tab.position

        val homeAdapter = activity.binding!!.titleText.viewPager.adapter as HomeTabsAdapter
        // Guards the index: a tab with no fragment behind it does nothing.
        if (position < homeAdapter.fragments.size) {
            // Profile returns early after expanding its app bar and scrolling its current page. If
            // it is not added yet, the checks below fall through without matching.
            if (position == 2) {
                val profileFragment = homeAdapter.fragments[position] as ProfileFragment
                if (profileFragment.isAdded) {
                    profileFragment.appBarLayout?.setExpanded(true)
                    profileFragment.scrollCurrentPageToTop()
                    return
                }
            }
            if (position == 0) {
                // The progress bar is made visible for tabs 0, 1 and 3, and nothing in this class
                // hides it again.
                activity.binding!!.titleText.progressBar.visibility = View.VISIBLE
                val homeFragment = homeAdapter.fragments[position] as LearnFragmentNew
                if (homeFragment.isAdded) {
                    // requireView() throws for a fragment with no view, so it is reached only for
                    // added fragments. The scroll view lookup may still return null, hence the
                    // safe call.
                    val scrollView = homeFragment.requireView().findViewById<NestedScrollView>(R.id.mScroll)
                    scrollView?.smoothScrollTo(0, 0)
                }
            }
            if (position == 1) {
                activity.binding!!.titleText.progressBar.visibility = View.VISIBLE
                if (position < homeAdapter.fragments.size) {
                    val storeFragment = homeAdapter.fragments[position] as StoreFragment
                    if (storeFragment.isAdded) {
                        val scrollView = storeFragment.scrollView
                        scrollView?.smoothScrollTo(0, 0)
                    }
                }
            }

            if (position == 3) {
                activity.binding!!.titleText.progressBar.visibility = View.VISIBLE
                val discussFeedFragment = homeAdapter.fragments[position] as DiscussFeedFragment
                // The recycler view and its layout manager are both null-checked before the cast.
                // A layout manager that is not a LinearLayoutManager would throw
                // ClassCastException.
                if (discussFeedFragment.isAdded && discussFeedFragment.recyclerView != null
                    && discussFeedFragment.recyclerView!!.layoutManager != null
                ) {
                    val layoutManager = discussFeedFragment.recyclerView!!.layoutManager as LinearLayoutManager
                    // scrollToPosition jumps without animation, unlike the smooth scrolls for tabs
                    // 0 and 1.
                    layoutManager.scrollToPosition(0)
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A new AnimatorSet is inflated on every selection, and the more icon animates whichever
        // tab is chosen.
        val moreAnimator = AnimatorInflater.loadAnimator(
            activity.applicationContext,
            R.drawable.svg_more
        ) as AnimatorSet
        moreAnimator.setTarget(activity.binding!!.titleText.moreIcon)
        moreAnimator.start()

        // The badge animation plays only while the badge is visible.
        if (activity.binding!!.titleText.badge.visibility == View.VISIBLE) {
            val tcheAnimator = AnimatorInflater.loadAnimator(
                activity.applicationContext,
                R.drawable.svg_animation
            ) as AnimatorSet
            tcheAnimator.setTarget(activity.binding!!.titleText.badgeAnimationIcon)
            tcheAnimator.start()
        }
        val tabSelectedTextView: View? = tab.customView
        if (tab.position == 0) {
            activity.binding!!.titleText.learnTabView.visibility = View.VISIBLE
        } else {
            activity.binding!!.titleText.learnTabView.visibility = View.GONE
        }
        // For tab 3 the custom view, when present, gets a programmatic click, so its click
        // listener runs on every selection of that tab.
        if (tabSelectedTextView != null && tab.position == 3) {
            tabSelectedTextView.performClick()
            val cartAnimator = AnimatorInflater.loadAnimator(
                activity.applicationContext,
                R.drawable.svg_more
            ) as AnimatorSet
            cartAnimator.setTarget(cartIcon)
            cartAnimator.start()
        }

        // Each position animates its own icon; position 1 uses the svg_cart animator, and the
        // others use svg_more.
        if (tab.position == 1) {
            val closeAnimator = AnimatorInflater.loadAnimator(
                activity.applicationContext,
                R.drawable.svg_cart
            ) as AnimatorSet
            closeAnimator.setTarget(moreIconTab1)
            closeAnimator.start()
        }
        if (tab.position == 2) {
            val closeAnimator = AnimatorInflater.loadAnimator(
                activity.applicationContext,
                R.drawable.svg_more
            ) as AnimatorSet
            closeAnimator.setTarget(moreIconTab2)
            closeAnimator.start()
        }
        if (tab.position == 0) {
            val animType2 = AnimatorInflater.loadAnimator(
                activity.applicationContext,
                R.drawable.svg_more
            ) as AnimatorSet
            animType2.setTarget(moreIconTab0)
            animType2.start()
        }
    }

    /**
     * Nothing is undone on unselect: onTabSelected hides the learn tab view for any tab other than
     * 0.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
