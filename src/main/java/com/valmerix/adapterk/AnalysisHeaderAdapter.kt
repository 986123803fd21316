/*
 * Shows course filter headers in a RecyclerView, with ListAdapter diffing each submitted list in
 * the background. Row 0 is drawn as a fixed "All" entry with a local icon. Other rows load their
 * icon with Picasso and wrap the title onto two lines. Taps reach onItemClicked with the item and
 * its position through FeedbackClickListener.
 */
package com.valmerix.adapterk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.databinding.MultiLayoutDialogBinding
import com.valmerix.model.CoursesListForStatsFilterData
import com.squareup.picasso.Picasso

class AnalysisHeaderAdapter(
    val onItemClicked: (CoursesListForStatsFilterData, Int) -> Unit
) : ListAdapter<CoursesListForStatsFilterData, AnalysisHeaderAdapter.AnalysisHeaderViewHolder>(DIFF_CALLBACK) {
    /**
     * Position whose icon is drawn selected; null selects none. Setting it does not rebind rows,
     * so rows already on screen change only when they are bound again.
     */
    var selectedPosition: Int? = null

    inner class AnalysisHeaderViewHolder(val binding: MultiLayoutDialogBinding) : RecyclerView.ViewHolder(binding.rootView)

    companion object {
        private val DIFF_CALLBACK = AnalysisDiffCallback()
    }

    override fun onViewRecycled(holder: AnalysisHeaderViewHolder) {
        // Clears any animation still running on the view before it is reused for another row.
        holder.itemView.clearAnimation()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AnalysisHeaderViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.analysis_header_item, viewGroup, false)
        return AnalysisHeaderViewHolder(MultiLayoutDialogBinding.bind(view))
    }

    override fun onBindViewHolder(holder: AnalysisHeaderViewHolder, position: Int) {
        val subject = getItem(position)
        val onItemClickListener = onItemClicked
        holder.binding.apply {
            if(position == 0) {
                iconAnalysisItem.setImageResource(R.drawable.ic_all_anaylisis)
            } else Picasso.get().load(subject.couIcon).noFade().fit().into(iconAnalysisItem)

            if (selectedPosition != null && selectedPosition == position) {
                iconAnalysisItem.isSelected = true
            }
            else iconAnalysisItem.isSelected = false


            val title = subject.title
            // A null title throws here, even for row 0. split always yields at least one word, so
            // the three branches below cover every title; an empty title gives one empty word and
            // shows as a blank line.
            val words = title?.split(" ")!!.toTypedArray()
            if (position == 0) {
                analysisItemTv.text = "All"
            } else if (words.size >= 3) {
                analysisItemTv.text = "${words[0]}\n${words[1]} ${words[2]}"
            } else if (words.size == 2) {
                analysisItemTv.text = "${words[0]}\n${words[1]}"
            } else if (words.size == 1) {
                analysisItemTv.text = "${words[0]}\n"
            }
            // This FeedbackClickListener has no dialog binding, so a click calls
            // onItemClicked(subject, position) with the position as it was at bind time.
            rootView.setOnClickListener(FeedbackClickListener(onItemClickListener, subject, position))

        }
    }
    internal class AnalysisDiffCallback : DiffUtil.ItemCallback<CoursesListForStatsFilterData>() {
        override fun areItemsTheSame(oldItem: CoursesListForStatsFilterData, newItem: CoursesListForStatsFilterData): Boolean {
            // Rows are matched by title, and two null titles count as the same item.
            return oldItem.title.equals(newItem.title)
        }

        override fun areContentsTheSame(oldItem: CoursesListForStatsFilterData, newItem: CoursesListForStatsFilterData): Boolean {
            return oldItem == newItem
        }
    }

    /** Shows the given course list (a copy, so later changes to the caller's list are diffed). */
    fun setData(courses: List<CoursesListForStatsFilterData>?) {
        submitList(courses?.toList())
    }
}
