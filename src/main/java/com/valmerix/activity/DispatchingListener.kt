/*
 * Routes item clicks from several screens through one ItemClickListener, choosing the behaviour by
 * kind and casting first and second to the objects that behaviour needs. Kind 0 applies a coupon
 * from a list on the subscription payment screen. Kind 2 opens a test from a popular test group.
 * Kind 3 opens practice-and-revise for a course behind a one-second tap guard. Any other kind
 * opens the payment screen for a related exam category. loadViewedContentIfVisible instead reads
 * first and second as a discuss-tab binding and its fragment, and sets up the viewed documents and
 * videos section the first time it comes into view. Callers must pass values of the types each
 * kind casts to, or the first cast throws ClassCastException.
 */
package com.valmerix.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.valmerix.adapter.ViewedContentAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.FragmentDiscussTabBinding
import com.valmerix.datamodels.CouponItem
import com.valmerix.datamodels.ExamCategory
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.TestGroup
import com.valmerix.fragment.FunctionObserver
import com.valmerix.fragment.MyActivityFragment
import com.valmerix.fragment.PopularTestsListener
import com.valmerix.fragment.ViewedContentObserver
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CourseNavigator
import com.valmerix.util.WrapContentLinearLayoutManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback whose behaviour depends on [kind] and on the two captured values.
 */
