package com.valmerix.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Fires an hour after a payment was started and not completed (the payment screens set the alarm
 * with request code -273 and cancel it on success): tells the user the purchase of the bundle is
 * still open; a tap opens the plans screen for that bundle.
 */
class FailureStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val bundleId = intent.getIntExtra("bundleId", 0)
        val bundleTitle = intent.getStringExtra("bundleTitle")
        val open = Intent().setClassName(context, "com.valmerix.payment.ui.PaymentBaseActivity")
            .putExtra("bundleId", bundleId)
            .putExtra("source", "Payment Failure Notification")
        ReminderNotifications.post(
            context, -273,
            "Your payment was not completed",
            if (bundleTitle.isNullOrEmpty()) "Tap to complete your purchase." else "Tap to complete your purchase of $bundleTitle.",
            open
        )
    }
}
