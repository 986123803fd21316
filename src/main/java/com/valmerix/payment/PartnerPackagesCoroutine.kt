/*
 * Posts a partner's study packages to partnerPackages only when the reply body has a list,
 * otherwise leaving the old value.
 */
package com.valmerix.payment

import android.util.Log

suspend fun SubscriptionViewModel.partnerPackagesCoroutine(apiParams: HashMap<String, String>) {
    val res = repository.getPackageForPArtner(apiParams)
    if (res.body()?.getPackages() != null)
        partnerPackages.postValue(res.body()?.getPackages()!!)
    Log.e("ggg", "  getPackagesForPArtner  __" + res)
}
