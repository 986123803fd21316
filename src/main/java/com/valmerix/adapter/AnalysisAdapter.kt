package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.userInfo.UserInfo

/**
 * The profile analysis figures (ProfileAnalysisFragment): one row per test or content figure,
 * its title and value. For the test figures the screen also sets the correct and incorrect answer
 * counts, shown on the rows that name them.
 */
class AnalysisAdapter(
    val activity: Activity,
    val items: ArrayList<UserInfo>,
    val isContent: Boolean,
    val isOtherUser: Boolean
) : RecyclerView.Adapter<AnalysisAdapter.StatViewHolder>() {

    @JvmField var correctCount = 0
    @JvmField var incorrectCount = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatViewHolder =
        StatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_analysis_stat, parent, false))

    override fun onBindViewHolder(holder: StatViewHolder, position: Int) {
        val item = items[position]
        val title = item.getTitle() ?: ""
        holder.title.text = title
        holder.value.text = when {
            !isContent && title.equals("correct answers", true) -> correctCount.toString()
            !isContent && title.equals("incorrect answers", true) -> incorrectCount.toString()
            else -> item.getValue()
        }
    }

    class StatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvStatTitle)
        val value: TextView = view.findViewById(R.id.tvStatValue)
    }
}
