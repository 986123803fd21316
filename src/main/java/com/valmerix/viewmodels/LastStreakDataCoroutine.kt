/*
 * Fetches the latest streak record from the server through model.mainRepository. It posts the
 * record to lastStreakData and passes it, with model.currentDate, to model.saveStreakDataDb. An
 * unsuccessful response, an empty body or a thrown exception changes nothing; exceptions are only
 * printed.
 */
package com.valmerix.viewmodels

import android.content.ContentResolver
import kotlinx.coroutines.CoroutineScope
import java.net.SocketException
import java.util.HashMap

class LastStreakDataCoroutine(
    val model: HomeViewModel,
    val params: HashMap<String, String>,
    val resolver: ContentResolver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = model.mainRepository.getLastStreakData(params)
            if (response.isSuccessful) {
                val dailyStreakData = response.body()
                if (dailyStreakData == null) return

                model.lastStreakData.postValue(dailyStreakData)
                model.saveStreakDataDb(dailyStreakData, model.currentDate, resolver)
            }
        } catch (se: SocketException) {
            se.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
