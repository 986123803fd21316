/*
 * Deserializes the saved entry under guidKey into ContentDetails with Gson. It then switches to
 * the main thread to cache the result and update the UI through CacheContentDetails.
 */
package com.valmerix.ui

import com.valmerix.contentLearn.model.ContentDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FlashCardActivityNew.ParseSavedContent(contentVideos: JsonObject,guidKey: String) {
    val contentDetails = Gson().fromJson(contentVideos[guidKey], ContentDetails::class.java)
    contentDetails.let {
        withContext(Dispatchers.Main) {
            this@ParseSavedContent.CacheContentDetails(contentDetails)
        }
    }
}
