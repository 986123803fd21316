package com.payu.gpay.intent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collection.f
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.google.android.play.core.assetpacks.internal.i
import com.google.android.play.core.assetpacks.w0
import com.google.android.play.core.assetpacks.x0
import com.google.android.play.core.assetpacks.y
import com.payu.gpay.PaymentParams
import com.payu.gpay.utils.DialogUtils
import com.payu.gpay.utils.GpayCallbackHolder
import com.payu.gpay.utils.ViewFinder
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData
import com.payu.socketverification.core.PayUNetworkAsyncTask
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface
import com.razorpay.ValidationListener
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

/**
 * Handler shared by several callers. [type] selects how [first] and [second] are used:
 * 1 holds a pointer list with its [MotionEvent], 2 holds a reference list with its queue,
 * 3, 4 and any other value answer Razorpay validation for their payment screens.
 * The Gpay verification flow and the asset pack provider use [first] and [second] directly.
 */
class GpayIntentHandler : PayuNetworkAsyncTaskInterface, ValidationListener, i<Any> {
    /**
     * Fixed at construction; it decides which branch the validation callbacks take and therefore
     * which concrete types first and second are cast to.
     */
    val type: Int
    var first: Any? = null
    var second: Any? = null

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    constructor(activity: AppCompatActivity?, payload: JSONObject?, type: Int) {
        this.type = type
        second = activity
        first = payload
    }

    constructor(pointers: ArrayList<*>, motionEvent: MotionEvent) {
        type = 1
        first = pointers
        second = motionEvent
    }

    /**
     * Only type 2 fills the fields here; for any other value first and second stay null until
     * assigned directly.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            2 -> {
                // The reference list starts with room for 16 entries and a count of 0.
                val references = arrayOfNulls<Reference<*>>(16)
                val vector = f<Reference<*>>()
                vector.a = references
                vector.c = 0
                first = vector
                second = ReferenceQueue<Any>()
            }
        }
    }

    /**
     * Both fields must hold i instances whose results are y and x0, otherwise the casts throw
     * ClassCastException.
     */
    override fun a(): Any {
        val firstValue = (first as i<*>).a()
        val secondValue = (second as i<*>).a()
        return w0(firstValue as y, secondValue as x0)
    }

    fun startGpayIntent(intent: Intent, gpayUrl: StringBuilder?) {
        intent.data = Uri.parse(gpayUrl.toString())
        // Expects first to hold the WeakReference set by submitVerification; any other non-null
        // content throws ClassCastException here.
        val activityRef = first as WeakReference<Activity>?
        if (activityRef != null && activityRef.get() != null) {
            // When no installed app can handle the intent nothing is started and no error callback
            // is fired; the error callback only runs when the activity is gone.
            if (intent.resolveActivity(activityRef.get()!!.packageManager) != null) {
                // 103 is the request code of the Gpay UPI intent
                activityRef.get()!!.startActivityForResult(intent, 103)
            }
        } else {
            if (GpayCallbackHolder.SINGLETON.payUGPayCallback != null) {
                GpayCallbackHolder.SINGLETON.payUGPayCallback.onGpayErrorReceived(103, "Unable to find Gpay UPI App.")
            }
        }
    }

    /**
     * Does nothing when the activity is null, finishing or destroyed. Otherwise from and params
     * must be non-null or the !! throws NullPointerException.
     */
    fun submitVerification(from: String?, reason: String?, activity: Activity?, params: PaymentParams?, upiCode: String?) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val activityRef = WeakReference(activity)
            // Kept weakly so the pending network call does not hold the activity alive; the
            // response handler reads it back from first.
            first = activityRef

            if (activityRef.get() != null && !activityRef.get()!!.isFinishing && !activityRef.get()!!.isDestroyed) {
                DialogUtils.showProgressDialog(activityRef.get()!!, GpayCallbackHolder.SINGLETON.payUCustomDialogView)
            }

