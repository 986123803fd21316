/*
 * Stores the advertising ID under "AndroidAdvertiserId" in default preferences, then passes it to
 * HomeActivity.sendAdvertiserId.
 */
package com.valmerix.home

class SaveAdvertisingIdCoroutine(
    val activity: HomeActivity,
    val advertisingId: String
) {

    fun run() {
        activity.homeViewModel.defaultPreferences!!.edit().putString(
            "AndroidAdvertiserId",
            advertisingId
        ).apply()
        activity.sendAdvertiserId(advertisingId)
    }
}
