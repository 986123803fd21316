/*
 * Looks up the device advertising ID through Play services and, when one comes back, runs
 * SaveAdvertisingIdCoroutine on the IO dispatcher to store and send it. Each of the three caught
 * lookup failures logs the same Firebase event and leaves the info null, so nothing is saved.
 */
package com.valmerix.home

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvertisingIdCoroutine(val activity: HomeActivity) {

    suspend fun run() {
        // Stays null whenever the lookup throws, which skips the save step below.
        var advertisingIdClientInfo: AdvertisingIdClient.Info? = null
        try {
            advertisingIdClientInfo =
                AdvertisingIdClient.getAdvertisingIdInfo(activity.activityContext!!)
        } catch (e: GooglePlayServicesNotAvailableException) {
            com.valmerix.util.CommonUtil.logFirebaseEvent(activity, "advertising_io_exce", null)
        } catch (e: IOException) {
            com.valmerix.util.CommonUtil.logFirebaseEvent(activity, "advertising_io_exce", null)
        } catch (e: GooglePlayServicesRepairableException) {
            com.valmerix.util.CommonUtil.logFirebaseEvent(activity, "advertising_io_exce", null)
        }

        // A returned info whose ID is null also skips saving.
        val advertisingId = advertisingIdClientInfo?.getId()
        if (advertisingId != null) {
            withContext(Dispatchers.IO) {
                SaveAdvertisingIdCoroutine(activity, advertisingId).run()
            }
        }
    }
}
