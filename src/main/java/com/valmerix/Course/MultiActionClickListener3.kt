/*
 * Routes clicks from several screens through one listener. The type code picks a branch, and that
 * branch casts target and extra to the classes it needs. Each type must therefore be built with
 * matching objects, or the cast throws when the view is clicked. Branches keep no state of their
 * own and act only on the cast objects, mostly dismissing a dialog, logging an event, or starting
 * an activity or refresh. Any type outside 0 to 8 falls into the last branch, which expects an
 * AtomicReference flag and a NewCompProfileActivity.
 */
package com.valmerix.Course

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.FAQActivity
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.adapter.RecommendedCourseAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.DynamicTestInfinityBottomSheetBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.home.HomeActivity
import com.valmerix.leaderboardgroupchat.GroupDetailActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.activities.ShowLessAdapterUpdater
import com.valmerix.ui.activities.ShowMoreAdapterUpdater
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiActionClickListener3(private val type: Int, private val target: Any?, private val extra: Any?):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as CourseActivity
                val dialog = extra as BottomSheetDialog
                activity.viewModel.firebaseAnalytics.logEvent("Share_popup1_share", null)
                dialog.dismiss()
                // isEmpty is true for both null and "". In either case a web URL is built and
                // shared; otherwise a screenshot is shared with the description.
                if (TextUtils.isEmpty(activity.shareDescription)) {
                    activity.createWebUrlAndShare(0, 49, true)
                } else {
                    activity.takeAndShareScreenshot(0, activity.shareDescription)
                }
            }
            1 -> {
                // v!! throws if the click arrives without a view.
                ContentDisplayActivity.onAnimatedViewClick(target as ContentDisplayActivity, extra as Animation, v!!)
            }
            2 -> {
                val homeActivity = target as HomeActivity_Depriicated
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                // Restricting the intent to the WhatsApp package means startActivity throws
                // ActivityNotFoundException when it is absent. That exception is caught below and
                // shown as a toast.
                intent.setPackage("com.whatsapp")
                intent.putExtra("android.intent.extra.TEXT", extra as String?)
                try {
                    homeActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(homeActivity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val activity = target as SubscriptionPaymentBaseClass
                // The dialog is dismissed only while the activity is alive and the dialog is
                // showing, so a null or hidden dialog is left alone.
                val errorDialog = extra as Dialog?
                if (!activity.isFinishing && !activity.isDestroyed && errorDialog != null && errorDialog.isShowing) {
                    errorDialog.dismiss()
                }
            }
            4 -> {
                val adapter3 = target as RecommendedCourseAdapter
                // clickCount rises 0, 1, 2 and then stays at 2. From the second click on, every
                // click hides the animation view again.
                if (adapter3.clickCount < 2) {
                    adapter3.clickCount = adapter3.clickCount+1
                }
                val viewHolder = extra as RecyclerView.ViewHolder
                if (adapter3.clickCount == 2) {
                    val holder = viewHolder as RecommendedCourseAdapter.ListViewHolder
                    // as? gives null for a view that is not a LottieAnimationView. In that case
                    // only its visibility is changed.
                    val lottie = holder.listBinding.animLottieView as? com.airbnb.lottie.LottieAnimationView
                    if (lottie != null && lottie.isAnimating) {
                        lottie.cancelAnimation()
                    }
                    holder.listBinding.animLottieView.visibility = View.GONE
                }
                // The capped count is written on every click, so it persists across adapter
                // instances reading the same preferences.
                adapter3.prefs.edit().putInt("my_course_list_click_count", adapter3.clickCount).apply()
                // bindingAdapterPosition is RecyclerView.NO_POSITION when the holder is no longer
                // bound to the adapter.
                adapter3.dispatchClick(viewHolder.bindingAdapterPosition, v)
            }
            5 -> {
                val activity = target as DocViewerActivity
                val dialog = extra as BottomSheetDialog
                // The sheet closes only when light mode was already chosen. Picking it from
                // another colour keeps the sheet open, but the web view is still reloaded with
                // colour 1.
                if (activity.backgroundColor == 1) {
                    dialog.dismiss()
                }
                activity.backgroundColor = 1
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_frmt_light", null)
                activity.setupWebView()
            }
            6 -> {
                val fragment1 = target as LearnFragmentNew
                val learnBannerBinding = extra as DynamicTestInfinityBottomSheetBinding
                // Offline, only the no-internet dialog is shown: no payment screen and no events.
                if (CommonUtil.isConnected(fragment1.requireActivity())) {
                    val bundle = Bundle()
                    bundle.putString("catId", fragment1.learnViewModel.getCatIdEnrolled())
                    bundle.putString("catName", fragment1.learnViewModel.getCatNameEnrolled())
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "ValmeRix Pricing Learn Tab")
                    val intent = Intent(fragment1.activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    fragment1.startActivity(intent)
                    fragment1.logBannerClick(learnBannerBinding.primaryText.text.toString())
                    fragment1.learnViewModel.firebaseAnalytics.logEvent("Learn_PerMonthPricing_click", null)
                } else CommonUtil.showNoInternetDialog(fragment1.requireActivity())
            }
            7 -> {
                val activity = target as HomeActivity
                val bottomDialog = extra as BottomSheetDialog
                activity.startActivity(Intent(activity, FAQActivity::class.java))
                // The dialog is dismissed after the FAQ activity is started.
                bottomDialog.dismiss()
            }
            8 -> {
                val activity8 = target as GroupDetailActivity
                val dialog2 = extra as Dialog
                // The dialog closes before deleteGroup runs.
                dialog2.dismiss()
                activity8.deleteGroup()
            }
            else -> {
                val flag = target as AtomicReference<Boolean?>
                val this9 = extra as NewCompProfileActivity
                // The flag toggles: true switches to show-less, while false or null switches to
                // show-more. Each path shows a progress dialog first, then launches its updater on
                // the main dispatcher in the activity's lifecycle scope.
                if (flag.get() == true) {
                    flag.set(false)
                    ProgressDialogHelper.showProgress(this9, "Loading...")
                    this9.lifecycleScope.launch(Dispatchers.Main, block = ShowLessAdapterUpdater(this9))
                } else {
                    flag.set(true)
                    ProgressDialogHelper.showProgress(this9, "Loading...")
                    this9.lifecycleScope.launch(Dispatchers.Main, block = ShowMoreAdapterUpdater(this9))
                }
            }
        }
    }
}
