/*
 * Shows a phone-number verification popup and keeps the open dialog in currentDialog, where
 * dismissPopup and the dialog getter can reach it. countViewAndShowPopup counts views in the
 * "phonenumber" preferences and picks a cancellable or non-cancellable dialog.
 * showPhoneVerificationPopup first tries the Truecaller OAuth flow and otherwise builds the same
 * layout with a caller message. Both build paths inflate DialogPhoneNumberBinding, attach click
 * and cancel listeners, and show the dialog only while the activity is neither finishing nor
 * destroyed. A new dialog replaces currentDialog without dismissing the previous one.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.activity.BaseActivity
import com.valmerix.activity.PhoneDialogClickListener
import com.valmerix.databinding.DialogPhoneNumberBinding
import com.valmerix.fragment.ClickActionListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.truecaller.android.sdk.oAuth.TcSdk

object PhoneNumberPopup {
    /**
     * Holds the last dialog created by either build path. Only dismissPopup sets it back to null.
     */
    private var currentDialog: AlertDialog? = null

    @JvmStatic
    fun  countViewAndShowPopup(baseActivity:BaseActivity) {
        val preferences = baseActivity.getSharedPreferences("phonenumber", AppCompatActivity.MODE_PRIVATE)
        // When dontaskagain is set, the method returns at once: the view count is not incremented
        // and no dialog is shown.
        val isExcluded = preferences.getBoolean("dontaskagain", false)
        if(isExcluded){
            return
        }
        val editor = preferences.edit()
        // Worked counts: views 3, 6, 9 and 12 show a cancellable dialog, and 1, 2, 4, 5 and
        // similar show nothing. From 15 onward, every call shows a non-cancellable dialog.
        val value = preferences.getLong("view_count", 0) + 1L
        editor.putLong("view_count", value)
        if(value%3L == 0L && value < 15L)
            showPhoneNumberDialog(baseActivity, true)
        else if(value >= 15L)
            showPhoneNumberDialog(baseActivity, false)
        // The incremented count is saved whether or not a dialog was shown.
        editor.apply()
    }

    @JvmStatic
    fun dismissPopup(){
        try {
            // Only a showing dialog is dismissed. The finally block clears currentDialog even when
            // dismiss throws.
            if (currentDialog != null && currentDialog!!.isShowing) {
                currentDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            currentDialog = null
        }
    }

    /** [showPhoneVerificationPopup] under the names the Java screens call it by. */
    @JvmStatic
    fun show(activity: Activity, message: String?) = showPhoneVerificationPopup(activity, message)

    @JvmStatic
    fun showMessage(activity: Activity, message: String?) = showPhoneVerificationPopup(activity, message)

    @JvmStatic
    fun showPhoneVerificationPopup(activity: Activity, message:String?){
        try {
            val prefManager = PreferenceManager.getDefaultSharedPreferences(activity)
            // This flag is read from default preferences, while the view counters live in the
            // "phonenumber" file.
            val isVerified = prefManager.getBoolean(
                "number_already_verified",
                false
            )

            // If Truecaller OAuth is usable and the number is not yet verified, the authorization
            // request replaces the dialog and the method returns. Any exception here falls through
            // to the dialog instead.
            if (TcSdk.getInstance().isOAuthFlowUsable && !isVerified) {
                FirebaseAnalytics.getInstance(activity).logEvent("Phone_truecaller_view", null)
                // The activity must be a FragmentActivity. Otherwise the ClassCastException is
                // caught and the dialog below is shown.
                TcSdk.getInstance().getAuthorizationCode(activity as androidx.fragment.app.FragmentActivity)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val mFirebaseAnalytics:FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        bundle.putString(
            "ScreenName",
            activity.localClassName
        )
        val binding = DialogPhoneNumberBinding.inflate(activity.layoutInflater)
        // A null or empty message falls back to the default verification string.
        binding.message.text =
            if (TextUtils.isEmpty(message)) activity.getString(R.string.phone_number_verification) else message
        binding.verifyCard.setOnClickListener(
            ClickActionListener(
                mFirebaseAnalytics,
                bundle,
                activity,
                2
            )
        )
        val builder = AlertDialog.Builder(activity)
        builder.setView(binding.root)
        // This dialog is always cancellable, unlike the dialog from the counted path.
        builder.setCancelable(true)
        currentDialog = builder.create()
        // Does the same work as PhoneCancelListener, written inline: it logs the cancel event and
        // writes exclude_count = 3.
        currentDialog!!.setOnCancelListener { dialog: DialogInterface? ->
            try {
                FirebaseAnalytics.getInstance(activity).logEvent("Phone_No_Popup_Cancel", bundle)
                val editor = activity.getSharedPreferences("phonenumber", Context.MODE_PRIVATE).edit()
                editor.putLong("exclude_count", 3L)
                editor.apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            // The activity state is checked again just before showing. Exceptions from show() or
            // from setting the window background are printed and swallowed.
            if (!activity.isFinishing
                && !activity.isDestroyed
            ) {
                mFirebaseAnalytics.logEvent("Phone_No_Popup_Shown", null)
                currentDialog!!.show()
                // The background is set after show() and only if a window exists. The inset of 20
                // pixels leaves a transparent margin around the layout.
                if (currentDialog!!.window != null) {
                    val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
                    val inset = InsetDrawable(backgroundDrawable, 20)
                    currentDialog!!.window!!.setBackgroundDrawable(inset)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the counted popup. isCancellable sets whether back press or an outside touch can
     * cancel the dialog, and the same flag is passed to PhoneDialogClickListener.
     */
    private fun showPhoneNumberDialog(baseActivity: BaseActivity, isCancellable:Boolean){
        //come out if activity is being destroyed
        if (baseActivity.isDestroyed || baseActivity.isFinishing ) return

        //initializing the variables
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity)
        val bundle = Bundle()
        bundle.putString("ScreenName", baseActivity.localClassName)

        val binding = DialogPhoneNumberBinding.inflate(baseActivity.layoutInflater)
        // The message is fixed here, unlike showPhoneVerificationPopup, which accepts a caller
        // message.
        binding.message.setText(R.string.phone_number_verification_2)
        binding.verifyCard.setOnClickListener(
            PhoneDialogClickListener(
                mFirebaseAnalytics,
                bundle,
                baseActivity,
                isCancellable
            )
        )
        val dialogBuilder = AlertDialog.Builder(baseActivity)
        dialogBuilder.setView(binding.root)
        dialogBuilder.setCancelable(isCancellable)
        currentDialog = dialogBuilder.create()
        // When isCancellable is false, back press and outside touch do not cancel the dialog, so
        // this listener runs only on an explicit cancel() call.
        currentDialog!!.setOnCancelListener(
            PhoneCancelListener(
                baseActivity,
                bundle
            )
        )
        try {
            if (!baseActivity.isFinishing
                && !baseActivity.isDestroyed
            ) {
                mFirebaseAnalytics.logEvent("Phone_No_Popup_Shown", null)
                currentDialog!!.show()
                if (currentDialog!!.window != null) {
                    val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
                    val inset = InsetDrawable(backgroundDrawable, 20)
                    currentDialog!!.window!!.setBackgroundDrawable(inset)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---- The tracked popup, as the phone-number click listener reads it ----
    val dialog: AlertDialog? get() = currentDialog
}
