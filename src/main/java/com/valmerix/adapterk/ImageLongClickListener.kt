package com.valmerix.adapterk

import android.view.View

/**
 * Long press on a flash card's option WebView: consumed, so the WebView shows no text-selection or
 * image menu over the card.
 */
class ImageLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
