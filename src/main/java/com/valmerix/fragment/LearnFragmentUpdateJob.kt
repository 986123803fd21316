/*
 * Serializes the streak items to JSON with Gson and stores the text in LocalCacheStore under the
 * key get_started_block; requireActivity throws if the fragment is not attached.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.StartedBlockData
import com.valmerix.sqlite.LocalCacheStore
import com.google.gson.Gson

class LearnFragmentUpdateJob(
    private val fragment: LearnFragmentNew,
    private val streakItems: ArrayList<StartedBlockData.ActivationItem>,
) {
    fun update() {
        val activity = fragment.requireActivity()
        val jsonString = Gson().toJson(streakItems)
        LocalCacheStore.save(activity, "get_started_block", jsonString)

    }
}
