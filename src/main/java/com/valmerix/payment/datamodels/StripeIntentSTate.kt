/*
 * Holds session id, key, transaction id and session URL parsed by Gson under the annotated names;
 * each defaults to empty.
 */
package com.valmerix.payment.datamodels

import com.google.gson.annotations.SerializedName

data class StripeIntentSTate(

    @SerializedName("sessionId")
    val sessionId: String  = "",

    @SerializedName("stripepayKey")
    val stripepayKey: String = "",

    @SerializedName("transactionId")
    val transactionId: String = "",

    @SerializedName("sessionUrl")
    val sessionUrl: String = ""
)
