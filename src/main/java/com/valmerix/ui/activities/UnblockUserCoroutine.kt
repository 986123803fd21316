package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams
import kotlinx.coroutines.CoroutineScope

/**
 * Unblocks the viewed profile's user; the answer arrives in the common view model's unblock live
 * data. The second argument is the unused continuation slot of the launch that starts it.
 */
class UnblockUserCoroutine(
    private val activity: NewCompProfileActivity,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = CommonParams(CommonParams.Builder().apply {
            putParam(activity.userCacheManager.token, "token")
            putParam("YOUR_API_KEY", "apiKey")
            putParam(activity.userId, "RecieverId")
        })
        activity.commonViewModel.unblockUser(params.map)
    }
}
