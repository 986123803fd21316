/*
 * Handles home-screen clicks chosen by mode. Mode 0 expands the More section, showing the
 * subscriber or non-subscriber items according to the cached user data; mode 1 opens
 * SearchActivity with search options and an analytics event naming the current tab; any other mode
 * dismisses the activity's alert dialog. All views are reached through the activity's binding,
 * whose subtitleText and titleText must be the expected content bindings or the casts throw.
 */
package com.valmerix.home

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.activity.SearchActivity
import com.valmerix.databinding.HomeContentBinding
import com.valmerix.databinding.HomeContentBinding2

class HomeStudyClickListener(val activity: HomeActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        val activity = activity
        when (mode) {
            0 -> {
                activity.analyticsEvent = "sb_More"
                activity.homeViewModel.firebaseAnalytics.logEvent(activity.analyticsEvent!!, null)
                val userCacheManager = activity.homeViewModel.userData

                // A null userData counts as not subscribed, so the non-subscriber item is shown;
                // extraItem is hidden in both branches.
                if (userCacheManager?.isSubscribed() == true) {
                    (activity.binding!!.subtitleText as HomeContentBinding).nonSubscriberItem.visibility = View.GONE
                    (activity.binding!!.subtitleText as HomeContentBinding).extraItem.visibility = View.GONE
                    (activity.binding!!.subtitleText as HomeContentBinding).subscriberItem.visibility = View.VISIBLE
                    (activity.binding!!.subtitleText as HomeContentBinding).subscriberExtraItem.visibility = View.VISIBLE
                } else {
                    (activity.binding!!.subtitleText as HomeContentBinding).nonSubscriberItem.visibility = View.VISIBLE
                    (activity.binding!!.subtitleText as HomeContentBinding).extraItem.visibility = View.GONE
                    (activity.binding!!.subtitleText as HomeContentBinding).subscriberItem.visibility = View.GONE
                    (activity.binding!!.subtitleText as HomeContentBinding).subscriberExtraItem.visibility = View.GONE
                }
                ((activity.binding!!.subtitleText as HomeContentBinding).moreSection.sectionLayout as ConstraintLayout).visibility = View.VISIBLE
                (activity.binding!!.subtitleText as HomeContentBinding).moreFirstItem.visibility = View.VISIBLE
                (activity.binding!!.subtitleText as HomeContentBinding).moreSecondItem.visibility = View.VISIBLE
                (activity.binding!!.subtitleText as HomeContentBinding).moreThirdItem.visibility = View.VISIBLE
                (activity.binding!!.subtitleText as HomeContentBinding).moreButton.visibility = View.GONE
            }
            1 -> {
                // Maps the pager page to a screen name for analytics: pages 0 to 2 get a name, and
                // any other page, for example 3, logs an empty Screen_Name.
                val screenName = when ((activity.binding!!.titleText as HomeContentBinding2).viewPager.currentItem) {
                    0 -> "Learn Tab"
                    1 -> "Discuss Tab"
                    2 -> "My Profile Tab"
                    else -> ""
                }
                val bundle1 = androidx.core.os.bundleOf("Screen_Name" to screenName)

                val bundle2 = androidx.core.os.bundleOf("default_selection" to false, "show_all_courses" to true)
                bundle2.putBoolean("show_category_courses", true)
                // is_explore_api_call copies the saved ISEXPLORE_API_CALL preference, falling back
                // to false when it is unset; defaultPreferences must be non-null here.
                bundle2.putBoolean(
                    "is_explore_api_call",
                    activity.homeViewModel.defaultPreferences!!.getBoolean("ISEXPLORE_API_CALL", false)
                )
                activity.homeViewModel.firebaseAnalytics.logEvent("Search_Icon_Click", bundle1)
                // FLAG_ACTIVITY_NO_ANIMATION starts search without a transition; setFlags replaces
                // any flags already on the intent rather than adding to them.
                activity.startActivity(
                    Intent(activity, SearchActivity::class.java)
                        .putExtras(bundle2)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                )
            }
            else -> {
                activity.alertDialog!!.dismiss()
            }
        }
    }

}
