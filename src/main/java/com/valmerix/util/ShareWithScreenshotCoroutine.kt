/*
 * Hands a saved screenshot on to sharing. The uri passes through
 * ScreenshotDetectionDelegate.toFileProviderUri, and the result goes to PerformSharingJob in a new
 * IO coroutine.
 */
package com.valmerix.util

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareWithScreenshotCoroutine(
    private val sourceType: Int,
    private val uri: Uri,
    private val delegate: ScreenshotDetectionDelegate,
    private val shareText: String
) {
    suspend fun run() {
        try {
            val fileUri = ScreenshotDetectionDelegate.toFileProviderUri(delegate,uri )
            // run returns as soon as the job is launched and does not wait for it. Errors thrown
            // inside PerformSharingJob are not caught by this try block.
            withContext(Dispatchers.Main) {
                CoroutineScope(Dispatchers.IO).launch  {
                    PerformSharingJob(sourceType, delegate, fileUri).run()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
