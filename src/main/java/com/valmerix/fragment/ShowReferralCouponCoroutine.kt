/*
 * Loads the user's referral coupon code, preferring the cached copy and otherwise asking the
 * server, stores it back in preferences, and shows it in the banner slot as "or Share Code: "
 * followed by the code in bold.
 */
package com.valmerix.fragment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ShowReferralCouponCoroutine(private val fragment: LearnFragmentNew, private val scope: CoroutineScope) {
    suspend fun run() {
        // The cached value is set first, so couponCode holds it while the loader is pending.
        fragment.learnViewModel.couponCode = fragment.learnViewModel.defaultPreferences.getString("user_coupon_code", null)
        // The loader runs in the given scope; await suspends run until it returns.
        val compute: Deferred<String?> = scope.async { CouponCodeLoader(fragment).load() }
        fragment.learnViewModel.couponCode = compute.await()
        // Writing null through putString removes the key, so a null result leaves no cache.
        fragment.learnViewModel.defaultPreferences.edit().putString("user_coupon_code", fragment.learnViewModel.couponCode).apply()
        val checklistLayoutBinding = fragment.bindingBannerSlot
        val code = "<b>" + fragment.learnViewModel.couponCode + "<b>"
        val s1 = "or Share Code: " + CommonUtil.formatHtml(code)
        val spannableString = SpannableString(s1)
        // The bold span starts at index 15, right after the 15-character prefix, so only the code
        // is bolded.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 15, s1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // bindingBannerSlot must be non-null here.
        checklistLayoutBinding!!.textThree.text = spannableString
    }

    class CouponCodeLoader(private val fragment: LearnFragmentNew) {
        // Uses the cached coupon code when present, otherwise requests it from the server.
        suspend fun load(): String? =
            if (fragment.learnViewModel.defaultPreferences.getString("user_coupon_code", null) != null) {
                fragment.learnViewModel.defaultPreferences.getString("user_coupon_code", null)!!
            } else fragment.learnViewModel.getUserSpecificCouponCode(
                CommonParams.Builder().apply {
                    // The server request carries the user token and apiKey.
                    putParam(fragment.learnViewModel.userCacheManager!!.getUserId(), "token")
                    putParam("YOUR_API_KEY", "apiKey")
                }.let {
                    CommonParams(it)
                }.map
            )
    }
}
