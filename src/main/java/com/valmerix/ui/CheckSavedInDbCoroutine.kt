/*
 * Takes a saved JSON entry under guidKey when there is one; otherwise it reloads details on the
 * main thread, through RefreshData if the key is missing or RefreshDataAfterSave if the JSON is
 * null.
 */
package com.valmerix.ui

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun FlashCardActivityNew.CheckSavedInDb(contentVideos: JsonObject?,guidKey: String) {
    if (contentVideos != null) {
        if (contentVideos.has(guidKey)) {
            // The new scope is not tied to the caller, so this returns before parsing finishes.
            CoroutineScope(Dispatchers.IO).launch { ParseSavedContent(contentVideos, guidKey) }
        } else withContext(Dispatchers.Main) { RefreshData() }
    } else withContext(Dispatchers.Main) { RefreshDataAfterSave() }
}
