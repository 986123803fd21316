package com.valmerix.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.datamodels.Content

/**
 * The courses of the practice-and-revise sheet (MyActivityFragment): one row per course with its
 * exam name (or its name); a tap hands the course and its position to onClick.
 */
class PracticeCourseListAdapter(
    private val activity: Activity?,
    private val contents: List<Content>,
    val source: String,
    private val onClick: (Content, Int) -> Unit
) : RecyclerView.Adapter<PracticeCourseListAdapter.CourseViewHolder>() {

    class CourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder =
        CourseViewHolder(
            LayoutInflater.from(activity ?: parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
        )

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val content = contents[position]
        holder.name.text = if (TextUtils.isEmpty(content.examName())) content.name() else content.examName()
        holder.itemView.setOnClickListener { onClick(content, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = contents.size
}
