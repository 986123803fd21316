package androidx.credentials.playservices.controllers.CreatePublicKeyCredential

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.constraintlayout.motion.widget.u
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.m
import androidx.profileinstaller.ProfileInstallerInitializer

import com.valmerix.databinding.FragmentWebContentBinding
import com.valmerix.datamodels.CourseGroup
import com.valmerix.fragment.RecommendedCourseFragment
import com.valmerix.fragment.WebContentFragment
import com.facebook.login.p
import com.google.gson.Gson
import com.microsoft.clarity.f.q

import java.util.Random

import org.json.JSONException

/** Runs one of several deferred actions on [target] with [argument], selected by [kind]. */
class CreatePublicKeyCredentialCallbackRunnable(val kind: Int, val target: Any, val argument: Any) : java.lang.Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val controller = target as CredentialProviderCreatePublicKeyCredentialController
                val message = (argument as JSONException).message
                // A null or empty message is replaced with "Unknown error" so the DOM exception
                // always carries text.
                if (message != null && message.length > 0) {
                    controller.f.a(CreatePublicKeyCredentialDomException(androidx.credentials.exceptions.domerrors.f(), message))
                } else {
                    controller.f.a(CreatePublicKeyCredentialDomException(androidx.credentials.exceptions.domerrors.f(), "Unknown error"))
                }
                return
            }
            1 -> {
                (target as m<Any?, GetCredentialException>).a(argument as GetCredentialException)
                return
            }
            2 -> {
                val profileInstallerInitializer = target as ProfileInstallerInitializer
                val context = argument as Context
                (if (Build.VERSION.SDK_INT >= 28) ProfileInstallerInitializer.b.a(Looper.getMainLooper()) else Handler(Looper.getMainLooper()))
                        .postDelayed(androidx.credentials.playservices.c(context, 2), (Random().nextInt(Math.max(1000, 1)) + 5000).toLong())
                return
            }
            3 -> {
                val webViewClient = target as WebContentFragment.ContentWebViewClient
                val binding = argument as FragmentWebContentBinding
                val fragment = webViewClient.`this$0`
                // The binding update is moved onto the UI thread because web view callbacks may
                // arrive on another thread.
                fragment.hostActivity.runOnUiThread(u(7, webViewClient, binding))
                return
            }
            4 -> {
                val callback = target as RecommendedCourseFragment.CoursesListCallback
                val courseGroup = argument as CourseGroup
                val fragment = callback.`this$0`
                // Only the first page, coursePage 0, is cached in preferences; later pages are
                // ignored.
                if (fragment.coursePage == 0) {
                    fragment.prefs.edit().putString("GetCategoriesCoursesList_Pagination", Gson().toJson(courseGroup)).apply()
                    return
                }
                return
            }
            5 -> {
                val singleMeasurementEvent = target as Int
                val list = argument as List<*>

                val set = com.facebook.appevents.cloudbridge.f.a_4
                // Events in the first set are ignored; only events in the second set touch the
                // retry list.
                if (!set.contains(singleMeasurementEvent)) {
                    val set2 = com.facebook.appevents.cloudbridge.f.b
                    if (set2.contains(singleMeasurementEvent)) {
                        // After five re-queues the list is cleared and the counter reset, which
                        // bounds how often the same batch is prepended.
                        if (com.facebook.appevents.cloudbridge.f.e >= 5) {
                            com.facebook.appevents.cloudbridge.f.b().clear()
                            com.facebook.appevents.cloudbridge.f.e = 0
                        } else {
                            // The batch goes back to the front of the list so it is tried before
                            // newer entries.
                            com.facebook.appevents.cloudbridge.f.b().addAll(0, list as Collection<Nothing>)
                            com.facebook.appevents.cloudbridge.f.e = com.facebook.appevents.cloudbridge.f.e + 1
                        }
                    }
                }
                return
            }
            6 -> {
                val iapClient = target as com.facebook.appevents.iap.e
                val queryPurchaseHistoryRunnable = argument as Runnable
                // The call runs only when the crash shield has not disabled the class, and any
                // throwable is reported to the shield instead of escaping.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.iap.e::class.java)) {
                    try {
                        // A copy of r is passed so later changes to r do not affect this query.
                        iapClient.d(ArrayList(iapClient.r), queryPurchaseHistoryRunnable)
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(throwable, com.facebook.appevents.iap.e::class.java)
                    }
                }
                return
            }
            7 -> {
                val loginLogger = target as p
                val bundle = argument as Bundle
                val loginRequesterClass = p::class.java
                // The heartbeat is logged only while the class is not disabled by the crash
                // shield; failures are handed to the shield.
                if (!com.facebook.internal.instrument.crashshield.a.b(loginRequesterClass)) {
                    try {
                        loginLogger.b.a(bundle, "fb_mobile_login_heartbeat")
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(throwable, p::class.java)
                    }
                }
                return
            }
            else -> {
                q.a(target as q, argument as Activity)
                return
            }
        }
    }
}
