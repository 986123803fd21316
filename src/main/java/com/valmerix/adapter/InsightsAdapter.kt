package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.userInfo.UserInfo

/** The good or bad insights of the profile analysis (ProfileAnalysisFragment), one line each. */
class InsightsAdapter(val insights: ArrayList<UserInfo>) : RecyclerView.Adapter<InsightsAdapter.InsightViewHolder>() {

    override fun getItemCount(): Int = insights.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightViewHolder =
        InsightViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_insights, parent, false))

    override fun onBindViewHolder(holder: InsightViewHolder, position: Int) {
        val insight = insights[position]
        holder.text.text = insight.getValue() ?: insight.getTitle()
    }

    class InsightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tvInsight)
    }
}
