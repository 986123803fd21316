/*
 * Runs once after a feed row is laid out, because questionText's line count is only known after
 * layout. The isAnswerVisible flag gates the check and is cleared so later layouts skip it. The
 * listener then unregisters itself.
 */
package com.valmerix.adapter

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class DescriptionLayoutListener(val viewHolder: RecyclerView.ViewHolder) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val holder = viewHolder as FeedAdapter.FeedItemHolder
        if (holder.isAnswerVisible) {
            holder.isAnswerVisible = false
            // texts longer than 10 lines are collapsed to 8 with a "view more" toggle
            if (holder.questionText.lineCount > 10) {
                holder.seeMoreText.visibility = View.VISIBLE
                // A zero-duration animator applies maxLines at once. For example, 12 lines clip to
                // 8 and show the toggle, while exactly 10 lines stay in full and hide it.
                android.animation.ObjectAnimator.ofInt(holder.questionText, "maxLines", *intArrayOf(8)).setDuration(0L).start()
            } else {
                holder.seeMoreText.visibility = View.GONE
            }
        }
        // Removal runs on every path, including when the flag was already false.
        holder.questionText.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
