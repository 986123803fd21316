/*
 * Awaits the repository's otherUsersTopResults call with the given params, then assigns the result
 * to otherUsersTopResultsLiveData.
 */
package com.valmerix.viewholderk

class OtherUsersTopResultsRequest(private val viewModel: CommonViewModel, private val params: HashMap<String, String>) {

    suspend fun execute() {
        val apiService = viewModel.repository.otherUsersTopResults(params)
        viewModel.otherUsersTopResultsLiveData.value = apiService
    }
}
