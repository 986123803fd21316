/*
 * Shows plan items as vertical rows, each with a title and a course image loaded through Picasso.
 * The number of rows comes from itemCount, not from the list size; it starts at 0, so nothing
 * shows until a caller sets it, also reachable as maxItemCount. Each holder gets one ClickListener
 * when it is created, and that listener receives the adapter, whose planList exposes the items as
 * a non-null list.
 */
package com.valmerix.adapter

import android.view.ViewGroup
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.ClickListener
import com.valmerix.R
import com.valmerix.databinding.DialogAskFilterBinding
import com.valmerix.datamodels.PlanData.PlanItem

class VerticalCourseAdapter(activity: FragmentActivity, listData: ArrayList<PlanItem?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var activity: Activity? = null
    /**
     * The renamed JVM accessors prevent the property's getter from clashing with the overridden
     * getItemCount() method.
     */
    @get:JvmName("getShownItemCount") @set:JvmName("setShownItemCount") var itemCount = 0
    var items: ArrayList<PlanItem?>? = null

    init {
        this.activity = activity
        items = listData
    }

    class VerticalCourseViewHolder(val binding: DialogAskFilterBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.item_view_course_vertical, parent, false)
        val binding = DialogAskFilterBinding.bind(view)
        val holder = VerticalCourseViewHolder(binding)
        // Attached once per holder rather than on every bind, so the listener must work out which
        // row was tapped when the click happens.
        holder.itemView.setOnClickListener(ClickListener(2, this, holder))
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as VerticalCourseViewHolder
        // With no items the row is left as it was and shows whatever it last held.
        if (items == null || items!!.size == 0) return
        val item = items!![position]
        holder.binding.apply {
            tvContentTitle.text = item!!.getTitle()
            if(activity?.isFinishing==false && activity?.isDestroyed==false) {
                // fit() waits until the image view has its size and then scales the picture to it,
                // cropped to the centre. The placeholder is shown while the image loads or if
                // loading fails.
                val request = com.squareup.picasso.Picasso.get().load(item.getImage())
                request.fit()
                request.centerCrop()
                request.placeholder(R.drawable.no_image_icon)
                request.into(ivCourseImage, null)
            }
        }
    }
    /** The cap on shown rows, as the plans screen sets it (the same count as itemCount). */
    var maxItemCount: Int
        get() = itemCount
        set(value) { itemCount = value }

    /** The plan rows (the course click reads the tapped row's course from here). */
    @Suppress("UNCHECKED_CAST")
    val planList: ArrayList<PlanItem>?
        get() = items as ArrayList<PlanItem>?
}
