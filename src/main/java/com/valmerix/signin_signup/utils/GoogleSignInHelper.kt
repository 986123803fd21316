package com.valmerix.signin_signup.utils

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import com.valmerix.customViews.ProgressDialogHelper
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleSignInHelper(
    private val clientId: String,
    private val credentialManager: CredentialManager,
    private val context: Activity,
    private val callback: SocialLoginCallback,
) : GoogleSigninClass() {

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
            GoogleSigninCoroutine(
                credentialManager,
                context,
                request,
                this@GoogleSignInHelper,
                callback
            ).run()
        }

        ProgressDialogHelper.dismiss()
    }
}
