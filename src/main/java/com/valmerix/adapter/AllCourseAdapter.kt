/*
 * Shows a teacher's courses as rows of title and picture, capped at visibleCount, and on a tap
 * opens the course through CourseNavigator before calling the screen's onCourseClick callback.
 */
package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.model.AllCourse
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator

/**
 * All courses a teacher created, on the teacher's profile (NewCompProfileActivity): the first
 * visibleCount rows ("view more" shows all); a tap opens the course and tells the screen.
 */
class AllCourseAdapter(
    val activity: Activity,
    val onCourseClick: (AllCourse) -> Unit,
    val courses: ArrayList<AllCourse>
) : RecyclerView.Adapter<AllCourseAdapter.CourseViewHolder>() {

    /**
     * Starts at five rows or fewer: 8 courses give 5, and 3 courses give 3.
     */
    var visibleCount: Int = minOf(courses.size, 5)

    /**
     * The count is also capped by the list size, so a visibleCount set above the number of courses
     * never indexes past the end.
     */
    override fun getItemCount(): Int = minOf(visibleCount, courses.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder =
        CourseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_course, parent, false))

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val course = courses[position]
        holder.title.text = course.getTitle()
        CommonUtil.loadImage(activity, holder.image, course.getImage(), course.getImage(), "c", false)
        // The listener captures the course that was bound, so a tap acts on the course the row
        // showed.
        holder.itemView.setOnClickListener {
            CourseNavigator.openCourse(activity, course.getCourseId())
            onCourseClick(course)
        }
    }

    class CourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val image: ImageView = view.findViewById(R.id.ivCourseImage)
    }
}
