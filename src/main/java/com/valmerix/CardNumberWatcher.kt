/*
 * Formats a card number field as the user types and adapts the form to the detected card type. For
 * each edit Android calls onTextChanged and then afterTextChanged. The first detects the type once
 * more than six characters are present, swaps the card icon and sets length limits on both fields.
 * The second rewrites the text in formatted form, guarded by isUpdating so the watcher's own
 * setText does not format again.
 */
package com.valmerix

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import com.google.android.material.textfield.TextInputEditText

class CardNumberWatcher : TextWatcher {
    val editText: EditText
    /**
     * Set only around the programmatic setText, so the nested afterTextChanged call that setText
     * triggers returns early.
     */
    var isUpdating = false
    val paymentUtil: PaymentUtil
    val activity: PaymentCardsActivity
    var cardImageRes: Int = 0
    /**
     * Detected once and kept until the text drops to six characters or fewer; null means not yet
     * detected.
     */
    var cardType: String? = null

    constructor(paymentUtil: PaymentUtil, activity: PaymentCardsActivity, editTextView: TextInputEditText) {
        this.editText = editTextView
        this.paymentUtil = paymentUtil
        this.activity = activity
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (this.isUpdating) {
            return
        }
        val formattedNumber =
            CommonUtil.formatCardNumber(editable.toString())
        // A null result leaves the text as typed.
        if (formattedNumber != null) {
            this.isUpdating = true
            this.editText.setText(formattedNumber)
            // Puts the cursor at the end, since setText would otherwise move it.
            this.editText.setSelection(formattedNumber.length)
            this.isUpdating = false
        }
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        var type: String?
        if (charSequence.length > 6) {
            if (this.cardType == null) {
                // Spaces are stripped so detection sees only the digits.
                type = PaymentUtil.getCardType(charSequence.toString().replace(" ", ""))
                this.cardType = type
            }
            // A type of one character or less is treated as unknown, leaving the icon and limits
            // unchanged.
            if (this.cardType != null && this.cardType!!.length > 1) {
                this.cardImageRes = PaymentUtil.getCardIconResId(this.cardType)
                this.activity.binding.cardBinding.cardLayout.setImageResource(this.cardImageRes)
                if (this.cardType == "AMEX") {
                    // The second field accepts 4 characters for AMEX and 3 for every other type.
                    this.activity.binding.cardBinding.cardContainer.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(4))
                } else {
                    this.activity.binding.cardBinding.cardContainer.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                }
                type = this.cardType
                if (type != null) {
                    when (type) {
                        "AMEX" -> {
                            // These limits apply to the formatted text, so they count the spaces
                            // too; unmatched types fall through to 19.
                            this.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
                            return
                        }
                        "DINR" -> {
                            this.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(17))
                            return
                        }
                        "MAES", "SMAE" -> {
                            this.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(23))
                            return
                        }
                    }
                }
                this.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                return
            }
            return
        }
        // At six characters or fewer, detection is reset so a new number is detected again, the
        // default icon returns and the second field is emptied.
        this.cardType = null
        this.activity.binding.cardBinding.cardLayout.setImageResource(com.payu.payuui.R.drawable.icon_card)
        this.activity.binding.cardBinding.cardContainer.text!!.clear()
    }
}
