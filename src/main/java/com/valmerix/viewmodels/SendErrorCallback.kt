package com.valmerix.viewmodels

import com.valmerix.datamodels.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The error report is sent once; its answer and failures are not acted on.
 */
class SendErrorCallback : Callback<ApiResponse> {
    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {}

    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {}
}
