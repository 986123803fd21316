/*
 * Handles Razorpay validation for a SubCourseActivity__ held in b, with the JSONObject payload in
 * a_4. On failure it hides the progress indicators, then logs and toasts the failing field and
 * description. On success it shows progress and submits the payload through the activity's
 * razorpay instance.
 */
package androidx.compose.ui.node

import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.activity.SubCourseActivity__
import com.valmerix.customViews.ProgressDialogHelper
import com.razorpay.ValidationListener
import org.json.JSONObject

/**
 * Razorpay validation callbacks: b holds the activity, a_4 the payload to submit.
 */
class o : ValidationListener {
    @JvmField
    var b: Any? = null

    @JvmField
    var a_4: Any? = null

    /**
     * This constructor takes the payload first and the activity second, the reverse of the
     * constructor below.
     */
    constructor(first: Any?, second: Any?) {
        this.a_4 = first
        this.b = second
    }

    override fun onValidationError(map: Map<String, String>) {
        val activity = b as SubCourseActivity__
        activity.progressView.setVisibility(View.GONE)
        // The dialog is dismissed only while the activity is neither finishing nor destroyed.
        if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) ProgressDialogHelper.dismiss()
        Log.d(
            "com.example",
            StringBuilder("Validation failed: ").append(map["field"]).append(" ")
                .append(map["description"]).toString()
        )
        Toast.makeText(
            activity.context,
            "Validation: " + map["field"] + " " + map["description"],
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onValidationSuccess() {
        val activity = b as SubCourseActivity__
        try {
            activity.progressView.visibility = View.VISIBLE
            activity.razorpay.submit(a_4 as JSONObject, activity)
        } catch (e: java.lang.Exception) {
            activity.progressView.visibility = View.GONE
            e.toString()
        }
    }

    constructor(activity: SubCourseActivity__, payload: JSONObject) {
        this.b = activity
        this.a_4 = payload
    }

    /**
     * Both fields stay null, so either callback throws on its cast until b, and for success a_4,
     * are assigned.
     */
    constructor()
}
