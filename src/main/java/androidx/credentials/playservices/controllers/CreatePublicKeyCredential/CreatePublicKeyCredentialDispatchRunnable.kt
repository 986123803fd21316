package androidx.credentials.playservices.controllers.CreatePublicKeyCredential

import android.app.job.JobParameters
import android.webkit.WebView
import android.widget.TextView

import androidx.credentials.K
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.m
import androidx.credentials.playservices.controllers.GetRestoreCredential.CredentialProviderGetDigitalCredentialController

import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import org.json.JSONException

/** Runs one of several deferred actions on [target] with [argument], selected by [kind]. */
class CreatePublicKeyCredentialDispatchRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val payload = argument
        val receiver = target
        // Kinds 0 to 5 are listed; every other value is handled as the WebView branch.
        when (kind) {
            0 -> {
                (receiver as CredentialProviderCreatePublicKeyCredentialController).f.a(CreatePublicKeyCredentialDomException(androidx.credentials.exceptions.domerrors.f(), (payload as JSONException).message))
                return
            }
            1 -> {
                val exception = payload as Exception
                (receiver as m<Any?, CreateCredentialException>).a(CreateCredentialUnknownException(exception.message))
                return
            }
            2 -> {
                val digitalCredentialController = receiver as CredentialProviderGetDigitalCredentialController
                val result = payload as K
                digitalCredentialController.g().onResult(result)
                return
            }
            3 -> {
                val acQuiz = receiver as SubscriptionPaymentBaseClass
                val transactionDetailsResponse = payload as TransactionDetailsResponse
                val transactionId = transactionDetailsResponse.transactionId
                val statusMessage = transactionDetailsResponse.statusMessage
                acQuiz.handleTransactionStatus(transactionId, statusMessage)
                return
            }
            4 -> {
                val selectPlanFragment = receiver as SelectPlanFragment
                // finalPrice is truncated toward zero by toInt(), so 499.9 with code "INR" shows
                // as "Total: INR499".
                val str = "Total: ${selectPlanFragment.currencyCode}${selectPlanFragment.finalPrice.toInt()}"
                (payload as TextView).text = str
                return
            }
            5 -> {
                val jobInfoSchedulerService = receiver as JobInfoSchedulerService
                val jobParameters = payload as JobParameters
                // Passing false tells the scheduler the job is done and should not be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false)
                return
            }
            else -> {
                val webView = receiver as WebView
                val clarityBridge = payload as com.microsoft.clarity.g.K
                com.microsoft.clarity.g.K.b(webView, clarityBridge)
                return
            }
        }
    }
}
