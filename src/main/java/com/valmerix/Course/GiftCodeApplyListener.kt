package com.valmerix.Course

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.R
import com.valmerix.payment.ui.PlansPurchaseFragment

/** "Apply" on the gift-code sheet: the typed gift code is applied to the plans like a coupon. */
class GiftCodeApplyListener(
    private val fragment: PlansPurchaseFragment,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = dialog.findViewById<EditText>(R.id.etGiftCode)?.text?.toString()?.trim()
        if (code.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), "Please enter a gift code", Toast.LENGTH_SHORT).show()
            return
        }
        dialog.dismiss()
        fragment.applyReferralCode(code, code)
    }
}
