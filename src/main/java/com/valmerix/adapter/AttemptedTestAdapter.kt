package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.Test

/**
 * The tests a user attempted (MyActivityFragment): title and marks of the first displayCount tests;
 * a tap hands the position and row to the screen.
 */
class AttemptedTestAdapter(
    val activity: Activity?,
    val tests: ArrayList<Test>,
    /** The screen's list kind (0: the activity tab's attempted tests). */
    val listType: Int,
    val onTestClick: (Int, View?) -> Unit
) : RecyclerView.Adapter<AttemptedTestAdapter.TestViewHolder>() {

    var displayCount: Int = tests.size

    override fun getItemCount(): Int = minOf(displayCount, tests.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestViewHolder =
        TestViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_horizontal_test, parent, false))

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) {
        val test = tests[position]
        holder.title.text = test.getTitle()
        holder.score?.text = test.getMarks()
        holder.itemView.setOnClickListener { v -> onTestClick(holder.bindingAdapterPosition, v) }
    }

    class TestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvQuizTitle)
        val score: TextView? = view.findViewById(R.id.tvScore)
    }
}
