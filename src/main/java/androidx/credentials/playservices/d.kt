package androidx.credentials.playservices

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.T
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.m
import com.valmerix.activity.FiloActivityWebView
import com.valmerix.activity.SubscriptionDetailsResolver
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.adapterk.FlashCardAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.fragment.ExploreCourseFragment
import com.valmerix.ui.activities.EditProfileActivityKot
import com.facebook.internal.H
import com.facebook.internal.w
import com.facebook.login.DeviceAuthDialog
import com.facebook.t
import com.google.android.material.search.SearchView
import com.google.android.material.search.o
import com.microsoft.clarity.e.Q
import java.util.PriorityQueue

/**
 * Same dispatch scheme as b and c, with its own numbering of kinds.
 */
class d(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val transition = target as o
                val animatorSet = transition.d(true)
                animatorSet.addListener(com.google.android.material.search.k(transition))
                animatorSet.start()
            }
            // Focus is cleared and moved to the other view before the keyboard is hidden.
            12 -> { val sv = target as SearchView; val editText = sv.j; editText.clearFocus(); sv.t_2?.requestFocus(); if (sv.z) {
                    // Returns early when the insets controller handles hiding, so the input method
                    // manager is not used.
                    val controller = T.j(editText); if (controller != null) { controller.a.a(); return } }
                val imm = ContextCompat.getSystemService(editText.getContext(), InputMethodManager::class.java)
                if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0) }
            11 -> (target as DeviceAuthDialog).Q()
            10 -> {
                // Trims the cache directory until it is within its size and file-count limits.
                val cache = target as w
                val condition = cache.f
                val lock = cache.e
                // The flag is cleared under the lock so other threads see the trim as no longer
                // pending.
                lock.lock()
                try {
                    cache.d = false
                } finally {
                    lock.unlock()
                }
                try {
                    H.a.a(t.CACHE, "w", "trim started")
                    val queue = PriorityQueue<w.e>()
                    val files = cache.c.listFiles(w.a.a)
                    var size = 0L
                    var count = 0L
                    // A null listing counts as an empty directory, so nothing is removed.
                    if (files != null) {
                        for (file in files) {
                            val modifiedFile = w.e(file)
                            queue.add(modifiedFile)
                            H.a.a(t.CACHE, "w", "  trim considering time=" + modifiedFile.b + " name=" + file.name)
                            size += file.length()
                            count += 1L
                        }
                    }
                    // Limits are 1 MiB total and 1024 files; for example 1100 small files lose
                    // their first 76 entries in queue order.
                    while (size > 1048576 || count > 1024) {
                        // Removal follows the priority queue order of the wrapped files, built
                        // from their modification time.
                        val file = queue.remove().a
                        H.a.a(t.CACHE, "w", file.name + "  trim removing ")
                        // The length is read before delete(), since a deleted file reports zero.
                        size -= file.length()
                        count -= 1L
                        file.delete()
                    }
                } finally {
                    // Waiters are woken even when trimming fails, so nobody blocks forever.
                    lock.lock()
                    try {
                        condition.signalAll()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            9 -> {
                val observer = target as com.facebook.appevents.suggestedevents.e
                // Skipped entirely once crash protection has flagged this class.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.suggestedevents.e::class.java)) {
                    try {
                        val activityReference = observer.a_4
                        val rootView = com.facebook.appevents.internal.e.b(activityReference.get() as Activity?)
                        val activity = activityReference.get() as Activity?
                        if (rootView != null && activity != null) {
                            for (view in com.facebook.appevents.suggestedevents.c.a(rootView)) {
                                // Views matched by this check are not processed.
                                if (com.facebook.appevents.codeless.internal.d.b(view)) {
                                    continue
                                }
                                val text = com.facebook.appevents.suggestedevents.c.d(view)
                                // Only text of 1 to 300 characters is passed on.
                                if (text.length > 0 && text.length <= 300) {
                                    val localClassName = activity.localClassName
                                    com.facebook.appevents.suggestedevents.g.a.b(view, rootView, localClassName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Ordinary exceptions are ignored.
                    } catch (throwable: Throwable) {
                        // Non-Exception throwables go to the crash shield instead of propagating.
                        com.facebook.internal.instrument.crashshield.a.a(throwable,
                            com.facebook.appevents.suggestedevents.e::class.java)
                    }
                }
            }
            8 -> ProgressDialogHelper.showProgress(target as EditProfileActivityKot,
                "Sorry, this is taking longer than usual. We'll keep trying to fetch your data.")
            7 -> (target as ExploreCourseFragment).enrollSelectedCourses("Setting up your courses...")
            // Scrolls vertically to the page index plus a 3000 offset; throws if the web view is
            // missing.
            6 -> (target as DocViewerActivity).let { it.contentBinding?.docWebView!!.scrollTo(0, it.pageIndex + 3000) }
            5 -> (target as FlashCardAdapter).isSelectionEnabled = true
            4 -> with((target as SubscriptionDetailsResolver).paymentActivity) {
                // Nothing is applied when no coupon code is pending.
                if (!TextUtils.isEmpty(pendingCouponCode)) applyCouponCode(pendingCouponCode)
            }
            3 -> with(target as SubscriptionPaymentActivity_Depricated) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, "Acme Money applied!", 1).show()
            }
            2 -> (target as FiloActivityWebView.WebAppInterface).activity.finish()
            1 -> androidx.profileinstaller.g.b(target as Context, androidx.credentials.j(), androidx.profileinstaller.g.a, false)
            0 -> (target as m<*, GetCredentialProviderConfigurationException>).a(GetCredentialProviderConfigurationException(
                "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"))
            else -> Q.a(target as Q)
        }
    }
}
