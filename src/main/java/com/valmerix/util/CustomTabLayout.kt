package com.valmerix.util

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The app's tab strip: a material TabLayout that lays its tabs out in the fixed mode when they fit. */
class CustomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val strip = getChildAt(0) ?: return
        if (tabMode == MODE_SCROLLABLE && strip.measuredWidth in 1 until measuredWidth) {
            tabMode = MODE_FIXED
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
