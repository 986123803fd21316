/*
 * Lists categories of interest as radio rows, with ListAdapter diffing submitted lists by
 * categoryId. The row at selectedPosition is drawn checked with a bold title, and every other row
 * is unchecked with the holder's original typeface. A tap on the row or on its radio button calls
 * onItemClicked with the category and its bind-time position.
 */
package com.valmerix.adapterk

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.databinding.DialogAskFilterBinding
import com.valmerix.datamodels.CourseDictionary

class CategoryAdapter(
    val onItemClicked: (CourseDictionary.UserCategoriesOfInterest, Int) -> Unit
) : ListAdapter<CourseDictionary.UserCategoriesOfInterest, CategoryAdapter.CategoryViewHolder>(DIFF_CALLBACK) {
    /**
     * Row drawn as checked; null checks none. Changing it does not redraw rows that are already
     * bound.
     */
    var selectedPosition: Int? = null

    inner class CategoryViewHolder(val binding: DialogAskFilterBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Loaded from assets once per holder, not on every bind.
         */
        val boldTypeface: Typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/lato_bold.ttf")
        /**
         * Read when the holder is created, before any bind sets the bold face, so it keeps the
         * layout's default typeface for unselected rows.
         */
        val regularTypeface: Typeface? = binding.catTitle.typeface
    }

    companion object {
        private val DIFF_CALLBACK = CategoryDiffCallback()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_category_layout, viewGroup, false)
        return CategoryViewHolder(DialogAskFilterBinding.bind(view))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        val onItemClickListener = onItemClicked
        holder.binding.apply {

            catTitle.text = category.categoryName

            val isChecked = selectedPosition != null && selectedPosition == position
            // Mode 0 of both listeners casts the listener back to the callback type and calls it
            // with this category and position.
            rootLayout.setOnClickListener(DialogSubmitClickListener(onItemClickListener, position, 0, category))
            materialRadioButton.apply {
                setOnClickListener(ItemClickListener(onItemClickListener, position, 0, category))
                // The typeface and checked state are set on every bind, so a recycled view
                // shows the state of the row it is bound to.
                if(isChecked) {
                    catTitle.typeface = holder.boldTypeface
                    this.isChecked = true
                } else {
                    catTitle.typeface = holder.regularTypeface
                    this.isChecked = false
                }
            }
        }
    }
    class CategoryDiffCallback : DiffUtil.ItemCallback<CourseDictionary.UserCategoriesOfInterest>() {
        override fun areItemsTheSame(oldItem: CourseDictionary.UserCategoriesOfInterest, newItem: CourseDictionary.UserCategoriesOfInterest): Boolean {
            // Identity is categoryId, so a category whose other fields change is updated in place
            // rather than removed and inserted.
            return oldItem.categoryId == newItem.categoryId
        }

        override fun areContentsTheSame(oldItem: CourseDictionary.UserCategoriesOfInterest, newItem: CourseDictionary.UserCategoriesOfInterest): Boolean {
            return oldItem == newItem
        }
    }
}
