package androidx.credentials.playservices

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.T
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.m
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.SubscriptionPlanResolver
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.ui.activities.EditProfileActivityKot
import com.facebook.internal.s
import com.facebook.internal.t
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.payu.custombrowser.Bank
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Same dispatch scheme as b: kind selects the action and the cast type for target.
 */
class c(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> FirebaseMessaging.b(target as FirebaseMessaging)
            9 -> (target as TextInputLayout).d_3.requestLayout()
            8 -> {
                val sv = target as SearchView
                val editText = sv.j
                // Accessibility event type 8 is a view-focused event, sent only when focus was
                // actually gained.
                if (editText.requestFocus()) editText.sendAccessibilityEvent(8)
                if (sv.z) {
                    val controller = T.j(editText)
                    // When the insets controller path is used, the input method manager is skipped
                    // entirely.
                    if (controller != null) { controller.a.e(); return }
                }
                // Throws if the input method service cannot be obtained.
                ContextCompat.getSystemService(editText.getContext(), InputMethodManager::class.java)!!.showSoftInput(editText, 1)
            }
            7 -> (target as t.b).a()
            6 -> ProgressDialogHelper.showProgress(target as EditProfileActivityKot, "Creating Thumbnail")
            5 -> (target as ItemQuizBinding).tvOptionCLabel.visibility = View.VISIBLE
            4 -> (target as SubscriptionPlanResolver).paymentActivity.let {
                it.loadPaymentDetails(it.selectedPlanId, it.selectedPlan.price.toString(), false)
            }
            3 -> { with(target as JoinNewCourseActivity) {
                binding.searchBar.queryInput.requestFocus()
                if (getCurrentFocus() != null) (getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(binding.searchBar.queryInput, 1)
            } }
            // A fresh single-thread executor whose one thread exits when idle, since the core size
            // is zero.
            2 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                .execute(d(target as Context, 1))
            1 -> (target as CredentialProviderCreatePasswordController).e.let {
                it.a(CreateCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
            }
            0 -> (target as m<*, GetCredentialProviderConfigurationException>).a(GetCredentialProviderConfigurationException(
                "this feature requires the minimum API level to be 23"))
            else -> Bank.W(target as Bank)
        }
    }

    /**
     * Fixes kind to 7, so run() calls a() on the item; origin is not stored.
     */
    constructor(item: t.b, origin: s) : this(item, 7)
}
