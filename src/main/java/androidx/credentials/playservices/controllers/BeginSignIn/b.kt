/*
 * A Runnable that picks one action by an integer flag and applies it to two untyped arguments,
 * casting each one to the type that branch expects. Several branches read a transaction response's
 * payment-success and subscription-active values and pass them to an activity's status handler.
 * Other branches feed an install referrer to the campaign receiver, open a stored PDF, cache a
 * category list as JSON in preferences, or reset a looping pager. The caller must pair each flag
 * with arguments of the matching types; a mismatch throws ClassCastException when run() executes,
 * not when the object is built.
 */
package androidx.credentials.playservices.controllers.BeginSignIn

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.valmerix.activity.GiftPurchaseResolver
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.PaymentResultResolver
import com.valmerix.activity.SplashScreenActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.TransactionDetailsResolver3
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.CategoryListResponse
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.fragment.ExploreCategoryObserver2
import com.valmerix.util.CommonUtil
import com.valmerix.viewPagerLooping.LoopingViewPager
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.google.gson.Gson
import java.io.File

/**
 * Flags outside 6..13 match no branch, so run() does nothing for them.
 */
class b constructor(val flag: Int, val component1: Any?, val component2: Any?) : Runnable{
    override fun run() {
        when (flag) {
            6 -> {
                // Flag 6 passes the resolver's activity to a static handler instead of calling a
                // method on that activity.
                HomeActivity_Depriicated.handleTransactionStatus(
                    (component1 as GiftPurchaseResolver).activity,
                    (component2 as TransactionDetailsResponse).isPaymentSuccess(),
                    (component2 as TransactionDetailsResponse).isSubscriptionActive()
                )
            }
            7 -> {
                run {
                    val referrer: String = component1 as String
                    val activity = component2 as SplashScreenActivity
                    val receiver: CampaignTrackingReceiver = CampaignTrackingReceiver()
                    // The referrer string is wrapped in an intent with the install-referrer action
                    // and the "referrer" extra, then handed straight to the receiver's onReceive
                    // rather than being broadcast.
                    val intent: Intent = Intent("com.android.vending.INSTALL_REFERRER")
                    intent.putExtra("referrer", referrer)
                    try {
                        // The call is skipped when the application context is null, and any
                        // exception from the receiver is printed and swallowed, so the caller's
                        // flow continues.
                        if (activity.getApplicationContext() != null) {
                            receiver.onReceive(activity.getApplicationContext(), intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            8 -> {
                (component1 as SubscriptionPaymentActivity_Depricated).onTransactionStatus(
                    (component2 as TransactionDetailsResponse).isPaymentSuccess(),
                    (component2 as TransactionDetailsResponse).isSubscriptionActive()
                )
            }
            9 -> {
                (component1 as PaymentResultResolver).activity.onTransactionStatus(
                    (component2 as TransactionDetailsResponse).isPaymentSuccess(),
                    (component2 as TransactionDetailsResponse).isSubscriptionActive()
                )
            }
            10 -> {
                (component1 as TransactionDetailsResolver3).activity.updateTransactionStatus(
                    (component2 as TransactionDetailsResponse).isPaymentSuccess(),
                    (component2 as TransactionDetailsResponse).isSubscriptionActive()
                )
            }
            11 -> {
                run {
                    val pdfFile: File? = component1 as File?
                    val activity = component2 as DocViewerActivity
                    // A null file, or one no longer on disk, leaves the viewer untouched instead
                    // of reaching loadOfflinePdf.
                    if (pdfFile!= null && pdfFile.exists()) {
                        activity.loadOfflinePdf(pdfFile)
                    }
                }
            }
            12 -> {
                // requireActivity() throws if the fragment is not attached, so this branch must
                // run while the fragment is still attached.
                val activity: FragmentActivity = (component1 as ExploreCategoryObserver2).fragment.requireActivity()
                // The whole response is serialized with Gson and stored under the key
                // "ExploreScreenCategories", replacing any copy saved earlier.
                val json: String = Gson().toJson(component2 as CategoryListResponse)
                CommonUtil.savePreference(activity, "ExploreScreenCategories", json)
            }
            13 -> {
                LoopingViewPager.resetToFirstRealItem(component1 as PagerAdapter, component2 as LoopingViewPager)
            }
        }
    }
}
