package com.valmerix.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the pictures of question HTML into [textView]. Each picture is fetched with Glide and
 * drawn at the text view's width ([mode] 1: questions and solutions) or at half of it
 * ([mode] 0: options); the text is laid out again once it arrives.
 */
class HtmlImageGetter(private val textView: TextView, private val context: Context, private val mode: Int) : Html.ImageGetter {

    /** A drawable that shows the picture once it has loaded (nothing before). */
    private class UrlDrawable : BitmapDrawable() {
        var picture: Drawable? = null

        override fun draw(canvas: Canvas) {
            picture?.draw(canvas)
        }
    }

    override fun getDrawable(source: String?): Drawable {
        val holder = UrlDrawable()
        if (source.isNullOrBlank()) return holder
        Glide.with(context).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val available = (if (textView.width > 0) textView.width else textView.resources.displayMetrics.widthPixels) -
                    textView.paddingLeft - textView.paddingRight
                val maxWidth = if (mode == 1) available else available / 2
                val scale = if (resource.width > maxWidth && maxWidth > 0) maxWidth.toFloat() / resource.width else 1f
                val w = (resource.width * scale).toInt()
                val h = (resource.height * scale).toInt()
                val picture = BitmapDrawable(textView.resources, resource)
                picture.setBounds(0, 0, w, h)
                holder.picture = picture
                holder.setBounds(0, 0, w, h)
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return holder
    }
}
