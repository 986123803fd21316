/*
 * Handles the offline-notification API reply. On HTTP 200 it records today's date, drops duplicate
 * notifications, saves the list as JSON and schedules an alarm for the first one. The alarm fires
 * a broadcast to OfflineNotificationPublisher carrying that notification's fields, and
 * next_notification_index is set to 1. The saved list and the index are kept in shared
 * preferences.
 */
package com.valmerix.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.valmerix.service.OfflineNotificationPublisher
import com.valmerix.util.OfflineNotification
import com.valmerix.util.OfflineNotificationObject
import com.google.gson.Gson
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

internal class OfflineNotificationScheduler(private val fragment: LearnFragmentNew) : Function1<Response<OfflineNotificationObject>, Unit> {
    override fun invoke(resolver: Response<OfflineNotificationObject>) {
        // Any other status leaves preferences and alarms untouched.
        if (resolver.code() == 200) {
            // The date is formatted in the default locale and is saved even when the body turns
            // out to be null.
            val date: String = SimpleDateFormat("yyyy-MM-dd").format(Date())
            fragment.learnViewModel.defaultPreferences
                .edit().putString("OFFLINE_NOTIFIACTION_API_CALL_DATE", date).apply()
            // A null body stops here, after the date has been saved.
            val result: OfflineNotificationObject = resolver.body() ?: return
            // parse expects month/day/year, then a 12-hour time with seconds and an AM/PM marker.
            val sdf =
                SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
            // Nothing further happens when the fragment is detached or the list is null or empty.
            if (fragment.isAdded && result.notifications != null && result.notifications.size != 0) {
                // Duplicates are judged by the elements' equals and hashCode, and the first copy
                // of each keeps its place.
                val hashSet = LinkedHashSet(result.notifications) // preserves order, removes duplicates
                result.notifications.clear()
                result.notifications = ArrayList(hashSet)
                // The deduplicated list is stored as JSON under offline_data in
                // offlineNotificationPrefs.
                val responseStr = Gson().toJson(result.notifications)
                fragment.offlineNotificationPrefs!!
                    .edit().putString("offline_data", responseStr).apply()
                try {
                    val data =
                        result.notifications[0] as OfflineNotification
                    // The first item is scheduled now, so 1 is stored as the next index.
                    fragment.learnViewModel.defaultPreferences
                        .edit().putInt("next_notification_index", 1).apply()
                    if (((result.notifications[0] as OfflineNotification).buttons
                            ?.size ?: 0) <= 0
                    ) {}
                    if (data.buttons?.size ?: 0 > 0) {
                    }
                    val intent =
                        Intent(fragment.getActivity(), OfflineNotificationPublisher::class.java)
                    intent.putExtra("link", data.link)
                    intent.putExtra("desc", data.description)
                    intent.putExtra("title", data.title)
                    intent.putExtra("image", data.imageUrl)
                    intent.putExtra("type", data.type)
                    intent.putExtra("notiTypeId", data.notiTypeId)
                    intent.putExtra("name", data.name)
                    // The buttons extra is added only when the list of buttons is non-empty.
                    if (data.buttons == null || data.buttons?.size == 0) {
                    } else {
                        intent.putExtra("notificationsButtons", data.buttons)
                    }
                    // A null scheduledTime leaves notificationDate null. An unparseable one throws
                    // ParseException, which is caught below after the list and index are already
                    // saved but before any alarm changes.
                    val notificationDate: Date? =
                        if (data.scheduledTime != null) sdf.parse(data.scheduledTime!!) else null
                    // The fixed request code 600 with FLAG_UPDATE_CURRENT reuses one PendingIntent
                    // for this receiver and replaces its extras, so each call overwrites the
                    // previous notification's data.
                    val broadcast: PendingIntent = PendingIntent.getBroadcast(
                        fragment.getActivity(),
                        600,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    var manager: AlarmManager? = null
                    if (fragment.getActivity() != null) {
                        manager =
                            fragment.requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    }
                    if (manager != null) {
                        // Cancelling first drops any earlier alarm, and without a scheduled time
                        // no new alarm is set. RTC_WAKEUP uses wall-clock time and wakes the
                        // device, and a time already in the past fires promptly.
                        manager.cancel(broadcast)
                        if (notificationDate != null) {
                            manager.set(
                                AlarmManager.RTC_WAKEUP,
                                notificationDate.getTime(),
                                broadcast
                            )
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
