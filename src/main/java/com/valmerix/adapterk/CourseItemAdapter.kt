package com.valmerix.adapterk

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.databinding.ContentItemBinding
import com.valmerix.datamodels.TimelineItem
import com.valmerix.util.CommonUtil

/**
 * One callback instance at file level is shared by every CourseItemAdapter, which is fine because
 * it holds no state.
 */
private val diffCallback : CourseItemAdapter.CourseItemDiffCallback = CourseItemAdapter.CourseItemDiffCallback()

class CourseItemAdapter(
    private val onItemClicked: (TimelineItem, Int) -> Unit
): ListAdapter<TimelineItem, CourseItemAdapter.CourseItemViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            CourseItemViewHolder {
        // The binding is made from the parent's context so the row picks up the parent's theme.
        val binding = ContentItemBinding.inflateContentItem(LayoutInflater.from(parent.context),
        parent)
        return CourseItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CourseItemViewHolder, position: Int) {
        val item = getItem(position)
        // Every branch must set each view it touches, because recycled holders keep visibility,
        // margins and images from the item they showed before.
        holder.binding.run {

            val container = ivIconImage
            val subtitle = tvContentType
            val bodyTxt = bodyText
            val title = titleText
            val secondaryCard = secondaryCard
            val root = cardContainer

            // The subtitle is hidden for every type; the setText calls below change its text but
            // never show it.
            subtitle.visibility = View.GONE
            // A conType outside "p", "t", "v" and "c" leaves title, image and body text from
            // whichever item last used this holder.
            when (item.conType) {
                "p", "t" -> {
                    secondaryCard.visibility = View.GONE
                    // With no icon link a fixed document drawable stands in, so a recycled holder
                    // never keeps the previous row's thumbnail.
                    if (!TextUtils.isEmpty(item.iconLink)) {
                        CommonUtil.loadThumbnail(
                            root.context,
                            container,
                            item.iconLink,
                            item.iconLink,
                            "p",
                            false
                        )
                    } else {
                        container.setImageResource(R.drawable.ic_doc_get_started)
                    }
                    title.text = item.title
                    subtitle.setText(R.string.doc)
                    var parms =
                        subtitle.layoutParams as ViewGroup.MarginLayoutParams
                    // Subtitle gets 5px on its right and the body text 5px on its left, so the two
                    // sit 10px apart on one line.
                    parms.setMargins(0, 0, 5, 0)
                    subtitle.layoutParams = parms
                    if (!TextUtils.isEmpty(item.pagesAndDuration)) {
                        bodyTxt.visibility = View.VISIBLE
                        parms = bodyTxt.layoutParams as ViewGroup.MarginLayoutParams
                        parms.setMargins(5, 0, 0, 0)
                        bodyTxt.layoutParams = parms
                        // Only the exact string "1" takes the singular, so "1" shows "1 page" and
                        // "12" shows "12 pages".
                        if (item.pagesAndDuration == "1") {
                            bodyTxt.text = item.pagesAndDuration + " page"
                        } else {
                            bodyTxt.text = item.pagesAndDuration + " pages"
                        }
                    } else {
                        bodyTxt.visibility = View.GONE
                    }
                }

                "v" -> {
                    title.text = item.title
                    // For videos the main link is passed as the thumbnail source with the icon
                    // link as a second source, unlike documents, which pass the icon link twice.
                    CommonUtil.loadThumbnail(
                        root.context,
                        container,
                        item.link,
                        item.iconLink,
                        "v",
                        true
                    )
                    // The secondary card is hidden only when both links are empty, matching the
                    // case where loadThumbnail had nothing to load.
                    if (TextUtils.isEmpty(item.link) && TextUtils.isEmpty(item.iconLink)) {
                        secondaryCard.visibility = View.GONE
                    } else {
                        secondaryCard.visibility = View.VISIBLE
                    }
                    subtitle.setText(R.string.video)
                    var parms =
                        subtitle.layoutParams as ViewGroup.MarginLayoutParams
                    parms.setMargins(0, 0, 5, 0)
                    subtitle.layoutParams = parms
                    if (!TextUtils.isEmpty(item.pagesAndDuration)) {
                        bodyTxt.visibility = View.VISIBLE
                        parms = bodyTxt.layoutParams as ViewGroup.MarginLayoutParams
                        parms.setMargins(5, 0, 0, 0)
                        bodyTxt.layoutParams = parms
                        // Video duration is shown as given, with no unit suffix.
                        bodyTxt.text = item.pagesAndDuration
                    } else {
                        bodyTxt.visibility = View.GONE
                    }
                }

                "c" -> {
                    title.text = item.title
                    // Type "c" always shows the secondary card and a flat colour in place of a
                    // thumbnail.
                    secondaryCard.visibility = View.VISIBLE
                    container.setImageResource(R.color.colorPrimaryLight)
                    subtitle.setText(R.string.video)
                    var parms =
                        subtitle.layoutParams as ViewGroup.MarginLayoutParams
                    parms.setMargins(0, 0, 5, 0)
                    subtitle.layoutParams = parms
                    if (!TextUtils.isEmpty(item.pagesAndDuration)) {
                        bodyTxt.visibility = View.VISIBLE
                        parms = bodyTxt.layoutParams as ViewGroup.MarginLayoutParams
                        parms.setMargins(5, 0, 0, 0)
                        bodyTxt.layoutParams = parms
                        bodyTxt.text = item.pagesAndDuration
                    } else {
                        bodyTxt.visibility = View.GONE
                    }
                }
            }

            // A new listener is made on each bind so the click reports this bind's item; the
            // position is read from the holder when tapped.
            val dialogClickListener = DialogClickListener(onItemClicked, item, holder, 0)
            root.setOnClickListener(dialogClickListener)
        }
    }


    inner class CourseItemViewHolder(val binding: ContentItemBinding): RecyclerView.ViewHolder(binding.root)

    class CourseItemDiffCallback : DiffUtil.ItemCallback<TimelineItem>() {
        /**
         * Called to check whether two objects represent the same item. The
         * role of this method is to help the RecyclerView understand what's
         * going on when you update the contents of the list that you're
         * displaying. Say you're adding new items onto your list. DiffUtil
         * can use this callback to compare two lists, one with added items,
         * and one without. It can see that there's a new object in the
         * second list that wasn't in the first list. It can then modify the
         * page for all the new items.
         * <p>
         * This method is usually implemented by simply calling `equals()` on each
         * object, but it's possible to optimize if comparing dataset items by id.
         * For example, if the objects in the dataset have a unique ID, this method
         * might return `oldItem.id == newItem.id`. You'll know best based on the
         * structure of your dataset.
         * <p>
         * If the two items represent the same object, but have some different
         * contents, then you should return `false`, so that DiffUtil knows that
         * something has changed, and can use [.areContentsTheSame]
         * to find out what has changed in the contents.
         *
         * @see .areContentsTheSame
         */
        override fun areItemsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean {
            // Rows are matched by conId alone, so two items with the same conId are treated as one
            // row and their contents are compared by equals.
            return oldItem.conId == newItem.conId
        }


        /**
         * Called's to check whether two items have the same data. This method is used by
         * DiffUtil to decide whether the contents of an item has changed. DiffUtil uses this
         * information to detect if the contents of an item has changed since the last time
         * between two lists.
         *
         * Note: Returning true from this is different than just returning the result of a
         * `.equals(Object)`. For example, if you were a class with many fields but only one of the
         * fields is displayed to the user, you might only compare the display fields. This can
         * save you time if you have a lot of data fields that aren't displayed: the
         * adapter knows that the data changed, but it doesn't care about the data.
         * <p>
         * If you return true indicating the contents remain the same, no other types of
         * callbacks may follow for that item.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         *
         * @return True if the contents of the items are the same or false if they are different.
         */
        override fun areContentsTheSame(
            oldItem: TimelineItem,
            newItem: TimelineItem
        ): Boolean {
            // Full equality decides whether to rebind; a change in any field, shown or not,
            // triggers a rebind.
            return oldItem == newItem
        }

    }
}
