/*
 * Reacts to Razorpay's validation outcome for one pending payment on one of three screens, picked
 * by type. On success it shows a progress dialog, switches the screen to its loading state and
 * submits the stored payload through the activity's razorpay object. On failure it hides loading
 * views, dismisses the dialog, logs the field and description from the error map and, for screens
 * other than type 3, shows a toast. The second value is cast to the activity class matching type
 * only when a callback runs, so a mismatched pair throws ClassCastException then, not at
 * construction.
 */
package com.payu.gpay.intent

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.razorpay.ValidationListener
import java.util.Objects
import org.json.JSONObject

/**
 * Razorpay validation callbacks shared by the payment screens. [type] selects the screen: 3, 4 and
 * any other value; [first] holds the payload to submit and [second] the activity.
 */
class GpayIntentHandler : ValidationListener {
    /**
     * Fixed at construction; 3 and 4 select their own screens and every other value falls to the
     * PaymentOtherOptionActivity branch.
     */
    val type: Int
    var first: Any? = null
    var second: Any? = null

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Fills the same fields as the other constructor, with arguments in activity, payload, type
     * order.
     */
    constructor(activity: AppCompatActivity?, payload: JSONObject?, type: Int) {
        this.type = type
        second = activity
        first = payload
    }

    /**
     * Every branch reads error with !!, so a null map throws NullPointerException.
     */
    override fun onValidationError(error: Map<String, String>?) {
        when (type) {
            3 -> {
                val activity = second as SubscriptionPaymentActivity_Depricated
                // Any exception from these view updates is swallowed so the log line below still
                // runs.
                try {
                    error!!.toString()
                    activity.binding.layoutLoading.container.visibility = View.GONE
                    activity.binding.progressBar.visibility = View.GONE
                    (activity.binding.layoutPaymentOptions.content as RelativeLayout).visibility = View.GONE
                    activity.binding.layoutFailed.visibility = View.VISIBLE
                    activity.binding.btnRetry.visibility = View.VISIBLE
                    activity.showPaymentStatus("Transaction Failed")
                    // Dismisses only while the activity is neither finishing nor destroyed and the
                    // dialog is up; the same guard recurs in each branch.
                    if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss()
                    }
                } catch (e: Exception) {
                }
                Log.d(
                    "com.example",
                    StringBuilder("Validation failed: ").append(error!!["field"]).append(" ")
                        .append(error["description"]).toString()
                )
            }
            4 -> {
                val activity = second as UnAttemptedTestActivity
                // Type 4 only hides progressView; no failed layout or retry button is shown.
                activity.progressView.visibility = View.GONE
                if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss()
                }
                Log.d("com.example", "Validation failed: " + error!!["field"] + " " + error["description"])
                // Short toast naming both the failing field and its description.
                Toast.makeText(activity, "Validation: " + error["field"] + " " + error["description"], Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                error!!
                val activity = second as PaymentOtherOptionActivity
                if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss()
                }
                Log.d("com.example", "Validation failed: " + error["field"] + " " + error["description"])
                // Only the description is shown, for the long duration.
                Toast.makeText(activity, "" + error["description"], Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onValidationSuccess() {
        when (type) {
            3 -> {
                val activity = second as SubscriptionPaymentActivity_Depricated
                // Shown before the try, so the catch below must dismiss it if submission fails.
                ProgressDialogHelper.show(activity)
                try {
                    activity.binding.layoutLoading.container.visibility = View.GONE
                    (activity.binding.layoutPaymentOptions.content as RelativeLayout).visibility = View.GONE
                    activity.binding.progressBar.visibility = View.VISIBLE
                    activity.razorpay.submit(first as JSONObject?, activity)
                } catch (e: Exception) {
                    activity.binding.layoutLoading.container.visibility = View.GONE
                    activity.binding.progressBar.visibility = View.GONE
                    // A failed submission leaves the failed layout and retry button visible
                    // instead of the loading state.
                    activity.binding.layoutFailed.visibility = View.VISIBLE
                    activity.binding.btnRetry.visibility = View.VISIBLE
                    if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss()
                    }
                    e.message
                }
            }
            4 -> {
                val activity = second as UnAttemptedTestActivity
                try {
                    activity.progressView.visibility = View.VISIBLE
                    // Shown inside the try; if submit throws, the catch hides progressView and
                    // dismisses the dialog.
                    ProgressDialogHelper.show(activity)
                    activity.razorpay.submit(first as JSONObject?, activity)
                } catch (e: Exception) {
                    activity.progressView.visibility = View.GONE
                    if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss()
                    }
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
                    // razorpay is nullable here; a null value throws from !! and is handled by the
                    // catch like a failed submit.
                    activity.razorpay!!.submit(payload, activity)
                } catch (e: Exception) {
                    e.message
                    activity.binding.progressBar.visibility = View.GONE
                    Log.e("com.example", "Exception: ", e)
                    activity.binding.layoutLoading.container.visibility = View.GONE
                    (activity.binding.layoutPaymentOptions.content as RelativeLayout).visibility = View.VISIBLE
                    if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss()
                    }
                    Toast.makeText(activity, "" + e.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
