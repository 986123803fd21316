/*
 * Draws the filter sheet's rows as checkable text, bold when checked. The checked row is kept in
 * selectedPosition; each tap updates it, redraws the whole list and then tells the screen.
 */
package com.valmerix.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.Category

/**
 * The category filter sheet of the search screens: one row per category and a last "All" row
 * (position == categories.size, which clears the filter). A tap hands the position and the shown
 * name to the screen's callback.
 */
class CategoryFilterAdapter(
    val categories: ArrayList<Category>?,
    var selectedPosition: Int,
    val onCategoryClick: (Int, String) -> Unit
) : RecyclerView.Adapter<CategoryFilterAdapter.CategoryViewHolder>() {

    /**
     * One more than the number of categories, for the closing "All" row; a null list gives only
     * that row.
     */
    override fun getItemCount(): Int = (categories?.size ?: 0) + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_test_filter_discuss, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val size = categories?.size ?: 0
        val name = if (position < size) categories!![position].getName() ?: "" else holder.itemView.context.getString(R.string.category_all)
        holder.title.text = name
        // A negative selection checks the "All" row: with 4 categories and selectedPosition -1,
        // row 4 is drawn bold.
        val selected = position == selectedPosition || (selectedPosition < 0 && position == size)
        holder.title.isChecked = selected
        holder.title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        // Any lock icon in the shared row layout is hidden on every row.
        holder.itemView.findViewById<View>(R.id.ivLocked)?.visibility = View.GONE
        holder.title.setOnClickListener {
            // The position is read when the row is tapped, so it is current even if rows moved
            // after binding; the name was fixed when the row was bound.
            selectedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onCategoryClick(holder.bindingAdapterPosition, name)
        }
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: CheckedTextView = view.findViewById(R.id.tvTestFilter)
    }
}
