/*
 * A no-argument function that dispatches on flag. Flags 0 and 2 build a u from the controller and
 * the second argument and submit it to that controller's executor. Flag 1 calls a function with a
 * ref's element, and any other flag calls remove on g with a string key.
 */
package androidx.credentials.playservices.controllers.BeginSignIn

import androidx.constraintlayout.motion.widget.u
import androidx.credentials.K
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import kotlin.jvm.internal.Ref

class d constructor(val flag: Int, val component1: Any?, val component2: Any? ): () -> Unit{
    override fun invoke() {
        when (flag) {
            0 -> {
                (component1 as CredentialProviderBeginSignInController).executor.execute(u(1,
                    component1,
                    component2 as K
                )
                )
            }
            1 -> {
                (component1 as Function1<Any?, Any?>).invoke((component2 as Ref.ObjectRef<*>).element)
            }
            2 -> {
                (component1 as CredentialProviderGetSignInIntentController).executor
                    .execute(u(2, component1, component2 as Ref.ObjectRef<*>))
            }else -> {
                (component1 as io.ktor.client.engine.cio.b).g.remove((component2 as String))
            }
        }
    }
}
