/*
 * Dispatches taps from the doc viewer's menu and dialogs, chosen by action. Action 0 builds and
 * shows the overflow popup, whose entries delegate to the option, display and share listeners.
 * Action 1 closes the alert dialog and goes to the payment screen. Action 2 builds the
 * ask-question bottom sheet for logged-in users. Action 3 shares through the WhatsApp path, using
 * the cached deep link or requesting a new one. Any other value forwards the tap to the download
 * view. Several actions read and write state held on the activity, such as filterPopup and
 * alertDialog, so that state is shared with the other listeners in this package.
 */
package com.valmerix.contentLearn

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.valmerix.R
import com.valmerix.Course.CourseActionClickListener
import com.valmerix.Course.CourseDialogClickListener
import com.valmerix.Course.DialogClickListener
import com.valmerix.databinding.RelatedQuestionBinding
import com.valmerix.util.CommonUtil
import com.valmerix.util.PhoneNumberPopup
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class ContentMenuClickListener(private val activity: DocViewerActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView: View = inflater.inflate(R.layout.layout_docmenu, null)
                // The page count is converted with toInt. A value of 2 or fewer hides the
                // display-setting entry; for example, 2 hides it and 3 keeps it.
                if (activity.mContVModel.numberOfPages.toInt() <= 2) {
                    popupView.findViewById<TextView>(R.id.tvDisplaySetting).visibility = View.GONE
                }
                // Each entry hands off to another listener with action 0. The TTS listener
                // dismisses filterPopup, which is assigned below before the popup can be shown and
                // tapped.
                popupView.findViewById<TextView>(R.id.tvTTs).setOnClickListener(
                    ContentOptionClickListener(activity, 0))
                popupView.findViewById<TextView>(R.id.tvDisplaySetting).setOnClickListener(
                    DocViewerActionListener(activity, 0))
                popupView.findViewById<TextView>(R.id.tvMenuShare).setOnClickListener(
                    ShareDownloadClickListener(activity, 0))
                // The popup is stored on the activity so that listeners in other classes can
                // dismiss it.
                activity.filterPopup = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // Outside touches, focus and a non-null transparent background together let a tap
                // outside close the popup while keeping the layout's own look.
                activity.filterPopup.isOutsideTouchable = true
                activity.filterPopup.isFocusable = true
                Log.e("ooooo","ppp=${activity.toolbarBinding?.menuButton?.y}__${activity.toolbarBinding?.menuButton?.x}")
                activity.filterPopup.setBackgroundDrawable(
                    ColorDrawable(android.graphics.Color.TRANSPARENT))
                // The popup is shown at a fixed offset and then dismissed immediately, so only the
                // showAsDropDown call below leaves it visible, anchored under the menu button.
                activity.filterPopup.showAtLocation(
                    activity.toolbarBinding?.menuButton,
                    Gravity.NO_GRAVITY,
                    560, 205
                )
                activity.filterPopup.dismiss()
                activity.filterPopup.showAsDropDown(activity.toolbarBinding?.menuButton)
            }
            1 -> {
                // The alert dialog is dismissed only if it is showing, before the upgrade source
                // is saved and the payment screen opens.
                if (activity.alertDialog.isShowing) {
                    activity.alertDialog.dismiss()
                }
                CommonUtil.saveUpgradeSource(activity, "Content Download button")
                activity.mContVModel.firebaseAnalytics.logEvent(
                    "DocScr_download_btn_upgrade_click", null)
                activity.goToPaymentScreen("Content Download Button")
            }
            2 -> {
                // Held in a shared reference so the dialog's button listeners see a replaced dialog
                val askQuestionDialog = Ref.ObjectRef<BottomSheetDialog>()
                askQuestionDialog.element = BottomSheetDialog(activity)
                activity.mContVModel.userCacheManager?.userData
                // The bottom sheet is built and shown only when isUserLoggedIn returns true;
                // otherwise this action shows nothing here.
                if (CommonUtil.isUserLoggedIn(activity.prefs!!, activity.mContVModel.userCacheManager, activity)) {
                    PhoneNumberPopup.showPhoneVerificationPopup(activity, "")
                    activity.mContVModel.firebaseAnalytics.logEvent("DocScr_ask_ques_click", null)
                    // A dialog that is still showing is dismissed and then reused. Otherwise the
                    // Ref receives a fresh dialog, and every listener below reaches that same
                    // dialog through the Ref.
                    if (askQuestionDialog.element.isShowing) {
                        askQuestionDialog.element.dismiss()
                    } else {
                        askQuestionDialog.element = BottomSheetDialog(activity)
                    }

                    val binding = RelatedQuestionBinding.inflate(activity.layoutInflater)
                    askQuestionDialog.element.setContentView(binding.rootView)

                    val textVisibilityWatcher = TextVisibilityWatcher(binding)
                    binding.etQuestion.addTextChangedListener(textVisibilityWatcher)

                    // The three listeners receive the Ref rather than the dialog, so each acts on
                    // whichever dialog the Ref holds at the moment of the tap.
                    binding.buttonsBinding.contentTag?.setOnClickListener(
                        DialogClickListener(binding, activity, askQuestionDialog, 3))

                    binding.ivClose?.setOnClickListener(
                        CourseDialogClickListener(5, askQuestionDialog, binding))

                    binding.buttonsBinding.contentView?.setOnClickListener(
                        CourseActionClickListener(5, askQuestionDialog, binding))

                    askQuestionDialog.element.setCancelable(false)
                    askQuestionDialog.element.setCanceledOnTouchOutside(true)
                    try {
                        // The sheet is shown only while the activity is neither finishing nor
                        // destroyed, and any exception from show is printed rather than allowed to
                        // propagate.
                        if (!(activity.isFinishing || activity.isDestroyed)) {
                            askQuestionDialog.element.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            3 -> {
                with(activity) {
                    alertDialog.dismiss()
                    CommonUtil.saveShareSource(this, "Content Screen WhatsApp Share")
                    mContVModel.firebaseAnalytics.logEvent("Share_popup2_whatsapp", null)
                    // The cached deep link is used when it is present; if it is null or empty, the
                    // activity is asked to produce one through requestShareLink(1, 12).
                    if (TextUtils.isEmpty(mContVModel.deepLinkCal)) {
                        requestShareLink(1, 12)
                    } else {
                        shareContent(0, mContVModel.deepLinkCal!!)
                    }
                }
            }
            else -> {
                // Reuses the download view's click listener, so the menu entry and the download
                // button behave the same way.
                activity.docBinding?.llDownload?.callOnClick()
            }
        }
    }
}
