/*
 * Sets the class-rank header text to the share-your-code string, the stored
 * "converted_earn_emoney" value in bold and the per-friend string, rendered from HTML.
 */
package com.valmerix.home

import androidx.core.text.HtmlCompat
import android.widget.TextView
import com.valmerix.R
class ShareCodeTextCoroutine(val activity: HomeActivity) {

    /**
     * An unset value leaves an empty bold span between the two strings.
     */
    fun run() {
        (activity.binding!!.subtitleText.classRankBinding.headerView as TextView).setText(
            HtmlCompat.fromHtml(
                activity.getString(R.string.share_your_code) +
                        " <b>" + activity.homeViewModel.defaultPreferences!!
                    .getString("converted_earn_emoney", "") + "</b> " +
                        activity.getString(R.string.for_every_friend), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
    }
}
