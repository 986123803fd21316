/*
 * Slides a view-plans card and its shadow in and out as the practice screen scrolls, only for
 * users without an active subscription whose screen received the subscription extra. A one-element
 * IntArray from the caller records whether the card is shown (1) or hidden (0), so the state lasts
 * across callbacks and can be shared with the activity. Scrolling down by more than 10 px shows
 * the card, and scrolling up by more than 10 px hides it. Each switch happens only from the
 * opposite state.
 */
package com.valmerix.activity

import android.os.Build
import android.view.View
import androidx.core.widget.NestedScrollView
import com.valmerix.R
import com.valmerix.util.CommonUtil

class PracticeScrollListener(
    private val activity: PracticeReviseActivity,
    private val shown: IntArray,
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int,
    ) {
        val b1 = shown
        /*  Scroll from Pull to Buy here  */
        if (!activity.isActiveSubscription && activity.hasSubscriptionExtra) {
            // The new and old scrollY are compared as two positions, and a gap of more
            // than 10 is needed to switch state, which keeps small moves from toggling it.
            if (scrollY > oldScrollY && scrollY - oldScrollY > 10 && b1[0] == 0) {
                // The flag is set before the animation starts, so scroll events during the 300 ms
                // slide do not start it again.
                b1[0] = 1
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.binding.cvViewPlans
                        .setCardBackgroundColor(activity.getColor(R.color.course_card))
                }
                // Padding is in raw pixels, 50 horizontal and 20 vertical, not dp.
                val pada = 20
                val padb = 50
                activity.binding.tvViewPlans.setPadding(padb, pada, padb, pada)
                activity.binding.tvViewPlans
                    .text =
                    activity.getString(R.string.view_plans)
                activity.binding.cvViewPlans.visibility = View.VISIBLE
                // Elevation is set to zero and translationZ is raised to 1000 so the card draws
                // above its siblings, then translationZ is animated down to 100 while the card
                // slides.
                activity.binding.cvViewPlans.cardElevation = 0f
                activity.binding.cvViewPlans.translationZ = 1000f
                // The card starts one card-height below its resting place and slides up to
                // translationY 0, so a 120 px card starts 120 px down.
                activity.binding.cvViewPlans.translationY =
                    activity.binding.cvViewPlans.height.toFloat()
                activity.binding.cvViewPlans.animate()
                    .translationZ(100f)
                    .translationY(0f)
                    .setDuration(300L).start()

                val theme: String = CommonUtil.getThemeMode(activity)
                // The check is case-insensitive, so both dark and system theme modes hide the
                // shadow instead of showing it.
                if (theme.contains("dark_mode_yes", true)
                    || theme.contains("dark_mode_system", true)
                ) {
                    activity.binding.viewShadow.visibility =
                        View.GONE
                } else {
                    // Both branches load the same shadow drawable, and only the loading API
                    // differs by SDK level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        activity.binding.viewShadow.background =
                            activity.getDrawable(R.drawable.add_exam_shadow)
                    } else {
                        activity.binding.viewShadow.background =
                            androidx.core.content.ContextCompat.getDrawable(
                                activity, R.drawable.add_exam_shadow)
                    }
                    activity.binding.viewShadow.visibility =
                        View.VISIBLE
                }

                activity.binding.viewShadow.animate()
                    .translationZ(100f)
                    .translationY(0f)
                    .setDuration(300L).start()
            } else if (scrollY < oldScrollY && oldScrollY - scrollY > 10 && b1[0] == 1) {
                // The card slides down by its own height over 400 ms and becomes GONE only when
                // the animation ends.
                b1[0] = 0
                activity.binding
                    .cvViewPlans
                    .animate()
                    .translationY(
                        activity.binding
                            .cvViewPlans
                            .height.toFloat()
                    )
                    .setDuration(400L)
                    .withEndAction { activity.binding.cvViewPlans.visibility = View.GONE }.start()

                // The shadow uses the card's height, not its own, as its slide distance.
                activity
                    .binding.viewShadow.animate()
                    .translationY(
                        activity.binding
                            .cvViewPlans
                            .height.toFloat()
                    )
                    .setDuration(400L)
                    .withEndAction { activity.binding.viewShadow.visibility = View.GONE }.start()
            }
        }
    }
}
