/*
 * Sends a JSON crash payload by HTTPS POST with a Sentry auth header and parses the reply as JSON.
 * The first try block writes the body; on failure it disconnects and nulls the connection. The
 * second try block reads the response, and readStream turns the response body into one string. The
 * result depends on the stage that ends the call: an empty JSONObject if sending failed, the sent
 * object on a non-200 status, the parsed reply on success, and null if reading or parsing throws.
 */
package com.payu.crashlogger.network

import com.payu.crashlogger.CrashLogger
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

object SentryClient {

    /**
     * Line breaks are dropped rather than replaced when the lines are joined.
     */
    fun readStream(inputStream: BufferedInputStream): String {
        return BufferedReader(InputStreamReader(inputStream))
            .useLines { lines -> lines.joinToString(separator = "") }
    }

    fun postJson(jsonObject: JSONObject, urlString: String, key: String): JSONObject? {
        var crashResponse: JSONObject? = JSONObject()
        val body: String? = jsonObject.toString()

        var connection: HttpsURLConnection? = null
        var out: OutputStream? = null
        var inputStream: BufferedInputStream? = null

        try {

            val url = URL(urlString)
            connection = url.openConnection() as HttpsURLConnection
            connection.doOutput = true
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.setRequestProperty(
                "X-Sentry-Auth",
                "Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.1.12,sentry_key=$key"
            )
            if (body != null) {
                val output = body.toByteArray()
                // Kotlin's toByteArray encodes as UTF-8, so for non-ASCII text this count can
                // exceed body.length.
                connection.setRequestProperty("Content-Length", output.size.toString())
                out = connection.outputStream
                out.write(output)
            }

        } catch (e: Exception) {
            CrashLogger.log("Ex ${e.message}")
            connection?.disconnect()
            connection = null
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                CrashLogger.log("Ex ${e.message}")
            }
        }

        // The connection is null here only when the first block caught an exception.
        if (connection == null) {
            CrashLogger.log("Http null")
            return crashResponse
        }

        try {
            CrashLogger.log("Http Call to Server")
            // Reading responseCode completes the request. For example, a 500 status returns the
            // payload that was sent, and finally still closes the streams and disconnects.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                CrashLogger.log("Error ")
                return jsonObject
            }
            inputStream = BufferedInputStream(connection.inputStream)
            // also assigns the parsed object before strResponse is logged. Malformed JSON throws
            // into the catch, which sets the result to null.
            val strResponse = readStream(inputStream).also { data -> crashResponse = JSONObject(data) }
            val data = crashResponse.toString()
            CrashLogger.log("Data $strResponse")
            CrashLogger.log("response $data")
            CrashLogger.log("Http Response ${connection.responseCode}")
        } catch (e: Exception) {
            CrashLogger.log("Ex ${e.message}")
            crashResponse = null
        } finally {
            try {
                inputStream?.close()
                connection.errorStream?.close()
            } catch (e: IOException) {
                CrashLogger.log("Ex ${e.message}")
            }
            connection.disconnect()
        }

        return crashResponse
    }
}
