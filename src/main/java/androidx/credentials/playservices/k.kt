/*
 * Launches the pending intent from a begin-sign-in result for a result, using the hidden activity
 * and the stored request code. If the launch fails, "GET_UNKNOWN" is reported through the result
 * receiver.
 */
package androidx.credentials.playservices

import android.content.IntentSender
import com.google.android.gms.auth.api.identity.BeginSignInResult

class k(
    val activity: HiddenActivity,
    val requestCode: Int
) : Function1<BeginSignInResult, Unit> {
    override fun invoke(result: BeginSignInResult) {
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
                "GET_UNKNOWN",
                "During begin sign in, one tap ui intent sender failure: " + e.message
            )
        }
    }
}
