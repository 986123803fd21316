/*
 * Logs a close event when a dialog is dismissed, choosing the event by whether isSubscriptionPopup
 * is 1. The parameters are read from the ObjectRef's element at dismissal time, so the holder can
 * change them after building the listener.
 */
package com.valmerix.util

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

class SubscriptionDismissListener(
    private val isSubscriptionPopup: Int,
    private val activity: Activity,
    private val bundle: Ref.ObjectRef<*>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        if (isSubscriptionPopup == 1) {
            FirebaseAnalytics.getInstance(activity).logEvent("Sub_halfScr_popup_3_close", bundle.element as Bundle?)
        } else {
            FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_bnr_offer_close", bundle.element as Bundle?)
        }
    }
}
