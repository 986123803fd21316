/*
 * Dispatches a click by kind to one of four targets, casting target to the type that branch needs.
 * The four are an Attempt_Incorrect action on the view model, a course list item click, a preview
 * video click, or the analysis fragment's no-data handler.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln
import com.valmerix.adapter.CoursePreviewAdapter
import com.valmerix.adapter.CourseListAdapter
import com.valmerix.ui.AnalysisFragNewKot

class MultiActionClickListener(
    private val target: Any,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Takes its arguments in swapped order and sets kind 3, which falls to the else branch.
     */
    constructor(position: Int, target: AnalysisFragNewKot) : this(target, position, 3)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = target as CourseViewModeln
                val subTab = -1
                viewModel.clickCallback.onActionItemClick(position, subTab, "Attempt_Incorrect")
            }
            1 -> {
                val adapter = target as CourseListAdapter
                val listener = adapter.itemClickListener
                // Nothing happens when the adapter has no listener.
                listener?.onItemClick(position)
            }
            2 -> {
                val adapter = target as CoursePreviewAdapter
                adapter.videoItemClickListener.onVideoClick(position, view)
            }
            else -> {
                AnalysisFragNewKot.noDataClick(position, target as AnalysisFragNewKot, view)
            }
        }
    }
}
