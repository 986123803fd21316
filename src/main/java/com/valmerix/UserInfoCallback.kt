package com.valmerix

import com.valmerix.datamodels.UserProfile
import com.valmerix.retrofit2.ResponseResolver

/**
 * The fresh profile after a card payment whose reply carried none: it replaces the cached user.
 * A forced refresh shows the loader while it runs; a silent fetch shows no error.
 */
class UserInfoCallback(
    private val activity: PaymentCardsActivity,
    forceRefresh: Boolean,
    silentFetch: Boolean,
    params: String
) : ResponseResolver<UserProfile>(activity, forceRefresh, !silentFetch, "GetUserInfo", params) {

    override fun success(user: UserProfile?) {
        if (user == null) return
        activity.userCacheManager?.saveUserData(user)
    }
}
