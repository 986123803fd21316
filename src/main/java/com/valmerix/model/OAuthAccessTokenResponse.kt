/*
 * Parses an OAuth token reply; the unannotated fields match JSON keys by their own names.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class OAuthAccessTokenResponse (
    @SerializedName("access_token")var accessToken : String,
    private var expires_in : Int,
    private var scope : String,
    private var token_type : String
)
