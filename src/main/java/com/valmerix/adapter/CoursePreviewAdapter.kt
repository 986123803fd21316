package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.ui.MultiActionClickListener
import com.valmerix.R
import com.valmerix.datamodels.Course
import com.valmerix.util.CommonUtil

/**
 * The courses a plan includes, on the plans screen (PlansPurchaseFragment): a shortened preview of
 * visibleCount rows that "view more" widens to all. A tap goes to videoItemClickListener, which by
 * default hands the course to the screen's callback.
 */
class CoursePreviewAdapter(
    val activity: Activity,
    val isPaytmEnabled: Boolean,
    val courses: List<Course>,
    val onCourseClick: (Course?) -> Unit
) : RecyclerView.Adapter<CoursePreviewAdapter.PreviewViewHolder>() {

    fun interface VideoItemClickListener {
        fun onVideoClick(position: Int, view: View?)
    }

    /** Rows shown; the screens set it (a few at first, all after "view more"). */
    var visibleCount: Int = courses.size

    var videoItemClickListener: VideoItemClickListener =
        VideoItemClickListener { position, _ -> onCourseClick(courses.getOrNull(position)) }

    override fun getItemCount(): Int = minOf(visibleCount, courses.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder =
        PreviewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_course, parent, false))

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        val course = courses[position]
        holder.title.text = course.getTitle()
        CommonUtil.loadImage(activity, holder.courseImage, course.getImage(), course.getImage(), "c", false)
        holder.itemView.setOnClickListener(MultiActionClickListener(this, position, 2))
    }

    class PreviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val courseImage: ImageView = view.findViewById(R.id.ivCourseImage)
    }

    /** The preview's row limit as the "view more" dialog sets it (same as visibleCount). */
    var itemLimit: Int
        get() = visibleCount
        set(value) {
            visibleCount = value
        }
}
