package com.valmerix.activity

import android.content.Intent
import android.view.View
import com.valmerix.R
import com.valmerix.utilsk.AppToast

/**
 * The saved-list screen's "view more" link (kind 0): the whole saved list opens on the saved
 * documents/videos screen, which lists any type other than DOC or DOUBT as a mixed list; an empty
 * list only shows a toast.
 */
class BackClickListener(private val activity: MySavedListActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val items = activity.contentList
        activity.firebaseAnalytics.logEvent("MySavedList_viewMore_click", null)
        if (items != null && items.isNotEmpty()) {
            activity.startActivity(
                Intent(activity, SavedDocVideoActivity::class.java)
                    .putExtra("TYPE", "ALL")
                    .putExtra("LIST", items)
            )
        } else {
            AppToast.showToast(activity, activity.getString(R.string.no_videos_found))
        }
    }
}
