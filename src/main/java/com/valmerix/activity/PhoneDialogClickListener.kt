/*
 * Handles clicks for two unrelated dialogs, chosen by which constructor built the instance. The
 * generic fields hold different objects per mode, and onClick casts them back. target is the
 * problem-report binding or the analytics instance, extra is the activity or the event bundle, and
 * host is the bottom sheet or the activity that starts the next screen.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.databinding.YouFoundProblemBinding
import com.valmerix.util.PhoneNumberPopup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class PhoneDialogClickListener : View.OnClickListener {
    val mode: Int
    val target: Any
    val cancelable: Boolean
    val extra: Any?
    val host: Any

    /**
     * mode 0: ContentDisplayActivity problem-report dialog handler.
     * mode 1: Phone_No_Popup_click handler.
     */
    /** Mode 0 constructor: ContentDisplayActivity.onProblemOptionClick */
    constructor(
        b: YouFoundProblemBinding,
        canCancel: Boolean,
        a: ContentDisplayActivity,
        dialog: BottomSheetDialog
    ) {
        mode = 0
        target = b
        cancelable = canCancel
        extra = a
        host = dialog
    }

    /** Mode 1 constructor: Phone_No_Popup_click / PhoneNumberPopup */
    constructor(
        firebaseAnalytics: FirebaseAnalytics,
        bundle: Bundle?,
        activity: BaseActivity,
        canCancel: Boolean
    ) {
        mode = 1
        target = firebaseAnalytics
        extra = bundle
        host = activity
        cancelable = canCancel
    }

    override fun onClick(view: View) {
        when (mode) {
            // Forwards the stored objects, together with the clicked view, to the static handler
            // on ContentDisplayActivity.
            0 -> ContentDisplayActivity.onProblemOptionClick(
                (target as YouFoundProblemBinding),
                cancelable,
                (extra as ContentDisplayActivity),
                (host as BottomSheetDialog),
                view
            )

            else -> {
                val firebaseAnalytics = target as FirebaseAnalytics
                val bundle = extra as Bundle?
                val activity = host as Activity

                // The bundle may be null, in which case the event is logged without parameters.
                firebaseAnalytics.logEvent("Phone_No_Popup_click", bundle)
                val intent = Intent(activity, PhoneVerifyActivity::class.java)
                // The cancelable flag reaches PhoneVerifyActivity as the "cancelable" extra.
                intent.putExtra("cancelable", cancelable)
                activity.startActivity(intent)

                // The shared popup is closed only after the new screen has been started, and only
                // while the activity is alive and the popup is showing.
                val destroyedOrFinishing = activity.isDestroyed || activity.isFinishing
                if (!destroyedOrFinishing &&
                    PhoneNumberPopup.dialog != null &&
                    PhoneNumberPopup.dialog!!.isShowing
                ) {
                    PhoneNumberPopup.dialog!!.dismiss()
                }
            }
        }
    }
}
