package com.valmerix.payment.ui

import android.app.Activity
import com.valmerix.datamodels.UserProfile
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Fresh profile after a purchase: it replaces the cached user, and the screen closes when asked.
 * forceRefresh reloads the subscription detail so the screen shows the new access.
 */
class UserInfoCallback(
    private val fragment: PlansPurchaseFragment,
    private val isToCloseActivity: Boolean,
    private val forceRefresh: Boolean,
    activity: Activity,
    params: String
) : ResponseResolver<UserProfile>(activity, "GetUserInfo", params) {

    override fun success(user: UserProfile?) {
        if (user == null || !fragment.isAdded) return
        fragment.userCacheManager?.saveUserData(user)
        fragment.subscriptionViewModel.user = user
        if (forceRefresh) fragment.apiCallForSubscriptionData()
        if (isToCloseActivity) fragment.requireActivity().finish()
    }

    override fun onError(error: APIError) {}
}
