/*
 * Suspends on the repository's content-page request and stores the whole response in
 * contentDetailsResponse; exceptions reach the caller.
 */
package com.valmerix.viewmodels

import java.util.HashMap

class ContentPageFetcher(
    private val viewModel: FlashCardViewModel,
    private val params: HashMap<String, String>
) {
    suspend fun run() {
        val response = viewModel.repository.getContentPage(params)
        viewModel.contentDetailsResponse.value = response
    }
}
