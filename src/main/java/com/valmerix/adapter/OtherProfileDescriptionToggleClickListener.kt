/*
 * On click, switches a timeline row's question text between collapsed and expanded. The holder's
 * isDescriptionExpanded flag records which state is current, and each click flips it.
 */
package com.valmerix.adapter

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
class OtherProfileDescriptionToggleClickListener(private val viewHolder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val holder = viewHolder as OtherProfileTimelineAdapter.TimelineViewHolder
        if (!holder.isDescriptionExpanded) {
            holder.isDescriptionExpanded = true
            // Expanding animates maxLines up to 100 over 100 ms, so text beyond 100 lines stays
            // cut off, and the see-more link is hidden while the text is expanded.
            ObjectAnimator.ofInt(holder.questionView, "maxLines", 100).setDuration(100).start()
            holder.seeMoreView.setVisibility(View.GONE)
        } else {
            holder.isDescriptionExpanded = false
            // Collapsing goes back to 8 lines, matching the limit the layout listener applies.
            ObjectAnimator.ofInt(holder.questionView, "maxLines", 8)
                .setDuration(100).start()
            // Collapsing resets the label and shows the link again.
            holder.seeMoreView.setText(R.string.view_more_small)
            holder.seeMoreView.setVisibility(View.VISIBLE)
        }
    }
}
