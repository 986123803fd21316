/*
 * Sets up the Truecaller OAuth sign-in and exchanges its result for an access token. getSdk first
 * calls initSdk, which registers a callback and initializes the SDK; if the OAuth flow is usable,
 * it then calls configureOAuthFlow to set a random state, the phone and openid scopes, and a PKCE
 * code challenge. The matching code verifier is kept in the shared codeVerifier field. When the
 * callback's onSuccess runs later, it sends that verifier with the authorization code to
 * fetchAccessToken. TruecallerPhoneUpdateResolver then handles the token response. Calling getSdk
 * again creates a new verifier, so the token request always carries the most recent one.
 */
package com.valmerix.sdkSingletonClasses

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.retrofit2.RestClient
import com.google.gson.Gson
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import com.truecaller.android.sdk.oAuth.TcSdkOptions
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.HashMap
import java.util.UUID

/**
 * A process-wide singleton, so the SDK instance and the verifier are shared by every screen that
 * uses it.
 */
object TruecallerOAuthHelper {
    /**
     * Last instance set by getSdk; configureOAuthFlow does nothing while this is null.
     */
    var sdkInstance: TcSdk? = null
    /**
     * PKCE verifier from the latest configureOAuthFlow; read by onSuccess when the token request
     * is built.
     */
    var codeVerifier: String? = null

    /** [getSdk] under the name the older payment screen calls it by. */
    @JvmStatic
    fun getTcSdk(activity: Activity): TcSdk? = getSdk(activity)

    /** [getSdk] under the name the profile screen calls it by. */
    @JvmStatic
    fun getInstance(activity: Activity): TcSdk = getSdk(activity) ?: initSdk(activity)

    /**
     * Returns sdkInstance after any exception is printed, so a failure can leave it null or
     * holding a previous instance.
     */
    @JvmStatic
    fun getSdk(activity: Activity): TcSdk? {
        try {
            sdkInstance = initSdk(activity)
            if (sdkInstance!!.isOAuthFlowUsable) {
                sdkInstance = TcSdk.getInstance()
                configureOAuthFlow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sdkInstance
    }

    /**
     * Builds the options with this activity in the callback, so token requests and navigation
     * after consent use this activity.
     */
    @JvmStatic
    fun initSdk(activity: Activity): TcSdk {
        val sdkOptions =
            TcSdkOptions.Builder(
                activity,
                object : TcOAuthCallback {
                    // Builds the authorization_code grant from the partner key, the returned code
                    // and the stored verifier, then posts it.
                    override fun onSuccess(tcOAuthData: TcOAuthData) {
                        tcOAuthData.toString()
                        tcOAuthData.authorizationCode
                        Gson().toJson(tcOAuthData.scopesGranted)

                        val grantType = HashMap<String, String?>()
                        grantType["grant_type"] = "authorization_code"
                        grantType["client_id"] = activity.getString(R.string.partnerKey)
                        grantType["code"] = tcOAuthData.authorizationCode
                        grantType["code_verifier"] = codeVerifier

                        val call =RestClient.getApiService().fetchAccessToken(grantType)
                        call.enqueue(TruecallerPhoneUpdateResolver(activity, activity))
                    }

                    // On any failure the user is sent to PhoneVerifyActivity to verify the number
                    // another way.
                    override fun onFailure(TcOAuthError: TcOAuthError) {
                        TcOAuthError.errorMessage
                        TcOAuthError.errorCode

                        activity.startActivity(Intent(activity, PhoneVerifyActivity::class.java))

                    }

                    override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
                    }
                },

                )
                .buttonColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                .buttonTextColor(ContextCompat.getColor(activity, R.color.white))
                .consentHeadingOption(7)
                .ctaText(1)
                .buttonShapeOptions(128)
                .footerType(2)
                .consentTitleOption(0)
                .sdkOptions(32)

        // Initializes the SDK globally, so each call replaces the callback and activity from
        // earlier calls.
        TcSdk.init(sdkOptions.build())
        return TcSdk.getInstance()
    }
    @JvmStatic
    fun configureOAuthFlow() {
        sdkInstance?.let {
            // A random UUID is set as the OAuth state on every configuration.
            val generateState = UUID.randomUUID().toString()
            it.setOAuthState(generateState)
            val oAuthScope = arrayOf(
                "phone",
                "openid"
            )
            it.setOAuthScopes(oAuthScope)

            // Simple way to generate Proof Key for Code Exchange
            val secureRandom = SecureRandom()
            // 64 random bytes encoded as URL-safe Base64 with no padding give an 86-character
            // verifier.
            val bytes = ByteArray(64)
            secureRandom.nextBytes(bytes)
            codeVerifier =
                Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

            var codeChallenge: String? = null
            try {
                // The challenge is the SHA-256 of the verifier's ASCII bytes: 32 bytes, encoded
                // the same way, give 43 characters.
                val bytesOfMessage = codeVerifier!!.toByteArray(Charset.forName("US-ASCII"))
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(bytesOfMessage)
                codeChallenge =
                    Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            } catch (exception: NoSuchAlgorithmException) {
            } catch (exception: UnsupportedEncodingException) {

            }
            // codeChallenge stays null if hashing threw.
            it.setCodeChallenge(codeChallenge)
        }
    }


}
