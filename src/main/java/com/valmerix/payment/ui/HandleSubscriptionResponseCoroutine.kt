/*
 * Loads the FAQ list for the current bundle and caches the subscription response. If bundleFaqs
 * holds nothing, it fills it from a saved JSON string, or asks the view model to fetch it when
 * nothing is saved. A response with plans is saved whole as JSON, but only while no payment is in
 * progress.
 */
package com.valmerix.payment.ui

import android.util.Log
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.retrofit2.CommonParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun handleSubscriptionResponseCoroutine(fragment: PlansPurchaseFragment, data: SubscriptionPaymentData) {
    val viewModel = fragment.subscriptionViewModel
    if (viewModel.bundleFaqs.value.isNullOrEmpty()) {
        val preferences = viewModel.defaultPreferences
        // The key is per bundle, e.g. bundleId 12 reads "FaqList12".
        val faqListString = preferences.getString("FaqList" + viewModel.bundleId, null)

        if (faqListString != null) {
            // TypeToken keeps the generic element type, so Gson builds BundleFAQ objects rather
            // than untyped maps.
            val faqListType = object : TypeToken<ArrayList<SubscriptionPaymentData.BundleFAQ>>() {}.type
            viewModel.bundleFaqs.postValue(Gson().fromJson(faqListString, faqListType))
        } else {
            val capacity = CommonParams(
                CommonParams.Builder()
                    .putParam("YOUR_API_KEY", "apiKey")
                    .putParam(fragment.userCacheManager?.getUserId(), "token")
                    .putParam(viewModel.bundleId, "bundleid")
            )
            viewModel.getFaqsForBundle(capacity.getMap())
        }
    }
    if (data.plans.isNotEmpty()) {
        val gson = Gson()
        if (!fragment.isPaymentInProgress) {
            val jsonString = gson.toJson(data.plans)
            viewModel.defaultPreferences.edit().putString("subscription_cached_data", Gson().toJson(data)).apply()
            Log.e("llll", "api aplan_response$jsonString")
        }
    }
}
