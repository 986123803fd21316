package androidx.compose.ui.node

import android.view.View
import android.widget.Toast
import com.valmerix.activity.SubCourseActivity__
import com.valmerix.customViews.ProgressDialogHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.razorpay.ValidationListener
import org.json.JSONObject

/**
 * The two fields mean different things per interface; each callback casts them to its own types.
 */
class o : ValidationListener, OnCompleteListener<Any?> {
    @JvmField
    var b: Any? = null

    @JvmField
    var a_4: Any? = null

    constructor(first: Any?, second: Any?) {
        this.a_4 = first
        this.b = second
    }

    fun a(node: B, enter: Boolean) {
        val primary = a_4 as androidx.compose.ui.input.pointer.h
        if (enter) {
            primary.a(node)
        } else if (!primary.b(node)) {
            (b as androidx.compose.ui.input.pointer.h).a(node)
        }
    }

    fun b(): Boolean {
        // True when either set's d is non-empty.
        return !(((b as androidx.compose.ui.input.pointer.h).d as y0<*>).isEmpty()
                && ((a_4 as androidx.compose.ui.input.pointer.h).d as y0<*>).isEmpty())
    }

    override fun onComplete(task: Task<Any?>) {

        val service = a_4 as com.google.android.play.core.appupdate.internal.w
        val source = b as TaskCompletionSource<*>
        // Removal happens under service.f so it does not race other users of service.e.
        synchronized(service.f) {
            service.e.remove(source)
        }
    }

    override fun onValidationError(map: Map<*, *>) {
        val activity = b as SubCourseActivity__
        activity.progressView.setVisibility(View.GONE)
        // The dialog is dismissed only when it is showing and the activity is still alive.
        if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) ProgressDialogHelper.dismiss()
        android.support.v4.media.a.n(
            StringBuilder("Validation failed: ").append(map["field"] as String?).append(" "),
            map["description"] as String?,
            "com.example"
        )
        Toast.makeText(
            activity.context,
            "Validation: " + (map["field"] as String?) + " " + (map["description"] as String?),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onValidationSuccess() {
        val activity = b as SubCourseActivity__
        try {
            activity.progressView.visibility = View.VISIBLE
            activity.razorpay.submit(a_4 as JSONObject, activity)
        } catch (e: java.lang.Exception) {
            // On failure the progress view is hidden again, and the exception is otherwise
            // dropped.
            activity.progressView.visibility = View.GONE
            e.toString()
        }
    }

    constructor(activity: SubCourseActivity__, payload: JSONObject) {
        // Stored in the same slots onValidationSuccess reads: the activity in b, the payload in
        // a_4.
        this.b = activity
        this.a_4 = payload
    }

    constructor()
}
