package com.valmerix.adapterk

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.Course.DialogDismissListener
import com.valmerix.databinding.ContentItemBinding
import com.valmerix.model.UploadedTeachcontent
import com.valmerix.util.CommonUtil

/**
 * Shared stateless diff callback for all TeachContentAdapter instances.
 */
private val diffCallback : TeachContentAdapter.TeachContentDiffCallback = TeachContentAdapter.TeachContentDiffCallback()

class TeachContentAdapter(
    private val onItemClicked: (UploadedTeachcontent, Int) -> Unit
): ListAdapter<UploadedTeachcontent, TeachContentAdapter.TeachContentViewHolder>(diffCallback) {

    // Same row layout as CourseItemAdapter; only the bind rules per type differ.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeachContentViewHolder {
        val binding =
            ContentItemBinding.inflateContentItem(LayoutInflater.from(parent.context), parent)
        return TeachContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TeachContentViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch must reset the views it uses because holders are recycled across content
        // types.
        holder.binding.run {

            val container = ivIconImage
            val subtitle = tvContentType
            val bodyTxt = bodyText
            val title = titleText
            val secondaryCard = secondaryCard
            val root = cardContainer

            // The subtitle stays hidden for every type even though each branch sets its text.
            subtitle.visibility = View.GONE
            // Types other than "p", "t", "c", "v" and "f" leave the recycled holder's previous
            // title, image and body text in place.
            when (item.conType) {

                "p", "t" -> {
                    if (!TextUtils.isEmpty(item.iconlink)) {
                        // Documents here load with type "t" and the true flag, unlike
                        // CourseItemAdapter, which passes "p" and false for the same types.
                        CommonUtil.loadThumbnail(
                            root.context,
                            container,
                            item.iconlink,
                            item.iconlink,
                            "t",
                            true
                        )
                    } else {
                        container.setImageResource(R.drawable.ic_doc_get_started)
                    }
                    title.text = item.title
                    secondaryCard.visibility = View.GONE
                    subtitle.setText(R.string.doc)
                    var parms =
                        subtitle.layoutParams as ViewGroup.MarginLayoutParams
                    parms.setMargins(0, 0, 5, 0)
                    subtitle.layoutParams = parms
                    // Margins put 5px on each side of the gap between subtitle and body text, 10px
                    // in total.
                    if (!TextUtils.isEmpty(item.pagesAndDuration)) {
                        bodyTxt.visibility = View.VISIBLE
                        parms = bodyTxt.layoutParams as ViewGroup.MarginLayoutParams
                        parms.setMargins(5, 0, 0, 0)
                        bodyTxt.layoutParams = parms
                        // Page count is shown without a "page" or "pages" suffix, unlike
                        // CourseItemAdapter.
                        bodyTxt.text = item.pagesAndDuration.toString()
                    } else {
                        bodyTxt.visibility = View.GONE
                    }
                }

                "c" -> {
                    title.text = item.title
                    secondaryCard.visibility = View.VISIBLE
                    // Type "c" shows a flat colour instead of a thumbnail and always shows the
                    // secondary card.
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

                "v" -> {
                    title.text = item.title
                    // The video link comes first and the icon link second as thumbnail sources.
                    CommonUtil.loadThumbnail(
                        root.context,
                        container,
                        item.link,
                        item.iconlink,
                        "v",
                        true
                    )
                    // The secondary card is hidden only when neither link is set.
                    if (TextUtils.isEmpty(item.link) && TextUtils.isEmpty(item.iconlink)) {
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
                        bodyTxt.text = item.pagesAndDuration
                    } else {
                        bodyTxt.visibility = View.GONE
                    }
                }

                "f" -> {
                    // Flashcards with no icon link fall back to the flashcard drawable so a
                    // recycled image is never left behind.
                    if (!TextUtils.isEmpty(item.iconlink)) {
                        CommonUtil.loadThumbnail(
                            root.context,
                            container,
                            item.iconlink,
                            item.iconlink,
                            "f",
                            true
                        )
                    } else {
                        container.setImageResource(R.drawable.ic_flashcard_icon)
                    }
                    title.text = item.title
                    secondaryCard.visibility = View.GONE
                    subtitle.setText(R.string.flash_card)
                    var parms =
                        subtitle.layoutParams as ViewGroup.MarginLayoutParams
                    parms.setMargins(0, 0, 5, 0)
                    subtitle.layoutParams = parms
                    if (!TextUtils.isEmpty(item.pagesAndDuration)) {
                        bodyTxt.visibility = View.VISIBLE
                        parms = bodyTxt.layoutParams as ViewGroup.MarginLayoutParams
                        parms.setMargins(5, 0, 0, 0)
                        bodyTxt.layoutParams = parms
                        // Flashcard count is shown as given, with no unit suffix.
                        bodyTxt.text = item.pagesAndDuration.toString()
                    } else {
                        bodyTxt.visibility = View.GONE
                    }
                }

            }

            // DialogDismissListener with code 2 handles taps here, not DialogClickListener; the
            // item and holder are passed so the position can be read when tapped.
            holder.binding.cardContainer.setOnClickListener(DialogDismissListener(onItemClicked, item, holder, 2))
        }
    }

    inner class TeachContentViewHolder(val binding: ContentItemBinding): RecyclerView.ViewHolder(binding.root)

    class TeachContentDiffCallback : DiffUtil.ItemCallback<UploadedTeachcontent>() {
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
        override fun areItemsTheSame(
            oldItem: UploadedTeachcontent,
            newItem: UploadedTeachcontent
        ): Boolean {
            // Identity is conId alone; two uploads with the same conId are treated as one row.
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
         * @return True if the contents of the items is the same or false if they are different.
         */
        override fun areContentsTheSame(
            oldItem: UploadedTeachcontent,
            newItem: UploadedTeachcontent
        ): Boolean {
            // Any field difference counts as changed, so the row is rebound.
            return oldItem == newItem
        }

    }
}
