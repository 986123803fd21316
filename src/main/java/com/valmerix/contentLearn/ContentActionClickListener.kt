/*
 * Responds to taps on the document viewer in one of four ways, chosen by the action code fixed at
 * construction. Action 0 shares the content, action 1 opens the payment screen, action 2 expands
 * the view-more options, and any other value hides the rating close layout. Each instance reaches
 * directly into its DocViewerActivity's view model, preferences and view bindings, so those
 * bindings must already exist before a tap arrives.
 */
package com.valmerix.contentLearn

import android.text.TextUtils
import android.view.View
import com.valmerix.util.CommonUtil

class ContentActionClickListener(
    private val activity: DocViewerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(
        v: View
    ) {
        // Any action other than 0, 1 or 2 falls through to the else branch.
        when (action) {
            0 -> {
                CommonUtil.saveShareSource(activity, "Content Screen PDF Top")
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_topright_Share", null)
                val referredDialog =
                    activity.mContVModel.defaultPreferences.getInt("referral_dialog_count", 0)
                // The count is kept in default preferences across launches. Stored counts 0
                // through 4 show the invite dialog and save count + 1, so the dialog appears at
                // most five times; from a count of 5 onward, the share path runs instead.
                if (referredDialog < 5) {
                    activity.mContVModel.defaultPreferences.edit()
                        .putInt("referral_dialog_count", referredDialog + 1).apply()
                    activity.showInviteFriendsDialog()
                } else {
                    getContentDetails(activity)
                    val shareLink: String? = null
                    if (TextUtils.isEmpty(shareLink)) {
                        activity.requestShareLink(0, 14)
                    } else {
                        getContentDetails(activity)
                        activity.shareContent(0, shareLink!!)
                    }
                }
            }
            1 -> {
                // The !! throws if contentBinding is null, so this action depends on the content
                // stub having been inflated.
                activity.contentBinding?.infinityBanner!!.visibility = View.GONE
                CommonUtil.saveUpgradeSource(activity, "Content Page Unlock Ad")
                activity.goToPaymentScreen("Content Page Unlock Ad")
                activity.mContVModel.firebaseAnalytics.logEvent(
                    "DocScr_unlock_all_floating_ad_click", null)
            }
            2 -> {
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_Options_view_more", null)
                // The view-more panel is revealed by showing the feedback root and the remaining
                // options while hiding the view-more card itself.
                activity.docBinding?.feedbackBinding!!.rootView?.visibility = View.VISIBLE
                activity.docBinding?.cvViewMoreOthers?.visibility = View.GONE
                activity.showRatingLayout()
                activity.docBinding?.llRemainingOtherOptions?.visibility = View.VISIBLE
            }
            else -> {
                activity.docBinding?.feedbackBinding!!.closeHolder.closeLayout.visibility = View.GONE
                // The view model's default preferences are passed along, so the prompt state is
                // recorded in the same store that is read elsewhere on this screen.
                CommonUtil.updateRatingPromptShown(activity, activity.mContVModel.defaultPreferences)
            }
        }
    }
}
