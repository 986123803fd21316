/*
 * Runs one deferred action picked by kind on a target cast to that action's type: progress
 * messages, enrolling courses, scrolling a document, enabling card selection, opening a pending
 * course, a toast, or closing a web view's activity. Kinds other than 2 to 8 do nothing.
 */
package androidx.credentials.playservices

import android.text.TextUtils
import android.widget.Toast
import com.valmerix.activity.FiloActivityWebView
import com.valmerix.activity.SubscriptionDetailsResolver
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.adapterk.FlashCardAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.fragment.ExploreCourseFragment
import com.valmerix.ui.activities.EditProfileActivityKot

class d(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> ProgressDialogHelper.showProgress(target as EditProfileActivityKot,
                "Sorry, this is taking longer than usual. We'll keep trying to fetch your data.")
            7 -> (target as ExploreCourseFragment).enrollSelectedCourses("Setting up your courses...")
            // Scrolls vertically to pageIndex plus 3000 pixels with x kept at 0; for example, a
            // pageIndex of 500 gives y 3500.
            6 -> (target as DocViewerActivity).let { it.contentBinding?.docWebView!!.scrollTo(0, it.pageIndex + 3000) }
            5 -> (target as FlashCardAdapter).isSelectionEnabled = true
            4 -> with((target as SubscriptionDetailsResolver).paymentActivity) {
                // Nothing is opened when no course is pending.
                if (!TextUtils.isEmpty(pendingCourseId)) openCourse(pendingCourseId)
            }
            3 -> with(target as SubscriptionPaymentActivity_Depricated) {
                // The activity itself serves as the toast's context, shown for the long duration.
                Toast.makeText(this, "Acme Money applied!", Toast.LENGTH_LONG).show()
            }
            // The target is the web interface object, so finishing its owning activity closes that
            // screen.
            2 -> (target as FiloActivityWebView.WebAppInterface).activity.finish()
        }
    }
}
