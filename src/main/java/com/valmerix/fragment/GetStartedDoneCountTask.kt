/*
 * Saves the get-started activation items as JSON, then on the main thread updates the step counter
 * and progress bar. When the done count reaches the fragment's activation item count, it switches
 * the block to its completed state. countHolder[0] holds the done count, which the caller fills
 * before this runs, and totalCount sets the progress maximum. The preference flag
 * USER_ACTIVATION_COMPLETE_NEW records completion, so the congratulation card appears only on the
 * first completing run; after that, the task just hides the loading indicator.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.datamodels.StartedBlockData
import com.valmerix.sqlite.LocalCacheStore
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStartedDoneCountTask(
    private val fragment: LearnFragmentNew,
    private val blockItems: ArrayList<StartedBlockData.ActivationItem>,
    private val countHolder: IntArray,
    private val totalCount: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Saving needs requireActivity, which works only while the fragment is attached, so the
        // cache write is skipped otherwise.
        if (fragment.isAdded) {
            LocalCacheStore.save(fragment.requireActivity(), "get_started_block", Gson().toJson(blockItems))
        }
        // View changes are switched to the main thread, while the cache write above runs on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            fragment.binding.getStartedBlock.countText.text = String.format("%s/%s", countHolder[0], totalCount)
            fragment.binding.getStartedBlock.progressIndicator.max = totalCount
            fragment.binding.getStartedBlock.progressIndicator.progress = countHolder[0]
            // With zero done steps, only the counter and the bar are refreshed.
            if (countHolder[0] == 0) {
                return@withContext
            }
            // Example: with 4 activation items, a count of 4 takes the completion branch; a count
            // of 5 only sets the flag and hides the loader.
            if (countHolder[0] == fragment.activationItems.size) {
                //status complete
                if (fragment.learnViewModel.defaultPreferences.getBoolean("USER_ACTIVATION_COMPLETE_NEW", false)) {
                    fragment.showLoadingIndicator(false)
                } else {
                    fragment.binding.getStartedBlock.headingText.text =
                        String.format("Congrats %s!", CommonUtil.getUserName(fragment.activity))
                    fragment.binding.getStartedBlock.messageText.text = CommonUtil.fromHtml(
                        String.format(
                            "You\u2019re all set for your %s preparation<br>Happy learning with ValmeRix!", fragment.learnViewModel.catNameEnrolled
                        )
                    )
                    // Hides the step list and its hints so that the completed card replaces them.
                    fragment.binding.getStartedBlock.headerLayout.visibility = View.GONE
                    fragment.binding.getStartedBlock.stepsRecyclerView.visibility = View.GONE
                    fragment.binding.getStartedBlock.infoView.visibility = View.GONE
                    fragment.binding.getStartedBlock.hintText.visibility = View.GONE
                    fragment.binding.getStartedBlock.completedCard.visibility = View.VISIBLE

                    fragment.isCategoryLoaded = true
                    // Completion is also recorded in the fragment's status map, which must already
                    // be non-null here.
                    fragment.activationStatusMap!!.put("USER_ACTIVATION_COMPLETE_NEW", true)
                    fragment.learnViewModel.defaultPreferences.edit().putBoolean("USER_ACTIVATION_COMPLETE_NEW", true).apply()
                }
            } else if (countHolder[0] > fragment.activationItems.size) {
                // Status Complete
                fragment.learnViewModel.defaultPreferences.edit().putBoolean("USER_ACTIVATION_COMPLETE_NEW", true).apply()
                fragment.showLoadingIndicator(false)
            }
        }
    }
}
