/*
 * Captures the activity's whole window as a bitmap, then processes and saves it on the IO
 * dispatcher. When saving returns a uri, it starts sharing that uri and cancels the delegate's
 * detection job.
 */
package com.valmerix.util

import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TakeScreenshotCoroutine(
    private val delegate: ScreenshotDetectionDelegate,
    private val sourceType: Int,
    private val shareText: String
) {

    suspend fun run() {
        try {
            // The view is read before any dispatcher switch, so run must start on the main thread.
            val view: View = delegate.activity.getWindow().getDecorView().getRootView()
            view.isDrawingCacheEnabled = true
            val bitmap= Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false

            val deferredValue = withContext(Dispatchers.IO) {
                val bitmapValue = CommonUtil.processBitmap(bitmap)
                withContext(Dispatchers.IO) {
                    SaveBitmapJob(delegate, "screenshot.jpeg", bitmapValue).run()
                }
            }
            // A null result skips sharing and leaves the detection job running. Otherwise sharing
            // starts in its own scope, and the detection job is cancelled without waiting for
            // sharing to finish.
            if (deferredValue != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    ShareWithScreenshotCoroutine(
                        sourceType, deferredValue, delegate,shareText).run()
                }
                delegate.detectionJob?.cancel()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
