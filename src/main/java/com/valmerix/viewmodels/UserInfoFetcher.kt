/*
 * Suspends on the user-info request. A successful response goes to userDataResponse. Otherwise the
 * response is parsed into an APIError and handed, with an error message, the label "GetUserInfo"
 * and the params, to CommonUtil.handleApiError. Socket and other exceptions are printed and
 * swallowed.
 */
package com.valmerix.viewmodels

import com.valmerix.retrofit2.ErrorUtils
import android.app.Activity
import com.valmerix.retrofit2.APIError
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import java.net.SocketException

class UserInfoFetcher(
    private val viewModel: LearnViewModel,
    private val params: HashMap<String, String?>,
    private val activity: Activity
) {
    suspend fun run() {
        var errorMsg = ""
        try {
            viewModel.mainRepository.getUserInfo(params).also { response ->
                when {
                    response.isSuccessful -> {
                        viewModel.userDataResponse.value = response
                        // Because also is inline, this return leaves run itself and skips the
                        // error branch.
                        return
                    }

                    else -> {
                        // Only a 500 fills errorMsg: the error body's text is encoded as a JSON
                        // string. Any other code passes the empty string.
                        if (response.code() == 500) {
                            val gson = Gson()
                            errorMsg = gson.toJson(
                                response.errorBody()!!.string()
                            )!!
                        }
                        val apiError: APIError = ErrorUtils.parseError(response)
                        CommonUtil.handleApiError(
                            activity,
                            apiError,
                            errorMsg,
                            "GetUserInfo",
                            params.toString()
                        )
                    }
                }
            }
        } catch (io: SocketException) {
            io.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
