/*
 * Shows a list of other users' top results as clickable rows, each with a title and a score over a
 * maximum. ListAdapter diffs each submitted list on a background thread using diffCallback, which
 * matches rows by id and compares their contents with equals. A tap hands the bound item and its
 * current adapter position to onTestItemClicked.
 */
package com.valmerix.adapterk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.databinding.PromoCourseBinding
import com.valmerix.model.OtherUsersTopResultsItem

class TopScoringByOtherAdapter(private val onTestItemClicked :(OtherUsersTopResultsItem,Int)->Unit) : ListAdapter<OtherUsersTopResultsItem, TopScoringByOtherAdapter.ViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<OtherUsersTopResultsItem>() {
            override fun areItemsTheSame(
                oldItem: OtherUsersTopResultsItem, newItem: OtherUsersTopResultsItem
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: OtherUsersTopResultsItem, newItem: OtherUsersTopResultsItem
            ) = oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: PromoCourseBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val examObject = getItem(position)
        holder.binding.apply {
            promoText.text = examObject.title
            // Both values go through toInt, and a null one shows as the text null, so a null score
            // over a maxScore of 100 reads null/100.
            promoBuyNowText.text = "${examObject.score?.toInt()}/${examObject.maxScore?.toInt()}"
            // The position is read at click time rather than bind time, so it follows later moves.
            // It is RecyclerView.NO_POSITION once the row is no longer bound to the adapter.
            holder.binding.courseRootView.setOnClickListener { onTestItemClicked(examObject, holder.bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(PromoCourseBinding.bind(LayoutInflater.from(parent.context).inflate(
            R.layout.item_top_scoring_by_other,
            parent,
            false)))
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.itemView.clearAnimation()
    }
}
