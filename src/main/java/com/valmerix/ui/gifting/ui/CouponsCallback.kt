/*
 * On success, stops the spinner and either hides the sheet's title and list or binds a
 * CouponAdapter over the coupons. The adapter's click handler writes the chosen code into the plan
 * view model's referralCode. On error, both views are hidden. The views, fragment and sheet come
 * from the caller and are shared with it.
 */
package com.valmerix.ui.gifting.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.adapter.CouponAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.CouponItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.ProgressWheel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Fills the gift plan screen's coupon sheet with the available coupons; tapping one takes its code
 * as the referral code, as typing it and pressing apply does, and closes the sheet.
 */
class CouponsCallback(
    val progressWheel: ProgressWheel,
    val titleView: TextView,
    val recyclerView: RecyclerView,
    val fragment: SelectPlanFragment,
    val bottomSheetDialog: BottomSheetDialog,
    activity: FragmentActivity?,
    requestParams: String
) : ResponseResolver<ArrayList<CouponItem>>(activity, true, "getAvailableCouponsDetails", requestParams) {

    override fun success(coupons: ArrayList<CouponItem>?) {
        // The answer can arrive after the fragment is removed. Returning here keeps
        // requireActivity below from throwing.
        if (!fragment.isAdded) return
        progressWheel.stopSpinning()
        progressWheel.visibility = View.GONE
        // A null or empty list hides the title along with the list, so no empty section is shown.
        if (coupons.isNullOrEmpty()) {
            titleView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            return
        }
        titleView.visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
        recyclerView.adapter = CouponAdapter(fragment.requireActivity(), coupons, object : ItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // The position is checked against the list captured here, so an out-of-range index
                // is ignored.
                if (position < 0 || position >= coupons.size) return
                // A coupon with no code leaves both the referral code and the sheet unchanged.
                val code = coupons[position].code ?: return
                fragment.getPlanViewModel().referralCode = code
                fragment.firebaseAnalytics.logEvent("Sub_input_have_a_referral_code_apply", null)
                // The sheet is not dismissed while the activity is finishing.
                if (!fragment.requireActivity().isFinishing) bottomSheetDialog.dismiss()
            }
        })
    }

    /** Any failure hides the coupon list; the code can still be typed. */
    override fun onError(error: APIError) {
        progressWheel.stopSpinning()
        progressWheel.visibility = View.GONE
        titleView.visibility = View.GONE
        recyclerView.visibility = View.GONE
    }
}
