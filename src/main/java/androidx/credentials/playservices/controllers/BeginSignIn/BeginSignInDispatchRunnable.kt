/*
 * Routes one deferred call to one of several unrelated receivers, chosen by the integer kind set
 * at construction. Target and argument are held untyped and cast only inside run, so a kind paired
 * with the wrong types fails with ClassCastException when the runnable runs, not when it is built.
 * Kinds 0 to 2 pass an exception to a credential controller, 3 delivers a loaded quiz item, 4
 * shows a dialog, and every other value falls through to the FirebaseMessaging branch.
 * BeginSignInInvoker builds kinds 0 and 2 and submits them for execution.
 */
package androidx.credentials.playservices.controllers.BeginSignIn

import android.app.Dialog

import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController

import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.datamodels.QuizItem
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

/** Runs one of several deferred actions on [target] with [argument], selected by [kind]. */
class BeginSignInDispatchRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as CredentialProviderBeginSignInController).h().a(argument as GetCredentialException)
                return
            }
            1 -> {
                (target as CredentialProviderCreatePublicKeyCredentialController).f.a(argument as CreateCredentialException)
                return
            }
            2 -> {
                (target as CredentialProviderGetSignInIntentController).i().a(argument as GetCredentialUnknownException)
                return
            }
            3 -> {
                ContentDisplayActivity.onQuestionLoaded(target as ContentDisplayActivity, argument as QuizItem)
                return
            }
            4 -> {
                val plansPurchaseFragment = target as PlansPurchaseFragment
                val dialog = argument as Dialog
                try {
                    // isAdded is tested first, so the && chain stops before requireActivity, which
                    // throws on a detached fragment. The dialog is also not shown while the
                    // activity is finishing or already destroyed.
                    if (plansPurchaseFragment.isAdded && !plansPurchaseFragment.requireActivity().isFinishing && !plansPurchaseFragment.requireActivity().isDestroyed) {
                        dialog.show()
                        return
                    }
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
            else -> {
                // Any kind other than 0 to 4 lands here, including negative values.
                val firebaseMessaging = target as FirebaseMessaging
                val task = argument as TaskCompletionSource<*>
                FirebaseMessaging.c(firebaseMessaging, task)
                return
            }
        }
    }
}
