/*
 * Service-scoped graph for NotificationService that provides two DoubleCheck singletons per
 * instance. The first is a PendingIntent that opens HomeActivity with action
 * "ACTION_SHOW_TRACKING_FRAGMENT". The second is an ongoing timer notification builder that uses
 * that intent as its tap action. Asking for the builder (id 0) first resolves the intent (id 1),
 * and inject hands the builder to the service.
 */
package com.valmerix

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import com.valmerix.home.HomeActivity
import com.valmerix.service.NotificationService

import dagger.internal.DoubleCheck
import javax.inject.Provider

class NotificationComponent(
    appComponent: AppComponent,
    val lifecycleScope: kotlinx.coroutines.CoroutineScope,
) : ServiceComponentBase() {

    /**
     * Declared before the builder provider, but creation waits for get(), so the order does not
     * matter.
     */
    val pendingIntentProvider: Provider<PendingIntent> =
        DoubleCheck.provider(com.valmerix.NotificationComponent.Factory(appComponent, this, 1))

    val notificationBuilderProvider: Provider<NotificationCompat.Builder> =
        DoubleCheck.provider(com.valmerix.NotificationComponent.Factory(appComponent, this, 0))

    override fun inject(service: NotificationService) {
        // The service gets the same builder instance each time, so any change it makes to the
        // builder carries over.
        service.baseNotificationBuilder = notificationBuilderProvider.get()
    }

    class Factory<T : Any>(
        val appComponent: AppComponent,
        val module: com.valmerix.NotificationComponent,
        val id: Int,
    ) : Provider<T> {

        override fun get(): T {
            return when (id) {
                0 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule) ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    val pendingIntent = module.pendingIntentProvider.get()
                    val builder = NotificationCompat.Builder(
                        context,
                        "timer_not_channel"
                    )
                    // Not auto-cancelled and ongoing, so the user cannot swipe it away.
                    builder.setAutoCancel(false)
                    builder.setOngoing(true)
                    builder.setShowWhen(true)
                    // The chronometer shows elapsed time from the builder's when time; "00:00:00"
                    // is the starting text.
                    builder.setUsesChronometer(true)
                    builder.setColor(context.getColor(R.color.blue_lght_shade))
                    builder.setSmallIcon(R.drawable.ic_valmerix_notification)
                    builder.setPriority(NotificationCompat.PRIORITY_MAX)
                    builder.setContentTitle(context.getString(R.string.app_name))
                    builder.setContentText("00:00:00")
                    builder.setSound(RingtoneManager.getDefaultUri(2))
                    builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    builder.setSubText("Limited Offer")
                    builder.setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.notification_large_new
                        )
                    )
                    builder.setContentIntent(pendingIntent)
                    builder as T
                }

                1 -> {
                    val context2: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule) ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    val intent1 = Intent(context2, HomeActivity::class.java).apply {
                        action = "ACTION_SHOW_TRACKING_FRAGMENT"
                    }
                    // FLAG_IMMUTABLE stops the receiver from changing the intent; request code 0
                    // with an equal intent returns the same PendingIntent.
                    val pendingIntent1 = PendingIntent.getActivity(
                        context2, 0, intent1,
                        PendingIntent.FLAG_IMMUTABLE
                    ).apply {
                        if (this == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    }
                    pendingIntent1 as T
                }

                else -> throw AssertionError(id)
            }
        }
    }
}
