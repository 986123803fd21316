package com.valmerix.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent

/** Asks an unverified user to verify the phone number; "Verify" opens the phone verification screen. */
object VerificationPrompt {
    @JvmStatic
    fun show(activity: Activity?, message: String?) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("Verify") { _, _ ->
                activity.startActivity(Intent().setClassName(activity, "com.valmerix.activity.PhoneVerifyActivity"))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
