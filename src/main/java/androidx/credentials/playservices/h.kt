/*
 * Routes three callback interfaces (list item clicks, nested-scroll changes and an RxJava
 * function) to the object stored in b_4. a_4 picks which screen type that object is cast to; the
 * one exception is apply, which ignores a_4 and always treats b_4 as a Bundle. All mutable state
 * lives on the receiver: the analytics flags, the click timestamp, the dialogs and the selected
 * position. If a_4 and b_4 don't match, the cast throws ClassCastException. Any a_4 value that
 * isn't checked by name falls into each method's else branch.
 */
package androidx.credentials.playservices


import androidx.viewbinding.ViewBindings
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.valmerix.R
import com.valmerix.activity.AskValmerixAi
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.activity.PracticeReviseActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated.ListRefreshClickListener
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.fragment.CourseEnrolledResolver
import com.valmerix.fragment.LockedTestPaymentClickListener
import com.valmerix.fragment.LockedPopupCancelListener
import com.valmerix.payment.ui.PlansPurchaseClickListener
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.util.CommonUtil
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeoutException

/**
 * Dispatches several unrelated callbacks to the object held in [b_4], choosing the behaviour by [a_4].
 */
class h(
        @JvmField val b_4: Any?,
        @JvmField val a_4: Int) :
    ItemClickListener,
    io.reactivex.rxjava3.functions.Function<Any, Any>,
    NestedScrollView.OnScrollChangeListener
{

    // Turns the scroll offset into a percentage of the first child's full height and logs the 25,
    // 50 and 100 milestones at most once each, using the receiver's boolean flags. It then checks
    // which sections are on screen. An a_4 of 3 drives the subscription activity; any other value
    // drives the plans fragment.
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (a_4) {
            3 -> {
                (b_4 as SubscriptionPaymentActivity_Depricated).apply {
                    // If the child has zero height, percent is NaN at scrollY 0 and Infinity above
                    // it. Neither value matches any milestone branch, so nothing is logged.
                    val pHeight: Double = (v.getChildAt(0).height)
                        .toDouble()
                    // Example: scrollY 600 over a 2000 px child gives 30.0, which falls in the 25
                    // bucket. A scrollY of 1200 gives 60.0, which falls in the 50 bucket.
                    val percent = (scrollY.toDouble() / pHeight) * 100

                    // The buckets are exclusive ranges. A single jump from below 25 to 60 logs
                    // only the 50 event, and the 25 event is logged later only if some callback
                    // lands between 25 and 50.
                    if (percent >= 25 && percent < 50) {
                        if (!isScroll25Logged) {
                            firebaseAnalytics.logEvent("Subscription_Screen_25_Scroll", null)
                            isScroll25Logged = true
                        }
                    } else if (percent >= 50 && percent < 100) {
                        if (!isScroll50Logged) {
                            firebaseAnalytics.logEvent(
                                "Subscription_Screen_50_Scroll",
                                null
                            )
                            isScroll50Logged = true
                        }
                    } else if (percent == 100.0) {
                        if (!isScroll100Logged) {
                            firebaseAnalytics.logEvent("Subscription_Screen_100_Scroll", null)
                            isScroll100Logged = true
                        }
                    }
                    // rect is scratch space. getLocalVisibleRect writes each checked view's
                    // visible part into it and returns true when any part of that view is on
                    // screen.
                    val rect = Rect()

                    // Show the sticky header once its trigger view is on screen
                    scrollView.getHitRect(rect)
                    // The header and its shadow are only ever made visible here; this method never
                    // hides them again.
                    if (binding.headerTriggerView.getLocalVisibleRect(rect)) {
                        binding.stickyHeader.visibility = View.VISIBLE
                        binding.stickyHeaderShadow.visibility = View.VISIBLE
                    }
                    // Every scroll callback replaces the button's listener with a new object.
                    binding.headerActionButton.setOnClickListener(ListRefreshClickListener(this))
                    scrollView.getHitRect(rect)

                    // Each section event is logged once, on the first callback where any part of
                    // that section is visible.
                    if (binding.featuresLayout.packageFeatureBlock.getLocalVisibleRect(rect)) {
                        if (!isPackageFeatureLogged) {
                            firebaseAnalytics.logEvent("subscription_packagefeature_block", null)
                            isPackageFeatureLogged = true
                        }
                    }
                    if (binding.featuresLayout.coursesForYouLayout.getLocalVisibleRect(rect)) {
                        if (!isCoursesForYouLogged) {
                            firebaseAnalytics.logEvent("Sub_courses_for_you", null)
                            isCoursesForYouLogged = true
                        }
                    }
                }
            }

            else -> {
                (b_4 as PlansPurchaseFragment).apply {
                    // Uses the same percentage rule as the activity branch, measured against the
                    // full child height: 500 of 2000 px gives 25.0.
                    val pHeight: Double = (v.getChildAt(0).height)
                        .toDouble()
                    val percent = (scrollY.toDouble() / pHeight) * 100

                    if (percent >= 25 && percent < 50) {
                        if (!isScroll25Logged) {
                            // This !! and the others in this branch throw NullPointerException if
                            // the fragment's analytics reference is null.
                            firebaseAnalytics!!.logEvent("Subscription_Screen_25_Scroll", null
                            )
                            isScroll25Logged = true
                        }
                    } else if (percent >= 50 && percent < 100) {
                        if (!isScroll50Logged) {
                            firebaseAnalytics!!.logEvent("Subscription_Screen_50_Scroll", null
                            )
                            isScroll50Logged = true
                        }
                    } else if (percent == 100.0) {
                        if (!isScroll100Logged) {
                            firebaseAnalytics!!.logEvent("Subscription_Screen_100_Scroll", null
                            )
                            isScroll100Logged = true
                        }
                    }
                    val rect = Rect()

                    requireBinding().scrollView.getHitRect(rect)
                    // Show the sticky header once its trigger view is on screen
                    if (requireBinding().headerTriggerView.getLocalVisibleRect(rect)) {
                        // Unlike the activity branch, this branch shows no shadow view with the
                        // header.
                        requireBinding().stickyHeader.visibility = View.VISIBLE
                    }
                    requireBinding().headerActionButton.setOnClickListener(PlansPurchaseClickListener(this, 1))

                    requireBinding().scrollView.getHitRect(rect)
                    // With a null analytics reference, the safe call skips the log but the flag is
                    // still set, so this event is never attempted again.
                    if (requireBinding().featuresLayout.packageFeatureBlock.getLocalVisibleRect(rect) && !isPackageFeatureLogged) {
                        firebaseAnalytics?.logEvent("subscription_packagefeature_block", null)
                        isPackageFeatureLogged = true
                    }

                    if (requireBinding().featuresLayout.coursesForYouLayout.getLocalVisibleRect(rect) && !isCoursesForYouLogged) {
                        firebaseAnalytics!!.logEvent("Sub_courses_for_you", null)
                        isCoursesForYouLogged = true
                    }
                }
            }
        }
    }

    // a_4 selects the receiver: 1 is AskValmerixAi, 4 is UnAttemptedTestActivity, and anything else
    // is CourseEnrolledResolver.
    override fun onItemClick(position: Int, view: View?) {
        when (a_4) {
            1 -> {
                (b_4 as AskValmerixAi).apply {
                    // A click acts only when more than 1000 ms of elapsedRealtime have passed
                    // since the previous click. startTime is updated on every click, accepted or
                    // not. With clicks at 5000, 5600 and 6700 ms, the second is ignored (600 ms
                    // gap) and the third acts (1100 ms gap).
                    val pres = SystemClock.elapsedRealtime()
                    if (pres - startTime > 1000) {
                        // The course id, name and image are written in three separate edits, each
                        // applied asynchronously. position is not range-checked, so it must index
                        // filteredCourses, and a null list throws at the !!.
                        preferences()!!.edit().putString("practiceReviseCourseId", filteredCourses!![position].getCourseId())
                            .apply()
                        preferences()!!.edit().putString("practiceReviseCourseName", filteredCourses!![position].getTitle())
                            .apply()
                        preferences()!!.edit().putString("practiceReviseCourseImage", filteredCourses!![position].getImage()).apply()

                        // The id and name are also passed as intent extras, so the next screen
                        // receives them both ways.
                        val intent = Intent(this, PracticeReviseActivity::class.java)
                        intent.putExtra("courseId", filteredCourses!!.get(position).getCourseId())
                        intent.putExtra("courseName", filteredCourses!!.get(position).getTitle())
                        startActivity(intent)
                    }

                    startTime = pres
                }

            }

            4 -> {
                (b_4 as UnAttemptedTestActivity).apply {
                    // The selection dialog is closed before the position is recorded.
                    selectionDialog.dismiss()
                    selectedPosition = position
                    // Any exception from reading the child at position, such as there being no
                    // child at that index, is printed and not propagated.
                    try {
                        (binding.listContainer.getChildAt(position)).y
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                (b_4 as CourseEnrolledResolver).let {
                    // Out-of-range positions are ignored; nothing is logged and nothing opens.
                    if (0 <= position && position < it.fragment.allCourses.size) {
                        it.fragment.apply {
                            analytics.logEvent("LearnScr_headerPractice_courseApi_click", null)
                            val courseID = allCourses[position].getCourseId()
                            val isSubscribedCourse =
                                CommonUtil.isSubscribedCourse(userCache, courseID)
                            // A paid course the user is not subscribed to opens the locked-course
                            // dialog. A free or subscribed course opens the test list directly.
                            if (allCourses[position].isPaid() && !isSubscribedCourse) {
                                val bundleItemId = allCourses[position].getBundleId()
                                analytics.logEvent("Test_hdr_halfScr_popup_locked_view", null)
                                val dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_locked_course, null, false)
                                // The cast assumes the layout's root view is a LinearLayout and
                                // throws otherwise.
                                val layout = dialogView as LinearLayout
                                // missingId always holds the id of the lookup in progress. If
                                // either view is absent, the exception below names that view's
                                // resource.
                                var missingId = R.id.tvDialogText
                                val tvDialogText = ViewBindings.findChildViewById(dialogView, missingId) as TextView?
                                if (tvDialogText != null) {
                                    missingId = R.id.tvStartInfinity
                                    val tvStartInfinity = ViewBindings.findChildViewById(dialogView, missingId) as TextView?
                                    if (tvStartInfinity != null) {
                                        tvStartInfinity.setOnClickListener(LockedTestPaymentClickListener(this, courseID, bundleItemId))
                                        // The text is the two string resources with the saved
                                        // category name between them, joined by single spaces. If
                                        // catName is missing, two spaces are left around an empty
                                        // slot.
                                        tvDialogText.text = getString(R.string.access_all_content) + " " +
                                                preferences.getString("catName", "") + " " +
                                                getString(R.string.infinity_package)
                                        // Any earlier dialog is dismissed before it is replaced,
                                        // so lockedDialog holds only the newest one.
                                        if (lockedDialog != null && !mActivity.isFinishing) {
                                            lockedDialog.dismiss()
                                        }
                                        lockedDialog = AlertDialog.Builder(mActivity).setView(layout)
                                            .setInverseBackgroundForced(false).create()
                                        if (lockedDialog.window != null) {
                                            // ColorDrawable(0) is fully transparent. Wrapping it
                                            // in an InsetDrawable with 20 px on every side leaves
                                            // a transparent margin around the dialog content.
                                            val drawable = ColorDrawable(0)
                                            lockedDialog.window.attributes.dimAmount = 0.0f
                                            val insetDrawable = InsetDrawable(drawable, 20)
                                            lockedDialog.window.setBackgroundDrawable(insetDrawable)
                                        }
                                        lockedDialog.setOnCancelListener(LockedPopupCancelListener(this))
                                        // The dialog is shown only while the activity is neither
                                        // finishing nor destroyed. Taps outside it do not cancel
                                        // it.
                                        if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                                            lockedDialog.setCanceledOnTouchOutside(false)
                                            lockedDialog.show()
                                        }
                                        // Returning here skips the throw below, which runs only
                                        // when a view lookup failed.
                                        return
                                    }
                                }
                                val resourceName = dialogView.resources.getResourceName(missingId)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                // Opens the single-view screen in test mode, carrying the course,
                                // subscription state and category details.
                                startActivity(
                                    Intent(requireContext(), HeaderSingleViewActivity::class.java)
                                        .putExtra("courseID", allCourses[position].getCourseId())
                                        .putExtra("Title", allCourses[position].getTitle())
                                        .putExtra("TYPE", "TEST")
                                        .putExtra("SubTitle", "All Tests")
                                        .putExtra("isActiveSubscriptionOfCourseID", hasActiveSubscription)
                                        .putExtra("CAT_NAME", categoryName)
                                        .putExtra("CAT_ID", categoryId)
                                        .putExtra("CAT_IMAGE", categoryImage)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Casts t to Throwable, so any other input throws ClassCastException. The original message is
    // stored under onerrorresum before any mapping. The result is an Observable that only signals
    // an error.
    override fun apply(t: Any): Any {
        val no = (t as Throwable)
        (b_4 as Bundle).putString("onerrorresum", no.message)


        // A TimeoutException is replaced by a plain Exception with a fixed message, so its type is
        // lost; every other error is passed on unchanged.
        if (no is TimeoutException) {
            return Observable.error<Any>(Exception("API request timed out"))
        }

        return Observable.error<Any>(no)
    }
}
