/*
 * Shows the refer-and-earn bottom sheet. It fills its texts from values cached in the default
 * shared preferences, asks the server for the user's coupon code when none is cached yet, and
 * wires the share, WhatsApp, copy and offer buttons to their click handlers. The number of free
 * referrals left is worked out from the cached total e-money. When pendingShow is set and the
 * fragment has been stopped, the next onResume closes the sheet and shows a separate dialog that
 * closes itself after five seconds.
 */
package com.valmerix.fragment

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.valmerix.Course.ActionClickListener2
import com.valmerix.Course.ActionClickListener3
import com.valmerix.Course.ClickHandler
import com.valmerix.activity.ClickDispatcher
import com.valmerix.databinding.DialogReferShareBinding
import com.valmerix.databinding.SpecialOfferBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

class ReferEarnBottomSheet : BottomSheetDialogFragment() {

    /**
     * onStop sets this and onResume reads it, so the follow-up dialog only appears once the
     * fragment has actually been stopped.
     */
    private var stopped: Boolean = false
    /**
     * Set outside this class; together with stopped it arms the one-time follow-up dialog, and
     * onResume clears both flags.
     */
    var pendingShow: Boolean = false
    lateinit var preferences: SharedPreferences
    /**
     * Kept from onCreateDialog so onResume can dismiss the sheet itself.
     */
    private var dialog: Dialog? = null
    lateinit var binding: com.valmerix.databinding.ReferEarnSheetBinding
    private var userCacheManager: UserCacheManager? = null
    lateinit var analytics: FirebaseAnalytics

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog =  super.onCreateDialog(savedInstanceState)
        dialog?.setOnShowListener(BottomSheetShowListener())
        return dialog!!

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = com.valmerix.databinding.ReferEarnSheetBinding.inflate(layoutInflater)
        userCacheManager = UserCacheManager(requireActivity())
        analytics = FirebaseAnalytics.getInstance(requireActivity())
        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Fetch the user's coupon code when none is cached yet
        if (preferences.getString("user_coupon_code", null) == null) {
            // With no network the request is skipped, and the code field shows an empty string
            // because of the missing preference.
            if (CommonUtil.isNetworkAvailable(requireActivity())) {
                val build = CommonParams.Builder()
                build.putParam(userCacheManager!!.getToken(), "token")
                build.putParam("YOUR_API_KEY", "apiKey")
                val params = CommonParams(build)
                val call = RestClient.getApiService()
                    .getUserSpecificCouponCode(params.map)
                // The call runs asynchronously, so the resolver, which is handed this sheet,
                // handles the response only after onCreateView has returned with the cached or
                // empty values.
                call.enqueue(
                    CouponCodeResponseResolver(this, requireActivity(), params.toString())
                )
            }
        }
        analytics.logEvent("Popup_LearnEarn_view",null)
        val totalEmoney = preferences.getString("total_emoney", "0")
        val currency = preferences.getString("total_emoney_currency", "₹")
        val convertedEmoney = preferences.getString("converted_earn_emoney", "")
        binding.finalPriceText.text = CommonUtil.fromHtml("You both get <b>${convertedEmoney.toString()} as ValmeRix Money</b>")
        binding.unlockCourseText.tvEmoneyValue.text = "${currency}${totalEmoney}"
        binding.unlockBlockImage.tvShareCodeValue.text = preferences.getString("user_coupon_code","")
        binding.strikePriceText.text = CommonUtil.fromHtml("Get started with <b>10 free</b> referrals! Earn ${convertedEmoney} for every friend you invite.")
        binding.claimOfferText.setOnClickListener(ActionClickListener3(this, 11))
        binding.unlockBlockImage.tvShareCode.setOnClickListener(ClickDispatcher(this, 5))
        binding.unlockBlockImage.tvWhatsapp.setOnClickListener(
            ClickHandler(
                this, 9
            )
        )
        binding.unlockBlockImage.tvCopyCode.setOnClickListener(ActionClickListener2(this, 5))
        preferences.getString("user_currency_converter", "0.0");
        try {
            // The total is parsed as a float and truncated, so a cached 175.5 becomes 175. A
            // non-numeric value throws, and the catch leaves the free-count view as laid out.
            val total_emoney = totalEmoney?.toFloat()?.toInt() ?: 0
            if (total_emoney > 0) {
                // Each 50 of e-money uses up one of 10 referrals: 175 gives 10 - 3 = 7, while 600
                // gives 10 - 12 = -2, which is shown as 0.
                val remaining_refFriendsLimit =
                    10 - (total_emoney?.div(50))!!  // Calculate remaining friend limit
                if (remaining_refFriendsLimit > 0) {
                    binding.unlockCourseText.tvTotalFreeValue.setText(remaining_refFriendsLimit.toString())
                } else {
                    binding.unlockCourseText.tvTotalFreeValue.setText("0")
                }
            } else {
                // With no e-money yet the full 10 is set, but the card holding it is hidden.
                binding.unlockCourseText.tvTotalFreeValue.setText("10")
                binding.unlockCourseText.rootCard.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        // pendingShow alone does nothing until the fragment has been stopped and resumed.
        // Resetting both flags means the dialog shows once for each arming.
        if (pendingShow && stopped) {
            pendingShow = false
            stopped = false
            dialog?.dismiss()
            val modalbinding = DialogReferShareBinding.inflate(LayoutInflater.from(requireContext()))
            val buiilder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
            buiilder.setCancelable(true)
            buiilder.setView(modalbinding.root)
            val alert = buiilder.create()
            modalbinding.discountView.animate()
            if (alert.window != null) {
                val back = ColorDrawable(Color.TRANSPARENT)
                // A transparent background inset by 20 pixels on every side replaces the window's
                // default dialog background.
                val inset = InsetDrawable(back, 20)
                alert.window!!.setBackgroundDrawable(inset)
            }
            // onResume runs on the main thread, so myLooper returns that thread's looper. The
            // dialog is closed there after 5000 ms unless the user cancels it first.
            Handler(Looper.myLooper()!!).postDelayed({ alert.dismiss() }, 5000)
            alert.show()
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

}
