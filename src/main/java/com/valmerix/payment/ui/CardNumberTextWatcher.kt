/*
 * Reformats the card number as it is typed and adapts the form to the detected card type. After
 * each edit, afterTextChanged passes the text through CommonUtil.formatCardNumber, writes the
 * result back and moves the cursor to the end. On each change past six characters, onTextChanged
 * detects the type once, shows its icon and sets length limits on this field and on the activity's
 * cardNumberInput view. The cached cardType and the isUpdating flag are the state shared between
 * the two callbacks.
 */
package com.valmerix.payment.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import com.valmerix.R
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import com.google.android.material.textfield.TextInputEditText

class CardNumberTextWatcher(
    private val paymentUtil: PaymentUtil,
    private val activity: PaymentOtherOptionActivity,
    private val editText: TextInputEditText
) : TextWatcher {

    /**
     * Set while the formatted text is written back, so the afterTextChanged call that setText
     * triggers returns at once instead of formatting again; the finally block clears it even if
     * setText throws.
     */
    private var isUpdating: Boolean = false
    private var cardImageRes: Int = 0
    /**
     * Cached type: null until detection runs, and reset to null whenever the text falls to six
     * characters or fewer.
     */
    private var cardType: String? = null

    override fun afterTextChanged(s: Editable) {
        val newInput = editText
        try {
            if (isUpdating) {
                return
            }
            // A null result leaves the text exactly as typed.
            val formattedString = CommonUtil.formatCardNumber(s.toString())

            if (formattedString != null) {
                isUpdating = true
                try {
                    newInput.setText(formattedString)
                    // The whole text was replaced, so the cursor goes to its end.
                    newInput.setSelection(formattedString.length)
                } finally {
                    isUpdating = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Length counts spaces, so "4111 11" (six characters) still takes the reset branch and
        // "4111 111" triggers detection.
        if (charSequence.length > 6) {
            // Detection runs once per entry; later edits reuse the cached type even if the leading
            // digits change while the length stays above six.
            if (cardType == null) {
                // Spaces are removed so detection sees only the characters the user typed, not the
                // grouping added by the formatter.
                val cleanString = charSequence.toString().replace(" ", "")
                cardType = PaymentUtil.getCardType(cleanString)
            }
            Log.e("sss", "isssues" + cardType)
            cardType?.let { type ->
                if (type.length > 1) {
                    cardImageRes = PaymentUtil.getCardIconResId(type)
                    activity.binding.cardInput.cardIcon.setImageResource(cardImageRes)

                    // cardNumberInput is limited to 4 characters for AMEX and to 3 for every other
                    // type.
                    if (cardType == "AMEX") {
                        (activity.binding.cardInput.cardNumberInput as TextInputEditText).filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(4))
                    } else {
                        (activity.binding.cardInput.cardNumberInput as TextInputEditText).filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(3))
                    }

                    // Limits count formatted characters, spaces included; if the formatter groups
                    // digits in fours, 19 fits 16 digits plus three spaces.
                    when (cardType) {
                        "AMEX" -> editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
                        "MAES", "SMAE" -> editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(23))
                        "DINR" -> editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(17))
                        else -> editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                    }
                }
            }
        } else {
            // Short text clears the cached type, restores the generic icon and empties
            // cardNumberInput, so the next entry past six characters detects the type again.
            cardType = null
            activity.binding.cardInput.cardIcon.setImageResource(R.drawable.icon_card)
            (activity.binding.cardInput.cardNumberInput as TextInputEditText).text?.clear()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // No action needed here
    }
}
