package com.valmerix.signin_signup.utils

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/** Receives the Google ID credential of a finished sign-in (possibly off the main thread). */
fun interface SocialLoginCallback {
    fun onCredential(credential: GoogleIdTokenCredential)
}
