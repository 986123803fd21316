/*
 * Suspends on the repository's extra-detail request and puts the response body into the view
 * model's contentExtraDetails. Exceptions are printed and swallowed.
 */
package com.valmerix.viewmodels

import androidx.lifecycle.MutableLiveData

import java.net.SocketException
import java.util.HashMap

class ContentOtherDetailFetcher(
    private val viewModel: FlashCardViewModel,
    private val params: HashMap<String, String>
) {
    suspend fun run() {
        try {
            val response = viewModel.repository.getContentExtraDetail(params)
            response.code()
            response.message()
            // The cast to MutableLiveData is what allows setting value, which must happen on the
            // main thread.
            @Suppress("UNCHECKED_CAST")
            (viewModel.contentExtraDetails as MutableLiveData<Any?>).value = response.body()
        } catch (io: SocketException) {
            io.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
