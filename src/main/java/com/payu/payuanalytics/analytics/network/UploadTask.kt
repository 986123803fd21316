/*
 * Sends one GET request: a fresh HttpClient with logging is built, the ApiClient shapes the
 * request and handles the response, then the client is closed. Cancellation propagates, and any
 * other failure goes to onFailure.
 */
package com.payu.payuanalytics.analytics.network

import androidx.compose.runtime.collection.e
import com.payu.payuanalytics.analytics.model.ApiClient
import io.ktor.client.HttpClient
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException

internal class UploadTask(
    private val client: ApiClient,
    private val url:String
) {

    val logEnabled = false

    // Logs the message in chunks of at most 4000 characters
    private fun logChunked(message: String) {
        if (logEnabled) {
            // The method recurses on the remainder, so a 9000-character message prints as chunks
            // of 4000, 4000 and 1000.
            if (message.length > 4000) {
                e(9, 0.toByte()).c(message.substring(0, 4000) + "KMM LOG FINAL")
                logChunked(message.substring(4000))
            } else {
                e(9, 0.toByte()).c(message + "KMM LOG FINAL")
            }
        }
    }

    suspend fun push() {
        try{
            logChunked(url)
            val httpClient = HttpClient {
                install(Logging, LoggingFeatureConfigurator)
            }
            try {
            // requestBuilder fills the builder first, then the method is set to GET, overriding
            // any method it set.
            val response = httpClient.request<HttpResponse>(client.requestBuilder(HttpRequestBuilder(),url).also {
                it.method = HttpMethod.Get

            })
            client.handleResponse(response)
            } finally {
                // The client is closed whether the request or handleResponse succeeds or throws.
                httpClient.close()
            }
        }catch(ce : CancellationException){
            throw ce
        }catch(t : Throwable){
            client.onFailure()
        }
    }
}
