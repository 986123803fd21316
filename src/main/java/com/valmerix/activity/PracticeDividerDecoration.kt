package com.valmerix.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The gap between the revision cards of the saved list's practice strip (12 dp, none after the last). */
class PracticeDividerDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.right = if (position == last) 0 else (12 * view.resources.displayMetrics.density).toInt()
    }
}
