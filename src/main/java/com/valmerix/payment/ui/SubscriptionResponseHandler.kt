/*
 * Logs analytics for the subscription screen and stores or clears the offer-timer preferences once
 * subscription data is available. handle() maps the view model's lowercased category name to an
 * event on the fragment's facebookEventLogger and logs an extra event for category id 31. When a
 * package name is present, it logs a Firebase event carrying that name. Finally it either saves
 * the timer flag, timer value and today's formatted date into default preferences, or hands the
 * reset of those three keys to TimerResetCoroutine on an IO coroutine.
 */
package com.valmerix.payment.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.SubscriptionPaymentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

class SubscriptionResponseHandler(
    private val fragment: PlansPurchaseFragment,
    private val subscriptionData: SubscriptionPaymentData
) {
    fun handle() {
        val category = Locale.getDefault()
        // catName must be non-null or the !! throws, and facebookEventLogger must be non-null
        // whenever a name matches. Matching is exact after lowercasing: "Class 10" logs
        // SubscriptionScr_C10, "Class10" logs nothing, and any unlisted name logs nothing.
        when (fragment.subscriptionViewModel.catName!!.lowercase(category)) {
            "gmat" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_GMAT")
            "neet" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_NEET")
            "upsc" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_UPSC")
            "class 6" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_C6")
            "class 7" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_C7")
            "class 8" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_C8")
            "class 9" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_C9")
            "class 10" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_C10")
            "physics" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_JAM_Phy")
            "chemistry" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_JAM_Chem")
            "mathematics" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_JAM_Maths")
            "computer science engineering (cse)" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_GATE_CSE")
            "electronics and communication engineering (ece)" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_GATE_Elec")
            "electrical engineering (ee)" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_GATE_EEE")
            "mechanical engineering" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_GATE_Mech")
            "civil engineering (ce)" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_GATE_Civil")
            "jee" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_JEE")
            "clat" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_CLAT")
            "cat" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_CAT")
            "commerce" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_Commerce")
            "humanities" -> fragment.facebookEventLogger!!.logEvent("SubscriptionScr_Humanities")
        }
        // Independent of the name match, so category "31" can log this event in addition to one
        // above. The comparison ignores case, and a null or empty id skips it.
        if (!TextUtils.isEmpty(fragment.subscriptionViewModel.catId) && fragment.subscriptionViewModel.catId.equals("31", true)) {
            fragment.facebookEventLogger!!.logEvent("PayScr_Humanities")
        }
        // Skipped when packageName is null or empty; otherwise firebaseAnalytics2 must be
        // non-null.
        if (!TextUtils.isEmpty(subscriptionData.packageName)) {
            val bundle = Bundle()
            bundle.putString("Package_Name", subscriptionData.packageName)
            fragment.firebaseAnalytics2!!.logEvent("Subscription_Screen_View", bundle)
        }
        // One timestamp, formatted with AppConstants.dateFormat for both the stored value and the
        // log line.
        val date = Date(System.currentTimeMillis())
        Log.e("infinity_tmer", "ishowtimer=" + subscriptionData.isShowTimer)
        if (subscriptionData.isShowTimer) {
            // Converted with toLong because the value is stored as a long preference.
            val timer = subscriptionData.timerValue.toLong()
            // Three separate edits, each committed with apply(), which updates the in-memory
            // preferences at once and writes to disk in the background. Together they record that
            // the timer shows, its value and the date it was stored.
            fragment.subscriptionViewModel.defaultPreferences.edit()
                .putBoolean("infinity_tIMER_show", true).apply()
            fragment.subscriptionViewModel.defaultPreferences.edit()
                .putLong("infinity_time_long", timer).apply()
            fragment.subscriptionViewModel.defaultPreferences.edit()
                .putString("infinity_time_date", AppConstants.dateFormat.format(date)).apply()
            Log.e("timer", "" + AppConstants.dateFormat.format(date))
        } else {
            // Launched in a fresh CoroutineScope on Dispatchers.IO, so handle() returns without
            // waiting for the keys to be cleared.
            CoroutineScope(Dispatchers.IO).launch {
                TimerResetCoroutine(fragment).reset()
            }
        }
    }
}
