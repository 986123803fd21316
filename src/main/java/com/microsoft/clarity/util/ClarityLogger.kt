/*
 * Writes messages to the Android log under the "Clarity" tag at four levels. Each level passes
 * only if it compares at or above the shared minLevel. Each message is prefixed with the file and
 * method read from the current stack trace.
 */
package com.microsoft.clarity.util

import android.util.Log
import com.microsoft.clarity.models.LogLevel

object ClarityLogger {
    var minLevel: LogLevel = LogLevel.None

    fun isEnabled(level: LogLevel): Boolean = level >= minLevel

    fun debug(message: String) {
        if (isEnabled(LogLevel.Debug)) Log.d("Clarity", formatMessage(message))
    }

    fun info(message: String) {
        if (isEnabled(LogLevel.Info)) Log.i("Clarity", formatMessage(message))
    }

    fun warning(message: String) {
        if (isEnabled(LogLevel.Warning)) Log.w("Clarity", formatMessage(message))
    }

    fun error(message: String) {
        if (isEnabled(LogLevel.Error)) Log.e("Clarity", formatMessage(message))
    }

    fun formatMessage(message: String): String {
        val prefix = try {
            // Reads the frame at a fixed depth of 5. A too-short stack or a null file name throws,
            // and the prefix falls back to empty.
            val caller = Thread.currentThread().stackTrace[5]
            val className = caller.fileName.replace(".kt", "").replace(".java", "")
            val methodName = caller.methodName
            "[$className::$methodName] "
        } catch (_: Exception) {
            ""
        }
        return "$prefix$message"
    }
}
