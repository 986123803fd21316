package com.valmerix.home

import android.widget.TextView
import com.valmerix.StringRes

class ShareCodeTextCoroutine(val activity: HomeActivity) {

    /**
     * The stored amount is wrapped in <b> tags and parsed as HTML, so it shows in bold; an empty
     * stored amount leaves just the two texts.
     */
    fun run() {
        (activity.binding!!.subtitleText.classRankBinding.headerView as TextView).setText(
            androidx.core.text.b.a(
                activity.getString(StringRes.share_your_code) +
                        " <b>" + activity.homeViewModel.defaultPreferences!!
                    .getString("converted_earn_emoney", "") + "</b> " +
                        activity.getString(StringRes.for_every_friend)
            )
        )
    }
}
