/*
 * Handles a dialog button for one of three owners chosen by kind. Kind 0 forwards to the
 * other-options button of a payment callback's outer activity, kind 1 closes the other-option
 * screen with a cancelled result, and any other kind cancels and finishes the activity held by a
 * PaymentUtil.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.util.PaymentUtil

class PaymentDialogClickListener(
    val owner: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (owner as SubscriptionPaymentActivity_Depricated.PaymentCallback).outer.binding.otherOptionsButton.performClick()
            // The gift and option extras are put on an intent that is passed to setResult
            // together with RESULT_CANCELED.
            1 -> (owner as PaymentOtherOptionActivity).apply {
                // dialog must be non-null here. Each extra is added only when its string is
                // non-empty, so the caller sees only the fields that were filled in.
                dialog!!.dismiss()
                val intent = Intent()
                if (!TextUtils.isEmpty(paymentOptionInString)) {
                    intent.putExtra("paymentOptionInString", paymentOptionInString)
                }
                if (!TextUtils.isEmpty(giftEmail)) {
                    intent.putExtra("GiftEmail", giftEmail)
                }
                if (!TextUtils.isEmpty(giftName)) {
                    intent.putExtra("GiftName", giftName)
                }
                if (!TextUtils.isEmpty(giftPhone)) {
                    intent.putExtra("GiftPhn", giftPhone)
                }
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
            else -> (owner as PaymentUtil).apply {
                dialog!!.dismiss()
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }

}
