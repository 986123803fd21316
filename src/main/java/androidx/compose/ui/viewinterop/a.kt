package androidx.compose.ui.viewinterop

import com.valmerix.activity.PaymentCompleteResolver2
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.ui.activities.EditProfileActivityKot

/**
 * The app's delayed actions under this name (same dispatch scheme as androidx.credentials
 * .playservices.b): kind selects the action and the type target is cast to.
 * Kind 6 (AttemptedTestsBottomDialog, posted once its list is laid out) has no action known from
 * its caller and does nothing.
 */
class a(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The profile picture upload is still running after 3 s: the progress text says so.
            8 -> ProgressDialogHelper.showProgress(target as EditProfileActivityKot, "Uploading Picture")
            // Below API 30 the purchase details are fetched 5 s after a completed payment.
            5 -> with((target as PaymentCompleteResolver2).activity) {
                fetchTransactionDetails(transactionId, finalAmount)
            }
        }
    }
}
