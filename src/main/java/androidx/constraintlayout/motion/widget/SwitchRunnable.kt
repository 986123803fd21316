package androidx.constraintlayout.motion.widget

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.credentials.K
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.fragment.app.W
import com.valmerix.activity.FiloActivityWebView
import com.valmerix.activity.TransactionDetailsResolver4
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.fragment.SolutionsFragment
import com.valmerix.viewPagerLooping.BannerPagerAdapter
import com.payu.custombrowser.Bank
import kotlin.jvm.internal.z

/** Runnable that performs one of several posted actions, selected by [kind]. */
class SwitchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    private fun updateViewTags() {
        val transition = target as w
        val views = payload as Array<View>
        // A tag id of -1 means that tag is not set. Each view receives its own nanoTime reading,
        // so timestamps differ slightly across the array.
        if (transition.p != -1) {
            for (view in views) {
                view.setTag(transition.p, java.lang.Long.valueOf(System.nanoTime()))
            }
        }
        // This clears the second tag after the first is stamped. When both ids are the same, the
        // null write wins.
        if (transition.q != -1) {
            for (view in views) {
                view.setTag(transition.q, null)
            }
        }
    }

    /**
     * Each branch casts target and payload to the types its kind expects, so a mismatched pair
     * fails with ClassCastException when the runnable runs, not when it is posted.
     */
    override fun run() {
        when (kind) {
            0 -> updateViewTags()
            1 -> (target as CredentialProviderBeginSignInController).h().onResult(payload as K)
            2 -> ((target as CredentialProviderGetSignInIntentController).i() as androidx.credentials.m<Any?, Any?>)
                .a((payload as z<*>).a)
            3 -> {
                val transitionInfo = target as androidx.fragment.app.g.c
                val operation = payload as W.b
                transitionInfo.a()
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            4 -> {
                val listeners = target as List<androidx.work.impl.constraints.a<Any?>>
                val tracker = payload as androidx.work.impl.constraints.trackers.f<*>
                for (listener in listeners) {
                    listener.a(tracker.e_3)
                }
            }
            5 -> {
                val filoActivityWebView = payload as FiloActivityWebView
                // The !! throws NullPointerException if the web view has not been assigned yet.
                val webView = filoActivityWebView.webView!!
                // The target string is concatenated without encoding, so characters such as & or #
                // in it would change the query.
                webView.loadUrl("https://partner.staging.example/sdk/app?partnerToken=" + (target as String) + "&partnerId=partner&questionText=")
            }
            6 -> {
                val transactionDetailsResolver4 = target as TransactionDetailsResolver4
                val transactionDetailsResponse = payload as TransactionDetailsResponse
                val successful = transactionDetailsResponse.isSuccessful()
                val pending = transactionDetailsResponse.isPending()
                UnAttemptedTestActivity.updateTestState(transactionDetailsResolver4.activity, successful, pending)
            }
            7 -> {
                val client = target as SolutionsFragment.SolutionWebViewClient
                val itemViewSolutionChildBinding = payload as ItemViewSolutionChildBinding
                itemViewSolutionChildBinding.containerLayout.visibility = View.VISIBLE
                itemViewSolutionChildBinding.shimmerLayout.visibility = View.GONE
                // The bottom layout is hidden when the outer fragment has exactly one solution
                // item and shown for any other count, including zero.
                if (client.outer.solutionItems.size == 1) {
                    itemViewSolutionChildBinding.bottomLayout.visibility = View.GONE
                } else {
                    itemViewSolutionChildBinding.bottomLayout.visibility = View.VISIBLE
                }
            }
            8 -> {
                val bannerPagerAdapter = payload as BannerPagerAdapter
                // A missing catName yields " package today", with a leading space.
                val sharedPreferences = bannerPagerAdapter.preferences!!
                (target as TextView).text = sharedPreferences.getString("catName", "") + " package today"
            }
            9 -> {
                val context = target as Context
                val logger = payload as com.facebook.appevents.i
                val bundle = Bundle()
                val classNames = arrayOf("com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService")
                val keys = arrayOf("core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included")
                var bitmask = 0
                // Index i ties classNames[i], keys[i] and bit i together, so both arrays must keep
                // the same order and length 11. For example, if only the first two classes
                // resolve, the mask is 0b11 = 3.
                for (index in 0 until 11) {
                    val className = classNames[index]
                    val key = keys[index]
                    try {
                        Class.forName(className)
                        bundle.putInt(key, 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                        // kit not bundled with the app
                    }
                }
                // Mode 0 is Context.MODE_PRIVATE.
                val preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the set of resolvable classes differs from the
                // stored mask. Absent classes are left out of the bundle instead of being written
                // as 0.
                if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                    android.support.v4.media.session.h.l(preferences, "kitsBitmask", bitmask)
                    logger.g(bundle, "fb_sdk_initialize")
                }
            }
            else -> Bank.D(target as Bank, payload as String)
        }
    }
}
