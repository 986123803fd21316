package com.valmerix.service

/** Constants of the study-timer notification service. */
object AppConstants {
    /** The channel of the timer notification (the injected builder posts on it too). */
    const val CHANNEL_ID = "timer_not_channel"
}
