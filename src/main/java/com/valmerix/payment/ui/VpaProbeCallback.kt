package com.valmerix.payment.ui

import android.util.Log
import com.razorpay.ValidateVpaCallback
import org.json.JSONObject

/** Result of the sample VPA check made when Razorpay is set up; it is only logged. */
class VpaProbeCallback : ValidateVpaCallback {
    override fun onResponse(response: JSONObject?) {
        Log.d("RazorpayVpa", "" + response)
    }

    override fun onFailure() {
        Log.d("RazorpayVpa", "vpa check failed")
    }
}
