/*
 * Opens a share chooser for an image URI, sends the delegate's last screenshot path as text and
 * grants the receiving app read access to the URI. A shareTarget of 2 or 1 pins the intent to a
 * fixed package, while any other value leaves every matching app in the chooser. Any failure is
 * printed and swallowed.
 */
package com.valmerix.util

import android.content.Intent
import android.net.Uri

class PerformSharingJob(
    private val shareTarget: Int,
    private val delegate: ScreenshotDetectionDelegate,
    private val imageUri: Uri
) {

    fun run() {
        try {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                when (shareTarget) {
                    2 -> setPackage("com.facebook.katana")
                    1 -> setPackage("com.whatsapp")
                }
                putExtra(Intent.EXTRA_TEXT, delegate.getLastScreenshotPath())
                putExtra(Intent.EXTRA_STREAM, imageUri)
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            delegate.activity.startActivity(Intent.createChooser(shareIntent, "Share using...."))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
