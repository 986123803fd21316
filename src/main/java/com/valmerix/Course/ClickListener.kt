/*
 * Handles clicks from many unrelated screens through one View.OnClickListener. The integer kind
 * picks a branch, and that branch casts target and extra to the types it expects, so the three
 * constructor arguments must be built as a matching set. A wrong pairing fails only at click time,
 * with a ClassCastException. The branches dismiss bottom sheets, save preferences, start
 * activities with extras bundles, log Firebase Analytics events, share a payment link, toggle a
 * list's visible count, send a report over Retrofit, apply a rating, and request permissions. Any
 * kind other than 0 to 11, negative values included, falls into the final permission-request
 * branch.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.WebViewActivity
import com.valmerix.adapter.CourseSearchAdapter
import com.valmerix.adapter.VerticalCourseAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.AdBannerBinding
import com.valmerix.databinding.HomeContentBinding
import com.valmerix.databinding.MyPurchasesBinding
import com.valmerix.databinding.RatingDialogBinding
import com.valmerix.databinding.ReportUserDialogBinding
import com.valmerix.datamodels.CategoryItem
import com.valmerix.datamodels.SearchContentItem
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.home.HomeActivity
import com.valmerix.home.NightToastRunnable
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Fields are exposed as public JVM fields. Usually target holds the screen or adapter and extra
 * holds the dialog, binding or data item. Kinds 8, 9 and 10 instead put the screen in extra and
 * the state or binding in target.
 */
class ClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : View.OnClickListener {

    /**
     * Lets callers that hold a bottom sheet pass it first. It reorders the arguments so the dialog
     * lands in extra: ClickListener(sheet, activity, 0) equals ClickListener(0, activity, sheet).
     */
    constructor(dialog: BottomSheetDialog, target: Any?, kind: Int) : this(kind, target, dialog)

