/*
 * Requests the up-next content list from the repository and publishes it to the viewmodel.
 * Failures are reported under the tag "GetCourseNextContent" together with the request params.
 */
package com.valmerix.viewmodels

import com.valmerix.retrofit2.ErrorUtils
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import java.net.SocketException

internal suspend fun fetchUpNext(model: ContentViewModel, params: HashMap<String, String>, activity: Activity) {
    try {
        val response = model.mainRepository.getUpNext(params)
        if (response.isSuccessful) {
            // On success the old upNextList is cleared and the raw body is set on
            // upNextListResponse; LiveData's value setter must run on the main thread.
            model.upNextList.clear()
            (model.upNextListResponse as MutableLiveData<Any?>).value = response.body()
        } else {
            // Only a 500 response has its error body read and encoded as a JSON string; other
            // codes pass an empty string.
            val errorBody = if (response.code() == 500) Gson().toJson(response.errorBody()!!.string()) else ""
            CommonUtil.handleApiError(
                activity,
                ErrorUtils.parseError(response),
                errorBody,
                "GetCourseNextContent",
                params.toString()
            )
        }
        response.body().toString()
        (response.body() as ArrayList<*>?)?.size
        response.code()
        response.errorBody()?.toString()
    } catch (e: SocketException) {
        e.message
        model.logEvents(e.message, "getupnext")
        model.sendError(e.message ?: e.toString(), "GetCourseNextContent", params.toString())
        e.printStackTrace()
    } catch (e: Exception) {
        e.message
        model.sendError(e.message ?: e.toString(), "GetCourseNextContent", params.toString())
        e.printStackTrace()
    }
}
