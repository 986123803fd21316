package com.valmerix.contentLearn

import android.widget.TextView
import kotlin.jvm.internal.Ref

class PageTextUpdater(
    private val activity: DocViewerActivity,
    private val textListRef: Ref.ObjectRef<*>,
    private val index: Int
) : Runnable {
    override fun run() {
        with(activity.binding) {
            // Throws ClassCastException or IndexOutOfBounds if the shared list changed type or
            // shrank before this runnable ran.
            pageTextView.text = (textListRef.element as ArrayList<*>)[index] as CharSequence
        }
    }

    /** The doc viewer's page label, where the text of the page at [index] is shown. */
    private val pageTextView: TextView
        get() = activity.getBinding().pageNumberText
}
