package com.valmerix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.CourseDictionary

/**
 * My purchases' enrolled exam categories. Only the first [shownCount] are listed until the
 * screen's "view all" raises it; a tap reports the category's id and name (the purchase columns
 * are not part of this list and are reported empty).
 */
class EnrolledCategoryAdapter(
    val context: Context,
    val items: ArrayList<Any>,
    val onCategoryClick: (String, String, String, String) -> Unit
) : RecyclerView.Adapter<EnrolledCategoryAdapter.EnrolledCategoryViewHolder>() {

    var shownCount: Int = DEFAULT_SHOWN

    class EnrolledCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** Replaces the list's contents (the list is shared with the screen, so it sees them too). */
    fun setData(categories: List<Any?>?) {
        items.clear()
        categories?.filterNotNull()?.let { items.addAll(it) }
    }

    override fun getItemCount(): Int = minOf(items.size, shownCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnrolledCategoryViewHolder =
        EnrolledCategoryViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_view_sub_category, parent, false)
        )

    override fun onBindViewHolder(holder: EnrolledCategoryViewHolder, position: Int) {
        val (id, name, image) = describe(items[position])
        CategoryRows.bindImageRow(holder.itemView, Category(name, id, image, null), false)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION || at >= items.size) return@setOnClickListener
            val (catId, catName, _) = describe(items[at])
            onCategoryClick(catId, catName, "", "")
        }
    }

    private fun describe(item: Any?): Triple<String, String, String?> = when (item) {
        is CourseDictionary.UserCategoriesOfInterest -> Triple(
            item.getCategoryId() ?: item.getCatId().toString(),
            item.getCategoryName() ?: item.getCatName() ?: item.getName() ?: "",
            item.getImage()
        )
        is Category -> Triple(CategoryRows.idOf(item) ?: "", CategoryRows.nameOf(item) ?: "", item.getImageUrl())
        else -> Triple("", item?.toString() ?: "", null)
    }

    companion object {
        const val DEFAULT_SHOWN = 3
    }

    /** How many categories the list shows (the rest wait behind "show more"). */
    var visibleItemCount: Int
        get() = shownCount
        set(value) {
            shownCount = value
        }

    // Set by My purchases once its enrolled categories are listed, the state in
    // which the categories are offered for purchase.
    var showBuyNow: Boolean = false
}
