/*
 * Writes the bitmap as a quality-80 JPEG named fileName in the activity's external cache
 * directory, overwriting any file of that name. It returns a FileProvider content URI under the
 * package name plus ".provider". Any exception, including an authority with no matching provider,
 * yields null.
 */
package com.valmerix.util

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

class SaveBitmapJob(
    private val delegate: ScreenshotDetectionDelegate,
    private val fileName: String,
    private val bitmap: Bitmap
) {

    fun run(): Uri? {
        return try {
            val file = File(delegate.activity.externalCacheDir, fileName)
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            }
            FileProvider.getUriForFile(delegate.activity, "${delegate.activity.packageName}.provider", file)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
