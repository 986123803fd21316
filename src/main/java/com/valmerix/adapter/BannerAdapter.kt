package com.valmerix.adapter

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.R
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.fragment.PurchasedCourseClickListener
import com.valmerix.util.CommonUtil

/**
 * Shows one card per purchased course. The listener parameter is a PurchasedCourseClickListener but is
 * stored as an ItemClickListener, so PurchasedCourseClickListener must be an ItemClickListener.
 */
class BannerAdapter(
    context: FragmentActivity,
    purchasedCourses: List<Course>,
    listener: PurchasedCourseClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    val purchasedCourses: List<Course> = purchasedCourses
    val listener: ItemClickListener = listener

    /**
     * The count is taken once, when the adapter is built. If the backing list changes size later,
     * the count stays the same, so build a new adapter instead. The Learn plan block sets it to show
     * fewer rows or all (View less, View all).
     */
    @JvmField var itemCount = 0
    init {
        itemCount = purchasedCourses.size
    }
    override fun getItemCount(): Int {
        return itemCount
    }

    /** The rows shown, as View less folds the list (9), never more than the courses. */
    var visibleItemCount: Int
        get() = itemCount
        set(value) {
            itemCount = minOf(value, purchasedCourses.size)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast always works because onCreateViewHolder only creates TopicViewHolder.
        val itemHolder = holder as TopicViewHolder
        val item = purchasedCourses[position]
        if (!TextUtils.isEmpty(item.getImage())) {
            CommonUtil.loadImage(
                context,
                itemHolder.image,
                item.getImage(),
                item.getImage(),
                "c",
                true
            )
        }
        // The ripple foreground is set only on API 23 (M) and above. Older devices get no
        // foreground.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            itemHolder.card.foreground = context.resources.getDrawable(R.drawable.ripple_for_cv)
        }
        val topicName = item.getTitle()
        itemHolder.title.text = topicName
        // A new listener is made on every bind with action code 4, so each click uses the holder
        // as it is bound now.
        itemHolder.card.setOnClickListener(CourseActionClickListener2(4, this, itemHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.item_view_course_vertical,
            parent, false
        )
        val viewHolder = TopicViewHolder(itemView)
        viewHolder.title = itemView.findViewById(R.id.tvContentTitle)
        viewHolder.card = itemView.findViewById(R.id.mCardView)
        viewHolder.image = itemView.findViewById(R.id.ivCourseImage)
        return viewHolder
    }

    /**
     * These fields are set in onCreateViewHolder. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    inner class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var title: TextView
        lateinit var card: CardView
        lateinit var image: ImageView
        // The tapped row as the click listener hands it on.
        val item: View get() = itemView
    }
}