            var postData = ""
            var url: String
            // Matching is case-insensitive; "cancel" maps to cancelTxn, "fail" to failTxn, and any
            // other value to finish.
            if (from!!.equals("cancel", ignoreCase = true)) {
                postData = "action=" + "cancelTxn" + "&failureReason=" + reason + "&gpay_paymentType = " + upiCode
                url = params!!.verifyUrl
            } else if (from.equals("fail", ignoreCase = true)) {
                postData = "action=" + "failTxn" + "&failureReason=" + reason + "&gpay_paymentType = " + upiCode
                url = params!!.verifyUrl
            } else {
                postData = "action=" + "finish" + "&failureReason=" + reason + "&gpay_paymentType = " + upiCode
                url = params!!.verifyUrl
            }
            // The post body is also kept in second, replacing whatever the constructor stored
            // there.
            second = postData

            val payUAsyncTaskData = PayUNetworkAsyncTaskData()
            payUAsyncTaskData.setHttpMethod("POST")
            payUAsyncTaskData.setPostData(postData)
            payUAsyncTaskData.setHttpMethod("POST")
            ViewFinder.logDebug("Class Name: " + GpayIntentHandler::class.java.canonicalName + "Verify Url " + url)
            ViewFinder.logDebug("Class Name: " + GpayIntentHandler::class.java.canonicalName + "Verify Postdata " + postData)

            payUAsyncTaskData.setUrl(url)

