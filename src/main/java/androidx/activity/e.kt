package androidx.activity

import com.valmerix.R
import com.valmerix.activity.SubscriptionPaymentBaseClass

/**
 * The app's own delayed step under this name (not an activity library class): [target] is the
 * screen it acts on and [kind] selects the step.
 */
class e(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // ValmeRix money was applied to a course's plan: the screen says so once (the plans
            // screen of a category shows the full "money applied" dialog instead).
            5 -> {
                val activity = target as SubscriptionPaymentBaseClass
                if (!activity.isFinishing && !activity.isDestroyed && !activity.dialogShown) {
                    activity.dialogShown = true
                    activity.showMessage(activity.getString(R.string.money_applied))
                }
            }
        }
    }
}
