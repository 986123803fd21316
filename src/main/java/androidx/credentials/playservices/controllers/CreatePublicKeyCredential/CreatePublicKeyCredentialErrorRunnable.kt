/*
 * Two deferred actions selected by kind. Kind 1 saves a bitmap into a file through
 * ContentDisplayActivity, and kind 2 asks a plans fragment to fetch user data again. Other kinds
 * do nothing.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential

import android.graphics.Bitmap

import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.payment.ui.PlansPurchaseFragment

import java.io.File

/** Runs one of several deferred actions on [target] with [argument], selected by [kind]. */
class CreatePublicKeyCredentialErrorRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val file = target as File
                val bitmap = argument as Bitmap
                ContentDisplayActivity.saveBitmapToFile(file, bitmap)
                return
            }
            2 -> {
                val acQuiz = target as PlansPurchaseFragment
                val transactionDetailsResponse = argument as TransactionDetailsResponse
                // The fetch runs only while the fragment is attached. Otherwise the response's two
                // flags are dropped and nothing here retries them.
                if (acQuiz.isAdded) {
                    acQuiz.fetchUserInfo(transactionDetailsResponse.shouldFetchUser, transactionDetailsResponse.shouldFetchSubscription)
                    return
                }
                return
            }
        }
    }
}
