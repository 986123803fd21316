/*
 * Turns MediaStore image changes into URIs sent on a producer channel. observe registers a content
 * observer on the external images URI and its descendants, then suspends in awaitClose until the
 * channel closes and unregisters it there. If the delegate's activity reference yields nothing, no
 * observer is registered and observe just waits.
 */
package com.valmerix.util

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ScreenshotObserverFlow(private val delegate: ScreenshotDetectionDelegate) {

    suspend fun observe(producerScope: ProducerScope<Uri>) {
        val handler = Handler(Looper.getMainLooper())
        val observer = MediaContentObserver(producerScope, handler)
        delegate.activityRef.get()?.contentResolver
            ?.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        producerScope.awaitClose {
            delegate.activityRef.get()?.contentResolver?.unregisterContentObserver(observer)
        }
    }

    class MediaContentObserver(private val channel: ProducerScope<Uri>, handler: Handler)
        : ContentObserver(handler) {

        /**
         * Callbacks arrive through the main-looper handler. trySend never suspends, so a URI is
         * dropped when the channel is full or closed; null URIs are ignored.
         */
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            uri?.let {
                channel.trySend(it)
            }
        }
    }
}
