/*
 * Handles the access-token response from the Truecaller exchange. It takes the phone number and
 * country code from the response and sends them, with the cached user token, to
 * updateUserPhoneTrueCaller. PhoneUpdateCallback then processes the result of that update.
 */
package com.valmerix.sdkSingletonClasses

import android.app.Activity
import com.valmerix.model.OAuthTrucallerData
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.PhoneUpdateCallback
import com.valmerix.util.UserCacheManager

class TruecallerPhoneUpdateResolver(context: Activity,val activity: Activity) : ResponseResolver<OAuthTrucallerData?>(context, "") {

    /**
     * The body is dereferenced with !!, so a null response body throws here.
     */
    override fun success(data: OAuthTrucallerData?) {
        val phoneNumber= data!!.phoneNumber
        val countryCode= data.phoneNumberCountryCode
        val cm = UserCacheManager(activity)
        val builder = CommonParams.Builder()
        builder.add(cm.getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(phoneNumber, "phone")
        builder.add(countryCode, "countryCode")
        // commonParams.map is the request body, and its string form is passed to the callback.
        val commonParams = CommonParams(builder)
        val call= RestClient.getApiService().updateUserPhoneTrueCaller(commonParams.map)
        call.enqueue(
            PhoneUpdateCallback(
                activity, cm, phoneNumber,countryCode,
                commonParams.toString()
            )
        )

    }

    override fun onError(error: APIError?) {

    }
}
