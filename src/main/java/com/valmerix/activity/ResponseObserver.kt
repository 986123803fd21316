/*
 * Serves two RxJava calls chosen by action, with the target cast to the type each one needs.
 * Action 0 receives a bundle list, gives each item one of three card colours in turn, appends it
 * to the subscription screen's packageList and builds a PackageAdapter2 whose item click opens
 * that package's dialog. Any other action pushes a CommonResponse into the view model's
 * responseLiveData. Subscription and completion do nothing.
 */
package com.valmerix.activity

import android.widget.TextView
import com.valmerix.R
import com.valmerix.adapter.PackageAdapter2
import com.valmerix.datamodels.BundleResponse2
import com.valmerix.datamodels.BundleItem
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.viewmodels.MyActivityViewModel
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ResponseObserver(
    private val target: Any,
    private val action: Int
) : Observer<Any> {
    override fun onSubscribe(disposable: Disposable) {
        when (action) {
            0 -> {
            }


            else -> {
            }
        }
    }

    override fun onNext(t: Any) {
        when (action) {
            0 -> {
                val response = t as BundleResponse2?
                val cardColors = ArrayList<Int>()
                cardColors.add(R.color.infinityColor1)
                cardColors.add(R.color.infinityColor2)
                cardColors.add(R.color.infinityColor3)
                // A null response, null data or empty data leaves packageList untouched and
                // creates no adapter.
                if (response != null && response.data != null && response.data.isNotEmpty()) {

                    val activity = target as SubscriptionPaymentBaseClass
                    var i = 0
                    // Card colours cycle through the three infinity colours
                    for (item in response.data) {
                        // The index wraps after 2, so five items get colours 1, 2, 3, 1, 2.
                        if (i > 2) i = 0
                        item.setColorRes(cardColors[i])
                        i++
                        activity.packageList.add(
                            item
                        )
                    }
                    val packageAdapter = PackageAdapter2(activity,
                        activity.packageList
                    , object : com.valmerix.callback.ItemClickListener {
                        // The clicked view is passed on only if it is a TextView, otherwise null,
                        // and the position indexes packageList directly.
                        override fun onItemClick(position: Int, button: android.view.View) {
                        activity.openDialog(
                            activity.packageList[position],
                            button as? TextView
                        )
                    } })
                }
            }


            else -> {
                val response = t as CommonResponse
                (target as MyActivityViewModel).responseLiveData
                    .value = (response)
            }
        }
    }

    override fun onError(e: Throwable) {
        if (action == 0) {
            val error = e.message.toString()
        }
    }

    override fun onComplete() {
    }
}
