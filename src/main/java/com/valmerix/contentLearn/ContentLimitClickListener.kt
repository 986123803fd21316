/*
 * Handles clicks raised from DocViewerActivity, and the constructor's action code picks the
 * behaviour: 0 logs a cancel event tagged with the screen name and closes the screen, 1 closes it
 * without logging, and any other value starts the report-problem flow. That flow reads the cached
 * user. It then either shows a bottom sheet whose two options are wired to DialogClickListener and
 * DialogDismissListener, or sends the user to OAuth sign-in or a phone popup. Analytics go through
 * the view model's firebaseAnalytics.
 */
package com.valmerix.contentLearn

import android.os.Bundle
import android.view.View
import com.valmerix.Course.DialogDismissListener
import com.valmerix.adapterk.DialogClickListener
import com.valmerix.databinding.ReportProblemDialogBinding
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper
import com.valmerix.util.PhoneNumberPopup
import com.google.android.material.bottomsheet.BottomSheetDialog

class ContentLimitClickListener(
    private val activity: DocViewerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("Activity", "DocViewerActivity")
                // The event is logged before finish(), and its "Activity" parameter names this
                // screen as the source of the cancel.
                activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_cancel", bundle)
                activity.finish()
            }

            1 -> {
                activity.finish()
            }

            else -> {
                // The SDK is fetched before the user check, although only the unverified path uses
                // it. If it is null, the safe call below yields false and the phone popup is shown
                // instead.
                val sdk = TruecallerOAuthHelper.getSdk(activity)
                val user = activity.mContVModel.userCacheManager?.getUserData()

                // Users without either verification are sent to phone verification first
                if (user == null || user.isPhoneVerified() || user.isEmailVerified()) {
                    // A null user, meaning nothing is cached, is treated like a verified one and
                    // also gets the report sheet. A user with an unverified phone but a verified
                    // email passes as well.
                    activity.mContVModel.firebaseAnalytics.logEvent("DocScr_report_problem_click", null)
                    val binding = ReportProblemDialogBinding.inflate(activity.layoutInflater)
                    val rootView = binding.rootView

                    val bottomSheetDialog = BottomSheetDialog(activity)
                    bottomSheetDialog.setCanceledOnTouchOutside(true)
                    bottomSheetDialog.setContentView(rootView)
                    bottomSheetDialog.setCancelable(false)
                    bottomSheetDialog.setCanceledOnTouchOutside(true)

                    // show() is guarded by the finishing and destroyed check and wrapped in a
                    // catch, because showing a dialog on a dead activity window throws. The
                    // listeners below are attached whether or not the sheet was shown.
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.mContVModel.firebaseAnalytics.logEvent("Share_popup1_view", null)
                            bottomSheetDialog.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    binding.videoDocumentText.text = "Document"
                    // Action code 1 is passed to DialogClickListener. Both listeners receive the
                    // same sheet and binding.
                    binding.videoDocumentText.setOnClickListener(
                        DialogClickListener(
                            bottomSheetDialog,
                            activity,
                            binding,
                            1
                        )
                    )
                    // appText is nullable in the binding, so this listener is attached only when
                    // that view exists in the inflated layout.
                    binding.appText?.setOnClickListener(
                        DialogDismissListener(
                            bottomSheetDialog,
                            activity,
                            binding
                        )
                    )
                } else if (sdk?.isOAuthFlowUsable() == true) {
                    // With a usable OAuth flow, the SDK starts its authorization from this
                    // activity.
                    sdk.getAuthorizationCode(activity)
                } else {
                    // Otherwise the phone verification popup is shown, with an empty string as its
                    // second argument.
                    PhoneNumberPopup.showPhoneVerificationPopup(activity, "")
                }
            }
        }
    }
}
