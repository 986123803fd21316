/*
 * A Runnable that delivers an error to a credential callback chosen by flag. Flag 0 uses the
 * begin-sign-in controller's callback with the exception held in a Ref.ObjectRef, flag 1 uses a
 * callback passed in directly, and flag 2 uses the get-sign-in-intent controller's callback. Any
 * other flag calls a() on a batch callback.
 */
package androidx.credentials.playservices.controllers.BeginSignIn

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import com.facebook.GraphRequestBatch
import kotlin.jvm.internal.Ref

class e constructor(
    val flag: Int,
    val component1: Any?,
    val component2: Any?
) : Runnable {
    override fun run() {
        when (flag) {
            // The ref's element is read only when run() executes, so it must already hold the
            // exception by then.
            0 -> ((component1 as CredentialProviderBeginSignInController).callback as CredentialManagerCallback<Any?, Any>)
                .onError((component2 as Ref.ObjectRef<Any>).element)
            1 -> (component1 as CredentialManagerCallback<Any?, Any>).onError(component2 as Any)
            2 -> (component1 as CredentialProviderGetSignInIntentController).callback
               .onError((component2 as GetCredentialException))
            else -> ((component1 as GraphRequestBatch.Callback) as GraphRequestBatch.b).a()
        }
    }
}
