/*
 * Handles the conversion-amount response for the plans purchase screen. When the showing amount is
 * non-empty, its parsed value is stored on the fragment. When showSheet is set, a bottom sheet is
 * also built that lists the response's currencies through a CurrencyOptionAdapter. The sheet is
 * shown only while the fragment is attached and its activity is alive. Failed requests change
 * nothing.
 */
package com.valmerix.payment.ui

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.databinding.RecyclerDialogBinding
import com.valmerix.datamodels.ConversionResponse
import com.valmerix.payment.adapters.CurrencyOptionAdapter
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.google.android.material.bottomsheet.BottomSheetDialog

class CurrencyConversionResolver(
    activity: FragmentActivity,
    private val fragment: PlansPurchaseFragment,
    url: String,
    private val showSheet: Boolean
) : ResponseResolver<ConversionResponse>(activity, true, true, "GetConvertionAmountv1", url) {
    override fun success(response: ConversionResponse?) {
        if (response != null && !TextUtils.isEmpty(response.showingAmount)) {
            fragment.couponDiscountRate = response.showingAmount.toDouble()
            Log.e("convertAmountParams", "___------" + fragment.couponDiscountRate)
            Log.e("ppppp", "___" + fragment.couponDiscountRate)
            // ArrayList(collection) copies the currency list, and that one copy is shared by the
            // adapter and CurrencyOptionClickListener2.
            val l = ArrayList(response.currencyList)
            if (showSheet) {
                val dBinding = RecyclerDialogBinding.inflatePaymentOptions(fragment.layoutInflater)
                // The new dialog replaces any earlier one held in fragment.bottomSheetDialog, so
                // later code on the fragment works with the sheet from the latest response.
                fragment.bottomSheetDialog = BottomSheetDialog(fragment.requireActivity())
                fragment.bottomSheetDialog!!.setContentView(dBinding.rootView)
                fragment.bottomSheetDialog!!.setCancelable(true)
                fragment.bottomSheetDialog!!.setCanceledOnTouchOutside(true)
                try {
                    // isAdded is checked first, so requireActivity is never reached on a detached
                    // fragment. Any exception from the analytics call or show() is only printed,
                    // and the adapter setup below still runs.
                    if (fragment.isAdded && !fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed()) {
                        fragment.firebaseAnalytics2!!.logEvent("Sub_curr_popup_view", null)
                        fragment.bottomSheetDialog!!.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The adapter receives the view model's current currencyType along with the copied
                // list.
                fragment.currencyOptionAdapter =
                    CurrencyOptionAdapter(
                        fragment.requireContext(),
                        l,
                        fragment.subscriptionViewModel.currencyType,
                        CurrencyOptionClickListener2(fragment, l)
                    )
                val mLayoutManager = LinearLayoutManager(fragment.requireActivity())
                dBinding.recyclerView.layoutManager = mLayoutManager
                dBinding.recyclerView.adapter = fragment.currencyOptionAdapter
            }
        }
    }

    /**
     * Errors are ignored, so couponDiscountRate and any existing sheet keep their previous state.
     */
    override fun onError(error: APIError) {
    }
}
