/*
 * Watches the device's external image store and, for each change, has ScreenshotUriCollector run
 * TakeScreenshotCoroutine. startScreenshotDetection launches a Main-dispatcher coroutine that
 * collects a callbackFlow. The content observer stays registered until that coroutine is cancelled
 * through detectionJob, which closes the flow and unregisters the observer. onScreenshotCaptured
 * keeps the latest path, and toFileProviderUri converts a file uri into a FileProvider uri.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

class ScreenshotDetectionDelegate(val activity: Activity, listener: ScreenshotListener) {

    /**
     * The collector checks this weak reference before acting, but the activity property itself is
     * a strong reference.
     */
    val activityRef = WeakReference(activity)
    var lastScreenshotPath: String? = null
    @JvmField
    var detectionJob: kotlinx.coroutines.Job? = null

    fun startScreenshotDetection() {
        // Each call launches a new job and overwrites detectionJob. An earlier job keeps running
        // unless it was cancelled first.
        detectionJob = CoroutineScope(Dispatchers.Main).launch {
            detectScreenshots()
                .collect(ScreenshotUriCollector(this@ScreenshotDetectionDelegate))
        }
    }

    // Emits the uri of every change in the device's image store
    private fun detectScreenshots(): Flow<Uri> = callbackFlow {
        // The main-looper Handler delivers onChange on the main thread. The observer also watches
        // descendant uris, because of the true argument below.
        val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                // Null uris are dropped. trySend does not suspend, and its result is ignored, so a
                // change that cannot be sent is lost.
                uri?.let { trySend(it) }
            }
        }
        activity.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            contentObserver
        )
        // awaitClose suspends until the collecting coroutine is cancelled and then unregisters the
        // observer.
        awaitClose { activity.contentResolver.unregisterContentObserver(contentObserver) }
    }

    fun onScreenshotCaptured(type: Int, path: String) {
        lastScreenshotPath = path
    }

    @JvmName("lastScreenshotPathValue")
    fun getLastScreenshotPath(): String? = lastScreenshotPath

    /**
     * The authority packageName + ".fileprovider" must match a provider declared for the app. Any
     * exception returns the input uri unchanged.
     */
    fun toFileProviderUri(uri: Uri):Uri {
        val context: Context = activity
        return try{
            FileProvider.getUriForFile(context,
                context.packageName + ".fileprovider",
                File(uri.path ?: ""))!!
        }catch (ex:Exception){
            ex.printStackTrace()
            uri
        }

    }

    interface ScreenshotListener

    companion object {
        /**
         * Static form of toFileProviderUri for Java callers.
         */
        @JvmStatic
        fun toFileProviderUri(delegate: ScreenshotDetectionDelegate, uri: Uri): Uri = delegate.toFileProviderUri(uri)
    }
}
