/*
 * Receives Facebook login results: success turns the result into a string, cancel does nothing,
 * and error reads the exception message, with nothing stored or forwarded.
 */
package com.valmerix.signin_signup.ui

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import java.util.Objects

class FacebookLoginCallback : FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {
        Objects.toString(loginResult)
    }

    override fun onCancel() {}

    override fun onError(error: FacebookException) {
        error.message
    }
}