class DispatchingListener(
  val kind: Int,
  val first: Any?,
  val second: Any?
) : ItemClickListener {

  /**
   * Nothing checks kind against the captured values, so a mismatch fails at the first cast in a
   * branch, before that branch has any side effect.
   */
  override fun onItemClick(position: Int, view: View?) {
    when (kind) {
      0 -> {
        val callback: CouponDialogCallback = first as CouponDialogCallback
        // The coupon is applied only when position lies inside the list, so -1 or an index past
        // the end does nothing.
        if (position > -1) {
          val list = second as ArrayList<*>
          if (position < list.size) {
            val paymentActivity: SubscriptionPaymentBaseClass = callback.paymentActivity
            val paymentSource = paymentActivity.paymentSource
            paymentActivity.firebaseAnalytics.logEvent("SubScr_coupon_apply_click", null)
            val couponCode = (list[position] as CouponItem).getCouponCode()
            val discount: Double = (list[position] as CouponItem).getDiscount()
            paymentActivity.decimalFormat.format(discount)
            paymentActivity.applyCoupon(couponCode)
            // The dialog is dismissed only while the activity is not finishing.
            if (!paymentActivity.isFinishing()) {
              paymentActivity.couponDialog.dismiss()
            }
          }
        }
      }
      2 -> {
        val learnFragment = (first as PopularTestsListener).fragment
        learnFragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_popular_click", null)
        val testGroup = second as TestGroup
        // A test opens only when the group has tests and position is not -1.
        if (testGroup.getTests().size != 0 && position != -1) {
          val test: Test = testGroup.getTests()[position] as Test
          CourseNavigator.openTest(
            learnFragment.hostActivity,
            test.getTestId(),
            "",
            test.getTestTitle()
          )
        }
      }
      3 -> {
        val plansPurchaseFragment: PlansPurchaseFragment = first as PlansPurchaseFragment
        val bottomSheetDialog: BottomSheetDialog = second as BottomSheetDialog
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        // ignore repeated taps within one second
        if (elapsedRealtime - plansPurchaseFragment.lastClickTime > 1000L) {
          // Saves the chosen course's id, name and image to the default preferences, each with its
          // own edit and asynchronous apply. courseList must be non-null and position must fall
          // inside it, or this throws.
          plansPurchaseFragment.getPreferencesManager().getDefaultPreferences().edit()
            .putString("practiceReviseCourseId", plansPurchaseFragment.courseList!![position].getCourseId())
            .apply()
          plansPurchaseFragment.getPreferencesManager().getDefaultPreferences().edit()
            .putString("practiceReviseCourseName", plansPurchaseFragment.courseList!![position].getCourseName())
            .apply()
          plansPurchaseFragment.getPreferencesManager().getDefaultPreferences().edit()
            .putString("practiceReviseCourseImage", plansPurchaseFragment.courseList!![position].getCourseImage())
            .apply()
          val intent: Intent = Intent(
            plansPurchaseFragment.requireActivity(),
            PracticeReviseActivity::class.java
          )
          // The id and name are put on the intent as extras as well as being saved in preferences.
          intent.putExtra("courseId", plansPurchaseFragment.courseList!![position].getCourseId())
          intent.putExtra("courseName", plansPurchaseFragment.courseList!![position].getCourseName())
          plansPurchaseFragment.startActivity(intent)
          // The bottom sheet closes only when the tap was acted on.
          bottomSheetDialog.dismiss()
        }
        // lastClickTime is updated on every tap, including ignored ones, so the gap is measured
        // from the last tap rather than the last launch. For example, taps at 5000, 5600 and 6400
        // ms open the screen only on the first, because 600 and 800 are both under 1000.
        plansPurchaseFragment.lastClickTime = elapsedRealtime
      }
      else -> {
        // Any kind other than 0, 2 and 3 lands here. first is an AtomicReference to the exam
        // category list and second is the NewCompProfileActivity used as context. get() is read on
        // each access, and a null list or an out-of-range position throws.
        @Suppress("UNCHECKED_CAST")
        val relatedExams = first as AtomicReference<ArrayList<ExamCategory>?>
        val context: Context = second as NewCompProfileActivity
        val bundle = Bundle()
        bundle.putString("catId", relatedExams.get()!![position].getCategoryId())
        bundle.putString("catName", relatedExams.get()!![position].getCategoryName())
        Log.e("category_name1", relatedExams.get()!![position].getCategoryName())
        // PaymentBaseActivity is started with catId and catName in its extras bundle.
        val intent = Intent(context, PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
      }
    }
  }

  /**
   * Sets up the viewed section at most once: the block below runs only while tvDocVideo is on
   * screen and VISIBLE and viewedLoaded is still false.
   */
  fun loadViewedContentIfVisible(view: NestedScrollView, scrollX: Int, scrollY: Int) {
    val binding: FragmentDiscussTabBinding = first as FragmentDiscussTabBinding
    val activityFragment: MyActivityFragment = second as MyActivityFragment
    // rect first receives the scroll view's hit rectangle. getLocalVisibleRect then overwrites it
    // with the visible part of tvDocVideo and returns true when any part is visible.
    val rect: Rect = Rect()
    val tvDocVideo: View = binding.tvDocVideo
    (activityFragment.getBinding() as FragmentDiscussTabBinding).scrollView.getHitRect(rect)
    // load the viewed content once the section scrolls into view
    if (tvDocVideo.getLocalVisibleRect(rect) && tvDocVideo.getVisibility() == View.VISIBLE && !activityFragment.viewedLoaded) {
      // viewedLoaded is set first, so later calls skip this block even while the fetch below is
      // still pending.
      activityFragment.viewedLoaded = true
      // Both lists are replaced with fresh empty lists before the two adapters are built from
      // them. Only the doc adapter is attached, and the viewed-docs tab is marked selected.
      activityFragment.viewedDocList = ArrayList()
      activityFragment.viewedVideoList = ArrayList()
      val fragmentBinding = activityFragment.getBinding() as FragmentDiscussTabBinding
      activityFragment.getActivity()
      fragmentBinding.rvDocVideo.setLayoutManager(WrapContentLinearLayoutManager(1))
      val userName: String
      // Without cached user data, the name falls back to Guest User.
      if (activityFragment.userCacheManager!!.getUserData() == null) {
        userName = "Guest User"
      } else {
        userName = activityFragment.userCacheManager!!.getUserData()!!.getName()
      }
      activityFragment.userName = userName
      activityFragment.viewedDocAdapter = ViewedContentAdapter(
        activityFragment.getActivity(),
        activityFragment.viewedDocList
      )
      activityFragment.viewedVideoAdapter = ViewedContentAdapter(
        activityFragment.getActivity(),
        activityFragment.viewedVideoList
      )
      (activityFragment.getBinding() as FragmentDiscussTabBinding).rvDocVideo.setAdapter(activityFragment.viewedDocAdapter)
      (activityFragment.getBinding() as FragmentDiscussTabBinding).tvViewedDocs.setSelected(true)
      // When the doc list is empty, fetches viewed_doc_video_data_list through the fragment-scoped
      // DiscussTabViewModel. It then observes contentData with ViewedContentObserver wrapped in
      // FunctionObserver, tied to the fragment's view lifecycle owner.
      if (activityFragment.viewedDocList!!.size == 0) {
        val model = ViewModelProvider(activityFragment).get(DiscussTabViewModel::class.java)
        model.fetchContent("viewed_doc_video_data_list")
        val contentData = model.contentData
        val viewLifecycleOwner = activityFragment.getViewLifecycleOwner()
        val observer = ViewedContentObserver(activityFragment, model)
        contentData.observe(viewLifecycleOwner, FunctionObserver(observer))
      }
    }
  }
}
