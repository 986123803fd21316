/*
 * Suspends on the repository's subscription-details request and assigns the response to
 * subscriptionDetailLiveData; nothing is caught here, so failures reach the caller.
 */
package com.valmerix.viewmodels

import java.util.HashMap

class FetchGiftParamsBlock(
    private val viewModel: GiftViewModel,
    private val params: HashMap<String, String>
) {
    suspend fun run() {
        val response = viewModel.repository.getSusbscriptionDetails(params)
        viewModel.subscriptionDetailLiveData.value = response
    }
}
