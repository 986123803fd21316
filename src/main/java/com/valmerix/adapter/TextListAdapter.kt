/*
 * Shows each entry of a nullable, untyped list as one bulleted text row; the inflated layout's
 * root is used directly as the row's TextView.
 */
package com.valmerix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R

/** A plan's feature lines on the plans screen (PlansPurchaseFragment), one per row. */
class TextListAdapter(val activity: Activity, val lines: List<Any?>?) : RecyclerView.Adapter<TextListAdapter.LineViewHolder>() {

    override fun getItemCount(): Int = lines?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder =
        LineViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_description_line, parent, false) as TextView)

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        // Rows are bound only when getItemCount is positive, so lines is non-null here; a null
        // entry shows the bullet alone.
        holder.text.text = "\u2022 " + (lines!![position]?.toString() ?: "")
    }

    class LineViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
