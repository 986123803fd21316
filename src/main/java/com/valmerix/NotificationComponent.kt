package com.valmerix

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager

import androidx.core.app.q
import androidx.core.app.s

import com.valmerix.home.HomeActivity
import com.valmerix.service.NotificationService

import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Hands out scoped providers; DoubleCheck makes each Factory run at most once per component.
 */
class NotificationComponent(
    appComponent: AppComponent,
    val lifecycleScope: kotlinx.coroutines.L,
) : ServiceComponentBase() {

    val pendingIntentProvider: Provider<PendingIntent> =
        DoubleCheck.provider(com.valmerix.NotificationComponent.Factory(appComponent, this, 1))

    val notificationBuilderProvider: Provider<q> =
        DoubleCheck.provider(com.valmerix.NotificationComponent.Factory(appComponent, this, 0))

    /**
     * Only the notification builder is injected into the service.
     */
    override fun inject(service: NotificationService) {
        service.baseNotificationBuilder = notificationBuilderProvider.get()
    }

    class Factory<T : Any>(
        val appComponent: AppComponent,
        val module: com.valmerix.NotificationComponent,
        val id: Int,
    ) : Provider<T> {

        /**
         * id 0 builds the notification builder and id 1 builds its tap PendingIntent; any other id
         * is an AssertionError.
         */
        override fun get(): T {
            return when (id) {
                0 -> {
                    val context = appComponent.paytmModule.a as Context? ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    // Building the notification also creates its PendingIntent, so id 0 depends on
                    // provider 1.
                    val pendingIntent = module.pendingIntentProvider.get()
                    val builder = q(
                        context,
                        "timer_not_channel"
                    )
                    builder.e(16, false)
                    builder.e(2, true)
                    builder.o = true
                    builder.p = true
                    builder.r = context.getColor(R.color.blue_lght_shade)
                    builder.w.icon = R.drawable.ic_valmerix_notification
                    builder.j = 2
                    builder.e = q.c(context.getString(R.string.app_name))
                    // The text starts at 00:00:00, presumably updated by the service.
                    builder.f = q.c("00:00:00")
                    builder.g(RingtoneManager.getDefaultUri(2))
                    builder.h(s())
                    builder.m = q.c("Limited Offer")
                    builder.f(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.notification_large_new
                        )
                    )
                    builder.g = pendingIntent
                    builder as T
                }

                1 -> {
                    val context2: Context = appComponent.paytmModule.a as Context? ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    val intent1 = Intent(context2, HomeActivity::class.java).apply {
                        action = "ACTION_SHOW_TRACKING_FRAGMENT"
                    }
                    // FLAG_IMMUTABLE is required for PendingIntents targeting API 31 and above;
                    // request code 0 with this intent yields one shared PendingIntent.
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
