/*
 * Queues an asynchronous profile-timeline request built from the given params. An
 * ActivityFetchCallback, given the activity, the view model and a string form of the params,
 * handles the reply.
 */
package com.valmerix.viewmodels

import android.app.Activity
import com.valmerix.retrofit2.RestClient

import java.net.SocketException
import java.util.HashMap

class ActivityFetchBlock(
    private val params: HashMap<String, String>,
    private val activity: Activity,
    private val viewModel: MyActivityViewModel
) {
    fun run() {
        // enqueue returns at once, so these catches only see errors raised while the call is built
        // or queued.
        try {
            RestClient.getApiService()
                .getUserProfileTimelineForum(params)
                .enqueue(
                    ActivityFetchCallback(
                        activity, viewModel,
                        params.toString()
                    )
                )
        } catch (io: SocketException) {
            io.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
