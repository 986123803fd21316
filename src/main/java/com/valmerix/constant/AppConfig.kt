package com.valmerix.constant

/**
 * Settings of the Infinity plan offer: its API key and whether the special offer was shown in this
 * session.
 */
object AppConfig {
    @JvmField val infinityApiKey = "YOUR_API_KEY"
    @JvmField var isSpecialOfferShown = false
}
