/*
 * Holds a phone number and its country code; the private verified flag cannot be read outside the
 * class.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class OAuthTrucallerData (
    @SerializedName("phone_number")var phoneNumber: String,
    @SerializedName("phone_number_verified") private var phoneNumberVerified: Boolean,
    @SerializedName("phone_number_country_code")var phoneNumberCountryCode: String
)
