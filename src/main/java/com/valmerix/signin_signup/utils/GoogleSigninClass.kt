/*
 * Drives Google sign-in through Credential Manager. startSignIn shows a progress dialog, builds a
 * request for a Google ID token, and hands it with this helper and the callback to
 * GoogleSigninCoroutine on a background coroutine. handleSignIn turns a credential response into a
 * GoogleIdTokenCredential for the callback, and handleFailure only logs.
 */
package com.valmerix.signin_signup.utils

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.GetCredentialRequest
import com.valmerix.customViews.ProgressDialogHelper
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleSigninClass(
    private val clientId: String,
    private val credentialManager: CredentialManager,
    private val context: Activity,
    private val callback: SocialLoginCallback,
) {

    fun startSignIn() {
        ProgressDialogHelper.show(context)
        // An empty clientId throws IllegalArgumentException before any credential request is
        // built.
        require(clientId.isNotEmpty()) { "serverClientId should not be empty" }

        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
            .setServerClientId(clientId)
            .setFilterByAuthorizedAccounts(false)
            .build()
        val listOf: List<CredentialOption> = listOf(googleIdOption)

        val request: GetCredentialRequest = GetCredentialRequest(listOf)
        // launch returns at once, so the sign-in completes later on a background thread and
        // reports through this helper.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                GoogleSigninCoroutine(
                    credentialManager,
                    context,
                    request,
                    this@GoogleSigninClass,
                    callback
                ).run()
            } finally {
                // finally runs on success or on an exception, so the dialog is dismissed in both
                // cases. It goes through runOnUiThread because this block runs on a Default
                // thread.
                context.runOnUiThread { ProgressDialogHelper.dismiss() }
            }
        }
    }

    /** A Google ID token credential goes to the callback; any other credential is ignored. */
    fun handleSignIn(activity: Activity, result: GetCredentialResponse, callback: SocialLoginCallback) {
        val credential = result.credential
        if (credential is CustomCredential &&
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            try {
                callback.onCredential(GoogleIdTokenCredential.createFrom(credential.data))
            } catch (e: GoogleIdTokenParsingException) {
                Log.e("GoogleSigninClass", "Invalid Google ID token", e)
            }
        } else {
            Log.e("GoogleSigninClass", "Unexpected credential type " + credential.type + " in " + activity)
        }
    }

    /**
     * Only logs, so a cancelled sign-in and a real error are treated alike.
     */
    fun handleFailure(e: GetCredentialException) {
        Log.e("GoogleSigninClass", "Google sign-in failed", e)
    }
}
