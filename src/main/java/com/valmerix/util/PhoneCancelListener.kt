/*
 * Cancel handler for the counted phone-number dialog. It logs "Phone_No_Popup_Cancel" with the
 * screen bundle and writes exclude_count = 3 to the "phonenumber" preferences. Any exception is
 * printed and swallowed, so a failed write never escapes onCancel.
 */
package com.valmerix.util

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.valmerix.activity.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics

class PhoneCancelListener(
    private val activity: BaseActivity,
    private val bundle: Bundle
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        try {
            FirebaseAnalytics.getInstance(activity).logEvent("Phone_No_Popup_Cancel", bundle)
            val editor = activity.getSharedPreferences("phonenumber", Context.MODE_PRIVATE).edit()
            // A fixed 3 is written on every cancel; the stored value is not incremented.
            editor.putLong("exclude_count", 3L)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
