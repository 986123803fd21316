package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A tap on a test row of UnAttemptedTestAdapter: hands the row's current position and the tapped
 * view to the adapter's listener.
 */
class UnAttemptedTestClickListener(
    val adapter: UnAttemptedTestAdapter,
    val holder: UnAttemptedTestAdapter.UnAttemptedTestViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            adapter.listener?.onItemClick(position, v)
        }
    }
}
