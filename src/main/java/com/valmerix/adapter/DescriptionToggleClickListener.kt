/*
 * Flips a feed row's questionText between expanded and clipped on each tap. isAnswerCollapsed
 * records the state (true after expanding), and seeMoreText is hidden or relabelled to match.
 */
package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
class DescriptionToggleClickListener(val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val holder = viewHolder as FeedAdapter.FeedItemHolder
        if (!holder.isAnswerCollapsed) {
            holder.isAnswerCollapsed = true
            // Expanding animates to 100 lines over 100 ms, so a text longer than 100 lines stays
            // clipped even when expanded.
            android.animation.ObjectAnimator.ofInt(holder.questionText, "maxLines", *intArrayOf(100)).setDuration(100L).start()
            holder.seeMoreText.visibility = View.GONE
        } else {
            holder.isAnswerCollapsed = false
            android.animation.ObjectAnimator.ofInt(holder.questionText, "maxLines", *intArrayOf(8)).setDuration(100L).start()
            holder.seeMoreText.setText(R.string.view_more_small)
        }
    }
}
