package com.valmerix.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.util.PhoneNumberPopup

/**
 * The "verify" tap of the phone-number popup that PhoneNumberPopup.showPhoneVerificationPopup
 * shows. kind 2 is that popup (always cancellable); it logs the click with the screen bundle,
 * opens the phone input screen and closes the popup while the activity is alive.
 */
class ClickActionListener(
    val analytics: FirebaseAnalytics,
    val bundle: Bundle?,
    val activity: Activity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        analytics.logEvent("Phone_No_Popup_click", bundle)
        val intent = Intent(activity, PhoneVerifyActivity::class.java)
        // Kind 2 comes from the cancellable popup, so the input screen may be dismissed too.
        intent.putExtra("cancelable", kind == 2)
        activity.startActivity(intent)
        if (!activity.isDestroyed && !activity.isFinishing) {
            PhoneNumberPopup.dismissPopup()
        }
    }
}
