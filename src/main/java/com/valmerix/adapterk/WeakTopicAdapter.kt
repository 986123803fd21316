/*
 * Shows each weak topic as a row with its title, a re-attempt count and two buttons that hand the
 * row's item to the practice or learn callback. setData converts topic records into WeakTopicItem
 * rows and submits them, and ListAdapter then diffs them against the current rows using
 * DIFF_CALLBACK, matching by id.
 */
package com.valmerix.adapterk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.Course.CourseClickListener
import com.valmerix.R
import com.valmerix.databinding.BottomSheetBinding
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.util.CommonUtil
import com.valmerix.viewholderk.WeakTopicViewHolder
import com.valmerix.datamodels.WeakTopicAndTest

class WeakTopicAdapter(
    val onPracticeClicked: (TopicAnalysisData.WeakTopicItem) -> Unit,
    val onLearnClicked: (TopicAnalysisData.WeakTopicItem) -> Unit
) : ListAdapter<TopicAnalysisData.WeakTopicItem, WeakTopicViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: WeakTopicViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            val attm = item.inCorrect
            // The count adds unattempted and incorrect questions, so 3 unattempted and 2 incorrect
            // give "Re-attempt 5 questions", which goes through fromHtml so it can carry markup.
            val questionCount = item.unAttempted + attm
            val spannableString = CommonUtil.fromHtml("Re-attempt $questionCount questions")
            topicTitle.text = item.title
            questionCountTitle.text = spannableString
            // Listeners are set on each bind with the current item, so a reused row acts on the
            // topic it now shows; the codes 15 and 12 are passed to the listeners as they are.
            tvPractice.setOnClickListener(CourseClickListener(15, onPracticeClicked, item))
            firstTextView.setOnClickListener(CourseActionClickListener2(12, onLearnClicked, item))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeakTopicViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_weak_topic_new2, parent, false)
        return WeakTopicViewHolder(BottomSheetBinding.bind(view))
    }

    companion object {
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<TopicAnalysisData.WeakTopicItem>() {
                override fun areItemsTheSame(
                    oldItem: TopicAnalysisData.WeakTopicItem,
                    newItem: TopicAnalysisData.WeakTopicItem
                ): Boolean {
                    // Rows are matched by id, so an updated topic with the same id is rebound in
                    // place.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: TopicAnalysisData.WeakTopicItem,
                    newItem: TopicAnalysisData.WeakTopicItem
                ): Boolean {
                    // NOTE: if you use equals, your object must properly override Object#equals()
                    // Incorrectly returning false here will result in too many animations.
                    return newItem == oldItem
                }
            }

    }

    /** Shows the weak topics of an analysis reply, as the rows this adapter draws. */
    fun setData(topics: List<WeakTopicAndTest.Topic>?) {
        // A null topics list submits null, which clears all rows.
        submitList(topics?.map { it.toWeakTopicItem() })
    }
}
