/*
 * Stamps the current time into shared preferences, serializes the referrer data to JSON with Gson
 * and sends it with the user's token and an API key, as a parameter map, through the
 * MainRepository held in repositoryHolder.b_4. The whole body sits in one try block, so any
 * failure, including a failed cast or repository call, is printed and not rethrown.
 */
package com.valmerix.asynctask

import android.content.SharedPreferences
import androidx.compose.runtime.collection.e
import com.valmerix.datamodels.ReferrerActions
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date

class SaveUserPrefCoroutine(
    private val preferences: SharedPreferences?,
    private val userData: ReferrerActions,
    private val cacheManager: UserCacheManager,
    private val repositoryHolder: e
) {

    suspend fun saveUserPref() {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val date = sdf.format(Date())
            // The stamp has minute precision in the device's default time zone; when preferences
            // is null the ?. chain skips the write.
            preferences?.edit()?.putString("SAVESHAREDPREF_API_CALL_DATE", date)?.apply()

            val gson = Gson()
            val jsonValues = gson.toJson(userData)
            cacheManager.userId

            val param = CommonParams(CommonParams.Builder().apply {
                add(cacheManager.userId, "token")
                add("YOUR_API_KEY", "apiKey")
                add(jsonValues, "JSONValues")
                add("", "JSONValuesWithstring")
            })

            (repositoryHolder.b_4 as MainRepository).saveSharedPreferences(param.map)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
