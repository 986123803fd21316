package com.valmerix.util

import android.util.Base64

/** Encodes a phone number or country code (Base64 of its UTF-8 bytes) for the OTP requests' ab_* fields. */
object PhoneEncoder {
    @JvmStatic
    fun encode(value: String?): String =
        Base64.encodeToString((value ?: "").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
