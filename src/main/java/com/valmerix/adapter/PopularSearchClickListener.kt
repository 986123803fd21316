/*
 * Forwards a tap on a popular-search tile to the adapter's callback, passing the tile's bound
 * position and its binding's userInput view and ignoring the clicked view argument.
 */
package com.valmerix.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class PopularSearchClickListener(
    val adapter: PopularSearchAdapter,
    val holder: PopularSearchAdapter.PopularSearchViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.callback.onItemClick(position,holder.binding.userInput as ConstraintLayout)
    }
}
