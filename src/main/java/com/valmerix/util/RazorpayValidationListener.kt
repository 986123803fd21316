package com.valmerix.util

import android.util.Log
import android.widget.Toast
import com.razorpay.ValidationListener
import com.valmerix.customViews.ProgressDialogHelper
import org.json.JSONObject

/**
 * Submits a Razorpay payment once its fields are valid ([options] is the payment JSON); on invalid
 * fields it closes the progress dialog and shows which field failed.
 */
class RazorpayValidationListener(
    private val utility: PaymentApiUtility,
    private val options: JSONObject,
    private val fromUpiDialog: Boolean
) : ValidationListener {
    override fun onValidationSuccess() {
        try {
            ProgressDialogHelper.show(utility.activity)
            utility.razorpay!!.submit(options, utility)
        } catch (e: Exception) {
            ProgressDialogHelper.dismiss()
            Log.e("RazorpayValidation", "submit failed", e)
        }
    }

    override fun onValidationError(errorResponse: Map<String, String>) {
        ProgressDialogHelper.dismiss()
        val activity = utility.activity ?: return
        Toast.makeText(
            activity,
            "Validation: " + errorResponse["field"] + " " + errorResponse["description"],
            Toast.LENGTH_SHORT
        ).show()
    }
}
