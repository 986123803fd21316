package com.valmerix.wheelview

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of text items (hours, minutes, AM/PM in the reminder picker). The items come from the
 * layout's android:entries or from [setEntries]; [getCurrentItem] is the item under the wheel's
 * centre.
 */
class Wheel3DView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {
    private var entries: Array<CharSequence> = emptyArray()

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.entries))
            val values = a.getTextArray(0)
            a.recycle()
            if (values != null) setEntries(values)
        }
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setEntries(values: Array<CharSequence>) {
        entries = values
        displayedValues = null
        minValue = 0
        maxValue = maxOf(0, values.size - 1)
        if (values.isNotEmpty()) displayedValues = values.map { it.toString() }.toTypedArray()
        wrapSelectorWheel = values.size > 2
    }

    fun setEntries(values: List<CharSequence>) = setEntries(values.toTypedArray())

    fun getCurrentIndex(): Int = value

    fun setCurrentIndex(index: Int) {
        if (entries.isNotEmpty()) value = index.coerceIn(0, entries.size - 1)
    }

    fun getCurrentItem(): CharSequence = if (entries.isEmpty()) value.toString() else entries[value]

    /** [getCurrentItem] as a property, for the Kotlin callers that read it so. */
    val currentItem: CharSequence
        @JvmName("currentItemProperty") get() = getCurrentItem()
}
