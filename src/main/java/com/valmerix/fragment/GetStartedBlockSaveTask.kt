/*
 * Caches the started-block items as JSON under one local-store key, and skips the write when the
 * fragment is detached.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.StartedBlockData
import com.valmerix.sqlite.LocalCacheStore
import com.google.gson.Gson

class GetStartedBlockSaveTask(
    val fragment: LearnFragmentNew,
    val startedBlockItems: ArrayList<StartedBlockData.ActivationItem>
) {

    fun save() {
        // requireActivity would throw once detached.
        if (!fragment.isAdded) return
        LocalCacheStore.put(
            fragment.requireActivity(),
            "get_started_block",
            Gson().toJson(startedBlockItems)
        )
    }
}
