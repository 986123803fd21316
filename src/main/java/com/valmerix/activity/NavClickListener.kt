/*
 * Handles a click where actions 0 and 1 do nothing and any other action opens MySavedListActivity
 * from the application context held in PopupUtil.
 */
package com.valmerix.activity

import android.content.Intent
import android.view.View
import com.valmerix.util.PopupUtil

class NavClickListener(private val action: Int) : View.OnClickListener {
    private fun handleClick(view: View) {

    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {

            }


            1 -> {

            }


            else -> {
                val intent = Intent(
                    PopupUtil.appContext,
                    MySavedListActivity::class.java
                )
                PopupUtil.appContext.startActivity(intent)
            }
        }
    }
}
