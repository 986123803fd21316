package com.valmerix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.SubCourseContent

/**
 * The tests offered to improve a score, in the sub-course screen's sheet (SubCourseActivity):
 * one title per row; a tap hands the position to the screen's listener.
 */
class ImproveScoreAdapter(
    val context: Context?,
    val tests: ArrayList<SubCourseContent>,
    val listener: ItemClickListener
) : RecyclerView.Adapter<ImproveScoreAdapter.TestViewHolder>() {

    override fun getItemCount(): Int = tests.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestViewHolder =
        TestViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.itemviewtest_new, parent, false))

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) {
        holder.title.text = tests[position].getTitle()
        holder.itemView.setOnClickListener { v -> listener.onItemClick(holder.bindingAdapterPosition, v) }
    }

    class TestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvQuizTitle)
    }
}
