package androidx.credentials.playservices.controllers.CreatePublicKeyCredential

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle

import androidx.credentials.exceptions.CreateCredentialUnknownException

import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

import java.io.File

/** Runs one of several deferred actions on [target] with [argument], selected by [kind]. */
class CreatePublicKeyCredentialErrorRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val controller = target as CredentialProviderCreatePublicKeyCredentialController
                // Only the throwable's message survives; a null message yields an exception with
                // no text.
                val e = argument as Throwable
                controller.f.a(CreateCredentialUnknownException(e.message))
                return
            }
            1 -> {
                val file = target as File
                val bitmap = argument as Bitmap
                ContentDisplayActivity.saveBitmapToFile(file, bitmap)
                return
            }
            2 -> {
                val acQuiz = target as PlansPurchaseFragment
                val transactionDetailsResponse = argument as TransactionDetailsResponse
                // The user info is fetched only while the fragment is attached, so a result
                // arriving after detach is dropped.
                if (acQuiz.isAdded) {
                    acQuiz.fetchUserInfo(transactionDetailsResponse.transactionId, transactionDetailsResponse.statusMessage)
                    return
                }
                return
            }
            3 -> {
                val eventName = target as String
                val parameters = argument as Bundle
                // The shield check uses the codeless class, not the logger, so disabling that
                // class stops this event from being sent.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.a::class.java)) {
                    try {
                        // The context comes from the shared SDK accessor, not from the caller, and
                        // a null second argument is passed to the logger.
                        val context: Context = com.facebook.m.a()
                        com.facebook.appevents.i(context, null).e(eventName, parameters)
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(throwable, com.facebook.appevents.codeless.a::class.java)
                    }
                }
                return
            }
            4 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val taskCompletionSource = argument as TaskCompletionSource<*>
                FirebaseMessaging.a(firebaseMessaging, taskCompletionSource)
                return
            }
            else -> {
                val analyticsManager = target as com.payu.payuanalytics.analytics.manager.b
                val msg = argument as String
                // The message is passed to e before d is called, and that order is kept here.
                analyticsManager.e(msg)
                analyticsManager.d()
                return
            }
        }
    }
}
