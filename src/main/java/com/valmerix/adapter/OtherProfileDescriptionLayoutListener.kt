/*
 * Runs after a timeline row's layout pass to decide whether its question text needs a see-more
 * link. The holder's checkDescriptionLines flag is cleared on the first run, so only one pass does
 * the check.
 */
package com.valmerix.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class OtherProfileDescriptionLayoutListener(private val viewHolder: RecyclerView.ViewHolder) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val holder = viewHolder as OtherProfileTimelineAdapter.TimelineViewHolder
        if (holder.checkDescriptionLines) {
            holder.checkDescriptionLines = false
            // Only more than 10 lines collapse the text: with 11 lines the link shows and the text
            // is clamped to 8 by a zero-duration animation, but with 10 lines the link is hidden.
            if (holder.questionView.getLineCount() > 10) {
                holder.seeMoreView.setVisibility(View.VISIBLE)
                ObjectAnimator.ofInt(holder.questionView, "maxLines", 8)
                    .setDuration(0).start()
            } else {
                holder.seeMoreView.setVisibility(View.GONE)
            }
        }
        // The listener unregisters itself whether or not the check ran, so each registration fires
        // only once.
        holder.questionView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