    /**
     * The clicked view is never read; every input comes from the three fields.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // CourseActivity: dismiss the bottom sheet
                val activity = target as CourseActivity
                val dialog2 = extra as BottomSheetDialog
                // Dismiss is skipped once the host activity is finishing.
                if (!activity.hostActivity.isFinishing) dialog2.dismiss()
            }
            1 -> { // HomeActivity_Depriicated: save the seven-day challenge goal
                val activity = target as HomeActivity_Depriicated
                val dialog2 = extra as BottomSheetDialog?
                activity.appPrefs.edit().putInt("SEVEN_DAY_CHALLENGE_SELECTED_TIME", activity.pendingTabIndex).apply()
                // The goal time comes from pendingTabIndex, written in its own edit just above,
                // and this edit sets the pop-up flag to true.
                activity.appPrefs.edit().putBoolean("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true).apply()
                // Both preferences are saved even when the dialog is null or the activity is
                // finishing or destroyed; only the toast and the dismiss need a live activity and
                // a dialog.
                if (dialog2 != null && !activity.isFinishing && !activity.isDestroyed) {
                    android.widget.Toast.makeText(activity, "Goal set successfully.", android.widget.Toast.LENGTH_SHORT).show()
                    dialog2.dismiss()
                }
                return
            }
            2 -> { // VerticalCourseAdapter course click
                val adapter = target as VerticalCourseAdapter
                val holder = extra as VerticalCourseAdapter.VerticalCourseViewHolder
                // The position is read at click time from the holder rather than captured at bind
                // time. planList must be non-null or this throws.
                val item = adapter.planList!![holder.bindingAdapterPosition]
                val courseId = item.courseId.toString()
                com.valmerix.util.CourseNavigator.openCourse(adapter.activity, courseId)
                // The adapter's activity is force-unwrapped here for analytics, while openCourse
                // received it unchanged.
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(adapter.activity!!).logEvent("PackageScr_courses_click", null)
                return
            }
            3 -> { // CourseSearchAdapter course click
                val adapter = target as CourseSearchAdapter
                val item = extra as SearchContentItem
                // SubCourseActivity is started with courseId and baseCourseId string extras taken
                // from the tapped search item.
                val b = Bundle()
                b.putString("courseId", item.courseId)
                b.putString("baseCourseId", item.baseCourseId)
                val activity = adapter.activity
                val intent = Intent(activity, SubCourseActivity::class.java)
                intent.putExtras(b)
                activity.startActivity(intent)
                return
            }
            4 -> { // LearnFragmentNew ad renew click
                val fragment = target as LearnFragmentNew
                fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_renew_ad_click", null)
                // The same label is recorded as the payment source here and placed in the bundle's
                // source extra below.
                com.valmerix.util.CommonUtil.setPaymentSource(fragment.activity, "Learn Tab Renew Reminder")
                val bundle = Bundle()
                val categoryItem = extra as CategoryItem
                // bundleId is turned into a string before the emptiness check. When that string is
                // empty, the enrolled category id from the view model replaces the item's catId.
                if (!android.text.TextUtils.isEmpty(categoryItem.bundleId.toString())) {
                    // A bundleId that does not parse as an integer is printed and skipped. The
                    // bundle then carries catId but no bundleId.
                    try {
                        bundle.putInt("bundleId", Integer.valueOf(categoryItem.bundleId).toInt())
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    bundle.putString("catId", categoryItem.catId.toString())
                } else {
                    bundle.putString("catId", fragment.learnViewModel.catIdEnrolled)
                }
                bundle.putString("catName", fragment.learnViewModel.catNameEnrolled)
                // This renew path always sends courseId "0".
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab Renew Reminder")
                // ad_text copies the banner's current body text; adBinding must be non-null here
                // or this throws.
                bundle.putString("ad_text", fragment.adBinding!!.bodyText.text.toString())
                val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                return
            }
            5 -> { // HomeActivity ad click
                val activity = target as HomeActivity
                val adBinding = extra as AdBannerBinding
                // The payment screen receives the ad's visible text. A NightToastRunnable with
                // argument 0 is then posted to run about one second later on the current thread's
                // looper.
                activity.openPaymentScreen("Home Screen Bottom Ad", (adBinding.adText as TextView).text.toString())
                Handler().postDelayed(NightToastRunnable(activity, 0), 1000)
                activity.isBottomAdClicked = true
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).logEvent("LearnTab_bottom_floating_activity_click", null)
                return
            }
            6 -> { // HomeActivity privacy policy
                val activity = target as HomeActivity
                val dialog2 = extra as BottomSheetDialog
                activity.homeViewModel.firebaseAnalytics.logEvent("Popup_NeedHelp_PrivacyPolicy_click", null)
                // The help sheet is dismissed after logging and before any navigation.
                dialog2.dismiss()
                val defaultBrowserPackageNameIntent: Intent? = Intent()
                defaultBrowserPackageNameIntent!!.setAction(Intent.ACTION_VIEW)
                val packageManager = activity.packageManager
                defaultBrowserPackageNameIntent.setData(Uri.parse("https://learning-app.example/privacypolicy"))
                // The policy page opens inside WebViewActivity, with its address passed as the url
                // extra.
                val intentLink = Intent(activity, WebViewActivity::class.java)
                intentLink.putExtra("url", "https://learning-app.example/privacypolicy")
                activity.startActivity(intentLink)
                // The ACTION_VIEW intent built above is used only for this check. A toast shows
                // when no app resolves it, after WebViewActivity has already been started.
                if (defaultBrowserPackageNameIntent.resolveActivity(packageManager) == null) {
                    android.widget.Toast.makeText(activity, R.string.something_went_wrong, android.widget.Toast.LENGTH_LONG).show()
                }
                return
            }
            7 -> { // PlansPurchaseFragment share link
                val fragment = target as PlansPurchaseFragment
                val msg = extra as String
                fragment.firebaseAnalytics2!!.logEvent("Sub_halfScr_popup_ask_someone_shareLink", null)
                // The shared text joins the plan name from the subscription view model, the user's
                // full name and the msg passed in extra. A null plan name prints as "null", while
                // a missing cache manager or user data throws.
                val paymentLink = "Payment Link for  ${fragment.subscriptionViewModel.paymentData()?.planName} for ${fragment.userCacheManager!!
                    .getUserData()!!.fullName} $msg"
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", paymentLink)
                // The share goes through a chooser titled Payment Link, and the sheet is dismissed
                // after the chooser starts.
                fragment.startActivity(Intent.createChooser(intent, "Payment Link"))
                fragment.bottomSheetDialog2!!.dismiss()
                return
            }
            8 -> { // MyPurchasesActivityK: toggle view more / view less
                // target is a shared mutable Ref.BooleanRef, so the flag flipped here persists
                // across clicks on this listener.
                val isShowMoreAllBuyTogether = target as kotlin.jvm.internal.Ref.BooleanRef
                val activity = extra as MyPurchasesActivityK
                // True means the list is collapsed. This click expands it to show every pending
                // item and switches the label to View less with an up arrow.
                if (isShowMoreAllBuyTogether.element) {
                    // The flag flips before the try, so it stays toggled even if the UI update
                    // below throws.
                    isShowMoreAllBuyTogether.element = false
                    try {
                        val tvViewMore = (activity.binding as MyPurchasesBinding).tvViewMore
                        tvViewMore.text = activity.getString(R.string.view_less)
                        tvViewMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0)
                        val secondaryAdapter = activity.secondaryAdapter
                        if (secondaryAdapter != null) {
                            secondaryAdapter.visibleItemCount = activity.pendingList.size
                        }
                        val secondaryAdapter2 = activity.secondaryAdapter
                        // Redraws the list so the new visibleItemCount takes effect.
                        secondaryAdapter2?.notifyDataSetChanged()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Collapsing caps the visible count at five: with 8 pending items
                    // visibleItemCount becomes 5, and with 3 it stays 3.
                    isShowMoreAllBuyTogether.element = true
                    try {
                        val tvViewMore = (activity.binding as MyPurchasesBinding).tvViewMore
                        tvViewMore.text = activity.getString(R.string.view_more)
                        tvViewMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                        val pendingSize = activity.pendingList.size
                        if (pendingSize > 5) {
                            val secondaryAdapter = activity.secondaryAdapter
                            if (secondaryAdapter != null) {
                                secondaryAdapter.visibleItemCount = 5
                            }
                        } else {
                            val secondaryAdapter = activity.secondaryAdapter
                            if (secondaryAdapter != null) {
                                secondaryAdapter.visibleItemCount = pendingSize
                            }
                        }
                        val secondaryAdapter3 = activity.secondaryAdapter
                        secondaryAdapter3?.notifyDataSetChanged()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }
            9 -> { // NewCompProfileActivity report user
                val binding = target as ReportUserDialogBinding
                val activity = extra as NewCompProfileActivity
                // The input is trimmed, so whitespace-only text sends nothing and leaves the
                // report dialog open.
                val userInput = (binding.userInput as EditText).text.toString().trim()
                if (!android.text.TextUtils.isEmpty(userInput)) {
                    val reportUserDialog = activity.reportUserDialog
                    if (reportUserDialog != null) {
                        reportUserDialog.dismiss()
                    }
                    // The request carries the cached token (possibly null), an api key, the
                    // profile's userId and the comment.
                    val commonParams = CommonParams.Builder().run {
                        add(activity.userCacheManager?.getToken(), "token").add("YOUR_API_KEY", "apiKey")
                        add(activity.userId, "userId")
                        add(userInput, "comment")
                        CommonParams(this)
                    }
                    val call = RestClient.getApiService().reportUser(commonParams.getMap())
                    val paramsText = commonParams.toString()
                    // The call runs asynchronously; ReportUserCallback receives the activity and
                    // the params as text.
                    call.enqueue(NewCompProfileActivity.ReportUserCallback(activity, paramsText))
                }
                return
            }
            10 -> { // Rating dialog: two-star selection
                val binding = target as RatingDialogBinding
                val activity = extra as Activity
                // Stores 2.0 in the shared CommonUtil.ratingValue before applyRating updates the
                // dialog, so later reads of ratingValue see the two-star choice.
                CommonUtil.ratingValue = 2.0f
                CommonUtil.applyRating(2.0f, binding, activity)
                return
            }
            11 -> { // Notification prompt: ask for the notification permission
                val dialog = extra as BottomSheetDialog
                val activity = target as Activity
                if (dialog.isShowing) dialog.dismiss()
                dialog.dismiss()
                when (activity) {
                    is HomeActivity -> {
                            // Below API 33 there is no runtime notification permission, so the
                            // user is sent to settings: the app's notification screen on API 26+,
                            // otherwise the app details page. On API 33+, an already granted
                            // permission triggers a click on rvAtoZ in the home content; otherwise
                            // the launcher requests POST_NOTIFICATIONS.
                            if (android.os.Build.VERSION.SDK_INT < 33) {
                                val intent = if (android.os.Build.VERSION.SDK_INT >= 26) Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.packageName)
                                else Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.packageName, null))
                                activity.startActivity(intent)
                            } else if (androidx.core.content.ContextCompat.checkSelfPermission(activity,
                                    android.Manifest.permission.POST_NOTIFICATIONS
                                ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                            ) (activity.binding!!.homeContent as HomeContentBinding).rvAtoZ.performClick()
                            else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity,
                                    android.Manifest.permission.POST_NOTIFICATIONS
                                )
                            ) activity.permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                            else activity.permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)

                    }
                    is DocViewerActivity -> {
                        // This uses the same settings fallback as HomeActivity. On API 33+ the
                        // launcher runs only while the permission is not granted, and nothing
                        // happens once it is.
                        if (android.os.Build.VERSION.SDK_INT < 33) {
                            val intent = if (android.os.Build.VERSION.SDK_INT >= 26) Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.packageName)
                            else Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.packageName, null))
                            activity.startActivity(intent)
                        } else if (androidx.core.content.ContextCompat.checkSelfPermission(activity,
                                android.Manifest.permission.POST_NOTIFICATIONS
                            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
                        ) if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                android.Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) activity.permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                        else activity.permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                    }
                    is ContentDisplayActivity -> {
                        // ContentDisplayActivity runs its own check; any other activity type gets
                        // no action beyond the dismiss.
                        activity.checkNotificationPermission()
                    }
                }
                return
            }
            else -> { // PermissionHelper: request permissions
                val dialog2 = extra as BottomSheetDialog
                val helper = target as com.valmerix.util.PermissionHelper
                dialog2.dismiss()
                // The permission array is chosen by SDK level: PERMISSION_API_34 on 34+,
                // PERMISSION_API_33 on 33, and PERMISSION_LEGACY below that. Results reach the
                // activity's permission callback tagged with request code 1900.
                if (android.os.Build.VERSION.SDK_INT >= 34) {
                    androidx.core.app.ActivityCompat.requestPermissions(helper.activity, com.valmerix.util.PermissionHelper.PERMISSION_API_34, 1900)
                } else if (android.os.Build.VERSION.SDK_INT >= 33) {
                    androidx.core.app.ActivityCompat.requestPermissions(helper.activity, com.valmerix.util.PermissionHelper.PERMISSION_API_33, 1900)
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(helper.activity, com.valmerix.util.PermissionHelper.PERMISSION_LEGACY, 1900)
                }
                return
            }
        }
    }
}
