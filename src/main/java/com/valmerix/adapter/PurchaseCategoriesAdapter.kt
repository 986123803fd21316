/*
 * Renders category tabs as checkable text and keeps the single choice in selectedPosition, which
 * the constructor seeds and each tap overwrites. Binding derives each tab's check and bold state
 * from that index, so changing it and redrawing is enough to move the highlight.
 */
package com.valmerix.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.CourseDictionary

/**
 * The category tabs of the purchases screen (MyPurchasesActivityK): one chosen at a time; a tap
 * chooses it and hands its position to the screen, which loads that category's purchases.
 */
class PurchaseCategoriesAdapter(
    val categories: ArrayList<CourseDictionary.UserCategoriesOfInterest>,
    var selectedPosition: Int,
    val onCategoryClick: (Int) -> Unit
) : RecyclerView.Adapter<PurchaseCategoriesAdapter.CategoryViewHolder>() {

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_test_filter_discuss, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        // Takes the first non-null of catName, name and categoryName; an empty string still wins
        // over the later ones.
        holder.title.text = category.getCatName() ?: category.getName() ?: category.getCategoryName()
        val selected = position == selectedPosition
        holder.title.isChecked = selected
        holder.title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        // The ?. skips item layouts that have no ivLocked view.
        holder.itemView.findViewById<View>(R.id.ivLocked)?.visibility = View.GONE
        holder.title.setOnClickListener {
            // The whole list is redrawn because the previous tab's position is not kept. For
            // example, with selectedPosition 0, tapping tab 2 unbolds tab 0, checks tab 2 and then
            // calls onCategoryClick(2), with the new index already stored.
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = clicked
            notifyDataSetChanged()
            onCategoryClick(clicked)
        }
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: CheckedTextView = view.findViewById(R.id.tvTestFilter)
    }
}
