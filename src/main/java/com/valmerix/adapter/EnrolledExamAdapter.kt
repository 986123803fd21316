package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.EnrolledCategory

/**
 * The profile's "my exams" list: one row per enrolled exam category (its name and course count).
 * Only the first [visibleCount] rows are shown until the screen raises it; a tap is handed to the
 * screen's listener with the row's position. [source] names the screen that shows the list.
 */
class EnrolledExamAdapter(
    val activity: Activity,
    val items: ArrayList<EnrolledCategory>,
    val listener: ItemClickListener
) : RecyclerView.Adapter<EnrolledExamAdapter.ExamViewHolder>() {

    var visibleCount: Int = 0
    var source: String = ""

    class ExamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvExamName: TextView = view.findViewById(R.id.tvExamName)
        val tvCourseCount: TextView = view.findViewById(R.id.tvCourseCount)
    }

    override fun getItemCount(): Int = minOf(visibleCount, items.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamViewHolder =
        ExamViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_enrolled_exam, parent, false))

    override fun onBindViewHolder(holder: ExamViewHolder, position: Int) {
        val item = items[position]
        holder.tvExamName.text = item.catName
        holder.tvCourseCount.text = item.courseCount ?: ""
        holder.itemView.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onItemClick(at, view)
        }
    }
}
