package com.valmerix.ui.activities

import android.view.View
import androidx.lifecycle.Observer
import com.valmerix.activity.PurchasesObserver
import com.valmerix.datamodels.BundleResponse2

/**
 * Shows the buy-together list only when the answer holds bundles, listed by their observer
 * (PurchasesObserver: the bundles for her exams, in turn coloured, five until "View all").
 */
class PurchasesResponseHandler(private val activity: MyPurchasesActivityK) : Observer<BundleResponse2?> {
    override fun onChanged(value: BundleResponse2?) {
        activity.binding.rvBuyTogether.visibility =
            if (value?.data.isNullOrEmpty()) View.GONE else View.VISIBLE
        PurchasesObserver(activity).onNext(value ?: BundleResponse2()) // a failed fetch as no bundles
    }
}
