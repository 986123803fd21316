package com.valmerix.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws its text in [typeface] (a font loaded from the assets). */
open class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        if (typeface != null) paint.typeface = typeface
    }
}

/** The group screen's name for [CustomTypefaceSpan]. */
class CustomTypeFace(typeface: Typeface?) : CustomTypefaceSpan(typeface)
