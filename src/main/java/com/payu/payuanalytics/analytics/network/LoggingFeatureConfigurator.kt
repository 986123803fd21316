/*
 * Configures Ktor's Logging feature as a function object handed to install, setting its logger and
 * logging everything.
 */
package com.payu.payuanalytics.analytics.network

import androidx.compose.runtime.collection.e
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging

object LoggingFeatureConfigurator : (Logging.Config) -> Unit {
    override fun invoke(it: Logging.Config) {
        it.logger = e(9, 0.toByte())
        it.level = LogLevel.ALL
    }
}
