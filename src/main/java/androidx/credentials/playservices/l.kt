/*
 * Launches the pending intent from a save-password result for a result, using the hidden activity
 * and the stored request code. If the launch fails, "CREATE_UNKNOWN" is reported through the
 * result receiver.
 */
package androidx.credentials.playservices

import android.content.IntentSender
import com.google.android.gms.auth.api.identity.SavePasswordResult

class l constructor(
    val activity: HiddenActivity,
    val requestCode: Int
) : Function1<SavePasswordResult, Unit> {
    override fun invoke(result: SavePasswordResult) {
        // Set before the launch is attempted, so it is already true if startIntentSenderForResult
        // throws.
        activity.mWaitingForActivityResult = true
        try {
            activity.startIntentSenderForResult(
                result.pendingIntent.intentSender, requestCode,
                null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            activity.setupFailure(
                activity.resultReceiver!!,
                "CREATE_UNKNOWN", "During save password, found UI intent sender failure: " +
                        e.message
            )
        }
    }
}
