/*
 * Routes a click by kind. Kind 0 sends a Create_Test action for position, with sub-tab -1, to the
 * view model's click callback. Any other kind forwards position and the clicked view to the banner
 * adapter's listener.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln
import com.valmerix.viewPagerLooping.BannerPagerAdapter

class CourseClickListener(
    private val target: Any,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = target as CourseViewModeln
                val subTab = -1
                viewModel.clickCallback.onActionItemClick(position, subTab, "Create_Test")
            }
            else -> {
                val adapter = target as BannerPagerAdapter
                val listener = adapter.mListener
                listener.onBannerClick(position, view!!)
            }
        }
    }
}
