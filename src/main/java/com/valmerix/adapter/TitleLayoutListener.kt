/*
 * Mirrors the description check for answerText. On a layout pass while isQuestionVisible is set,
 * it clears the flag, clips answerText and shows seeMore2Text if the text runs past 10 lines. It
 * then removes itself from answerText's observer.
 */
package com.valmerix.adapter

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class TitleLayoutListener(val viewHolder: RecyclerView.ViewHolder) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val holder = viewHolder as FeedAdapter.FeedItemHolder
        if (holder.isQuestionVisible) {
            holder.isQuestionVisible = false
            // texts longer than 10 lines are collapsed to 8 with a "view more" toggle
            if (holder.answerText.lineCount > 10) {
                holder.seeMore2Text.visibility = View.VISIBLE
                // Duration 0 applies the limit immediately; 11 lines clip to 8, while 10 lines
                // stay in full and hide seeMore2Text.
                android.animation.ObjectAnimator.ofInt(holder.answerText, "maxLines", *intArrayOf(8)).setDuration(0L).start()
            } else {
                holder.seeMore2Text.visibility = View.GONE
            }
        }
        holder.answerText.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
