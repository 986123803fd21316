package com.valmerix.viewmodels

import android.app.Activity
import com.valmerix.datamodels.BundleResponse2
import com.valmerix.retrofit2.RestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the buy-together bundles for the given parameters into purchaseData; a failed request
 * posts null. activity, when given, must still be alive for the answer to be posted.
 */
class FetchPurchasesCoroutine(
    private val viewModel: NewPurchaseViewModel,
    private val params: HashMap<String, String>,
    private val activity: Activity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response: BundleResponse2? = withContext(Dispatchers.IO) {
            try {
                RestClient.getApiService().getDataBuyTogethrContent(params).blockingFirst()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (activity == null || !activity.isFinishing) {
            viewModel.purchaseData.value = response
        }
    }
}
