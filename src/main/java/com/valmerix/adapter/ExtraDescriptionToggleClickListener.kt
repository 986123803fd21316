/*
 * On click, switches a timeline row's answer text between collapsed and expanded. The holder's
 * isExtraDescriptionExpanded flag records which state is current, and each click flips it.
 */
package com.valmerix.adapter

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
class ExtraDescriptionToggleClickListener(private val viewHolder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val holder = viewHolder as OtherProfileTimelineAdapter.TimelineViewHolder
        if (!holder.isExtraDescriptionExpanded) {
            holder.isExtraDescriptionExpanded = true
            // Expanding animates maxLines up to 100 over 100 ms, so text longer than 100 lines
            // stays cut off, and the see-more link is hidden while the text is expanded.
            ObjectAnimator.ofInt(holder.answerView, "maxLines", 100).setDuration(100).start()
            holder.seeMore2View.setVisibility(View.GONE)
        } else {
            holder.isExtraDescriptionExpanded = false
            // Collapsing goes back to 8 lines, the same limit the layout listener applies.
            ObjectAnimator.ofInt(holder.answerView, "maxLines", 8)
                .setDuration(100).start()
            // Collapsing resets the label and shows the link again.
            holder.seeMore2View.setText(R.string.view_more_small)
            holder.seeMore2View.setVisibility(View.VISIBLE)
        }
    }
}
