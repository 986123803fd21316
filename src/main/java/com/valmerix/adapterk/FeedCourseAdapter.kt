/*
 * A ListAdapter that diffs each submitted list of nullable feed items off the main thread and
 * binds every item to a title and image row. Items with the same content id count as the same
 * item, moved or changed; title and rating decide whether that item's row is bound again. A tap
 * reports the item and its current position through the constructor's callback.
 */
package com.valmerix.adapterk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.Feed
import com.valmerix.util.CommonUtil

/**
 * The contents a user rated five stars, on the profile (NewCompProfileActivity): title, picture
 * and rating; a tap hands the item and position to the screen.
 */
class FeedCourseAdapter(private val onItemClicked: (Feed?, Int) -> Unit) :
    ListAdapter<Feed?, FeedCourseAdapter.FeedViewHolder>(DIFF) {

    companion object {
        /**
         * AsyncListDiffer handles null entries itself and calls these only when both items are
         * non-null, which is why the overrides take Feed.
         */
        private val DIFF = object : DiffUtil.ItemCallback<Feed?>() {
            override fun areItemsTheSame(oldItem: Feed, newItem: Feed): Boolean =
                oldItem.getContentId() == newItem.getContentId()

            override fun areContentsTheSame(oldItem: Feed, newItem: Feed): Boolean =
                oldItem.getTitle() == newItem.getTitle() && oldItem.getRating() == newItem.getRating()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder =
        FeedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_course, parent, false))

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item?.getTitle()
        CommonUtil.loadImage(holder.itemView.context, holder.image, item?.getImage(), item?.getImage(), "c", false)
        // The position is read at tap time and can be NO_POSITION (-1) if the row left the list
        // before the tap, while item is the one captured at bind.
        holder.itemView.setOnClickListener { onItemClicked(item, holder.bindingAdapterPosition) }
    }

    class FeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val image: ImageView = view.findViewById(R.id.ivCourseImage)
    }
}
