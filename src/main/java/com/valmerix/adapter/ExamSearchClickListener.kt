package com.valmerix.adapter

import android.view.View

/** A tap on an exam in the exam search list hands its position to the screen's listener. */
class ExamSearchClickListener(
    private val adapter: ExamSearchAdapter,
    private val holder: ExamSearchAdapter.ExamSearchViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemClickListener.onItemClick(position, v)
    }
}
