/*
 * One class serves as three callback types for several screens: a notification-permission result
 * handler, a tab title setter, and an item-click listener whose branch is chosen by kind. Each
 * callback casts target to the screen class it needs, so the kind given at construction must match
 * the target object passed with it, or the cast throws ClassCastException when the callback runs.
 * Item clicks either open a detail or course screen, show a subscription dialog, follow a deep
 * link, or apply a referral code. Kind 5 also reorders the screen's block list and hands a copy to
 * a background job.
 */
package androidx.credentials.playservices

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.CourseEnrolledResolver
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.HomeBinding
import com.valmerix.datamodels.Course
import com.valmerix.fragment.CreatedCoursesFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.LearnFragmentUpdateJob
import com.valmerix.model.Popular
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared callback implementation; [target] is the object the callback acts on and
 * [kind] selects the behaviour of [onItemClick].
 */
class f(target: Any?, kind: Int) : ItemClickListener, ActivityResultCallback<Boolean>,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Selects the onItemClick branch: 1, 4, 5 and 6 have their own branches and every other value
     * falls through to the profile-activity branch. onActivityResult and onConfigureTab do not
     * read it.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Untyped on purpose; each callback casts it to the one screen class its branch works with.
     */
    @JvmField
    val target: Any? = target

    /**
     * A grant clicks the notification button and reports true. A refusal reports false, and on API
     * 26 and above it also opens the app's notification settings screen.
     */
    override fun onActivityResult(result: Boolean) {
        val activity = target as HomeActivity_Depriicated
        if (result) {
            (activity.binding.homeContent as HomeBinding).notificationButton.performClick()
            activity.updateBanckendWithNotificationPermission(true)
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                // The package extra tells the settings screen which app's notification settings to
                // show.
                activity.startActivity(Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456).putExtra("android.provider.extra.APP_PACKAGE", activity.packageName))
            }
            activity.updateBanckendWithNotificationPermission(false)
        }
    }

    /**
     * position indexes the four fixed titles, so the pager must have at most four pages; position
     * 4 or more throws IndexOutOfBoundsException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as RecommendedTestActivity
        val titles = listOf("Analysis", "Unattempted", "Attempted", "Recommended")
        val textView = LayoutInflater.from(activity).inflate(R.layout.custom_tab_textview2, null) as TextView
        textView.text = titles[position]
        tab.setCustomView(textView)
    }

    override fun onItemClick(position: Int, view: View?) {
        when (kind) {
            1 -> {
                val resolver = target as CourseEnrolledResolver
                // This lower bound and the size check below make an out-of-range click do nothing.
                if (position > -1) {
                    val allDocsOfCourses = resolver.allDocsOfCourses
                    if (position < allDocsOfCourses.courses.size) {
                        val course = allDocsOfCourses.courses[position] as Course
                        val bundle = Bundle()
                        bundle.putString("Clicked_Index", position.toString())
                        allDocsOfCourses.firebaseAnalytics.logEvent("LearnScr_headerDocVid_course", bundle)
                        allDocsOfCourses.selectedCourseId = course.courseId
                        var index = 0
                        // Reset before the scan so a previously selected course's result does not
                        // carry over.
                        allDocsOfCourses.isActiveSubscription = false
                        try {
                            // The scan turns each subscription's courseId into a string and
                            // compares it to the selected id, ignoring case, and stops at the
                            // first match. For example, a selected id of "12" matches a
                            // subscription whose courseId is 12.
                            if (allDocsOfCourses.subscriptionData.result != null && allDocsOfCourses.subscriptionData.isSuccess) {
                                allDocsOfCourses.subscriptions = allDocsOfCourses.subscriptionData.result.subscriptions
                                while (index < allDocsOfCourses.subscriptions.size) {
                                    if ("${allDocsOfCourses.subscriptions[index].courseId}".equals(allDocsOfCourses.selectedCourseId, ignoreCase = true)) {
                                        allDocsOfCourses.isActiveSubscription = true
                                        break
                                    }
                                    index++
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception during the scan is swallowed, so isActiveSubscription
                            // stays false and the paid check below treats the user as
                            // unsubscribed.
                            e.message
                        }
                        allDocsOfCourses.catId = course.catId
                        allDocsOfCourses.catName = course.catName
                        // A paid course with no matching subscription gets the dialog; a free
                        // course, or one with a subscription, opens the detail screen.
                        if (course.isPaid && !allDocsOfCourses.isActiveSubscription) {
                            val courseId = allDocsOfCourses.selectedCourseId
                            allDocsOfCourses.showSubscriptionDialog(course.subscriptionId, courseId)
                        } else {
                            (allDocsOfCourses.binding.ivIndicator as ImageView).visibility = View.GONE
                            allDocsOfCourses.resumeFlag = "0"
                            allDocsOfCourses.startActivity(Intent(allDocsOfCourses.requireContext(), HeaderSingleViewActivity::class.java)
                                .putExtra("courseID", course.courseId).putExtra("Title", course.title)
                                .putExtra("TYPE", "DOCVIDEO").putExtra("SubTitle", "All Docs & Videos")
                                .putExtra("isActiveSubscriptionOfCourseID", allDocsOfCourses.isActiveSubscription).putExtra("CAT_NAME", allDocsOfCourses.catName)
                                .putExtra("CAT_ID", allDocsOfCourses.catId).putExtra("CAT_IMAGE", allDocsOfCourses.catImage))
                        }
                    }
                }
            }
            4 -> {
                val createdCoursesFragment = target as CreatedCoursesFragment
                // Navigates only while the fragment is attached; position is not bounds-checked
                // here.
                if (createdCoursesFragment.isAdded) {
                    CourseNavigator.openCourse(createdCoursesFragment.activity, "${(createdCoursesFragment.allCourses[position] as Popular).courseId}")
                }
            }
            5 -> {
                val learnFragmentNew = target as LearnFragmentNew
                // The connectivity check comes before the isAdded check, and requireActivity
                // throws if the fragment is detached.
                if (!CommonUtil.isConnected(learnFragmentNew.requireActivity())) {
                    val requireActivity = learnFragmentNew.requireActivity()
                    CommonUtil.showNoInternetDialog(requireActivity)
                } else if (learnFragmentNew.isAdded && position != -1) {
                    val editor: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(learnFragmentNew.requireActivity()).edit()
                    val arrayList = learnFragmentNew.activationItems
                    // The clicked block's preference key is set to true before any navigation,
                    // including the branches that open nothing.
                    editor.putBoolean(arrayList[position]!!.preferenceKey, true).apply()
                    val bundle = Bundle()
                    bundle.putString("catName", learnFragmentNew.learnViewModel.catNameEnrolled)
                    learnFragmentNew.learnViewModel.firebaseAnalytics.logEvent("LearnScr_getStarted_click", bundle)
                    val blockType: Int = arrayList[position]!!.type
                    if (!TextUtils.isEmpty(arrayList[position]!!.link)) {
                        val link: String = arrayList[position]!!.link
                        // Only links containing this text take the deep-link path; other links,
                        // and empty ones, fall through to the type check below.
                        if (link.contains("studyportal.example", false)) {
                            learnFragmentNew.learnViewModel.firebaseAnalytics.logEvent("LearnScr_getStarted_CatSpefc_doc_click", null)
                            val parse: Uri = Uri.parse(arrayList[position]!!.link)
                            val requireActivity = learnFragmentNew.requireActivity()
                            CommonUtil.Companion.handleDeepLink(parse, requireActivity, "Learn")
                            // The opened block is moved to the second-to-last place and the new order is handled in the background
                            val item = arrayList[position]!!
                            arrayList.removeAt(position)
                            // The removal has already shrunk the list, so size - 1 puts the item
                            // just before the last one. For example, [A,B,C,D] with B clicked
                            // becomes [A,C,D], then B is inserted at index 2, giving [A,C,B,D].
                            // For a one-item list the index would be -1, so coerceAtLeast(0) makes
                            // it 0.
                            arrayList.add((arrayList.size - 1).coerceAtLeast(0), item)
                            val blockAdapter: RecyclerView.Adapter<*>? = learnFragmentNew.blockAdapter
                            blockAdapter!!.notifyDataSetChanged()
                            // The background job gets its own copy, so later changes on the UI
                            // thread to the live list do not reach it.
                            val arrayList2 = ArrayList(arrayList)
                            CoroutineScope(Dispatchers.IO).launch { LearnFragmentUpdateJob(learnFragmentNew, arrayList2).update() }
                            return
                        }
                    }
                    // Blocks of type 7 and 8 are not opened from this path.
                    if (arrayList[position]!!.type != 7 && arrayList[position]!!.type != 8) {
                        learnFragmentNew.openBlock(arrayList[position]!!.type, position)
                    }
                }
            }
            6 -> {
                val plansPurchaseFragment = target as PlansPurchaseFragment
                // The click is logged first, whatever the coupon state.
                plansPurchaseFragment.firebaseAnalytics2!!.logEvent("Sub_halfScr_popup_2_buy_btn_click", null)
                if (!TextUtils.isEmpty(plansPurchaseFragment.couponCode)) {
                    val amount: Double = java.lang.Double.valueOf(plansPurchaseFragment.couponCode)
                    // Returns without applying only when the offer view is visible and the amount
                    // is at least 200. For example, 150 with the view visible applies the code,
                    // 250 with it visible returns, and 250 with it hidden applies the code.
                    if (plansPurchaseFragment.binding.offerLayout.offerView.visibility == View.VISIBLE) {
                        if (amount >= 200.0) {
                            return
                        }
                    }
                    plansPurchaseFragment.applyReferralCode("VALMERIX200", "0")
                } else {
                    plansPurchaseFragment.applyReferralCode("VALMERIX200", "0")
                }
            }
            else -> {
                // Handles every kind other than 1, 4, 5 and 6.
                val newCompProfileActivity = target as NewCompProfileActivity
                CourseNavigator.openCourse(newCompProfileActivity, "${newCompProfileActivity.popularCourses[position].courseId}")
            }
        }
    }
}
