package com.valmerix.util

import android.text.TextUtils
import com.valmerix.datamodels.UserProfile
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Receives the Firebase messaging token fetched after a profile is saved and sends it to the
 * backend with the profile's user id (the token case of activity.MultiCallbackHandler, typed for
 * UserCacheManager). A failed task or an empty token is ignored without retrying.
 */
class DeviceTokenListener(
    private val cacheManager: UserCacheManager,
    private val profile: UserProfile?
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            val deviceToken = task.result
            if (!TextUtils.isEmpty(deviceToken)) {
                CommonUtil.saveDeviceToken(cacheManager.context, deviceToken, profile?.getUserId())
            }
        }
    }
}
