/*
 * Handles the content rating response by logging the returned integer on success; errors are
 * ignored, and the constructor arguments go straight to ResponseResolver.
 */
package com.valmerix.util

import android.app.Activity
import android.util.Log
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class ContentRatingCallback(activity: Activity, showDialog: Boolean, apiName: String?, requestData: String?) : ResponseResolver<Int?>(activity, showDialog, apiName, requestData) {

    public override fun success(integer: Int?) {
        Log.e("successRating","success__$integer")
    }

    public override fun onError(error: APIError) {}

}
