/*
 * Awaits the repository's getBlockUser call with the given params, then stores the result in
 * blockUserLiveData.
 */
package com.valmerix.viewholderk

class BlockUserRequest(private val viewModel: CommonViewModel, private val params: HashMap<String, String>) {

    suspend fun execute() {
        val apiService = viewModel.repository.getBlockUser(params)
        viewModel.blockUserLiveData.value = apiService
    }
}
