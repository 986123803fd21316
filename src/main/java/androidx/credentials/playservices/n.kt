/*
 * Launches a get-sign-in-intent PendingIntent for a result, using the hidden activity and the
 * stored request code. If the launch fails, "GET_UNKNOWN" is reported.
 */
package androidx.credentials.playservices

import android.app.PendingIntent
import android.content.IntentSender

class n constructor(
    val activity: HiddenActivity,
    val requestCode: Int
) : Function1<PendingIntent, Unit> {

    override fun invoke(result: PendingIntent) {
        // Set before the launch is attempted, so it is already true if startIntentSenderForResult
        // throws.
        activity.mWaitingForActivityResult = true
        try {
            activity.startIntentSenderForResult(
                result.intentSender, requestCode,
                null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            activity.setupFailure(
                activity.resultReceiver!!, "GET_UNKNOWN",
                "During get sign-in intent, one tap ui intent sender failure: " + e.message
            )
        }
    }
}
