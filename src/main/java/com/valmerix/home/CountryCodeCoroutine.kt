/*
 * Decides whether the user's currency type and symbol must be fetched again. If
 * "CURRENCY_API_CALL_DATE" is set and AppReminderUtil says it is not older than seven days, it
 * only refreshes the share-code text on the main dispatcher. Otherwise, with a network available,
 * it sends the request and CurrencyModelObserver handles the reply; without a network nothing
 * happens.
 */
package com.valmerix.home

import com.valmerix.retrofit2.RestClient
import com.valmerix.util.AppReminderUtil
import com.valmerix.util.CommonUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountryCodeCoroutine(val activity: HomeActivity) {

    suspend fun run() {
        val lastCallDate = activity.homeViewModel.defaultPreferences.getString(
            "CURRENCY_API_CALL_DATE",
            ""
        )!!
        // An empty date means no call was recorded, so the API is called without asking
        // AppReminderUtil.
        val shouldCallApi = lastCallDate.isEmpty() || AppReminderUtil.isOlderThanSevenDays(
            activity.homeViewModel.defaultPreferences.getString(
                "CURRENCY_API_CALL_DATE",
                ""
            )!!
        )
        if (!shouldCallApi) {
            withContext(Dispatchers.Main) {
                ShareCodeTextCoroutine(activity).run()
            }
        } else if (CommonUtil.isNetworkAvailable(activity)) {
            // The request params are built up in this builder, the user ID among them.
            val headers = com.valmerix.retrofit2.CommonParams.Builder().putParam(
                "YOUR_API_KEY",
                "apiKey"
            )
            val userCacheManager = activity.homeViewModel.userCacheManager
            val token =
                headers.putParam(userCacheManager?.userId, "token").build()
            // Network work runs off the main thread and the result is delivered on it to
            // CurrencyModelObserver.
            RestClient.getApiService().getUserCurrencyTypeAndSymbol(token.map)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(CurrencyModelObserver(activity))
        }
    }
}
