/*
 * Fills the search sub-course card layout with top-course entries, showing only each entry's title
 * and icon image. onCreateViewHolder inflates the card and stores its views on a
 * SearchCourseViewHolder. onBindViewHolder then hides the rating/comment, tests, documents and
 * stats sections and fills the rest from the item at that position. A tap on the card goes to
 * ActionClickListener4 together with this adapter and the bound item.
 */
package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.ActionClickListener4
import com.valmerix.R
import com.valmerix.datamodels.TopCourseListModel
import com.valmerix.util.CommonUtil
import java.util.ArrayList

class TopCoursesAdapter(
    activity: Activity,
    items: ArrayList<TopCourseListModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * The list is assigned by reference, so adds or removals made through it change getItemCount
     * at once; the RecyclerView still needs a notify call to redraw.
     */
    val items: ArrayList<TopCourseListModel>
    val activity: Activity

    init {
        this.items = items
        this.activity = activity
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as SearchCourseViewHolder
        val item = items[position]
        val ratingCommentLayout: LinearLayout = itemHolder.ratingCommentLayout
        val testsLayout: LinearLayout = itemHolder.testsLayout
        val documentsLayout: LinearLayout = itemHolder.documentsLayout
        val courseStats: LinearLayout = itemHolder.courseStats

        // Every row hides these four sections, including rows recycled from earlier binds, so only
        // the title and the icon remain visible.
        ratingCommentLayout.setVisibility(View.GONE)
        testsLayout.setVisibility(View.GONE)
        documentsLayout.setVisibility(View.GONE)
        courseStats.setVisibility(View.GONE)
        // title is nullable because findViewById gives null when the layout has no tvTitle; the
        // safe call then skips setting the text.
        itemHolder.title?.setText(item.getTitle())
        CommonUtil.loadImage(activity, itemHolder.iconImage, item.getIconImage(), null, "f", true)
        // A new listener is made on each bind and captures this row's item, so a recycled card
        // acts on the course it now shows rather than an earlier one.
        itemHolder.card.setOnClickListener(ActionClickListener4(6, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_view_search_sub_course,
            parent, false
        )
        val viewHolder = SearchCourseViewHolder(itemView)

        viewHolder.ratingCommentLayout = itemView.findViewById(R.id.llRatingCommentLayout)
        viewHolder.testsLayout = itemView.findViewById(R.id.llTests)
        viewHolder.documentsLayout = itemView.findViewById(R.id.llDocuments)
        val ivVideoIcon: RelativeLayout = itemView.findViewById(R.id.rlVidIcon)
        viewHolder.card = itemView.findViewById(R.id.mCardView)
        viewHolder.title = itemView.findViewById(R.id.tvTitle)
        val tvContentTitle = itemView.findViewById<TextView?>(R.id.tvLabelVideos)
        val tvVideoCount = itemView.findViewById<TextView?>(R.id.tvVideoCount)
        val tvContentViews = itemView.findViewById<TextView?>(R.id.tvContentViews)
        val tvContentRating = itemView.findViewById<TextView?>(R.id.tvContentRating)
        val tvUnlock = itemView.findViewById<TextView?>(R.id.tvUnlock)
        viewHolder.courseStats = itemView.findViewById(R.id.llCourseStats)
        viewHolder.iconImage = itemView.findViewById(R.id.ivIconImage)

        return viewHolder
    }

    /**
     * Every lateinit field here is assigned in onCreateViewHolder before the holder is returned,
     * so binding can read them without an uninitialized-property exception.
     */
    class SearchCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var card: CardView
        var title: TextView? = null
        lateinit var ratingCommentLayout: LinearLayout
        lateinit var testsLayout: LinearLayout
        lateinit var documentsLayout: LinearLayout
        lateinit var courseStats: LinearLayout
        lateinit var iconImage: ImageView
    }
}
