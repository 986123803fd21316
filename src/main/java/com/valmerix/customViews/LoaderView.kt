package com.valmerix.customViews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * The edit-profile screen's locate-me spinner: shown (show()) while the location is looked up,
 * and stop() hides it when the answer or an error comes.
 */
class LoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CircularProgressIndicator(context, attrs) {

    fun stop() {
        hide()
    }
}
