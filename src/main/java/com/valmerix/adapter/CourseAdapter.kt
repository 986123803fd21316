package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.CourseClickListener
import com.valmerix.R
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.util.CommonUtil

/**
 * A list of courses (the search and recommended-course screens): title and picture; a tap hands
 * the row's position to the screen's listener (CourseClickListener kind 7).
 */
open class CourseAdapter(
    val activity: Activity?,
    val adapterListener: ItemClickListener,
    val courses: ArrayList<Course>?
) : RecyclerView.Adapter<CourseAdapter.ItemViewHolder>() {

    /** A screen that takes the position and the tapped view. */
    constructor(activity: Activity?, onClick: (Int, View?) -> Unit, courses: ArrayList<Course>?) :
        this(activity, object : ItemClickListener {
            override fun onItemClick(position: Int, view: View) = onClick(position, view)
        }, courses)

    /** A screen that takes the tapped course. */
    constructor(activity: Activity?, onCourse: (Course?) -> Unit, courses: ArrayList<Course>?) :
        this(activity, object : ItemClickListener {
            override fun onItemClick(position: Int, view: View) = onCourse(courses?.getOrNull(position))
        }, courses)

    override fun getItemCount(): Int = courses?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_course, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val course = courses!![position]
        holder.title.text = course.getTitle()
        CommonUtil.loadImage(activity, holder.courseImage, course.getImage(), course.getImage(), "c", false)
        holder.itemView.setOnClickListener(CourseClickListener(7, this, holder))
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val courseImage: ImageView = view.findViewById(R.id.ivCourseImage)
    }

    /** Redraws every row after the course list has been replaced. */
    fun notifyDataChanged() = notifyDataSetChanged()
}
