/*
 * Awaits the repository's followUnFollowRepo call with the given params, then stores the result in
 * followUnFollowLiveData.
 */
package com.valmerix.viewholderk

class FollowUnFollowRequest(private val viewModel: CommonViewModel, private val params: HashMap<String, String>) {

    suspend fun execute() {
        val apiService = viewModel.repository.followUnFollowRepo(params)
        viewModel.followUnFollowLiveData.value = apiService
    }
}
