/*
 * Forwards a header tap to the FlashCardAdapter's flashCardClickListener with the position
 * captured at creation.
 */
package com.valmerix.adapterk

import android.view.View

class HeaderClickListener constructor(private val holder: FlashCardAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.flashCardClickListener.onItemClick(position)
    }
}
