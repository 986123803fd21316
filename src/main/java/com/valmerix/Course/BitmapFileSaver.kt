package com.valmerix.Course

import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream

/**
 * Writes [bitmap] to [imageFile] as a JPEG at quality 80.
 */
class BitmapFileSaver(
    val imageFile: File,
    val bitmap: Bitmap,
    val mode: Int
) : Runnable {
    /**
     * Both modes write identically; mode only selects a branch, and neither branch changes the
     * output.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val i2 = CourseActivity.UNSET_INDEX
                try {
                    // Any failure, including a compress error, is printed and swallowed; the
                    // stream is closed even if an exception occurs, and a partial file
                    // may remain.
                    FileOutputStream(imageFile).use { fileOutputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                        fileOutputStream.flush()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    FileOutputStream(imageFile).use { fileOutputStream2 ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream2)
                        fileOutputStream2.flush()
                    }
                } catch (e3: Throwable) {
                    e3.printStackTrace()
                }
            }
        }
    }
}
