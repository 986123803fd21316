package androidx.fragment.app

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.fragment.CreatedCoursesFragment
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.util.CourseNavigator

/**
 * The app's own shared callback under this name (not a fragment library class): [target] is the
 * screen it acts on and [kind] selects what a tap does.
 */
class X(@JvmField val target: Any?, @JvmField val kind: Int) : ItemClickListener {

    override fun onItemClick(position: Int, view: View?) {
        when (kind) {
            // A course of the created-courses bundle list: its course page opens.
            2 -> {
                val fragment = target as CreatedCoursesFragment
                if (fragment.isAdded) {
                    CourseNavigator.openCourse(fragment.activity, (fragment.bundleCourses[position] as Course).courseId)
                }
            }
            // OK on the plans screen's offer-banner popup (its third back press): the user stays on
            // the plans to buy.
            6 -> {
                val fragment = target as PlansPurchaseFragment
                fragment.firebaseAnalytics2?.logEvent("Sub_halfScr_popup_3_bnr_click", null)
            }
        }
    }
}
