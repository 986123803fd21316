package com.valmerix.ui.activities

import com.valmerix.adapter.OtherProfileTimelineAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.TimelineItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class NewCompProfileActivity {

    companion object {
        /**
         * Passed as a drawable id to clear that slot.
         */
        private const val zeroValue: Int = 0
    }

    /**
     * Despite its name, this collapses the discussion list. It shows at most five entries and sets
     * the toggle to "view more" with a down arrow.
     */
    inner class ApplyMoreAdapter : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The 200 ms pause runs before the progress dialog is dismissed and the list is
            // rebuilt, so the dialog stays up at least that long. The delay also suspends here,
            // letting other work in the scope run before the views change.
            delay(200)
            ProgressDialogHelper.dismiss()
            // Only the first five timeline entries are shown while collapsed
            val items = discussionTimeline?.take(5) as ArrayList<TimelineItem>?
            discussionAdapter = OtherProfileTimelineAdapter(
                this@NewCompProfileActivity,
                items,
                binding.discussionRecycler,
                "",
                userId,
                defaultUserName
            )
            binding.discussionToggle.text = getString(com.valmerix.R.string.view_more)
            // Only the end (right) drawable is set. A zero id clears the start, top and bottom
            // slots.
            binding.discussionToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_down,
                zeroValue
            )
            // A new adapter is built on every toggle rather than changing the old one's data. It
            // must be attached to the recycler before the refresh below has any effect.
            binding.discussionRecycler.adapter = discussionAdapter
            discussionAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Restores the full discussion timeline and sets the toggle to "view less" with an up arrow. A
     * null timeline is passed on as null.
     */
    inner class ApplyLessAdapter : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            // The whole list is cast with no limit, so every entry is shown.
            val items = discussionTimeline as ArrayList<TimelineItem>?
            discussionAdapter = OtherProfileTimelineAdapter(
                this@NewCompProfileActivity, items,
                binding.discussionRecycler,
                "",userId,defaultUserName
            )
            binding.discussionToggle.text = getString(com.valmerix.R.string.view_less2)
            binding.discussionToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_up_blue,
                zeroValue
            )
            binding.discussionRecycler.adapter = discussionAdapter
            discussionAdapter?.notifyDataSetChanged()
        }
    }

    inner class ApplyMoreCourses : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            // Collapsing the courses list keeps the same adapter and only lowers how many rows it
            // reports.
            enrolledAdapter?.visibleCount = 5
            binding.coursesToggle.text = getString(com.valmerix.R.string.view_more)
            binding.coursesToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue, zeroValue, com.valmerix.R.drawable.ic_arrow_down, zeroValue
            )
            // The visible count has changed but the data has not, so a full refresh is needed to
            // redraw the rows.
            enrolledAdapter?.notifyDataSetChanged()
        }
    }

    inner class ApplyLessCourses : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            binding.coursesToggle.text = getString(com.valmerix.R.string.view_less2)
            binding.coursesToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_up_blue,
                zeroValue
            )
            // When the course list is null, the visible count is left unchanged, so the list stays
            // collapsed while the toggle still reads "view less".
            enrolledCourseList?.let {
                val itemCount = it.size
                enrolledAdapter?.visibleCount = itemCount
            }
            enrolledAdapter?.notifyDataSetChanged()
        }
    }

    inner class ApplyMoreUploads : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            // Collapsed uploads show at most three items. A null list is submitted as null.
            teacherContentAdapter.submitList(teacherContentList?.take(3))
            binding.uploadsToggle.text = getString(com.valmerix.R.string.view_more)
            binding.uploadsToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue, zeroValue, com.valmerix.R.drawable.ic_arrow_down, zeroValue
            )
        }
    }

    inner class ApplyLessUploads : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            teacherContentAdapter.submitList(teacherContentList)
            binding.uploadsToggle.text = getString(com.valmerix.R.string.view_less2)
            binding.uploadsToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_up_blue,
                zeroValue
            )
        }
    }

    inner class ApplyMoreResults : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            // Collapsed results show at most three items, the same as uploads.
            topScoringAdapter.submitList(topScoringResults?.take(3))
            binding.resultsToggle.text = getString(com.valmerix.R.string.view_more)
            binding.resultsToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue, zeroValue, com.valmerix.R.drawable.ic_arrow_down, zeroValue
            )
        }
    }

    inner class ApplyLessResults : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            topScoringAdapter.submitList(topScoringResults)
            binding.resultsToggle.text = getString(com.valmerix.R.string.view_less2)
            binding.resultsToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_up_blue,
                zeroValue
            )
        }
    }

    /**
     * Only the expand step for suggestions is defined here. It submits the full five-star list.
     */
    inner class ApplyLessSuggestions : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            courseAdapter.submitList(rated5StarList)
            binding.suggestionsToggle.text = getString(com.valmerix.R.string.view_less2)
            binding.suggestionsToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_up_blue,
                zeroValue
            )
        }
    }
}
