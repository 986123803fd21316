/*
 * A text view that shortens its text to trimLines lines ending in "Read More..", or shows it in
 * full ending in "Read Less". Each constructor stores its context in the companion appContext and
 * calls showTruncatedText. That method loads the font from assets and waits for one global layout
 * pass before it rewrites the text. The text first seen is kept in tag, and the toggle words are
 * made clickable with a ReadToggleSpan that holds this view.
 */
package com.valmerix.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView : AppCompatTextView {
    /**
     * Number of lines kept when collapsed; a value of zero or less never takes the shortening
     * branch.
     */
    var trimLines = 3
    /**
     * True gives the cut text with "Read More.."; false gives the full text with "Read Less".
     */
    var expanded = true
    val textView: ExpandableTextView = this

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    constructor(context: Context) : super(context) {
        appContext = context
        showTruncatedText()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        appContext = context
        showTruncatedText()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        appContext = context
        showTruncatedText()
    }

    fun showTruncatedText() {

        // Empty text is left alone: no font is set and no listener is added.
        if (textView.text.toString().isEmpty()) return

        // Only the first text is stored, so later calls keep the untrimmed original in tag.
        if (textView.tag == null) {
            textView.tag = textView.text
        }
        textView.typeface = Typeface.createFromAsset(appContext.assets, "lato_regular.ttf")
        // Line ends are only known after layout, so the rewrite waits for the next layout pass.
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first, because setting the text below causes another layout that
                // would run this again.
                textView.viewTreeObserver.removeGlobalOnLayoutListener(this)

                if (textView.layout != null) {
                    val viewMore = "Read More.."
                    val viewLess = "Read Less"

                    val lineCount: Int = textView.layout.lineCount
                    val toggleText = if (expanded) viewMore else viewLess

                    // Text that fits within trimLines lines is kept whole, with no toggle.
                    val text = if (lineCount <= trimLines) {
                        val lineEndIndex: Int = textView.layout.getLineEnd(textView.layout.lineCount - 1)
                        textView.text.subSequence(0, lineEndIndex).toString()
                    } else if (expanded && trimLines > 0 && textView.lineCount >= trimLines) {
                        val lineEndIndex: Int = textView.layout.getLineEnd(trimLines - 1)
                        textView.text
                            .subSequence(0, (lineEndIndex - viewMore.length + 1).coerceAtLeast(0))
                            .toString() + " " + viewMore
                    } else {
                        val lineEndIndex: Int = textView.layout.getLineEnd(textView.layout.lineCount - 1)
                        textView.text.subSequence(0, lineEndIndex).toString() + " " + toggleText
                    }
                    textView.text = text

                    // Needed so the clickable span below receives taps.
                    textView.movementMethod = LinkMovementMethod.getInstance()

                    if (lineCount > trimLines) {
                        val str = textView.text.toString()
                        val ssb = SpannableStringBuilder(str)
                        str.apply {
                            if (contains(toggleText)) {
                                // The span runs from the first place the toggle words appear to
                                // the end of the text.
                                ssb.setSpan(ReadToggleSpan(
                                        this@ExpandableTextView),
                                    indexOf(toggleText, 0, ignoreCase = false), length,
                                    0)
                            }
                        }
                        textView.setText(ssb, TextView.BufferType.SPANNABLE)
                    }

                    textView.isSelected = true
                }
            }
        })
    }
}
