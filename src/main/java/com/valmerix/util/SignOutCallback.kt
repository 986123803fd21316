package com.valmerix.util

import android.app.Activity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The answer to a sign-out request. The screen clears the local session itself; a failed request
 * only leaves the server session to expire.
 */
class SignOutCallback<T>(activity: Activity, apiName: String, params: String) :
    ResponseResolver<T>(activity, false, false, apiName, params) {
    override fun success(body: T) {
    }

    override fun onError(error: APIError?) {
    }
}
