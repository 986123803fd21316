/*
 * Holds one target object and one data value and acts on them depending on which interface calls
 * in. Course clicks cast target to a LearnFragment and data to a Course list. Property delegation
 * reads and writes data. Razorpay validation callbacks cast target to RecommendedDocActivity and,
 * on success, submit data as the payment JSON.
 */
package com.valmerix.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.callback.ItemClickListener
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.Course
import com.valmerix.fragment.LearnFragment
import com.valmerix.util.CourseNavigator
import com.razorpay.ValidationListener
import org.json.JSONObject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Shared callback holding a [target] and a [data] object, used as:
 *
 *  1. Course item click callback for a [LearnFragment] (see [ItemClickListener])
 *  2. A property delegate that stores [data] (see [ReadWriteProperty])
 *  3. Razorpay validation callbacks (see [ValidationListener])
 */
class CallbackDelegate(val target: Any?, var data: Any?) : ValidationListener, ItemClickListener,
    ReadWriteProperty<Any, Any?> {

    /**
     * With one argument, the same object serves as both target and data.
     */
    constructor(target: Any?) : this(target, target)

    /** Takes [data] first and [target] second; [swapped] only tells this constructor apart. */
    constructor(data: Any?, target: Any?, swapped: Boolean) : this(target, data)

    /**
     * Get and set ignore thisRef and property, so every property delegated to one instance shares
     * the single stored data value.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        data = value
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? = data

    override fun onCourseClick(position: Int, view: View?) {
        // Negative positions and positions at or past the list end do nothing. The cast requires
        // data to hold a List of Course.
        if (position > -1) {
            val courses = data as List<Course>
            if (position < courses.size) {
                (target as LearnFragment).run {
                    // The course opens only for subscribed users, but the click event is logged
                    // either way.
                    if (isSubscribed) {
                        CourseNavigator.openCourse(activity, courses[position].getCourseId())
                    }
                    analytics.logEvent("Sub_courses_for_you_click", null)
                }
            }
        }
    }

    /* Razorpay Listener */
    override fun onValidationError(errorResponse: Map<String, String>) {
        // Hides the payment web view first, and dismisses the progress dialog only while the
        // activity is still alive. The failing field and its description are then logged and shown
        // as a short toast.
        val activity = target as RecommendedDocActivity
        activity.webView.visibility = View.GONE
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss()
            }
        }
        Log.d("com.example", "Validation failed: " + errorResponse["field"] + " " + errorResponse["description"])

        Toast.makeText(
            activity,
            "Validation: " + errorResponse["field"] + " " + errorResponse["description"],
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onValidationSuccess() {
        val activity = target as RecommendedDocActivity
        // Shows the web view and progress dialog, then submits data, which must be a JSONObject.
        // Any exception, including a failed cast, rolls the screen back: the dialog is dismissed
        // if the activity is alive, and the web view is hidden.
        try {
            activity.webView.visibility = View.VISIBLE
            ProgressDialogHelper.show(activity)
            activity.razorpay.submit(data as JSONObject, activity)
        } catch (e: Exception) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss()
                }
            }
            activity.webView.visibility = View.GONE
            Log.e("com.example", "Exception: ", e)
        }
    }
}
