/*
 * Turns an exception into a scheduled hand-off. invoke builds a BeginSignInDispatchRunnable and
 * submits it through execute on an object the controller returns, so the exception is delivered
 * wherever that executor runs, not on the calling thread.
 */
package androidx.credentials.playservices.controllers.BeginSignIn

import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.b

/** Reports [exception] to the controller's callback on the controller's executor. */
class BeginSignInInvoker(val controller: b, val exception: GetCredentialException, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val signInController = controller as CredentialProviderBeginSignInController
                val e = exception
                signInController.i().execute(BeginSignInDispatchRunnable(0, signInController, e))
            }
            else -> {
                val signInIntentController = controller as CredentialProviderGetSignInIntentController
                // Every kind other than 0 takes this branch. The exception is narrowed to
                // GetCredentialUnknownException, which throws ClassCastException for other
                // subtypes, and is dispatched as kind 2.
                val e = exception as GetCredentialUnknownException
                signInIntentController.j().execute(BeginSignInDispatchRunnable(2, signInIntentController, e))
            }
        }
    }
}
