package com.valmerix.payment.ui

import android.view.View

/** Focus on the card form's expiry entry opens the month/year picker, as a tap on it does. */
class NameFocusListener(private val fragment: PlansPurchaseFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && fragment.isAdded) PlansClickListener(fragment, 0).onClick(v)
    }
}
