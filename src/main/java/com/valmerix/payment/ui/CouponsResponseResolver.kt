/*
 * Loads the available coupons for the purchase screen into a bottom sheet. On success it stops the
 * spinner and either hides the coupon section or fills the list with an adapter whose click
 * handler applies the chosen coupon. On error the spinner and the whole section are hidden.
 */
package com.valmerix.payment.ui

import android.util.Log
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.adapter.CouponAdapter
import com.valmerix.datamodels.CouponItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.ProgressWheel
import com.google.android.material.bottomsheet.BottomSheetDialog

class CouponsResponseResolver(val fragment: PlansPurchaseFragment, val progressWheel: ProgressWheel, val titleView: TextView, val recyclerView: RecyclerView, val bottomSheetDialog: BottomSheetDialog, activity: FragmentActivity?, requestParams: String) : ResponseResolver<ArrayList<CouponItem>>(activity, true, "getAvailableCouponsDetails", requestParams) {
    override fun success(coupons: ArrayList<CouponItem>?) {
        // A result that arrives after the fragment is detached is dropped, so no view is touched.
        if (fragment.isAdded()) {
            Log.e("bbresponse b", "-api" + coupons?.size)
            progressWheel.stopSpinning()
            progressWheel.setVisibility(8)
            // Only an empty non-null list hides the section; a null list still shows the title and
            // list and is passed on to the adapter.
            if (coupons != null && coupons.size == 0) {
                titleView.setVisibility(8)
                recyclerView.setVisibility(8)
                return
            }
            titleView.setVisibility(0)
            recyclerView.setVisibility(0)
            // The click handler gets the same list as the adapter, so a tapped position indexes
            // the row that was shown.
            recyclerView.setAdapter(CouponAdapter(fragment.requireActivity(), coupons, CouponClickHandler(coupons, fragment, bottomSheetDialog)))
        }
    }

    /**
     * Unlike success, this runs without the isAdded check and changes the views directly.
     */
    override fun onError(error: APIError) {
        progressWheel.stopSpinning()
        progressWheel.setVisibility(8)
        titleView.setVisibility(8)
        recyclerView.setVisibility(8)
    }
}
