/*
 * Dispatches home menu taps by the `actionType` given at construction. Action 0 opens a referral
 * bottom sheet. Action 1 shows a dark-mode chooser, with the radio button for the stored setting
 * already checked. Action 2 opens the payment screen with extras that depend on the stored
 * `total_emoney` value. Any other value forwards the tap to the gift view. Actions 0 to 2 write
 * `activity.lastEventName` before logging to Firebase Analytics, and the dark-mode path stores its
 * dialog in the shared `activity.alertDialog`.
 */
package com.valmerix.home

import androidx.appcompat.app.AlertDialog
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import com.valmerix.databinding.MultiLayoutDialogBinding
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil

class HomeMenuListener(
    val activity: HomeActivity,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                activity.lastEventName = "sb_ShareApp_and_Earn"
                activity.homeViewModel.firebaseAnalytics.logEvent(activity.lastEventName!!, null)
                // A new sheet instance is shown on each tap, under the fragment tag `"ReferEarn"`.
                val referBottomSheet = ReferEarnBottomSheet()
                referBottomSheet.show(activity.supportFragmentManager, "ReferEarn")
            }
            1 -> {
                activity.lastEventName = "sb_Night_Mode"
                activity.homeViewModel.firebaseAnalytics.logEvent(activity.lastEventName!!, null)
                val binding = MultiLayoutDialogBinding.inflateDarkMode(activity.layoutInflater)
                // A null setting, or a value other than the three matched below, leaves every
                // radio button unchecked.
                val darkMode = CommonUtil.getDarkModeSetting(activity)
                if (darkMode != null) {
                    when (darkMode) {
                        "dark_mode_system" ->
                            binding.rbDarkModeSystem.isChecked = true
                        "dark_mode_no" ->
                            binding.rbDarkModeNo.isChecked = true
                        "dark_mode_yes" ->
                            binding.rbDarkModeYes.isChecked = true
                    }
                }
                val mUiModeManager = activity.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                // The listener is attached only after the preselection above, so checking the
                // stored option does not fire it; it receives the `UiModeManager` so it can apply
                // the chosen mode.
                val darkModeCheckedListener =
                    DarkModeCheckedListener(activity, mUiModeManager)
                // The radio group's listener handles every choice.
                binding.rgDarkMode.setOnCheckedChangeListener(darkModeCheckedListener)
                val builder = AlertDialog.Builder(activity)
                // The inflated root must be a `RadioGroup`; this cast runs outside the `try`, so a
                // different root type would throw from the click.
                builder.setView(binding.root as RadioGroup)
                activity.alertDialog = builder.create()
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.alertDialog?.show()
                        if (activity.alertDialog?.window != null) {
                            val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                            activity.alertDialog?.window!!.setBackgroundDrawable(inset)
                        }
                        // The view event is logged only after the dialog is actually shown; an
                        // exception from `show()` is swallowed silently, and the event is then
                        // skipped.
                        activity.homeViewModel.firebaseAnalytics.logEvent("App_dark_mode_view", null)
                    }
                } catch (e: Exception) {
                }
            }
            2 -> {
                if (!CommonUtil.isUserLoggedIn(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    activity.lastEventName = "sb_upgrade_new"
                    activity.homeViewModel.firebaseAnalytics.logEvent(activity.lastEventName!!, null)
                    // The default of `""` means a missing key takes the same path as an explicit
                    // `"0"`.
                    val totalEmoney =
                        activity.homeViewModel.defaultPreferences!!.getString("total_emoney", "")
                    // The value is compared as text. For example, `""` or `"0"` starts payment
                    // with `apply_emoney` false and no `ad_text`, while `"150"` takes the else
                    // branch.
                    if (TextUtils.isEmpty(totalEmoney) || totalEmoney.equals("0", true)) {
                        CommonUtil.trackSidebarEmoney(activity, "Sidebar Total EMoney")
                        val bundle = Bundle()
                        bundle.putString("courseId", "0")
                        bundle.putString("source", "Learnly Money SideBar")
                        bundle.putBoolean("apply_emoney", false)
                        val intent = Intent(activity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    } else {
                        CommonUtil.trackSidebarEmoney(activity, "Sidebar Total EMoney")
                        val bundle = Bundle()
                        bundle.putString("courseId", "0")
                        bundle.putString("source", "Learnly Money SideBar")
                        // `ad_text` copies whatever the subtitle ad text currently shows, and
                        // `activity.binding` must be non-null at tap time.
                        bundle.putString("ad_text", activity.binding!!.subtitleText.adText.text.toString())
                        bundle.putBoolean("apply_emoney", true)
                        val intent = Intent(activity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }
            }
            else -> {
                with(activity.homeViewModel) {
                    firebaseAnalytics.logEvent("More_gift_click", null)
                }
                // The gift flow is whatever listener the gift view has; the analytics event is
                // logged before that listener runs.
                activity.binding!!.subtitleText.giftView.performClick()
            }
        }
    }
}
