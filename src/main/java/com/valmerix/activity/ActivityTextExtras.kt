package com.valmerix.activity

import android.os.Bundle
import android.widget.TextView

/** Puts a text view's current text into an analytics bundle under [key]. */
internal fun putTextExtra(view: TextView, bundle: Bundle, key: String) {
    bundle.putString(key, view.text.toString())
}
