package com.valmerix.util

import android.view.View

/** Shows and hides views; the screens call these where R8 had inlined them into outlines. */
object ViewVisibility {
    @JvmStatic
    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }
}
