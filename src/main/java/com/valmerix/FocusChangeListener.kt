/*
 * When the view gains focus, sets the activity's resultListener on payuWidget and shows it through
 * supportFragmentManager as "DatePicker", unless it is already added.
 */
package com.valmerix

import android.view.View

class FocusChangeListener(val activity: PaymentCardsActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        activity.apply {
            if (hasFocus) payuWidget.apply {
                if (!isAdded) {
                    setListener(this@FocusChangeListener.activity.resultListener)
                    show(supportFragmentManager, "DatePicker")
                }
            }
        }
    }
}
