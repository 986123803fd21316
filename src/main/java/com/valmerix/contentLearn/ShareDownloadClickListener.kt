/*
 * Handles the share and download actions of DocViewerActivity, with the mode given at construction
 * choosing which one. Sharing reuses the cached deepLinkCal when it is non-empty and otherwise
 * asks the activity for a link. Downloading first checks connectivity, then chooses a dialog by
 * subscription state.
 */
package com.valmerix.contentLearn

import android.text.TextUtils
import android.view.View
import com.valmerix.util.CommonUtil

class ShareDownloadClickListener(private val activity: DocViewerActivity,private val mode: Int) : View.OnClickListener {

    // mode 0 shares the content, any other mode starts a download
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                activity.mContVModel.firebaseAnalytics.logEvent("Share_popup2_share", null)
                // TextUtils.isEmpty treats null and "" alike, so the !! below is reached only with
                // a non-empty value.
                if (TextUtils.isEmpty(activity.mContVModel.deepLinkCal)) {
                    activity.requestShareLink(0, 12)
                } else {
                    activity.shareContent(
                        0,
                        activity.mContVModel.deepLinkCal!!
                    )
                }
                // The popup is dismissed after either share path.
                activity.filterPopup.dismiss()
            }
            else -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    activity.mContVModel.firebaseAnalytics.logEvent("DocScr_download_btn_click", null)
                    // Only an explicit false shows the unsubscribed dialog. A null value is not
                    // equal to false, so it falls through to the subscribed dialog.
                    if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == false) {
                        activity.showUnsubscribedDownloadDialog()
                    } else {
                        activity.showSubscribedDownloadDialog()
                    }
                }
            }
        }
    }
}
