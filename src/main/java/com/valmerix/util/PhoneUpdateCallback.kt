package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The answer to saving a Truecaller-verified phone number: on status 200 the cached profile takes
 * the number as verified and the screen finishes with it ("code-number"); otherwise the message
 * is shown.
 */
class PhoneUpdateCallback(
    private val activity: Activity,
    private val cacheManager: UserCacheManager,
    private val phoneNumber: String?,
    private val countryCode: String?,
    params: String
) : ResponseResolver<ApiResponse>(activity, true, true, "UpdateUserPhoneTrueCaller", params) {

    override fun success(response: ApiResponse?) {
        if (response != null && response.getStatusCode() == 200) {
            val user = cacheManager.getUserData()
            if (user != null) {
                user.setCountryCode(countryCode)
                user.setPhoneNumber(phoneNumber)
                user.setPhoneVerified(true)
                cacheManager.saveUser(user)
            }
            activity.setResult(Activity.RESULT_OK, Intent().setData(Uri.parse("$countryCode-$phoneNumber")))
            activity.finish()
        } else {
            Toast.makeText(activity, response?.getMessage() ?: "Could not update the phone number", Toast.LENGTH_LONG).show()
        }
    }

    override fun onError(error: APIError?) {
    }
}
