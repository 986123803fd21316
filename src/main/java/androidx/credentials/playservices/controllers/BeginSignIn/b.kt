package androidx.credentials.playservices.controllers.BeginSignIn

import android.content.Intent
import android.util.Pair
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.K
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DispatchQueue
import androidx.viewpager.widget.PagerAdapter
import androidx.window.layout.o
import androidx.window.layout.u
import androidx.work.impl.M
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
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.google.gson.Gson
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * One Runnable serves many call sites: flag picks the branch, and component1 and component2 must
 * have the types that branch casts to, or run throws ClassCastException.
 */
class b constructor(val flag: Int, val component1: Any?, val component2: Any?) : Runnable{
    override fun run() {
        when (flag) {
            0 -> {
                (component1 as CredentialProviderBeginSignInController).callback.onError((component2 as GetCredentialException))
            }
            1 -> {
                (component1 as CredentialProviderCreatePasswordController).callback.onResult(component2 as androidx.arch.core.executor.d)
            }
            // The error value comes from a Ref, so it is read only when this runs, not when the
            // Runnable is built.
            2 -> {
                (component1 as CredentialManagerCallback<Any?, Any>).onError((component2 as Ref.ObjectRef<Any>).element)
            }
            3 -> {
                (component1 as CredentialProviderGetSignInIntentController).callback.onResult(component2 as K)
            }
            4 -> {
                DispatchQueue.a((component1 as DispatchQueue), (component2 as Runnable))
            }
            5 -> {
                (component1 as o.b).c.accept(component2 as u)
            }
            // Both status flags are read from the same TransactionDetailsResponse.
            6 -> {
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
                    // Builds an install-referrer broadcast by hand and passes it straight to the
                    // receiver; nothing is sent system-wide.
                    val intent: Intent = Intent("com.android.vending.INSTALL_REFERRER")
                    intent.putExtra("referrer", referrer)
                    try {
                        // With no application context the referrer is dropped; exceptions from the
                        // receiver are printed, not rethrown.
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
                    // A null or missing file is skipped without error, so nothing loads.
                    if (pdfFile!= null && pdfFile.exists()) {
                        activity.loadOfflinePdf(pdfFile)
                    }
                }
            }
            12 -> {
                val activity: FragmentActivity = (component1 as ExploreCategoryObserver2).fragment.requireActivity()
                // The category list is stored as JSON under the key ExploreScreenCategories;
                // requireActivity throws if the fragment is detached.
                val json: String = Gson().toJson(component2 as CategoryListResponse)
                CommonUtil.savePreference(activity, "ExploreScreenCategories", json)
            }
            13 -> {
                LoopingViewPager.resetToFirstRealItem(component1 as PagerAdapter, component2 as LoopingViewPager)
            }
            14 -> {
                run {
                    val callbacks: ArrayList<Pair<GraphRequest.Callback, GraphResponse>> = component1 as ArrayList<Pair<GraphRequest.Callback, GraphResponse>>
                    val requests: GraphRequestBatch = component2 as GraphRequestBatch
                    // Each request callback gets its own response before any batch-level callback
                    // runs.
                    for (pair in callbacks) {
                        pair.first.onCompleted(pair.second)
                    }
                    for (callback in requests.callbacks) {
                        callback.onBatchCompleted(requests)
                    }
                }
            }
            15 -> {
                val accessTokenAppId: AccessTokenAppIdPair = component1 as AccessTokenAppIdPair
                val appEvents: SessionEventsState = component2 as SessionEventsState
                // When the queue class is flagged as crashing, nothing is persisted and the events
                // are dropped.
                if (CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
                    return
                }
                try {
                    AppEventStore.persistEvents(accessTokenAppId, appEvents)
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, AppEventQueue::class.java)
                }
            }
            16 -> {
                val applicationId: String = component1 as String
                run {
                    val event: AppEvent = component2 as AppEvent
                    // Each stage checks its own crash flag, and a Throwable is charged to the
                    // class whose stage raised it.
                    if (CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager::class.java)) {
                        return
                    }
                    try {
                        // The single event is wrapped into a list before sending.
                        val events: List<AppEvent> =
                            M.A(event)
                        if (CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                            return
                        }
                        try {
                            RemoteServiceWrapper.sendEvents(
                                RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId,
                                events
                            )
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, RemoteServiceWrapper::class.java)
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, OnDeviceProcessingManager::class.java)
                    }
                }
            }
            else -> com.microsoft.clarity.f.q.a(component1 as com.microsoft.clarity.f.q, component2 as Function1<Any?, Any?>)
        }
    }
}
