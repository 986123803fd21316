/*
 * Shows ExamSearchModel entries as rows that each carry a name and an image. onCreateViewHolder
 * inflates exam_search_row, finds its image and name views by id and wraps them in a
 * FeedbackInputDialogBinding. onBindViewHolder fills those views for the item at the row's
 * position and attaches an ExamSearchClickListener built from this adapter, the holder and that
 * position. Both binding and getItemCount read the current items reference, so a list swapped in
 * through updateData is what later binds and counts use.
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
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.FeedbackInputDialogBinding
import com.valmerix.model.ExamSearchModel
import com.squareup.picasso.Picasso

class ExamSearchAdapter(
    var items: ArrayList<ExamSearchModel>,
    val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<ExamSearchAdapter.ExamSearchViewHolder>() {

    inner class ExamSearchViewHolder(val binding: FeedbackInputDialogBinding) :
        RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ExamSearchViewHolder, position: Int) {
        val dataItem = items[position]
        val binding = holder.binding

        (binding.secondaryView as TextView).text = dataItem.name

        // Picasso loads the image asynchronously, and fit() scales it to the ImageView's measured
        // size; passing null as the callback means success or failure is not reported here.
        val requestCreator = Picasso.get().load(dataItem.imageUrl)
        requestCreator.fit()
        requestCreator.into(binding.contentView as ImageView, null)

        (binding.primaryView as ConstraintLayout).setOnClickListener(ExamSearchClickListener(this, holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamSearchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.exam_search_row, parent, false)

        // The binding is assembled by hand from the inflated root. If either required id is
        // absent, creation fails at once with that resource's name in the message, rather than
        // failing later at bind time.
        val binding = FeedbackInputDialogBinding(
            view as ConstraintLayout,
            view,
            ViewBindings.findChildViewById(view, R.id.ivCategoryImage) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivCategoryImage)}"),
            ViewBindings.findChildViewById(view, R.id.tvCategoryName) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvCategoryName)}")
        )

        return ExamSearchViewHolder(binding)
    }

    // The course picker's search replaces the listed exams.
    // The adapter keeps the screen's own list, which a search with no match clears.
    fun updateData(newItems: ArrayList<com.valmerix.model.ExamSearchModel>) {
        items = newItems
    }
}
