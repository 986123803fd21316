/*
 * Decides whether to fetch offline notifications again, based on the cached list and the last
 * fetch date stored in preferences. With a cached list, it fetches when the next index points at
 * the last entry, when no fetch date is stored, or when that date is before today. Without a
 * cached list, it fetches only when the stored date is before today.
 */
package com.valmerix.fragment

import android.text.TextUtils
import com.valmerix.util.AppReminderUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

class LearnFragmentNewCallOfflineNotificationClosure(private val fragment: LearnFragmentNew) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val offlineData = fragment.offlineNotificationPrefs!!.getString("offline_data", "")
        val nextNotificationIndex = fragment.learnViewModel.defaultPreferences.getInt("next_notification_index", 0)
        if (!TextUtils.isEmpty(offlineData)) {
            val list = Gson().fromJson<ArrayList<*>>(
                offlineData,
                OfflineNotificationsTypeToken().type
            )
            // Example: a cached list of 5 with next index 4 fetches again even if the last fetch
            // was today.
            if (nextNotificationIndex == (list.size - 1)
                || TextUtils.isEmpty(fragment.learnViewModel.defaultPreferences.getString("OFFLINE_NOTIFIACTION_API_CALL_DATE", ""))
                || AppReminderUtil.isBeforeToday(
                    fragment.learnViewModel.defaultPreferences.getString("OFFLINE_NOTIFIACTION_API_CALL_DATE", "").toString()
                )) {
                fragment.fetchOfflineNotifications()
            }
        }else{
            if (AppReminderUtil.isBeforeToday(
                    fragment.learnViewModel.defaultPreferences.getString("OFFLINE_NOTIFIACTION_API_CALL_DATE", "").toString()
            )) {
                fragment.fetchOfflineNotifications()
            }
        }
    }
}
