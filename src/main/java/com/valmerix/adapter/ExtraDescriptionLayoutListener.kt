/*
 * Runs after a timeline row's layout pass to decide whether its answer text needs a see-more link.
 * The holder's checkExtraDescriptionLines flag is cleared on the first run, so only one pass does
 * the check.
 */
package com.valmerix.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class ExtraDescriptionLayoutListener(private val viewHolder: RecyclerView.ViewHolder) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val holder = viewHolder as OtherProfileTimelineAdapter.TimelineViewHolder
        if (holder.checkExtraDescriptionLines) {
            holder.checkExtraDescriptionLines = false
            // Only more than 10 lines collapse the text: with 12 lines the link shows and the text
            // is clamped to 8 at once by a zero-length animation, but with exactly 10 lines the
            // link stays hidden.
            if (holder.answerView.getLineCount() > 10) {
                holder.seeMore2View.setVisibility(View.VISIBLE)
                ObjectAnimator.ofInt(holder.answerView, "maxLines", 8)
                    .setDuration( 0).start()
            } else {
                holder.seeMore2View.setVisibility(View.GONE)
            }
        }
        // The listener unregisters itself whether or not the check ran, so each registration fires
        // only once.
        holder.answerView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
