/*
 * Constants1 names two input keys, and SaveTimeSpentWorker reports time spent on a piece of
 * content. Without a network it returns retry before building any parameters, and this check has
 * no attempt limit. Otherwise it sends the cached user id as the token, along with conId and the
 * milliseconds, synchronously through saveTimeSpentContent. Unsuccessful responses and exceptions
 * retry only while runAttemptCount is below 2.
 */
package com.valmerix.util

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

object Constants1{
    /**
     * These are var, so reassigning either one changes the key this worker reads.
     */
    var conId = "conId"
    var timeInMillis = "timeInMillis"
}
class SaveTimeSpentWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // Both values are read raw from the map and may be null. They are added to the request
        // without checks.
        val timeInMillis = inputData.keyValueMap[Constants1.timeInMillis]
        val conId = inputData.keyValueMap[Constants1.conId]
        val context = applicationContext

        if (!CommonUtil.isNetworkAvailable(context))
            return Result.retry()

        val builder = CommonParams.Builder()
        builder.add(UserCacheManager.getInstance(applicationContext).getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(conId, "conId")
        builder.add(timeInMillis, "milliSeconds")
        // The literal text "clickSrc" is sent as the click_src value.
        builder.add("clickSrc", "click_src")
        val params = CommonParams(builder)

        try {
            val response = RestClient.getApiService().saveTimeSpentContent(params.getMap()).execute()
            // Unlike SaveStreakWorker, any 2xx status counts as success, even with a null body.
            if (response.isSuccessful) {
                return Result.success()
            } else if (runAttemptCount < 2) {
                val errorBody = com.valmerix.retrofit2.ErrorUtils.parseError(response)

                CommonUtil.logApiError(
                    context,
                    errorBody,
                    "Content_SaveTimeSpent",
                    params.toString()
                )
                return Result.retry()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (runAttemptCount < 2) return Result.retry()
        }
        // Reached when the retry attempts are used up, and ends the work without
        // retrying.
        return Result.failure()
    }
}
