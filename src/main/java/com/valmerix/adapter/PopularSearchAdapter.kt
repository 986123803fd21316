/*
 * Shows up to five category tiles, each with a name and an image fetched by Picasso, and reports
 * taps to the callback given at construction. onCreateViewHolder finds the tile's views by id and
 * wraps them in a ReportUserDialogBinding, whose fields are then used to fill each tile. Each bind
 * creates a PopularSearchClickListener carrying the adapter, holder and position.
 */
package com.valmerix.adapter


import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.ReportUserDialogBinding
import com.valmerix.datamodels.Category
import com.squareup.picasso.Picasso

class PopularSearchAdapter(
    searchList: ArrayList<Category>,
    callback : JoinNewCourseActivity.CategorySelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val categories = searchList
    /**
     * Stored as ItemClickListener, which the CategorySelectListener argument must therefore
     * implement; PopularSearchClickListener calls it.
     */
    val callback : ItemClickListener = callback

    // Shows at most five categories
    override fun getItemCount(): Int {
        val size = categories.size
        // With 8 categories this returns 5, so only positions 0 to 4 are bound; with 3 it returns
        // 3.
        return if(size < 5) size else 5
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PopularSearchViewHolder
        val item = categories[position]
        (holder.binding.cancelButton as TextView).text = item.getName()
        val requestCreator = Picasso.get().load(item.getImageUrl())
        // fit() sizes the image to the target view, waiting until that view has been measured.
        requestCreator.fit()
        requestCreator.into(holder.binding.reportButton as ImageView, null)

        // The listener keeps the position this row was bound with.
        val onClickListener = PopularSearchClickListener(this,holder,position)
        viewHolder.itemView.setOnClickListener(onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.popular_search_view, parent, false)
        // The cast throws if the layout root is not a ConstraintLayout.
        val layout = itemView as ConstraintLayout
        // missingId tracks the lookup in progress, so the error message names the first view that
        // was not found.
        var missingId = R.id.ivCategoryImage
        val imageView = ViewBindings.findChildViewById(itemView, missingId) as ImageView?
        if (imageView != null) {
            missingId = R.id.tvCategoryName
            val textView = ViewBindings.findChildViewById(itemView, missingId) as TextView?
            if (textView != null) {
                val binding = ReportUserDialogBinding(layout, layout, imageView, textView, 4)
                return PopularSearchViewHolder(binding)
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class PopularSearchViewHolder(val binding: ReportUserDialogBinding) : RecyclerView.ViewHolder(binding.root)

}
