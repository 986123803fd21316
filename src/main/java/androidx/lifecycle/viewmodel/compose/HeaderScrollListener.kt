/*
 * Slides a plan card and its shadow up into view when the page scrolls down, slides them back out
 * when it scrolls up, and opens a course page for a tapped feed item. The two constructor values
 * are cast to different types depending on which callback runs, so an instance must be built with
 * the pair that matches the interface it is used as. A one-element int array keeps the shown or
 * hidden state between scroll events, so each transition runs only once per change of direction.
 */
package androidx.lifecycle.viewmodel.compose

import android.os.Build
import android.view.View
import androidx.activity.r
import androidx.core.widget.NestedScrollView
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.adapter.FeedAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.ChatList
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import java.util.ArrayList

// Shared listener: as a scroll listener it holds the shown-state array and the activity,
// as an item click listener it holds the feed adapter and its chat item list.
class HeaderScrollListener(
    val primary: Any,
    val secondary: Any
) : kotlin.properties.a, NestedScrollView.OnScrollChangeListener, ItemClickListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val statusFlag = primary as IntArray
        val activity = secondary as HeaderSingleViewActivity

        // A move must exceed 10 pixels to count. For example, scrolling from 100 to 105 does
        // nothing, while 100 to 115 shows the card if the flag is 0. The flag is set first so that
        // later downward events skip this branch.
        if (scrollY > oldScrollY && (scrollY - oldScrollY) > 10 && statusFlag[0] == 0) {
            statusFlag[0] = 1

            if (Build.VERSION.SDK_INT >= 23) {
                val color = activity.getColor(com.valmerix.R.color.course_card)
                activity.binding.planCard.setCardBackgroundColor(color)
            }

            activity.binding.tvViewPlans.setPadding(50, 20, 50, 20)

            val viewPlans = activity.getString(com.valmerix.R.string.view_plans)
            activity.binding.tvViewPlans.setText(viewPlans)

            activity.binding.planCard.visibility = View.VISIBLE
            activity.binding.planCard.cardElevation = 0f
            activity.binding.planCard.translationZ = 1000f
            // The card is placed one full card height below its resting spot and then animated
            // back to 0, so it slides up over 300 ms.
            activity.binding.planCard.translationY = activity.binding.planCard.height.toFloat()
            activity.binding.planCard.animate()
                .translationZ(100f)
                .translationY(0f)
                .setDuration(300L)
                .start()

            val darkMode = CommonUtil.getDarkModePreference(activity)
            // The values "dark_mode_yes" and "dark_mode_system" hide the shadow. Any other
            // preference value applies the shadow drawable and shows it.
            if (darkMode.equals("dark_mode_yes", ignoreCase = true) || darkMode.equals("dark_mode_system", ignoreCase = true)) {
                activity.binding.shadowView.visibility = View.GONE
            } else {
                val drawable = if (Build.VERSION.SDK_INT >= 24) {
                    activity.getDrawable(com.valmerix.R.drawable.add_exam_shadow)
                } else {
                    androidx.core.content.ContextCompat.getDrawable(activity, com.valmerix.R.drawable.add_exam_shadow)
                }
                activity.binding.shadowView.background = drawable
                activity.binding.shadowView.visibility = View.VISIBLE
            }

            activity.binding.shadowView.animate()
                .translationZ(100f)
                .translationY(0f)
                .setDuration(300L)
                .start()
        } else if (scrollY < oldScrollY && (oldScrollY - scrollY) > 10 && statusFlag[0] == 1) {
            statusFlag[0] = 0
            // Hiding moves both the card and the shadow down by the card height over 400 ms. Their
            // end actions run only after each slide finishes.
            activity.binding.planCard.animate()
                .translationY(activity.binding.planCard.height.toFloat())
                .setDuration(400L)
                .withEndAction(androidx.core.widget.c(activity, 4))
                .start()

            activity.binding.shadowView.animate()
                .translationY(activity.binding.planCard.height.toFloat())
                .setDuration(400L)
                .withEndAction(r(activity, 8))
                .start()
        }
    }

    override fun onFeedItemClick(position: Int, type: View) {
        val feedAdapter = primary as FeedAdapter
        val chatItemList = secondary as ArrayList<ChatList>

        // Returns early for an index outside the list, such as -1 or a position beyond the last
        // item, without logging or navigating.
        if (position <= -1 || position >= chatItemList.size) return

        feedAdapter.analytics.logEvent("feed_leaderboard_click", null)
        // The event is logged first, then the course page opens with the user id of the tapped
        // item.
        CourseNavigator.open(feedAdapter.activity, chatItemList[position].getUserId())
    }
}
