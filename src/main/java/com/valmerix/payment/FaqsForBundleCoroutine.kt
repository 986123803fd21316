/*
 * Publishes a bundle's FAQs to bundleFaqs on HTTP 200; it sets value, so it must run on the main
 * thread.
 */
package com.valmerix.payment

suspend fun SubscriptionViewModel.faqsForBundleCoroutine(apiParams: HashMap<String, String>) {
    val res = repository.getFaqsForBundleId(apiParams)
    if (res.code() == 200) bundleFaqs.value = res.body()?.getBundleFaqs()
}
