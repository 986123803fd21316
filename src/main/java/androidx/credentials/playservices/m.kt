/*
 * Launches a public-key-creation PendingIntent for a result, using the hidden activity and the
 * stored request code. If the launch fails, "CREATE_UNKNOWN" is reported through the result
 * receiver.
 */
package androidx.credentials.playservices

import android.app.PendingIntent
import android.content.IntentSender

class m constructor(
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
                activity.resultReceiver!!,
                "CREATE_UNKNOWN",
                "During public key credential, found IntentSender failure on public key creation: " +
                        e.message
            )
        }
    }
}
