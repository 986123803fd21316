/*
 * Runs one deferred UI step picked by kind, casting target to the type that step needs; kinds
 * outside 3 to 10 do nothing. The caller must pair target and kind correctly, since a mismatch
 * fails the cast when run. Each branch works only on the target's own views and fields, hiding
 * views, resetting flags or starting the next load, so it should run on the thread that owns those
 * views.
 */
package androidx.credentials.playservices

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.showLimitReachedScreen
import com.valmerix.activity.PaymentCompleteResolver
import com.valmerix.activity.PracticeReviseActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.ui.activities.EditProfileActivityKot

class b(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> with(target as EditProfileActivityKot) {
                ProgressDialogHelper.showProgress(this, "Resizing Picture")
                val task = delayedTask
                if (task != null) {
                    // The stored task is posted to run 1500 ms later only when both it and the
                    // handler exist, while the progress dialog stays up.
                    delayHandler?.postDelayed(task, 1500L)
                }
            }
            9 -> {
                val activity = target as DocViewerActivity
                val pageNumberView = activity.contentBinding?.pageNumberView
                pageNumberView!!.visibility = View.GONE
                Log.e("ppppp", "__cvPageNo")
                // Clearing the flag keeps it in step with the now hidden page number view.
                activity.isPageNumberShown = false
            }
            // Here target is the callback object, and the work runs on its outer activity reached
            // through this$0.
            8 -> with((target as SubscriptionPaymentActivity_Depricated.PaymentCallback).`this$0`) {
                binding.loadingView.setVisibility(View.GONE)
                binding.loadingView.stopSpinning()
                // A non-empty pendingCode is applied once loading ends; otherwise the plan list is
                // loaded.
                if (!TextUtils.isEmpty(pendingCode)) {
                    applyCode(pendingCode, "")
                } else {
                    loadPlans()
                }
            }
            7 -> { with(target as SubscriptionPaymentActivity_Depricated) {
                binding.noticeView.setVisibility(View.GONE)
                noticeText = ""
            } }
            6 -> {
                with((target as PaymentCompleteResolver).activity) {
                    fetchTransactionDetails(transactionId, finalAmount.toString())
                }
            }
            5 -> (target as PracticeReviseActivity).binding.hintView.visibility = View.GONE
            4 -> (target as View).apply { isClickable = true; isEnabled = true }
            3 -> ContentDisplayActivity.showLimitReachedScreen(target as ContentDisplayActivity)
        }
    }
}
