/*
 * Clears the three timer preferences that SubscriptionResponseHandler writes: the show flag
 * becomes false, the value 0 and the date empty. reset() runs on whatever thread calls it.
 */
package com.valmerix.payment.ui

class TimerResetCoroutine(private val fragment: PlansPurchaseFragment) {
    fun reset() {
        fragment.subscriptionViewModel.defaultPreferences.edit()
            .putBoolean("infinity_tIMER_show", false).apply()
        fragment.subscriptionViewModel.defaultPreferences.edit().putLong("infinity_time_long", 0)
            .apply()
        fragment.subscriptionViewModel.defaultPreferences.edit()
            .putString("infinity_time_date", "").apply()
    }
}
