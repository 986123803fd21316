/*
 * Formats a card number field as the user types and adapts related inputs to the detected card
 * type. Once the text is longer than six characters, onTextChanged detects the type, caches it in
 * lastCardType, swaps the card icon and sets length filters on cardContainer and payNowButton. At
 * six characters or fewer it resets them. afterTextChanged rewrites the text with
 * CommonUtil.formatCardNumber and uses the updating flag to ignore the change its own rewrite
 * causes.
 */
package com.valmerix.payment.ui

import android.widget.EditText
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.util.Log
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil

class CardNumberFormatWatcher(private val fragment: PlansPurchaseFragment) : TextWatcher {

    /**
     * Set only while afterTextChanged writes formatted text, so a nested callback triggered by
     * that setText returns without formatting again.
     */
    private var updating = false
    private val paymentUtil = PaymentUtil(fragment.requireActivity())

    /**
     * The card type detected for the current entry; it is computed once and kept until the text
     * shrinks to six characters or fewer, so later keystrokes reuse it.
     */
    private var lastCardType: String? = null

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        if (charSequence.length > 6) {
            if (lastCardType == null) {
                // Spaces are stripped before detection, e.g. "4111 11" (7 characters) becomes
                // "411111".
                val cardNo = charSequence.toString().replace(" ", "")
                lastCardType = PaymentUtil.getCardType(cardNo)
            }

            Log.e("sss", "isssues$lastCardType")
            val cardType: String? = lastCardType
            // A null type, or one of a single character, leaves the icon and filters unchanged; a
            // null type is detected again on the next change.
            if (cardType != null && cardType.length > 1) {
                val resIconId = PaymentUtil.getCardIconResId(cardType)

                fragment.paymentCardBinding?.cardLayout?.setImageResource(resIconId)
                // The maximum length of cardContainer depends on the type: 4 for "AMEX" and 3 for
                // every other type.
                if (lastCardType == "AMEX") {
                    (fragment.paymentCardBinding?.cardContainer as EditText?)?.filters =
                        arrayOf<InputFilter>(LengthFilter(4))
                } else {
                    (fragment.paymentCardBinding?.cardContainer as EditText?)?.filters =
                        arrayOf<InputFilter>(LengthFilter(3))
                }

                // Sets the maximum length of payNowButton for each type; each returning branch
                // simply ends onTextChanged, since nothing follows this when.
                when (lastCardType) {
                    "AMEX" -> {
                        fragment.paymentCardBinding?.payNowButton?.filters = arrayOf<InputFilter>(LengthFilter(18))
                        return
                    }
                    "DINR" -> {
                        fragment.paymentCardBinding?.payNowButton?.filters = arrayOf<InputFilter>(LengthFilter(17))
                        return
                    }
                    "MAES", "SMAE" -> {
                        fragment.paymentCardBinding?.payNowButton?.filters = arrayOf<InputFilter>(LengthFilter(23))
                        return
                    }
                    else -> {
                        fragment.paymentCardBinding?.payNowButton?.filters = arrayOf<InputFilter>(LengthFilter(19))
                    }
                }
            }
        } else {
            // Clearing the cache makes the type be detected afresh once the text grows past six
            // characters again; the cardContainer text is wiped as well.
            lastCardType = null
            fragment.paymentCardBinding?.cardLayout?.setImageResource(com.payu.payuui.R.drawable.icon_card)
            (fragment.paymentCardBinding?.cardContainer as EditText?)?.text?.clear()
        }
    }

    override
    fun afterTextChanged(s: Editable) {
        if (updating) return

        val str = s.toString()
        // A null result leaves the text as typed.
        val formatted: String? = CommonUtil.formatCardNumber(str)

        if (formatted != null) {
            updating = true
            fragment.paymentCardBinding?.payNowButton?.setText(formatted)
            // Puts the cursor at the end of the rewritten text.
            fragment.paymentCardBinding?.payNowButton?.setSelection(formatted.length)
            updating = false
        }
    }
}
