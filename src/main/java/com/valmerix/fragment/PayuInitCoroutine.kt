/*
 * Waits five seconds, then, unless payu_date_fetched is already true, logs an analytics event and
 * calls fetchPayUBizData on the fragment. Any NullPointerException is printed instead of escaping.
 */
package com.valmerix.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PayuInitCoroutine(val fragment: LearnFragmentNew) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Delay 5 seconds
        delay(5000)
        val learnViewModel = fragment.learnViewModel
        // This closure only reads the preference and never sets it.
        if (!learnViewModel.defaultPreferences!!.getBoolean("payu_date_fetched", false)) {
            try {
                learnViewModel.firebaseAnalytics?.logEvent("payu_init_learn", null)
                fragment.fetchPayUBizData()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }
}
