/*
 * Runs one deferred UI step picked by kind on a target cast to match; kinds other than 3 to 6 do
 * nothing.
 */
package androidx.credentials.playservices

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.SubscriptionPlanResolver
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.ui.activities.EditProfileActivityKot

class c(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> ProgressDialogHelper.showProgress(target as EditProfileActivityKot, "Creating Thumbnail")
            5 -> (target as ItemQuizBinding).tvOptionCLabel.visibility = View.VISIBLE
            4 -> (target as SubscriptionPlanResolver).paymentActivity.let {
                // Reloads payment details for the selected plan, passing its price as text.
                it.loadPaymentDetails(it.selectedPlanId, it.selectedPlan.price.toString(), false)
            }
            3 -> { with(target as JoinNewCourseActivity) {
                binding.searchBar.queryInput.requestFocus()
                // The keyboard is requested only when some view holds focus; the string is the
                // input method service name and 1 is the implicit-show flag.
                if (getCurrentFocus() != null) (getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(binding.searchBar.queryInput, 1)
            } }
        }
    }

}
