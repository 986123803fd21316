/*
 * Subscribes to the attempted-test stream for the given params. Results go to an
 * AttemptedTestObserver bound to the view model.
 */
package com.valmerix.viewmodels

import com.valmerix.retrofit2.RestClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.net.SocketException
import java.util.HashMap

class MyActivityFetchCoroutine(
    private val params: HashMap<String, String>,
    private val viewModel: MyActivityViewModel
) {
    fun run() {
        try {
            // observeOn moves delivery to the main thread so the observer can set live data. The
            // catches cover only errors thrown while the stream is built or subscribed.
            RestClient.getApiService().getAttemptedTest(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AttemptedTestObserver(viewModel))
        } catch (io: SocketException) {
            io.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