            // The tag "VERIFY" routes the response to the branch below; the task runs on the
            // shared thread pool and reports back through this handler.
            PayUNetworkAsyncTask(this, "VERIFY")
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, payUAsyncTaskData)
        }
    }

     /**
      * Tags other than "VERIFY" and "updateGpayStatus" are ignored.
      */
     override fun onPayuNetworkAsyncTaskResponse(response: String?, tag: String) {

         when (tag) {
             "VERIFY" -> {
                 val activityRef = first as WeakReference<Activity>?
                 if (activityRef != null && activityRef.get() != null && !activityRef.get()!!.isFinishing && !activityRef.get()!!.isDestroyed) {
                     DialogUtils.dismissProgressDialog(activityRef.get()!!)
                 }
                 // A null or empty response counts as a failure, with both callback arguments
                 // null.
                 if (!TextUtils.isEmpty(response)) {
                     var decoded: String? = null
                     try {
                         // Malformed Base64 is swallowed, leaving decoded null, which then falls
                         // through to the failure callback.
                         decoded = String(Base64.decode(response, Base64.DEFAULT))
                     } catch (ex: IllegalArgumentException) {
                     }

                     if (decoded != null) {
                         ViewFinder.logDebug(decoded)
                     }
                     var status = "failure"
                     if (decoded != null && decoded.isNotEmpty()) {
                         try {
                             val jsonObject = JSONObject(decoded)
                             if (jsonObject.has("result")) {
                                 val result = jsonObject.getJSONObject("result")
                                 // The key is lower-cased, so only "status" inside "result" is
                                 // read; a missing key, missing "result" or bad JSON all give
                                 // "failure".
                                 status =
                                     if (result.has("Status".lowercase(Locale.getDefault()))) result.getString(
                                         "Status".lowercase(
                                             Locale.getDefault()
                                         )
                                     ) else "failure"
                             }
                         } catch (e: JSONException) {
                             e.printStackTrace()
                             status = "failure"
                         }
                     }

                     // Any status other than "failure" is treated as success, compared ignoring
                     // case.
                     if (status.equals("failure", ignoreCase = true)) {
                         ViewFinder.logDebug("Status Failure " + "PaymentHandler gpaysdk ")
                         if (GpayCallbackHolder.SINGLETON.payUGPayCallback != null) {
                             GpayCallbackHolder.SINGLETON.payUGPayCallback.onPaymentFailure(decoded, null)
                         }
                     } else {
                         if (GpayCallbackHolder.SINGLETON.payUGPayCallback != null) {
                             GpayCallbackHolder.SINGLETON.payUGPayCallback.onPaymentSuccess(decoded, null)
                         }
                     }
                 } else {
                     ViewFinder.logDebug("Status Failure " + "else " + "PaymentHandler gpaysdk ")
                     if (GpayCallbackHolder.SINGLETON.payUGPayCallback != null) {
                         GpayCallbackHolder.SINGLETON.payUGPayCallback.onPaymentFailure(null, null)
                     }
                 }
                 // The activity is finished after every VERIFY response, success or failure, if it
                 // is still alive.
                 val currentRef = first as WeakReference<Activity>?
                 if (currentRef != null && currentRef.get() != null && !currentRef.get()!!.isFinishing && !currentRef.get()!!.isDestroyed) {
                     currentRef.get()!!.finish()
                 }
             }
             "updateGpayStatus" -> ViewFinder.logDebug(response)
         }
     }

    /**
     * error must be non-null in every branch, or the !! throws NullPointerException.
     */
    override fun onValidationError(error: Map<String, String>?) {
        when (type) {
            3 -> {
                val activity = second as SubscriptionPaymentActivity_Depricated
                // Exceptions from the UI updates are swallowed so the message below is still
                // built.
                try {
                    error!!.toString()
                    activity.binding.layoutLoading.container.visibility = View.GONE
                    activity.binding.progressBar.visibility = View.GONE
                    (activity.binding.layoutPaymentOptions.content as RelativeLayout).visibility = View.GONE
                    activity.binding.layoutFailed.visibility = View.VISIBLE
                    activity.binding.btnRetry.visibility = View.VISIBLE
                    activity.showPaymentStatus("Transaction Failed")
                    if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss()
                    }
                } catch (e: Exception) {
                }
                // Builds the message "Validation failed: <field> <description>" under the
                // "com.example" tag.
                android.support.v4.media.a.n(
                    StringBuilder("Validation failed: ").append(error!!["field"]).append(" "),
                    error["description"],
                    "com.example"
                )
            }
            4 -> {
                val activity = second as UnAttemptedTestActivity
                activity.progressView.visibility = View.GONE
                if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss()
                }
                Log.d("com.example", "Validation failed: " + error!!["field"] + " " + error["description"])
                Toast.makeText(activity, "Validation: " + error["field"] + " " + error["description"], Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                // Checks error for null before any UI work in this branch.
                error!!
                val activity = second as PaymentOtherOptionActivity
                if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss()
                }
                Log.d("com.example", "Validation failed: " + error["field"] + " " + error["description"])
                // Only the description is shown; "" + makes a missing description appear as "null"
                // instead of failing.
                Toast.makeText(activity, "" + error["description"], Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Each branch shows progress, then submits the JSONObject held in first through the activity's
     * razorpay instance.
     */
    override fun onValidationSuccess() {
        when (type) {
            3 -> {
                val activity = second as SubscriptionPaymentActivity_Depricated
                ProgressDialogHelper.show(activity)
                try {
                    activity.binding.layoutLoading.container.visibility = View.GONE
                    (activity.binding.layoutPaymentOptions.content as RelativeLayout).visibility = View.GONE
                    activity.binding.progressBar.visibility = View.VISIBLE
                    // On any exception the failure layout and retry button are shown in place of
                    // the progress bar.
                    activity.razorpay.submit(first as JSONObject?, activity)
                } catch (e: Exception) {
                    activity.binding.layoutLoading.container.visibility = View.GONE
                    activity.binding.progressBar.visibility = View.GONE
                    activity.binding.layoutFailed.visibility = View.VISIBLE
                    activity.binding.btnRetry.visibility = View.VISIBLE
                    e.message
                }
            }
            4 -> {
                val activity = second as UnAttemptedTestActivity
                try {
                    activity.progressView.visibility = View.VISIBLE
                    ProgressDialogHelper.show(activity)
                    activity.razorpay.submit(first as JSONObject?, activity)
                } catch (e: Exception) {
                    activity.progressView.visibility = View.GONE
                    Log.e("com.example", "Exception: ", e)
                }
            }
            else -> {
                val payload = first as JSONObject?
                val activity = second as PaymentOtherOptionActivity
                try {
                    Objects.toString(payload)
                    activity.binding.progressBar.visibility = View.VISIBLE
                    activity.binding.layoutLoading.container.visibility = View.GONE
                    (activity.binding.layoutPaymentOptions.content as RelativeLayout).visibility = View.GONE
                    ProgressDialogHelper.show(activity)
                    // Throws NullPointerException if razorpay is null; that exception is caught
                    // below and the progress bar is hidden.
                    activity.razorpay!!.submit(payload, activity)
                } catch (e: Exception) {
                    e.message
                    activity.binding.progressBar.visibility = View.GONE
                    Log.e("com.example", "Exception: ", e)
                    activity.binding.layoutLoading.container.visibility = View.GONE
                    (activity.binding.layoutPaymentOptions.content as RelativeLayout).visibility = View.GONE
                }
            }
        }
    }
}
