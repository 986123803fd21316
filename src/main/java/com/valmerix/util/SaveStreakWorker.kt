/*
 * Constants names the input-data keys that SaveStreakWorker reads to send a streak record through
 * WorkManager. The token and date are required. A missing token or date, or a null parse result,
 * ends the work with failure. The date is parsed and reformatted, and then all values go through
 * CommonParams to saveStreakData, which runs synchronously on the worker thread. Unsuccessful
 * responses and IOExceptions retry while runAttemptCount is below 2; other exceptions and later
 * attempts end in failure.
 */
package com.valmerix.util

import android.content.Context
import java.io.IOException
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valmerix.constant.AppConstants
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

object Constants{
    const val streakDate = "date"
    const val authToken = "accessToken"
    const val readTime = "readTime"
    const val streakCount = "streakCount"
    const val totalDays = "totalDays"
}

class SaveStreakWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val token = inputData.getString(Constants.authToken) ?: return Result.failure()
        val date = inputData.getString(Constants.streakDate) ?: return Result.failure()
        // readTime is taken raw from the key-value map, so it may be of any stored type or null.
        // It is passed on unchanged.
        val readTime = inputData.keyValueMap[Constants.readTime]
        // Missing counts default to 0.
        val streakCount = inputData.getInt(Constants.streakCount, 0)
        val totalDays = inputData.getInt(Constants.totalDays, 0)
        val dateFormatter = AppConstants.dateFormat

        val parsedDate = dateFormatter.parse(date) ?: return Result.failure()
        val paramsBuilder = CommonParams.Builder()
            .add(token, "token")
            .add("YOUR_API_KEY", "apiKey")
        // Parsing and then formatting sends the date in the formatter's own pattern rather than
        // the caller's exact text.
        val finalDate = dateFormatter.format(parsedDate)
        paramsBuilder
            .add(finalDate, Constants.streakDate)
            .add(readTime, "readtime")
            .add(streakCount, "streakcount")
            .add(totalDays, "totaldays")

        val params = CommonParams(paramsBuilder)

        try {
            val response = RestClient.getApiService().saveStreakData(params.getMap()).execute()
            // Success needs a non-null body as well as a 2xx status. A successful response with an
            // empty body falls through to failure.
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()
                return Result.success()
            } else if (runAttemptCount < 2) {
                val errorBody = com.valmerix.retrofit2.ErrorUtils.parseError(response)
                CommonUtil.logApiError(
                    applicationContext,
                    errorBody,
                    "SaveStreakData",
                    params.toString()
                )
                // Retry is returned for an unsuccessful response; a network exception from the call
                // is also retried, other exceptions end in failure.
                return Result.retry()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // IOExceptions use the same attempt limit. Once it is reached, the catch falls through
            // to failure.
            if (runAttemptCount < 2) return Result.retry()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Result.failure()
    }
}
