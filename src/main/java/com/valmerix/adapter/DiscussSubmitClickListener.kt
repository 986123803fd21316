/*
 * Handles the join dialog's submit tap. With no network it shows the no-internet dialog and stops.
 * Otherwise it reads the invite link from the dialog's text field and opens it, tagged "Discuss
 * Tab", but only when both the form validator and URLUtil accept it.
 */
package com.valmerix.adapter

import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import com.valmerix.databinding.TitleSubtitleBinding
import com.valmerix.util.CommonUtil
import com.valmerix.util.FormValidator
import com.google.firebase.analytics.FirebaseAnalytics

class DiscussSubmitClickListener(
    val joinListener: JoinClassMenuItemListener,
    val binding: TitleSubtitleBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!CommonUtil.isNetworkConnected(joinListener.discussTab.adapter.activity)) {
            CommonUtil.showNoInternetDialog(joinListener.discussTab.adapter.activity)
            return
        }

        val mFirebaseAnalytics =
            FirebaseAnalytics.getInstance(joinListener.discussTab.adapter.activity)
        // Trimming keeps leading or trailing spaces pasted with the link from failing the URL
        // check.
        val link = (binding.subtitle3Text as EditText).text.toString().trim()

        if (FormValidator.isValid(binding.subtitle3Text as EditText) && URLUtil.isValidUrl(link)) {
            CommonUtil.openLink(
                Uri.parse(link),
                joinListener.discussTab.adapter.activity,
                "Discuss Tab"
            )
        }
    }
}
