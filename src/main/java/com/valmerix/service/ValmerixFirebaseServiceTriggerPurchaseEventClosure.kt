/*
 * Logs a stored purchase to Facebook and Firebase once, then deletes it. The closure is invoked as
 * a suspend function of a CoroutineScope. It reads a JSON map of transaction or order id to event
 * Bundle from the subscription_last_txns preference. It looks up this closure's id, logs the
 * purchase, then removes that entry and writes the map back. For example, with entries T1 and T2
 * stored, invoking with T1 logs T1 and leaves only T2. An unknown id logs nothing and changes
 * nothing. Any exception is caught and logged; since removal comes after logging, an entry that
 * fails stays stored.
 */
package com.valmerix.service

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.util.Currency
import java.util.LinkedHashMap
import java.util.Locale

class ValmerixFirebaseServiceTriggerPurchaseEventClosure(
    private val service: ValmerixFirebaseService,
    private val paymentTransactionIdOrOrderId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val parms = Bundle()

            /*  read the txn list that we stored after the purchase */
            val lastTxnString = service.defaultPreferences.getString("subscription_last_txns", "")
            var lastMap: LinkedHashMap<String, Bundle?>? = null
            Log.e("logtag", "getTxnDetailsAfterPmntt cahc$lastTxnString")

            if (!TextUtils.isEmpty(lastTxnString)) {
                val type = StoredPurchaseEventsTypeToken().type
                lastMap = Gson().fromJson(lastTxnString, type)
                Log.e("logtag", "getTxnDetailsAfterPmntt cahc2$lastMap")
            }

            // An empty id or no stored map yields null, so nothing is logged.
            val mTransactionMap =
                if (TextUtils.isEmpty(paymentTransactionIdOrOrderId) || lastMap == null) null
                else lastMap[paymentTransactionIdOrOrderId]

            if (mTransactionMap != null) {
                parms.putString("fb_content", mTransactionMap.getString("item_name"))

                val productName = mTransactionMap.getString("item_variant")
                if (productName != null) {
                    // Only Monthly, Biennial and Annual set fb_content_type; any other variant
                    // leaves it out.
                    when (productName) {
                        "Monthly" -> parms.putString("fb_content_type", "Monthly")
                        "Biennial" -> parms.putString("fb_content_type","Biennial")
                        "Annual" -> parms.putString("fb_content_type", "Annual")
                    }
                }

                parms.putString("CatName", mTransactionMap.getString("CatName"))
                Log.e("HelloPAYUU", "4444__txn$paymentTransactionIdOrOrderId")

                val currency = mTransactionMap.getString("currency")
                // Bundle.getDouble returns 0.0 when price_ is missing or not a double, so the
                // purchase is logged with zero value.
                val valueToSum = mTransactionMap.getDouble("price_")

                service.facebookLogger?.logPurchase(
                    BigDecimal.valueOf(valueToSum),
                    Currency.getInstance(currency!!.uppercase(Locale.getDefault())),
                    parms
                )

                // Firebase receives the whole stored Bundle as the purchase parameters.
                service.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, mTransactionMap)

                Log.e("logtag", "triggger-- PURCHASE_EVENT")

                /*  clear only the txn we just used  */
                if (lastMap != null) {
                    lastMap.remove(paymentTransactionIdOrOrderId)
                    service.defaultPreferences.edit()
                        .putString("subscription_last_txns", Gson().toJson(lastMap))
                        .apply()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("logtag", "crashinggg -- PURCHASE_EVENT")
        }
    }
}
