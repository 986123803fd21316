/*
 * Records when the learn tab banner request was made, builds a parameter map from the cached user
 * id and an api key with CommonParams, and passes it with the activity's content resolver to the
 * learn view model.
 */
package com.valmerix.fragment

import com.valmerix.retrofit2.CommonParams

class BannerAdsCoroutine(private val learnFragment: LearnFragmentNew) {

    /*
    * Stores the time of this request and loads the learn tab banner ads
    * */
    fun run() {
        // The timestamp is written before the request is even built, so it marks when a load was
        // attempted, not whether it succeeded.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(learnFragment.requireContext()).edit().putLong("banner_list_api_hit", System.currentTimeMillis()).apply()
        val builder = CommonParams.Builder()
        builder.add(learnFragment.learnViewModel.userCacheManager!!.userId, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val request = CommonParams(builder)
        learnFragment.learnViewModel.showLearnTabBannerAdsList(
            learnFragment.requireActivity().contentResolver,
            request.map
        )
    }
}
