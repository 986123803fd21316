package com.valmerix.fragment

import android.view.View
import com.valmerix.util.CommonUtil

/**
 * The "compete with friends" banner of the profile comparison, shown to users without a plan: a
 * tap opens the plans screen with the comparison as the purchase source.
 */
class CompleteWithFriendsClickListener(private val fragment: OtherUserComparisonFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        if (!CommonUtil.isNetworkAvailable(activity)) {
            CommonUtil.showNoInternetDialog(activity)
            return
        }
        CommonUtil.openSubscriptionScreen(activity, "Profile Comparison Banner")
    }
}
