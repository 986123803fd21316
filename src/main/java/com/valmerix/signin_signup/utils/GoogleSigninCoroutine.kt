/*
 * Runs one Credential Manager request for Google sign-in inside a coroutine, passing any result or
 * GetCredentialException to the GoogleSigninClass handler.
 */
package com.valmerix.signin_signup.utils

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException

class GoogleSigninCoroutine(
    private val credentialManager: CredentialManager,
    private val activity: Activity,
    private val request: GetCredentialRequest,
    private val handler: GoogleSigninClass,
    private val callback: SocialLoginCallback,
) {

    /**
     * Suspends until the credential request completes; only GetCredentialException is caught, so
     * other exceptions reach the caller.
     */
    suspend fun run() {
        try {
            val result = credentialManager.getCredential(request = request, context = activity)
            handler.handleSignIn(activity, result, callback)
        } catch (e: GetCredentialException) {
            handler.handleFailure(e)
        }
    }
}
