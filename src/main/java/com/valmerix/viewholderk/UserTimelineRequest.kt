/*
 * Awaits the repository's getUserTimelineRepo call with the given params, then stores the result
 * in userTimelineLiveData.
 */
package com.valmerix.viewholderk

class UserTimelineRequest(private val viewModel: CommonViewModel, private val params: HashMap<String, String>) {

    suspend fun execute() {
        val apiService = viewModel.repository.getUserTimelineRepo(params)
        viewModel.userTimelineLiveData.value = apiService
    }
}
