/*
 * Logs a Firebase event when the side drawer slides fully open; every other drawer callback keeps
 * the do-nothing default of SimpleDrawerListener.
 */
package com.valmerix.home

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class SideBarDrawerListener(val homeActivity: HomeActivity) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Logged only once the drawer is fully open
        if (slideOffset == 1.0f) {
            com.valmerix.util.CommonUtil.logFirebaseEvent(
                homeActivity,
                "SideBar_SideBar_Swipe",
                null
            )
        }
    }
}
