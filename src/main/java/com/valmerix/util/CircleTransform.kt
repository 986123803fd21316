/*
 * Cuts a bitmap to a circle for Picasso. It takes the centred square of the source, paints that
 * square onto a new bitmap as a filled circle through a clamped shader, and can stroke a white
 * ring along the edge. The key includes the ring width, so cached results with different rings
 * stay apart.
 */
package com.valmerix.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Picasso transformation that crops a picture to a circle, with a white ring [borderWidth] px wide. */
open class CircleTransform @JvmOverloads constructor(private val borderWidth: Int = 0) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // A 300x200 source gives size 200, x 50 and y 0, so the square is cut from the middle of
        // the longer side.
        val size = minOf(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val config = source.config ?: Bitmap.Config.ARGB_8888
        val squared = Bitmap.createBitmap(source, x, y, size, size)
        if (squared != source) source.recycle()
        val result = Bitmap.createBitmap(size, size, config)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        if (borderWidth > 0) {
            val ring = Paint(Paint.ANTI_ALIAS_FLAG)
            ring.style = Paint.Style.STROKE
            ring.color = Color.WHITE
            ring.strokeWidth = borderWidth.toFloat()
            // A stroke is centred on its path, so a radius of r minus half the width keeps the
            // whole ring inside the bitmap.
            canvas.drawCircle(r, r, r - borderWidth / 2f, ring)
        }
        squared.recycle()
        return result
    }

    override fun key(): String = "circle($borderWidth)"
}

/** The profile screen's name for [CircleTransform]. */
class CircleTransformation(borderWidth: Int) : CircleTransform(borderWidth)
