package com.valmerix.payment.ui

import android.util.Log
import android.widget.Toast
import com.razorpay.ValidationListener
import com.valmerix.customViews.ProgressDialogHelper
import org.json.JSONObject

/**
 * Razorpay's check of the card payload on the plans screen: a valid payload is submitted (the
 * fragment gets the payment result); an invalid one is told to the user.
 */
class RazorpayValidationListener(
    private val fragment: PlansPurchaseFragment,
    private val payload: JSONObject
) : ValidationListener {

    override fun onValidationSuccess() {
        if (!fragment.isAdded) return
        ProgressDialogHelper.show(fragment.requireActivity())
        fragment.razorpay?.submit(payload, fragment)
    }

    override fun onValidationError(errors: MutableMap<String, String>?) {
        if (ProgressDialogHelper.isShowing()) ProgressDialogHelper.dismiss()
        Log.d("RazorpayValidation", "Validation failed: " + errors?.get("field") + " " + errors?.get("description"))
        if (fragment.isAdded) {
            Toast.makeText(fragment.requireContext(), "" + errors?.get("description"), Toast.LENGTH_LONG).show()
        }
    }
}
