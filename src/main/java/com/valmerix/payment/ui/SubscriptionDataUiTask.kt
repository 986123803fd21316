package com.valmerix.payment.ui

import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.payment.partnerPackagesCoroutine
import com.valmerix.retrofit2.CommonParams
import kotlinx.coroutines.CoroutineScope

/**
 * After the subscription detail arrives: a study-package purchase loads the partner's packages,
 * which the screen's package list observes. The third argument is the unused continuation slot
 * of the launch that starts it.
 */
class SubscriptionDataUiTask(
    private val fragment: PlansPurchaseFragment,
    private val data: SubscriptionPaymentData,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.subscriptionViewModel
        if (!viewModel.isPackage) return
        val params = CommonParams(CommonParams.Builder().apply {
            putParam(fragment.userCacheManager?.getUserId(), "token")
            putParam("YOUR_API_KEY", "apiKey")
            putParam(viewModel.catId, "catId")
            putParam(data.getBundleId() ?: viewModel.bundleId.toString(), "bundleId")
        })
        try {
            viewModel.partnerPackagesCoroutine(params.map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
