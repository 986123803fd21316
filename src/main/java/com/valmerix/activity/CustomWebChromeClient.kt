package com.valmerix.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.webkit.WebChromeClient

/**
 * The content screen's web player client. A video's poster stays blank (a 1x1 transparent
 * bitmap) instead of the grey play-button frame WebView draws by default.
 */
class CustomWebChromeClient : WebChromeClient() {
    override fun getDefaultVideoPoster(): Bitmap? {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.TRANSPARENT) }
    }
}
