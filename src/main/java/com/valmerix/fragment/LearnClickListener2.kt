/*
 * Serves two Learn-tab buttons, chosen by action. Action 0 expands the included-courses list to
 * its full size. Any other action opens the streak details sheet, but only for a completed profile
 * and at most once per second.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.util.CommonUtil

class LearnClickListener2(
    learnFragmentNew: LearnFragmentNew,
    private val action: Int
) :
    View.OnClickListener {
    val fragment: LearnFragmentNew = learnFragmentNew
    override fun onClick(v: View?) {
        if (action==0) {
            fragment.learnViewModel.firebaseAnalytics.logEvent("Sub_courses_viewmore_click", null)
            // Expansion needs an adapter and a positive included-course count. It then swaps the
            // view-all row for the view-less card and raises the adapter's itemCount to the full
            // size.
            if (fragment.adapter != null && fragment.learnViewModel.includedCourses != null && fragment.learnViewModel.includedCourseSize > 0) {
                fragment.learnViewModel.bindInfinityOption!!.viewAllLayout.visibility = View.GONE
                fragment.learnViewModel.bindInfinityOption!!.viewLessCoursesCard.visibility =
                    View.VISIBLE
                fragment.adapter!!.itemCount = fragment.learnViewModel.includedCourseSize
                fragment.adapter!!.notifyDataSetChanged()
                fragment.learnViewModel.firebaseAnalytics.logEvent("Sub_view_more_btn", null)
            }

        }else
        {
            // An incomplete profile gets the logout dialog and returns before the tap time is
            // recorded.
            if (!CommonUtil.isProfileCompleted(fragment.requireActivity())) {
                CommonUtil.logOutDialog(fragment.requireActivity())
                return
            }
            val now = System.currentTimeMillis()
            // Ignore repeated taps within one second
            if (now - fragment.lastClickTime > 1000L) {
                // Only accepted taps update the time. With lastClickTime at 10000 and a tap at
                // 10800, the gap of 800 is ignored and the window does not extend.
                fragment.lastClickTime = now
                if (fragment.learnViewModel.firebaseAnalytics != null)
                    fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_streaks_click", null)
                val dialog = StreakDetailsBottomSheet()
                fragment.childFragmentManager.let { dialog.show(it, "MyStreakBottomSheet") }
            }
        }
    }
}
