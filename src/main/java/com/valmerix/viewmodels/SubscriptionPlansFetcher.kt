/*
 * Suspends on the repository's subscription-plans request and assigns the response to
 * subscriptionPlansLiveData; exceptions reach the caller.
 */
package com.valmerix.viewmodels

import java.util.HashMap

class SubscriptionPlansFetcher(
    private val viewModel: GiftViewModel,
    private val params: HashMap<String, String>
) {
    suspend fun run() {
        val response = viewModel.repository.getSusbscriptionPlans(params)
        viewModel.subscriptionPlansLiveData.value = response
    }
}
