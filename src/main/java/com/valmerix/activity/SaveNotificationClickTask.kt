/*
 * Reports a tapped notification to the server without waiting for the reply. It reads the title,
 * description, url, image, type name and received time from the activity's notification data map,
 * then posts them with the activity's token and notification type. The reply is used only for
 * logging: a non-success response or a transport failure is logged through
 * CommonUtil.logRetrofitResponse, and nothing is passed back to the activity.
 */
package com.valmerix.activity

import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import java.util.Objects
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveNotificationClickTask(@JvmField val activity: NotificationHandlerActivity) {
    fun run() {
        val notificationDataValue = activity.notificationData
        val params = CommonParams.Builder()
        params.add(activity.token, "token")
        params.add("YOUR_API_KEY", "apiKey")
        // A missing map, or a missing key in it, is sent as an empty string.
        params.add(notificationDataValue?.get("NotificationTitle")?:"", "title")
        params.add(notificationDataValue?.get("NotificationDesc")?:"", "description")
        params.add(notificationDataValue?.get("url")?:"", "url")
        params.add(notificationDataValue?.get("UserImage")?:"", "imageLink")
        params.add(activity.notificationType, "notificationType")
        params.add(notificationDataValue?.get("NotificationName")?:"", "notificationTypeName")
        // Unlike the fields above, receivedDateTime has no empty-string fallback, so a missing
        // value is passed on as null.
        params.add(notificationDataValue?.get("ReceivedDateTime"), "receivedDateTime")
        val commonParams = CommonParams(params)
        val title = notificationDataValue?.get("NotificationTitle")
        Objects.toString(commonParams.map)
        RestClient.getApiService()
            .saveNotificationClick(commonParams.map)
            .enqueue(object : Callback<ApiResponse?> {
                override fun onResponse(
                    call: Call<ApiResponse?>,
                    response: Response<ApiResponse?>
                ) {
                    // A successful response is ignored; only a non-success status is parsed into
                    // an APIError and logged under "SaveNotificationClick" with the request
                    // params.
                    if (!response.isSuccessful) CommonUtil.logRetrofitResponse(
                        activity.activity,
                        com.valmerix.retrofit2.ErrorUtils.parseError(response),
                        "SaveNotificationClick",
                        commonParams.toString()
                    )
                }

                override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
                    // A failure that produced no response is logged with code 900, using the
                    // message ResponseResolver.getErrorMessage2 derives from the throwable.
                    CommonUtil.logRetrofitResponse(
                        activity.activity,
                        APIError(900, ResponseResolver.getErrorMessage2(t)),
                        "SaveNotificationClick",
                        commonParams.toString()
                    )
                }
            })
    }

}
