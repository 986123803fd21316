/*
 * Handles the reply to a profile update sent from the edit profile screen. A reply without a user
 * id above zero or without a token shows a warning dialog. A valid reply is cached, the screen is
 * refreshed and a profile_updated local broadcast is sent. The button is then either animated or
 * the content view is hidden, and a DelayedUiTask is posted 500 ms later. After either branch it
 * applies a pending dark-mode change and, if the activity was marked as processing, shows the
 * email verification dialog.
 */
package com.valmerix.ui.activities


import androidx.viewbinding.ViewBindings
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.R
import com.valmerix.Course.ActionClickListener2
import com.valmerix.commondialog.MessageDialog
import com.valmerix.databinding.EditProfileBinding
import com.valmerix.datamodels.UserProfile
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class ProfileUpdateResolver(
    private val activity: EditProfileActivityKot,
    private val animate: Boolean,
    private val message: String,
    requestInfo: String,
) : ResponseResolver<UserProfile?>(activity, false, true, "UpdateProfile", requestInfo) {
    /**
     * On failure only the button's label and color are restored. No dialog is shown from here.
     */
    override fun onError(error: APIError) {
        (activity.binding as EditProfileBinding).updateButton.apply {
            setText(R.string.update)
            setTextColor(ContextCompat.getColor(activity, R.color.blue_white))
        }
    }

    override fun success(data: UserProfile?) {
        // Set before validation, so it is true even when the reply is rejected below.
        activity.profileUpdated = true
        if (data == null || data.userId <= 0L || TextUtils.isEmpty(data.token)) {
            MessageDialog(activity).showDialog(
                activity.getString(R.string.warning),
                activity.getString(R.string.error_credentials),
                activity.getString(R.string.ok),
                false,
                ErrorDialogCallback(activity)
            )
        } else {
            // Text and background colors swap between the same two values, both over 200 ms. The
            // animator is built in both modes but started only when animate is true.
            val valueAnimator = AnimatorSet()
            valueAnimator.playTogether(
                ObjectAnimator.ofObject(
                    (activity.binding as EditProfileBinding).updateButton,
                    "textColor",
                    ArgbEvaluator(),
                    -1, -16638662
                ).setDuration(200L),
                ObjectAnimator.ofObject(
                    (activity.binding as EditProfileBinding).updateButton,
                    "backgroundColor",
                    ArgbEvaluator(),
                    -16638662, -1
                ).setDuration(200L)
            )
            activity.userCacheManager?.saveUserData(data)
            activity.saveAndRefresh()
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("profile_updated"))
            // SuccessAnimatorListener blanks the label at the start and writes the success text at
            // the end. The 200 ms run normally ends before the 500 ms task resets the button.
            if (animate) {
                (activity.binding as EditProfileBinding).updateButton.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                valueAnimator.addListener(SuccessAnimatorListener(activity))
                valueAnimator.start()
            } else {
                activity.tvName?.setText(message)
                (activity.binding as EditProfileBinding).includedLayout.contentView.setVisibility(View.GONE)
            }
            // With animate true, the task restores the update label and hides the button. With
            // animate false, it does nothing for the activity.
            Handler(Looper.getMainLooper()).postDelayed(
                DelayedUiTask(animate, activity),
                500L
            )
        }
        // Runs for valid and rejected replies alike. The flag is cleared before applyDarkMode, so
        // the change is applied once.
        if (activity.darkModeChecked) {
            activity.darkModeChecked = false
            activity.applyDarkMode()
        }
        if (activity.isProcessing) {
            activity.isProcessing = false
            // The flag is already cleared, so a destroyed or finishing activity skips this dialog
            // for good.
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            val dialog1 = Dialog(activity)
            dialog1.setCancelable(false)
            val dialogView =
                activity.layoutInflater.inflate(R.layout.dialog_email_verify_info, null, false)

            // Both views are required; a missing one is reported by its resource name
            var requiredId = R.id.tvOkay
            val tvOkay: TextView? = ViewBindings.findChildViewById(dialogView, requiredId)
            if (tvOkay != null) {
                requiredId = R.id.tvSubTitle
                val tvSubTitle: TextView? = ViewBindings.findChildViewById(dialogView, requiredId)
                if (tvSubTitle != null) {
                    dialog1.setContentView(dialogView)

                    if (dialog1.window != null) {
                        dialog1.window?.let {
                            it.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                        }
                    }
                    tvOkay.setOnClickListener(ActionClickListener2(dialog1, 9))
                    dialog1.show()
                    return
                }
            }
            // requiredId still names the view that was not found: tvOkay if the first lookup
            // failed, or tvSubTitle if only the second did.
            val resourceName = dialogView.resources.getResourceName(requiredId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
