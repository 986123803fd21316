/*
 * Shows related documents and videos as title-and-thumbnail cards and opens the tapped one.
 * getItemCount sizes the list from contents, and onCreateViewHolder inflates a course card for
 * each row. onBindViewHolder fills the card, then attaches a click handler that builds the extras
 * and picks the viewer activity from the item's content type.
 */
package com.valmerix.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.RelatedContent
import com.valmerix.util.CommonUtil

/**
 * The documents and videos related to a question (QuestionActivity): title and picture; a tap
 * opens the content in its viewer.
 */
class RelatedContentAdapter(val activity: Activity, val contents: ArrayList<RelatedContent>?) :
    RecyclerView.Adapter<RelatedContentAdapter.ContentViewHolder>() {

    /**
     * A null contents list counts as empty, so there are zero rows.
     */
    override fun getItemCount(): Int = contents?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder =
        ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_course, parent, false))

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // contents cannot be null here, because a null list gives zero rows and RecyclerView then
        // binds nothing.
        val content = contents!![position]
        holder.title.text = content.getTitle()
        // The thumbnail URL fills both URL arguments of loadImage, and the content type goes with
        // it.
        CommonUtil.loadImage(activity, holder.image, content.getThumbnailUrl(), content.getThumbnailUrl(), content.getContentType(), false)
        holder.itemView.setOnClickListener {
            val type = content.getContentType()
            val extras = Bundle()
            extras.putLong("conId", content.getContentId())
            extras.putString("contentType", type)
            extras.putString("click_src", "Question Related Content")
            // Type "p" or "t", in either case (so "P" too), opens DocViewerActivity, and any other
            // type opens ContentDisplayActivity. Both viewers get the same three extras.
            val viewer = if (type.equals("p", true) || type.equals("t", true)) DocViewerActivity::class.java
            else ContentDisplayActivity::class.java
            activity.startActivity(Intent(activity, viewer).putExtras(extras))
        }
    }

    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val image: ImageView = view.findViewById(R.id.ivCourseImage)
    }
}
