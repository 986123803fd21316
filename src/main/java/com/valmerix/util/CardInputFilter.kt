package com.valmerix.util

import android.text.InputFilter
import android.text.Spanned

/** Card expiry input: digits only, at most "MM/YY" (5 characters), the "/" put in after the month. */
class CardInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end).filter { it.isDigit() || it == '/' }.toString()
        val result = StringBuilder(dest).replace(dstart, dend, typed).toString()
        if (result.length > 5) return ""
        if (typed.length == 1 && dest.length == 1 && dstart == 1 && typed[0].isDigit()) return "$typed/"
        return if (typed.length == end - start) null else typed
    }
}
