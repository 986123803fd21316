/*
 * Collects each image-store uri from ScreenshotDetectionDelegate. While the delegate's activity is
 * still referenced and is an AppCompatActivity, it launches TakeScreenshotCoroutine on that
 * activity's lifecycle scope with type 0 and an empty path. The emitted uri itself is not passed
 * on.
 */
package com.valmerix.util

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class ScreenshotUriCollector(
    private val delegate: ScreenshotDetectionDelegate
) : FlowCollector<Uri> {
    override suspend fun emit(value: Uri) {
        if (delegate.activityRef.get() != null) {
            val activity = delegate.activity as? AppCompatActivity
            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                TakeScreenshotCoroutine(delegate, 0, "").run()
            }
        }
    }
}
