/*
 * Awaits the repository's getOtherUserInfo call with the given params, then stores the result in
 * otherUserInfoLiveData.
 */
package com.valmerix.viewholderk

class OtherUserInfoRequest(private val viewModel: CommonViewModel, private val params: HashMap<String, String>) {

    suspend fun execute() {
        val apiService = viewModel.repository.getOtherUserInfo(params)
        viewModel.otherUserInfoLiveData.value = apiService
    }
}
