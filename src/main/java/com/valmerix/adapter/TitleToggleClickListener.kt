/*
 * Toggles answerText between up to 100 lines and 8 lines on each tap, animating over 100 ms.
 * isQuestionCollapsed is set true after expanding and false after clipping.
 */
package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
class TitleToggleClickListener(val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val holder = viewHolder as FeedAdapter.FeedItemHolder
        if (!holder.isQuestionCollapsed) {
            holder.isQuestionCollapsed = true
            // Answers longer than 100 lines remain clipped even in the expanded state.
            android.animation.ObjectAnimator.ofInt(holder.answerText, "maxLines", *intArrayOf(100)).setDuration(100L).start()
            holder.seeMore2Text.visibility = View.GONE
        } else {
            holder.isQuestionCollapsed = false
            android.animation.ObjectAnimator.ofInt(holder.answerText, "maxLines", *intArrayOf(8)).setDuration(100L).start()
            holder.seeMore2Text.setText(R.string.view_more_small)
        }
    }
}
