package com.valmerix.util

import android.content.Context
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports a locally posted notification (its title, text and type id from the input data) once
 * the receiver that posted it has returned; queued by the notification publishers.
 */
class NotificationApiWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val bundle = Bundle()
        bundle.putString("title", inputData.getString("title"))
        bundle.putString("text", inputData.getString("text"))
        bundle.putString("notiType", inputData.getString("notiType"))
        FirebaseAnalytics.getInstance(applicationContext).logEvent("Local_Notification_Displayed", bundle)
        return Result.success()
    }
}
