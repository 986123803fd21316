package com.valmerix.payment.ui

import android.view.View
import com.valmerix.datamodels.BundleResponse2
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Bundles bought together with this one: the section shows only when there are some. */
class BuyTogetherObserver(private val fragment: PlansPurchaseFragment) : Observer<BundleResponse2> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: BundleResponse2) {
        if (!fragment.isAdded) return
        val items = response.getData()
        fragment.binding.buyTogetherLayout.visibility =
            if (items != null && items.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onError(e: Throwable) {
        if (fragment.isAdded) fragment.binding.buyTogetherLayout.visibility = View.GONE
    }

    override fun onComplete() {}
}
