/*
 * Awaits the repository's blockUser call with the given params, then stores the result in
 * unblockUserLiveData.
 */
package com.valmerix.viewholderk

class UnblockUserRequest(private val viewModel: CommonViewModel, private val params: HashMap<String, String>) {

    suspend fun execute() {
        val apiService = viewModel.repository.blockUser(params)
        viewModel.unblockUserLiveData.value = apiService
    }
}
