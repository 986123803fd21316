/*
 * Runs PriceTextRunnable on the UI thread only while the fragment is attached, because
 * requireActivity would throw otherwise.
 */
package com.valmerix.payment.ui

class FragmentAddedRunnable(
    private val fragment: PlansPurchaseFragment,
    private val immediate: Boolean
) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread(PriceTextRunnable(fragment, immediate))
        }
    }
}
