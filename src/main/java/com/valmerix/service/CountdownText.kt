package com.valmerix.service

import java.util.Locale

/** The remaining time of a countdown notification as "HH:MM:SS" ("MM:SS" when [short] and under an hour). */
object CountdownText {
    @JvmStatic
    fun format(millis: Long, short: Boolean): String {
        val total = maxOf(0L, millis / 1000)
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (short && h == 0L) String.format(Locale.US, "%02d:%02d", m, s)
        else String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
    }
}
