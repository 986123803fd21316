/*
 * Bundles three different deferred tasks into one Runnable, chosen by the override code. The three
 * Any? fields are cast to different types in each branch, so a caller must pass values of the
 * matching kinds. Code 0 re-fetches transaction details on a PlansPurchaseFragment, and code 1
 * sends a one-time install event through the Facebook on-device processing service. Any other code
 * completes a custom tab login request. The secondary constructor fills the slots in the order
 * that branch 1 reads them.
 */
package com.valmerix.payment.ui

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient

class FacebookTrackingRunnable(
    private val fragment: Any?,
    private val paymentId: Any?,
    private val iapData: Any?,
    private val override: Int
) : java.lang.Runnable {

    /**
     * Code 1 routes run() to the install-event branch, with the context, preferences file name and
     * application id in the three slots.
     */
    constructor(context: Context, applicationId: String) :
        this(context, "com.facebook.sdk.attributionTracking", applicationId, 1)

    override fun run() {
        when (override) {
            // paymentId may be null, but iapData must be a non-null String or the cast throws.
            0 -> (fragment as PlansPurchaseFragment).fetchTransactionDetails(
                    paymentId as String?,
                    iapData as String,
                    "true",
                    true
                )

            // Sends the install event once per application id
            1 -> {
                val context = fragment as Context
                val preferencesName = paymentId as String
                val applicationId = iapData as String
                // CrashShieldHandler gates each Facebook class: a class flagged as crashing is
                // skipped, and a Throwable from its code goes back to the handler instead of
                // propagating.
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager::class.java)) {
                    try {
                        val sharedPreferences = context.getSharedPreferences(preferencesName, 0)
                        val pingKey = "pingForOnDevice" + applicationId
                        // A stored value of 0, which is also the default for a missing key, means
                        // no ping has been recorded for this application id; once a time is
                        // written, later runs skip the send.
                        if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                            if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                                try {
                                    RemoteServiceWrapper.sendInstallEvent(applicationId)
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper::class.java)
                                }
                            }
                            // The timestamp is written even when RemoteServiceWrapper is flagged
                            // and the send was skipped.
                            val editor = sharedPreferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, OnDeviceProcessingManager::class.java)
                    }
                }
            }

            // Completes a custom tab login with the returned values
            else -> {
                val handler = fragment as CustomTabLoginMethodHandler
                val request = paymentId as LoginClient.Request
                val values = iapData as Bundle
                // A FacebookException completes the request with the exception and no values.
                try {
                    handler.onComplete(request, values, null)
                } catch (e: FacebookException) {
                    handler.onComplete(request, null, e)
                }
            }
        }
    }
}
