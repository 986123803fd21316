package com.valmerix.Course

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.valmerix.R
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * "Apply" of the gift code sheet on the plans screen: an entered code closes the sheet and goes to
 * the screen's code check (applyReferralCode); an empty one asks for a code.
 */
class GiftCodeApplyListener(
    private val fragment: PlansPurchaseFragment,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = dialog.findViewById<EditText>(R.id.etGiftCode)?.text?.toString()?.trim() ?: ""
        if (code.isEmpty()) {
            Toast.makeText(fragment.requireContext(), "Please enter your gift code", Toast.LENGTH_SHORT).show()
            return
        }
        dialog.dismiss()
        fragment.applyReferralCode(code, "0000")
    }
}
