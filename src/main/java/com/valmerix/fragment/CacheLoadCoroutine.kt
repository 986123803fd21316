/*
 * Holds a fragment and a cache key, and run() asks that fragment's discussTabViewModel to load the
 * cache for that key.
 */
package com.valmerix.fragment

class CacheLoadCoroutine(learnFragment: LearnFragmentNew, cacheKey: String) {

    val learnFragment : LearnFragmentNew
    val cacheKey : String

    init {
        this.learnFragment=learnFragment
        this.cacheKey =cacheKey
    }
    fun run() {
        learnFragment.discussTabViewModel.loadCache(cacheKey)
    }
}
