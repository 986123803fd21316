/*
 * Builds a learner's analysis screen from several server replies. An activity-count request comes
 * first: its reply either shows an empty state or starts a full load, which requests the overall
 * analysis, the weak topics, the attempted tests and the enrolled courses through
 * AnalysisViewModel. Each request method only fills a CommonParams map and hands it to the view
 * model; the LiveData observers registered in initFragment read the Retrofit responses and set
 * visibility, text and charts on the binding. Course tabs and the host activity's time and
 * category filters re-enter this flow, storing courseId and selectedDuration so later weak-topic
 * pages reuse them. The charts and their marker views share testArrayListReversed, so tooltips
 * read whatever the last test reply stored.
 */
package com.valmerix.ui

import com.valmerix.util.ViewVisibility
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.adapterk.AnalysisHeaderAdapter
import com.valmerix.adapterk.BulletListAdapter
import com.valmerix.adapterk.WeakTopicAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.LevelDetails
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.TimelineViewedContent
import com.valmerix.datamodels.WeakTopicAndTest
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.ui.fragments.CategoryFilterFragment
import com.valmerix.ui.fragments.TimeFilterFragment
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.AnalysisViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import android.content.Intent
import androidx.core.os.bundleOf
import com.valmerix.Course.SubCourseActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.util.CommonUtil
import java.util.ArrayList
import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.valmerix.databinding.BottomSheetDetailedLearningAnalysisBinding
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.payment.ui.PaymentBaseActivity
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.max
import android.content.ActivityNotFoundException
import android.widget.ImageView
import android.widget.TextView
import com.valmerix.Course.ClickDispatcher
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.Course.CourseClickListener
import com.valmerix.Course.ui.MultiActionClickListener
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.databinding.ToolbarBinding
import com.valmerix.util.AppReminderUtil
import com.facebook.shimmer.ShimmerFrameLayout
import android.annotation.SuppressLint
import android.view.View.GONE
import android.view.View.VISIBLE
import com.valmerix.datamodels.AnalyticCount
import com.valmerix.datamodels.CourseStats
import com.valmerix.model.FilterCat
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import java.util.Collections
import java.util.Date
import kotlin.math.min
import android.os.Build
import com.valmerix.sharedpref.ValmerixSharePref
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF

/**
 * The host activity must match the mode. It must be a RecommendedTestActivity when the
 * IS_NOT_SHOW_TOP argument is true and a BaseFragActivity otherwise, because several handlers and
 * observers cast activity to one of these types before using its LiveData or calling finish.
 */
@Keep
class AnalysisFragNewKot : InjectableFragment() {
    /**
     * Static handlers that take the fragment as an argument. A companion object may reach the
     * private members of its class, so these functions can read mViewModel, isFromMyAnalysis and
     * courseId on the passed fragment even though those are private.
     */
    companion object {
        /**
         * Log tag used by clearAnalysisPrvsData; most other log calls in the class spell the same
         * "AnalysisActivity" string out instead of using this constant.
         */
        const val TAG = "AnalysisActivity"
        @JvmStatic
        fun noDataClick(noDataPeriod: Int, fragment: AnalysisFragNewKot, view1: View?) {
            // The cast follows isFromMyAnalysis in the same way initFragment chooses its host
            // type. Null and false both count as the BaseFragActivity case, and both branches end
            // in finish().
            if (noDataPeriod == 111) {
                if (fragment.isFromMyAnalysis != null && fragment.isFromMyAnalysis != false) (fragment.activity as RecommendedTestActivity).finish() else (fragment.activity as BaseFragActivity).finish()
            } else {
                // Starting the activity sits in a try so that an ActivityNotFoundException only
                // prints its stack trace instead of ending the app.
                try {
                    val intent =
                        Intent(fragment.requireContext(), UnAttemptedTestActivity::class.java)
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Logs the tap and dismisses the referral sheet before handing off to
         * AppReminderUtil.shareApp. This one passes 0 as the first argument, while
         * shareInviteClick and learnEarnShareClick both pass 1; all three pass an empty last
         * argument.
         */
        @JvmStatic
        fun whatsappShareClick(
            fragment: AnalysisFragNewKot,
            referralDemoDialog: BottomSheetDialog,
            view: View?
        ) {
            fragment.firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
            referralDemoDialog.dismiss()
            AppReminderUtil.shareApp(
                0,
                fragment.requireActivity(),
                fragment.firebaseAnalytics,
                ""
            )
        }

        /**
         * Same steps as whatsappShareClick, but with 1 as the first shareApp argument;
         * displayDialog forwards here unchanged.
         */
        @JvmStatic
        fun shareInviteClick(
            fragment: AnalysisFragNewKot,
            referralDemoDialog: BottomSheetDialog,
            view: View?
        ) {
            fragment.firebaseAnalytics.logEvent("Share_popup1_share", null)
            referralDemoDialog.dismiss()
            AppReminderUtil.shareApp(
                1,
                fragment.requireActivity(),
                fragment.firebaseAnalytics,
                ""
            )
        }

        /**
         * Shares exactly like shareInviteClick. Only the analytics event name differs, so the two
         * entry points can be told apart in the logged events.
         */
        @JvmStatic
        fun learnEarnShareClick(
            fragment: AnalysisFragNewKot,
            referralDemoDialog: BottomSheetDialog,
            view: View?
        ) {
            fragment.firebaseAnalytics.logEvent("Popup_LearnEarn_share_click", null)
            referralDemoDialog.dismiss()
            AppReminderUtil.shareApp(
                1,
                fragment.requireActivity(),
                fragment.firebaseAnalytics,
                ""
            )
        }

        // Entry points the shared click dispatchers call with this fragment.
        @JvmStatic
        fun onTopTutorialClick(fragment: AnalysisFragNewKot, view: View?) {
            // A null view is dropped here because the instance handlers declare a non-null View
            // parameter and would not accept it.
            if (view != null) fragment.onTopTutorialClickLambda(view)
        }

        /**
         * Forwards to the tutorial-video handler. onCreateViewClickFirst forwards to a second
         * handler that logs the same event name and opens the same video.
         */
        @JvmStatic
        fun onCreateViewClicked(fragment: AnalysisFragNewKot, view: View?) {
            if (view != null) fragment.onVidTutorialClickLambda(view)
        }

        @JvmStatic
        fun onCreateViewClickFirst(fragment: AnalysisFragNewKot, view: View?) {
            if (view != null) fragment.onVidTutorialClickLambda2(view)
        }

        /**
         * Opens the list of unattempted tests through the instance handler, which starts the
         * activity with the fragment's activity as context.
         */
        @JvmStatic
        fun onCreateViewClickFifth(fragment: AnalysisFragNewKot, view: View?) {
            if (view != null) fragment.onUnAttemptedTestClickLambda(view)
        }

        /**
         * Starts the level-details request. The level sheet appears only when that request answers
         * and the fragment is still added.
         */
        @JvmStatic
        fun onLevelPopupClick(fragment: AnalysisFragNewKot, view: View?) {
            if (view != null) fragment.onLevelDetailsClickLambda(view)
        }

        /**
         * Second entry name for the same action, so either name behaves exactly like
         * onLevelPopupClick.
         */
        @JvmStatic
        fun onLevelPopupClicked(fragment: AnalysisFragNewKot, view: View?) = onLevelPopupClick(fragment, view)

        /**
         * Only the sheet is needed to close it, so this handler takes no fragment.
         */
        @JvmStatic
        fun onLevelPopupDismissClick(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()

        /** The toolbar's back arrow of initViews: closes the host screen. */
        @JvmStatic
        fun onInitViewsClick(fragment: AnalysisFragNewKot, view: View?) {
            (fragment.activity as BaseFragActivity).finish()
        }

        /** The time filter row of initViews: opens the time filter sheet. */
        @JvmStatic
        fun onTimeFilterClicked(fragment: AnalysisFragNewKot, view: View?) {
            // Logs the same event as the row's own listener in initViews. Because of `?.`, the
            // sheet is shown only while bottomSheetDialogFrag holds a fragment, and its own tag is
            // reused as the transaction tag.
            fragment.firebaseAnalytics.logEvent("Analysis_time_filter_click", null)
            fragment.bottomSheetDialogFrag?.show(fragment.childFragmentManager, fragment.bottomSheetDialogFrag?.tag)
        }

        /** The "view more" link of the weak topics: loads their next page. */
        @JvmStatic
        fun onViewMoreWeakClicked(fragment: AnalysisFragNewKot, view: View?) {
            // Mirrors the tvViewMoreWeak listener in initViews step for step, including the
            // analytics event.
            fragment.firebaseAnalytics.logEvent("Analysis_weakness_view_more_click", null)
            // While the next page is requested the link is removed from the layout. The weak-topic
            // observer sets both pbLoading and the link again once the reply arrives.
            ViewVisibility.invisible(fragment.binding.pbLoading)
            ViewVisibility.gone(fragment.binding.tvViewMoreWeak)
            // The page counter is advanced before the request so that the weak-topic observer sees
            // page > 0 and appends the new topics to weakTopic instead of replacing the list. With
            // no course chosen, courseId falls back to "0".
            fragment.mViewModel.page++
            fragment.observeWeakTopic(fragment.courseId ?: "0", fragment.selectedDuration, fragment.mViewModel.page)
        }

        /** The share row of the referral demo sheet (its other rows: WhatsApp, learn-and-earn). */
        @JvmStatic
        fun displayDialog(fragment: AnalysisFragNewKot, referralDemoDialog: BottomSheetDialog, view: View?) =
            shareInviteClick(fragment, referralDemoDialog, view)

        /** The category filter of the analysis header: runs the same action as tapping it. */
        @JvmStatic
        fun onAnalysisClick(fragment: AnalysisFragNewKot, view: View?) {
            // callOnClick runs the listener set on layoutCategoryFilter in initViews, so the
            // category sheet opens only when the enrolled-course reply listed more than one
            // category of interest.
            fragment.binding.layoutCategoryFilter.callOnClick()
        }

        const val TO_DISMISS_PROGRESS: Int = 0
    }


    /**
     * Set at the start of onViewCreated. The companion handlers and every click listener log
     * through it, so none of them may run before onViewCreated.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes. Besides
     * holding the reply LiveData, its page counter drives weak-topic paging.
     */
    private val mViewModel: AnalysisViewModel by viewModels()
    /**
     * The app's default preferences, assigned in onViewCreated. Several reads use `!!` (the level
     * sheet and the referral sheet), so those methods depend on onViewCreated having run first.
     */
    private var defaultPreferences: SharedPreferences? = null
    /**
     * Assigned in onCreateView. Every UI method and observer reads it, so nothing that touches
     * views may run before the view exists.
     */
    lateinit var binding: AnalysisBinding

    /**
     * Labels for the time filter at positions 0 to 3. The days observers index this list with the
     * same position they receive from the host.
     */
    private var allTimeTist: ArrayList<String>? = null
    /**
     * Tests from the latest course-stats or attempted-tests reply. The attempted-tests observer
     * keeps at most the first ten; the course-stats observer stores every result and caps only
     * when building the charts.
     */
    private var testArrayList: ArrayList<Test>? = null
    /**
     * The first ten or fewer tests in reverse order. Chart entry i is built from element i at x =
     * i + 1, which is why LineMarkerView reads index x − 1 and getTitle searches this same list.
     */
    private var testArrayListReversed: ArrayList<Test>? = null
    /**
     * Emptied by clearAnalysisPrvsData and by the day-filter branches whenever the course or time
     * range changes.
     */
    private var analysesArr: ArrayList<Any>? = null
    private var sdfAPI: SimpleDateFormat? = null
    private var sdfItem: SimpleDateFormat? = null


    private var timelineList: ArrayList<Content>? = null
    private var timelineListViewedContent: ArrayList<TimelineViewedContent>? = null
    private var test: ArrayList<Any>? = null
    /**
     * Parsed from the "correct:incorrect" text of the new-analysis reply and then shown in
     * tvCorrect and tvIncorrect.
     */
    private var correct: Int? = null
    private var incorrect: Int? = null
    /**
     * Attempted-question count from the last analysis or course-stats reply, kept as text.
     */
    private var totalAttmptedQest: String? = null
    private var contents: ArrayList<Any>? = null
    /**
     * Gather the good and bad insight lines of each analysis reply. clearAnalysisPrvsData empties
     * both before a reload, so a second load does not add the same lines twice.
     */
    private var insightGoodNew: ArrayList<String>? = null
    private var insightBadNew: ArrayList<String>? = null
    /**
     * True after a specific course tab is chosen and false after the first tab. The course-stats
     * observer reads it to choose course wording over the overall wording.
     */
    private var isHitOtherThanAll: Boolean? = null
    /**
     * Course tab adapter. It receives onCourseItemClicked as its callback, which takes the tapped
     * data item and its position.
     */
    private val mHeaderAdapter = AnalysisHeaderAdapter(::onCourseItemClicked)

    /**
     * Created in initializeList and again in observeDataForCourseListOfAttemptedTest. Every
     * request reads the token from it, so initializeList must run before any request.
     */
    private lateinit var userCacheManager: UserCacheManager
    /**
     * Read from preferences in onViewCreated before initViews runs. initViews titles the screen as
     * a report card when catName contains "Class" or "class".
     */
    private var catName: String? = null
    /**
     * Title of the chosen course tab, inserted into the course-specific rank sentence of the
     * course-stats observer.
     */
    private var courseName: String? = null
    /**
     * Course used by the day filters and by weak-topic paging; "0" is sent when no course applies.
     */
    private var courseId: String? = null
    /**
     * Day count of the current time filter. The days observers set it to 0, 1, 7 or 30, and the
     * course-stats observer uses it as the no-data period.
     */
    private var selectedDuration: Int? = 0

    private var coursesNames: ArrayList<String>? = null
    /**
     * Course tabs. The course-list observer puts a blank item at index 0, which
     * onCourseItemClicked treats as the overall tab. The days observers also index this list with
     * the day position.
     */
    private var mResponseList: ArrayList<CoursesListForStatsFilterData>? = null
    /**
     * From the IS_NOT_SHOW_TOP argument. True means a RecommendedTestActivity host with the
     * fragment's top bars hidden; null or false means a BaseFragActivity host.
     */
    private var isFromMyAnalysis: Boolean? = null

    /**
     * Weak topics currently listed. A reply for page 0 replaces it with at most five topics, and
     * later pages append everything they return.
     */
    private var weakTopic: ArrayList<WeakTopicAndTest.Topic>? = null
    /**
     * Last enrolled-course reply. The category filter opens only when it lists more than one
     * category of interest.
     */
    private var enrolledCategory: CourseDictionary? = null
    /**
     * Rebuilt from each analysis reply. A null insight list leaves its adapter null, so that list
     * shows nothing.
     */
    private var goodInsightAdapter: BulletListAdapter? = null
    private var badInsightAdapter: BulletListAdapter? = null
    /**
     * Copied from the course-stats reply for the sentences that describe accuracy and question
     * counts.
     */
    private var iAvgAccuracy: String? = null
    private var iCorrect: String? = null
    private var iQuestion: String? = null
    private var insightView: Boolean = false
    /**
     * Set to true by the 1-, 7- and 30-day choices, so that course stats and weak topics are
     * requested after the when block. Position 0 and unknown positions leave it false.
     */
    private var shouldCallboth: Boolean? = null


    /**
     * df formats pie values as whole numbers, so 12.6 prints as 13 under DecimalFormat's default
     * HALF_EVEN rounding. df2 keeps one decimal for line values, so 45.27 prints as 45.3.
     */
    private val df = DecimalFormat("#")
    private val df2 = DecimalFormat("#.#")

    /**
     * Starts as selectedDuration, which is 0 at construction because properties initialise in
     * order. The analysis observer overwrites it with total minus correct minus incorrect.
     */
    private var unAttempted: Int? = selectedDuration

    /**
     * The practice handler is passed first and the learn handler second, in the order
     * WeakTopicAdapter's constructor takes them.
     */
    private val mWeakTopicAdapter = WeakTopicAdapter(::onItemPracticeClicked, ::onItemLearnClicked)

    /**
     * Selected tab position. Its observer shows the insights card only for position 0. postValue
     * delivers later on the main thread, so the observer runs after the current call returns.
     */
    private val coursePosLiveData = MutableLiveData<Int>()

    /**
     * Time filter sheet opened by the time row. While it is null, the `?.` calls that show it do
     * nothing.
     */
    private var bottomSheetDialogFrag: TimeFilterFragment? = null


    /**
     * Fetches the level details directly through RestClient instead of the view model. The call
     * runs on an IO thread, the reply is cast to LevelDetails on the main thread and shown in the
     * level sheet. An error reaches the empty onError, so no sheet appears.
     */
    private fun apiCallForUserLevelDetails() {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getUserId(), "token")
        builder.add(userCacheManager.getUserLongId(), "UserId")
        val map = CommonParams(builder)
        // subscribeOn moves the network call to the IO scheduler, and observeOn brings onNext back
        // to the main thread, where the dialog views can be built.
        RestClient.getApiService().getUserLevelDetails(map.map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

                // onNext is the only callback with work in it; onSubscribe keeps no Disposable, so
                // the call is not cancelled when the fragment goes away.
                override fun onNext(t: Any) {
                    val levelDetails: LevelDetails = t as LevelDetails

                    // The progress helper is dismissed before the sheet opens. The isAdded check
                    // stops the sheet when the fragment was removed while the call ran, since
                    // requireActivity would then throw IllegalStateException.
                    ProgressDialogHelper.dismiss()
                    if (isAdded) {
                        showLevelPopupNew(levelDetails)
                    }
                }

                override fun onComplete() {
                }

            })


    }

    /**
     * Empties the shared lists so that the next replies start fresh. mResponseList and
     * testArrayListReversed are left alone, so the course tabs and the marker lookups keep their
     * data. initFragment calls this before initializeList, when the lists are still null, which is
     * why every clear uses `?.`.
     */
    private fun clearAnalysisPrvsData() {
        Log.d(TAG, "clearAnalysisPrvsData: --1")
        analysesArr?.clear()
        test?.clear()
        contents?.clear()
        timelineList?.clear()
        testArrayList?.clear()
        insightGoodNew?.clear()
        insightBadNew?.clear()
        contents?.clear()
        weakTopic?.clear()
        coursesNames?.clear()
        timelineListViewedContent?.clear()
    }

    /**
     * Full reload for the overall view: it shows the shimmer, clears the old lists, then fires
     * four requests whose observers refill the screen. courseId and duration reach only the
     * weak-topic request; the analysis, attempted-tests and enrolled-course requests are sent for
     * the user alone.
     */
    private fun filterDataFromApiCommon(courseId: String?, duration: Int?, shouldCallBoth: Boolean) {
        startShimmerHideView()
        clearAnalysisPrvsData()
        observerAnalysisNewData()
        // Weak topics are reloaded from the first page
        observeWeakTopic(courseId, duration, 0)
        observeTestAttempted()
        observerEnrolledCourse()
    }


    /**
     * Wires the toolbar, title, course tabs, both filters and the weak-topic list. It runs after
     * initFragment in onViewCreated, so userCacheManager and the lists already exist.
     */
    private fun initViews() {
        binding.toolbar.ivBackButton.visibility = View.VISIBLE
        binding.toolbar.ivBackButton.setOnClickListener {
            (activity as BaseFragActivity).finish()
        }
        // Only the first word of the user name goes into the title. split always returns at least
        // one element, so str[0] exists even for an empty name; a name "A B" gives "A's Analysis".
        val str = userCacheManager.getUserName().split(" ")

        // Both spellings are checked because contains is case-sensitive. A null catName makes both
        // checks false and falls to the analysis title.
        if (catName?.contains("Class") == true || catName?.contains("class") == true) {
            binding.toolbar.tvTitle.text = str[0] + "'s Report Card"
            binding.tvHeading.text = getString(R.string.report_card)
        } else {
            binding.toolbar.tvTitle.text = str[0] + "'s Analysis"
            // Only the analysis branch sets the title size to 22sp and makes the title visible;
            // the report-card branch keeps the layout's own size and visibility.
            binding.toolbar.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
            binding.toolbar.tvTitle.visibility = View.VISIBLE
            binding.tvHeading.text = getString(R.string.learning_analysis)
        }

        binding.rvCourses.adapter = mHeaderAdapter
        // The first tab starts selected, matching the 0 that initFragment posts to
        // coursePosLiveData.
        mHeaderAdapter.selectedPosition = 0
        // Same action as onTimeFilterClicked in the companion: the event is logged and the sheet
        // is shown on the child fragment manager.
        binding.layoutTimeFilter.setOnClickListener {
            firebaseAnalytics.logEvent("Analysis_time_filter_click", null)

            bottomSheetDialogFrag?.show(
                childFragmentManager,
                bottomSheetDialogFrag?.tag
            )
        }

        // The category sheet is shown on the activity's fragment manager, while the time sheet
        // uses this fragment's child manager.
        binding.layoutCategoryFilter.setOnClickListener {
            firebaseAnalytics.logEvent("Analysis_category_filter_click", null)
            // enrolledCategory is filled by the enrolled-course observer, so a tap before that
            // reply does nothing. With one category there is nothing to choose, so the sheet opens
            // only for more than one.
            if (enrolledCategory != null) {
                if (enrolledCategory?.userCategoriesOfInterest?.size!! > 1) {

                    enrolledCategory?.userCategoriesOfInterest?.let { it1 ->
                        val bundle = Bundle()
                        // The category list is passed as a Serializable under the CAT_LIST key to
                        // a new CategoryFilterFragment on every tap.
                        bundle.putSerializable("CAT_LIST", it1)
                        val categoryFilterFragment = CategoryFilterFragment().apply {
                            arguments = bundle
                        }
                        categoryFilterFragment.show(requireActivity().supportFragmentManager, categoryFilterFragment.tag)
                    }
                }
            }
        }

        // The weak-topic list uses a vertical LinearLayoutManager; the adapter's data is set later
        // by the weak-topic observer.
        binding.rvWeakTopics.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWeakTopics.adapter = mWeakTopicAdapter


        // Same steps as onViewMoreWeakClicked: hide the link, advance the page, then request the
        // next page for the current course and days.
        binding.tvViewMoreWeak.setOnClickListener {
            firebaseAnalytics.logEvent("Analysis_weakness_view_more_click", null)
            ViewVisibility.invisible(binding.pbLoading)
            ViewVisibility.gone(binding.tvViewMoreWeak)
            mViewModel.page++
            observeWeakTopic(
                courseId ?: "0", selectedDuration, mViewModel.page
            )
        }



    }


    /**
     * Creates the user cache and the empty lists before any request is made. It must run before
     * the first request, because every request reads the token from userCacheManager.
     */
    private fun initializeList() {
        userCacheManager = UserCacheManager(requireContext())
        allTimeTist = ArrayList()
        testArrayList = ArrayList()
        // The four labels are added in the order of day positions 0 to 3, which the days observers
        // index directly.
        allTimeTist?.add("All Time")
        allTimeTist?.add("Yesterday")
        allTimeTist?.add("7 days")
        allTimeTist?.add("30 days")

        analysesArr = ArrayList()
        test = ArrayList()
        insightGoodNew = ArrayList()
        insightBadNew = ArrayList()
        contents = ArrayList()
        weakTopic = ArrayList()
        coursesNames = ArrayList()
        timelineList = ArrayList()
        sdfAPI = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        sdfItem = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        mResponseList = ArrayList()
    }

    /**
     * Requests course statistics for one course and day count; the reply arrives in
     * getCourseStatsLiveData. With an empty user token nothing is sent and no reply follows.
     */
    private fun observeCourseState(courseId: String?, days: Int?) {
        if (TextUtils.isEmpty(userCacheManager.getUserId())) {
            return
        }
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(courseId, "courseId")
        // days is converted to text here, while observeCourseStateByCategory and observeWeakTopic
        // pass the number itself to the builder.
        builder.add(days.toString(), "days")
        val params = CommonParams(builder)

        mViewModel.getCourseStatsViewModel(params.map)
    }

    /**
     * Turns the shimmer on and requests statistics for one category; the reply goes to
     * getCourseStatsByCategoryLiveData. Both category paths pass course "0" and 0 days together
     * with the category id.
     */
    private fun observeCourseStateByCategory(courseId: String?, days: Int?, catId: String?) {
        startShimmerHideView()
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(courseId, "courseId")
        builder.add(catId, "catId")
        builder.add(days, "days")
        val params = CommonParams(builder)

        mViewModel.getCourseStatsByCategoryViewModel(params.map)
    }





    /**
     * Requests the courses in which tests were attempted; the reply becomes the course tabs. It
     * creates its own UserCacheManager before reading the token and the long user id.
     */
    private fun observeDataForCourseListOfAttemptedTest() {
        userCacheManager = UserCacheManager(requireContext())
        val builder = CommonParams.Builder()
            .apply {
                add(userCacheManager.userId, "token")
                add("YOUR_API_KEY", "apiKey")
                add(userCacheManager.userLongId, "UserId")
            }
        val param = CommonParams(builder)

        mViewModel.getCourseListOfAttemptedTestViewModel(param.map)
    }



    /**
     * Starts the main loading chain. Its reply decides between the empty state and
     * filterDataFromApiCommon, which then requests every other section.
     */
    private fun observeGetUserAnalyticCount() {
        Log.d("AnalysisActivity", "observeGetUserAnalyticCount: --2")

        val builder = CommonParams.Builder()
            .apply {
                add("YOUR_API_KEY", "apiKey")
                add(userCacheManager.userId, "token")
            }
        val param = CommonParams(builder)

        mViewModel.getAnalticCountViewModel(param.map)
    }

    /**
     * Requests the attempted tests behind the line and bar charts. Only the user is sent, with no
     * course or day count, so the charts cover all attempted tests.
     */
    private fun observeTestAttempted() {
        val builder = CommonParams.Builder()
            .apply {
                add(userCacheManager.userId, "token")
                add("YOUR_API_KEY", "apiKey")
                add(userCacheManager.userLongId, "UserId")
            }
        val param = CommonParams(builder)

        mViewModel.getAttemptTestVm(param.map)
    }

    /**
     * Requests one page of weak topics for a course and day count. The list is cleared here, and
     * later replaced or appended in the observer, according to mViewModel.page rather than
     * pageNumber. The view-more handlers advance that counter before asking, and the day filter 0
     * resets it.
     */
    private fun observeWeakTopic(courseId: String?, days: Int?, pageNumber: Int) {
        val builder = CommonParams.Builder()
            .apply {
                add(userCacheManager.userId, "token")
                add("YOUR_API_KEY", "apiKey")
                add(courseId, "courseId")
                add(days, "days")
                add(pageNumber, "pageNumber")
            }
        val param = CommonParams(builder)
        if (mViewModel.page == 0)
            weakTopic?.clear()
        Log.d("AnalysisActivity", "observeWeakTopic: .....4---" + param.map)

        mViewModel.getWeakTopicsPViewModel(param.map)
    }

    /**
     * Requests the overall analysis for the user; the reply feeds getAnalysisNewLiveData, which
     * fills the overall sections.
     */
    private fun observerAnalysisNewData() {
        val builder = CommonParams.Builder()
            .apply {
                add("YOUR_API_KEY", "apiKey")
                add(userCacheManager.userId, "token")
                add(userCacheManager.userLongId, "userid")
            }
        val params = CommonParams(builder)
        mViewModel.getAnalysisViewModelNew(params.map)
    }

    /**
     * Requests the enrolled courses with their progress. The reply fills enrolledCategory, is
     * posted to the host's courseDictionaryLiveData and decides whether the category filter shows.
     */
    private fun observerEnrolledCourse() {
        val builder = CommonParams.Builder()
            .apply {
                add("YOUR_API_KEY", "apiKey")
                add(userCacheManager.userLongId, "UserId")
                // ShowCourseProgress is sent as the number 1 next to the text parameters.
                add(1, "ShowCourseProgress")
                add(userCacheManager.userId, "token")
            }
        val param = CommonParams(builder)

        mViewModel.getEnrolledCourse(param.map)
    }

    /**
     * Position 0, the blank first tab, resets both filters and reloads through the activity-count
     * request. Any other position switches the screen to course wording and asks for that course's
     * stats and its first weak-topic page over all time.
     */
    fun onCourseItemClicked(
        data: CoursesListForStatsFilterData,
        position: Int
    ) {
        firebaseAnalytics.logEvent("Analysis_courses_filter_click", null)
        // Posting the position makes the insights card follow the tab: the observer shows the card
        // only for position 0.
        coursePosLiveData.postValue(position)
        courseName = data.title
        val bottomSheet = binding.bottomSheetLayout.root
        // The bottom sheet layout is hidden on every tab change, whichever tab was chosen.
        bottomSheet.visibility = View.GONE
        startShimmerHideView()
        // The adapter is told the new position and then redrawn in full, so both the old and the
        // new tab rebind.
        mHeaderAdapter.selectedPosition = position
        mHeaderAdapter.notifyDataSetChanged()
        // The first tab and the course tabs take different branches below.
        if (position == 0) {
            clearAnalysisPrvsData()
            // Reloading goes through the count request, whose observer calls
            // filterDataFromApiCommon or shows the empty state.
            observeGetUserAnalyticCount()
            // Both stored filter choices are reset to 0, matching the "All Exams" and "All Time"
            // labels set below.
            defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
            defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
            binding.filterCourse.isSelected = false
            binding.rlAllTimeFilter.isSelected = false
            binding.examFilterTv.text = "All Exams"
            binding.timeFilterTv.text = "All Time"
            binding.pageTitleTv.visibility = View.GONE
            binding.rlAllTimeFilter.visibility = View.VISIBLE
            binding.allAnalysis.visibility = View.VISIBLE
            binding.headerLearnAnalysis.visibility = View.VISIBLE
            // False makes the course-stats observer use the overall wording and numbers.
            isHitOtherThanAll = false
            binding.learningTimeCardParent.visibility = View.VISIBLE
            binding.accTitleTvSubHeadTv.visibility = View.VISIBLE
            binding.rankDescTv.visibility = View.VISIBLE
            binding.avgTimeSubHeadTv.visibility = View.VISIBLE
            binding.attempPercSubHeadTv.visibility = View.VISIBLE
            binding.parentCourseAnalysisBlock.visibility = View.GONE
            binding.horizotalFIlterParent.visibility = View.VISIBLE
            binding.graphSeprator.visibility = View.VISIBLE
            binding.imageView3.visibility = View.VISIBLE
            binding.tvReportHeader.visibility = View.VISIBLE
        } else {
            // The page title names the chosen course, e.g. "Physics course analysis" for a course
            // titled "Physics".
            binding.pageTitleTv.text = "${data.title} course analysis"
            binding.pageTitleTv.visibility = View.VISIBLE
            binding.learningTimeCardParent.visibility = View.GONE
            binding.horizotalFIlterParent.visibility = View.GONE
            binding.headerLearnAnalysis.visibility = View.GONE
            // True makes the course-stats observer replace the headline numbers with section
            // titles and move the details into course sentences.
            isHitOtherThanAll = true
            binding.rlAllTimeFilter.visibility = View.GONE
            binding.filterCourse.visibility = View.GONE
            binding.allAnalysis.visibility = View.GONE
            binding.parentCourseAnalysisBlock.visibility = View.VISIBLE
            binding.tvReportHeader.visibility = View.GONE
            binding.imageView3.visibility = View.GONE
            binding.graphSeprator.visibility = View.GONE

            // Day count 0 is sent for both requests, and couId is turned into text for them.
            observeCourseState(data.couId.toString(), 0)
            observeWeakTopic(data.couId.toString(), 0, 0)
        }
    }

    /**
     * The three tutorial handlers open the same video through CommonUtil.launchCourseVideo; only
     * the logged event name differs between them.
     */
    private fun onTopTutorialClickLambda(
        it: View) {
        firebaseAnalytics.logEvent("Analysis_top_vid_tutorial_click", null)
        CommonUtil.launchCourseVideo(requireActivity(), "iaKySstDrx0")
    }

    private fun onVidTutorialClickLambda(
        it: View) {
        firebaseAnalytics.logEvent("Analysis_vid_tutorial_click", null)
        CommonUtil.launchCourseVideo(requireActivity(), "iaKySstDrx0")
    }

    private fun onVidTutorialClickLambda2(
        it: View) {
        firebaseAnalytics.logEvent("Analysis_vid_tutorial_click", null)
        CommonUtil.launchCourseVideo(requireActivity(), "iaKySstDrx0")
    }

    /**
     * Uses activity as the context, while the weak-topic handlers use requireContext.
     */
    private fun onUnAttemptedTestClickLambda(
        it: View) {
          startActivity(Intent(activity, UnAttemptedTestActivity::class.java))
    }

    /**
     * Level details are fetched on every tap, so the sheet always shows the latest reply.
     */
    private fun onLevelDetailsClickLambda(
        it: View) {
        apiCallForUserLevelDetails()
    }

    /**
     * Opens SubCourseActivity for the weak topic's course, passing both ids as strings under
     * courseId and baseCourseId and isEnrolled as true.
     */
    fun onItemLearnClicked(item: TopicAnalysisData.WeakTopicItem) {
                firebaseAnalytics.logEvent("Analysis_learn_again_click", null)
        val b = bundleOf(
            "courseId" to item.courseId.toString(),
            "baseCourseId" to item.baseCourseId.toString(),
            "isEnrolled" to true
        )
        val intent = Intent(requireContext(), SubCourseActivity::class.java)
        intent.putExtras(b)
        startActivity(intent)
    }

    /**
     * Opens a test for the topic, passing its name and its courseId turned into text under the
     * topicId key.
     */
    fun onItemPracticeClicked(item: TopicAnalysisData.WeakTopicItem) {
                firebaseAnalytics.logEvent("Analysis_practice_incorrect_click", null)
        val intent = Intent(requireContext(), TestActivity::class.java)
        intent.putExtra("name", item.name)
        intent.putExtra("topicId", item.courseId.toString())
        startActivity(intent)
    }




    /**
     * Fills the three-slice question breakdown and styles it. A null count still adds a slice of 0
     * and its colour, because null != 0 is true. For example, 12 correct, 0 incorrect and 3
     * unattempted give two slices: blue 12 and grey 3.
     */
    private fun setupAnanlysisChart(
        ca: Int?,
        ia: Int?,
        pointer: Int?
    ) {
        val font = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        val font_bold = Typeface.createFromAsset(requireContext().assets, "fonts/lato_black.ttf")
        binding.k0.apply {
            // Percent mode is switched on here but turned off again further down, so slices end up
            // showing raw counts.
            setUsePercentValues(true)
            getDescription().isEnabled = false
            setExtraOffsets(5f, 10f, 5f, 10f)

            dragDecelerationFrictionCoef = 0.95f

            setCenterTextTypeface(font_bold)
            centerText = "Test Questions\nAnalysis"
            setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.black_white))
            setCenterTextSize(12f)
            setDrawHoleEnabled(true)
            setHoleColor(ContextCompat.getColor(requireContext(), R.color.white_black))
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(116)
            // The transparent ring at 47 sits just outside the hole at 43; both are percentages of
            // the radius.
            holeRadius = 43f
            transparentCircleRadius = 47f
            setDrawCenterText(true)
            setRotationAngle(60f)
            isRotationEnabled = true
            isHighlightPerTapEnabled = true
        }
        val legend: Legend = binding.k0.getLegend()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
        legend.setTextSize(14f)
        legend.setDrawInside(false)
        legend.xEntrySpace = 7f
        legend.yEntrySpace = 0f
        legend.yOffset = 0f
        binding.k0.setEntryLabelColor(-0x1)


        // This later call wins over the earlier setUsePercentValues(true), so the values are the
        // counts themselves.
        binding.k0.setUsePercentValues(false)
        binding.k0.setEntryLabelTextSize(10f)


        binding.k0.setHighlightPerTapEnabled(true)

        // The entry order Correct, Incorrect, Not Attempted must match the order in which colours
        // are added below.
        val entries = ArrayList<PieEntry>()
        if (ca == null || ca != 0){
            entries.add(PieEntry(ca?.toFloat()?:0F, "Correct"))
        }
        if (ia == null || ia != 0){
            entries.add(PieEntry(ia?.toFloat()?:0F, "Incorrect"))
        }
        if (pointer == null || pointer != 0){
            entries.add(PieEntry(pointer?.toFloat()?:0F, "Not \nAttempted"))
        }

        val dataSet = PieDataSet(entries, "")

        dataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.white_white)
        dataSet.valueTextSize = 13f
        dataSet.K0()
        dataSet.valueTypeface = font_bold

        // one colour per slice that is shown, so skipped slices do not shift the colours
        val colors = ArrayList<Int>()
        if (ca != 0) colors.add(ContextCompat.getColor(requireContext(), R.color.barchart_blue))
        if (ia != 0) colors.add(ContextCompat.getColor(requireContext(), R.color.barchrt_red))
        if (pointer != 0) colors.add(ContextCompat.getColor(requireContext(), R.color.grey_new666))

        // PASTEL_COLORS follow the slice colours, so any set larger than the colour list still
        // gets a colour.
        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)

        dataSet.colors = colors
        // Values print as whole counts, e.g. 12.0 shows as 12.
        dataSet.valueFormatter = object : ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                return df.format(value)
            }
        }

        val data = PieData(dataSet)
        binding.k0.data = data

        // Entry labels are switched off and then styled; while they are off, only the legend names
        // the slices.
        binding.k0.setDrawEntryLabels(false)
        binding.k0.setEntryLabelColor(ContextCompat.getColor(requireContext(), R.color.white_white))
        binding.k0.setEntryLabelTypeface(font_bold)
        binding.k0.setEntryLabelTextSize(11f)
        binding.k0.invalidate()
    }

    /**
     * Builds accuracy and percentile bar sets over the same x values 1..n, one x per test, and
     * styles the axes. maxInputSize is the longer of the two lists, so the x-axis covers every
     * test.
     */
    private fun setupBarChart(values1: ArrayList<BarEntry>, values2: ArrayList<BarEntry>) {
        val font = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        // Both lists are normally the same length, since the observers fill them in one loop.
        val maxInputSize = max(values1.size, values2.size)

        binding.h.apply {
            description.isEnabled = false

            // scaling can now only be done on x- and y-axis separately
            setPinchZoom(false)

            setDrawBarShadow(false)

            setDrawGridBackground(false)


            setDrawBorders(false)

            setMaxVisibleValueCount(100)
        }

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv = AccuracyMarkerView(requireContext(), R.layout.item_view_graph_marker)
        mv.setChartView(binding.h) // For bounds control
        binding.h.marker = mv // Set the marker to the chart

        // Set 0 is accuracy and set 1 percentile. AccuracyMarkerView relies on this order when it
        // reads the data set index of a highlight.
        val set1 = BarDataSet(values1, "Accuracy")
        set1.color = ContextCompat.getColor(requireContext(), R.color.barchart_blue)
        set1.setDrawValues(false)
        set1.isHighlightEnabled = true
        set1.highLightAlpha = 40
        set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.barchart_blue_selected)

        BarDataSet(values2, "Percentile")
        val set2 = BarDataSet(values2, "Percentile")
        set2.color = ContextCompat.getColor(requireContext(), R.color.barchrt_red)
        set2.setDrawValues(false)
        set2.isHighlightEnabled = true
        set2.highLightAlpha = 40
        set2.highLightColor = ContextCompat.getColor(requireContext(), R.color.barchrt_red_selected)

        // Both sets go into one BarData in the order accuracy, percentile.
        val data = BarData(set1, set2)

        // BarData.setDrawValues applies to every set, so the true here overrides the false set on
        // each set above, and values are drawn with PercentFormatter, e.g. 72.5 shows as "72.5 %".
        data.setValueFormatter(com.github.mikephil.charting.formatter.PercentFormatter())
        data.setValueTypeface(font)
        data.setDrawValues(true)

        binding.h.data = data
        val legend: Legend = binding.h.getLegend()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
        legend.typeface = font
        legend.yOffset = 10f
        legend.xOffset = 10f
        legend.yEntrySpace = 10f
        legend.setTextSize(12f)

        // x labels are hidden; tests are told apart through the marker titles instead.
        val xAxis: XAxis = binding.h.xAxis
        xAxis.typeface = font
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLimitLinesBehindData(true)
        xAxis.setCenterAxisLabels(false)
        xAxis.setDrawLabels(false)
        // With no group or bar space, the group width is two sets × the default bar width 0.85 =
        // 1.7. For 10 tests the axis ends at 1.7 × 10 + 0.2 = 17.2.
        xAxis.axisMaximum = binding.h.barData.getGroupWidth(0.0f, 0.0f) * maxInputSize +0.2f

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.axisLineWidth = 1.8f
        xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.bar_xaxisline_color)

        val leftAxis: YAxis = binding.h.axisLeft
        leftAxis.valueFormatter = com.github.mikephil.charting.formatter.PercentFormatter()
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.axisLineWidth = 2f
        // Grid lines are dashed, with intervals of 10 pixels drawn and 11 pixels skipped.
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 11f), 0f))
        leftAxis.setDrawGridLinesBehindData(true)
        // spaceTop adds 35 percent of the range as headroom above the tallest bar.
        leftAxis.spaceTop = 35f
        // The axis starts at 0; the observers already raised negative values to 0 with max.
        leftAxis.axisMinimum = 0f
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)

        binding.h.apply {
            // Only the left axis carries labels; the right one is switched off.
            axisRight.isEnabled = false
            getDescription().setEnabled(false)
        }
        binding.h.invalidate()
    }

    /**
     * Draws one smoothed line of test percentages with a LineMarkerView as tooltip. The y-axis is
     * fixed from −5 to 110, so a point at 100 sits below the top edge.
     */
    private fun setupWaveChart(inputlist: ArrayList<Entry>) {
        val mv = LineMarkerView(requireContext(), R.layout.item_view_graph_marker)
        mv.setChartView(binding.j0) // For bounds control
        binding.j0.marker = mv // Set the marker to the chart
        val font = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        binding.j0.apply {
            isDragEnabled = true
            setScaleEnabled(true)
        }

        // create a dataset and give it a type
        val set1 = LineDataSet(inputlist, "Percentage")
        set1.color = ContextCompat.getColor(requireContext(), R.color.barchart_blue)
        // CUBIC_BEZIER smooths the path between points instead of joining them with straight
        // segments.
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        // cubicIntensity 0.2 sets how far the curve bends between neighbouring entries.
        set1.cubicIntensity = 0.2f
        set1.setDrawFilled(true)
        set1.setDrawCircles(true)
        set1.lineWidth = 1.8f
        set1.circleRadius = 3f
        set1.circleHoleColor = ContextCompat.getColor(requireContext(), R.color.barchrt_red)
        set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.barchrt_red))
        set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.pure_black)
        set1.valueTextSize = 10f
        set1.setDrawValues(false)
        set1.valueTypeface = font
        set1.fillColor = ContextCompat.getColor(requireContext(), R.color.barchrt_red)
        // fillAlpha 15 of 255 keeps the filled area under the line faint.
        set1.fillAlpha = 15
        set1.setDrawVerticalHighlightIndicator(false)
        set1.setDrawHorizontalHighlightIndicator(false)
        // fill down to the bottom of the left axis
        set1.fillFormatter = IFillFormatter { _, _ -> binding.j0.axisLeft.axisMinimum }

        set1.valueFormatter = object :ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                return df2.format(value)
            }

        }

        val dataSets = arrayListOf(set1)
        val data = LineData(*dataSets.toTypedArray())


        // The limit line at 110 coincides with axisMaximum below, so it marks the top edge of the
        // plot.
        binding.j0.axisLeft.addLimitLine(LimitLine(110f).apply {
            lineWidth = 1.2f
            lineColor = ContextCompat.getColor(requireContext(), R.color.grey_new_1)
            labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        })
        binding.j0.legend.apply {
            textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
            formToTextSpace = 10f
            typeface = font
        }

        binding.j0.xAxis.apply {
            setDrawGridLines(false)
            axisLineWidth = 1f
            position = XAxis.XAxisPosition.BOTTOM_INSIDE
            setDrawLabels(false)
            textSize = 10f
            typeface = font
            setDrawAxisLine(false)
            axisLineColor = ContextCompat.getColor(requireContext(), R.color.grey_new_1)
        }

        // Fixed bounds of −5 and 110 keep the scale the same for every reply, since percentages
        // were raised to at least 0 before reaching here.
        binding.j0.axisLeft.apply {
            spaceBottom = -2f
            setDrawAxisLine(true)
            setDrawLabels(true)
            // axisMaximum and axisMinimum override the automatic range, which is why spaceBottom
            // has no effect on the bounds.
            axisMaximum = 110f
            axisMinimum = -5f
            setDrawGridLines(true)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            axisLineColor = ContextCompat.getColor(requireContext(), R.color.grey_new_1)
            axisLineWidth = 1f
            typeface = font
            textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
        }

        // The right axis is styled but disabled, so only the left axis labels show.
        binding.j0.axisRight.apply {
            typeface = font
            textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
            isEnabled = false
        }
        binding.j0.setDrawGridBackground(false)
        binding.j0.description.setEnabled(false)
        binding.j0.data = data
        binding.j0.invalidate()
    }

    /**
     * Shows the level breakdown in a bottom sheet. The local `binding` shadows the fragment's
     * field, so inside this method `binding` means the sheet's views. setCancelable(false) stops
     * back presses and outside taps; the close icon's listener dismisses it.
     */
    private fun showLevelPopupNew(levelDetails: LevelDetails?) {
        val sharedPreferences =
            requireActivity().getSharedPreferences("user_level", Context.MODE_PRIVATE)
        // Inflated from the fragment's layoutInflater with no parent; setContentView attaches it
        // to the dialog.
        val binding = BottomSheetDetailedLearningAnalysisBinding.inflate(
            layoutInflater
        )
        // The sheet uses the AppBottomSheetDialogTheme2 style.
        val mSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme2)
        mSheetDialog.apply {
            setContentView(binding.root)
            show()
            // peekHeight is in pixels, so 1800 shows most of the sheet before any drag.
            behavior.peekHeight = 1800
            setCancelable(false)
            show()
        }

        binding.apply {
            couponCode.text = "STUDY200"
            // defaultPreferences is read with `!!`. A missing earn value leaves just the prefix
            // and a space.
            val cash = getString(R.string.earn_a)+" "+defaultPreferences!!.getString("converted_earn_emoney","")
            learnEarnValue.text = cash
            if (levelDetails != null) {
                // With 0 upvotes the row is hidden, yet its texts are still set to zero values.
                if (levelDetails.upvotes == 0) {
                    upvotesLayout.visibility = View.GONE
                    upvoteValue.text = "+0"
                    upvoteText.text = "For 0 upvotes"
                } else {
                    upvotesLayout.visibility = View.VISIBLE
                    upvoteValue.text = String.format("+%s", levelDetails.upvotePoints)
                    upvoteText.text = String.format("For every %s upvotes", levelDetails.upvotes)
                }

                // A joining bonus of 0 leaves the layout's own text in place.
                if (levelDetails.joiningBonus != 0) joiningBonusValue.text = String.format("+%s", levelDetails.joiningBonus)

                correctAnswerValue.text = String.format("+%s", levelDetails.correctAnswerPoints)

                // Learning minutes become points at one per ten minutes with integer division, so
                // 45 minutes give "+4" and 0 minutes give "+0".
                valueText.text = if (levelDetails.learningMinutes == 0) "+0"
                else String.format("+%s", (levelDetails.learningMinutes / 10))

                nameText.text = String.format("For %s learning minutes", levelDetails.learningMinutes)
                correctAnswerText.text =
                    String.format("For %s correct answers", levelDetails.correctAnswers)
                // Content, test and correct-answer counts are written to the private user_level
                // preferences each time the sheet is filled.
                sharedPreferences.edit().putInt("content", levelDetails.content).apply()
                sharedPreferences.edit().putInt("test", levelDetails.test).apply()
                sharedPreferences.edit().putInt("correct_answers", levelDetails.correctAnswers).apply()
                myLearningLevelValue.text = "" + levelDetails.level
            }

        }

        binding.closeIcon.setOnClickListener { mSheetDialog.dismiss() }

        // The refer sheet opens over the level sheet through parentFragmentManager.
        binding.learnShareLayout.setOnClickListener {
            val sheet = ReferEarnBottomSheet()
            sheet.show(parentFragmentManager,"ReferEarn")
        }
        // The coupon row opens payment with the same fixed code the sheet displays.
        binding.couponCodeLayout.setOnClickListener {
            // Without a connection the no-internet dialog shows and the payment screen is not
            // opened.
            if (!CommonUtil.isConnectedToInternet(requireActivity())) {
                CommonUtil.showNoInternetDialog(requireActivity())
                return@setOnClickListener
            }

            // Category id and name come from preferences with "0" as default, and the course id is
            // always "0".
            val bundle = Bundle()
            bundle.putString("catId", defaultPreferences!!.getString("catId", "0"))
            bundle.putString("catName", defaultPreferences!!.getString("catName", "0"))
            bundle.putString("courseId", "0")
            val inviteCode = "STUDY200"
            bundle.putString("inviteCode", inviteCode)
            val intent = Intent(requireActivity(), PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }




    /**
     * Chooses between two layouts by showToolbar. True shows the no-data layout and hides the main
     * content; false hides the no-data layout. The sentence depends on the period: 1, 7 and 30
     * name the span, and 0 or any other value uses the string resource. For example,
     * showNoDataView(true, 7) reads "<name>, You have not attempted any tests in the last 7 days".
     */
    private fun showNoDataView(showToolbar: Boolean, noDataPeriod: Int) {
        val text: String = if (noDataPeriod == 0) userCacheManager.getUserName()
            .toString() + ", " + getString(R.string.you_have_not_attempted_any_test) else if (noDataPeriod == 1) {
            userCacheManager.getUserName()
                .toString() + ", You have not attempted any tests yesterday"
        } else if (noDataPeriod == 7) {
            userCacheManager.getUserName()
                .toString() + ", You have not attempted any tests in the last 7 days"
        } else if (noDataPeriod == 30) {
            userCacheManager.getUserName()
                .toString() + ", You have not attempted any tests in the last 30 days"
        } else {
            userCacheManager.getUserName()
                .toString() + ", " + getString(R.string.you_have_not_attempted_any_test)
        }
        // True comes from the empty activity counts (period 111), from a course-stats reply with
        // no results (the current duration) and from an empty category reply (period 2).
        if (showToolbar) {
            ViewVisibility.gone(binding.llMainCOntent)
            ViewVisibility.gone(binding.viewTop)
            ViewVisibility.visible(binding.clwatchVideo2)
            ViewVisibility.visible(binding.noDataLayout.root)
            // Period 111 hides the filters and parent and shows the empty-state art with "Continue
            // Learning"; other periods keep the parent and show the test art with the personalised
            // sentence.
            if (noDataPeriod == 111) {
                ViewVisibility.gone(binding.horizotalFIlterParent)
                ViewVisibility.gone(binding.parent)
                ViewVisibility.gone(binding.tvReportHeader)
                ViewVisibility.gone(binding.imageView3)
                ViewVisibility.gone(binding.allAnalysis)
                (binding.noDataLayout.ivNoData as ImageView).setImageResource(R.drawable.ic_emptystate)
                (binding.noDataLayout.tvNoData as TextView).text = "You don\u2019t have enough activity to generate analysis"
                binding.noDataLayout.tvButton.text = "Continue Learning"
            } else {
                ViewVisibility.visible(binding.parent)
                ViewVisibility.visible(binding.allAnalysis)
                (binding.noDataLayout.ivNoData as ImageView).setImageResource(R.drawable.ic_test)
                (binding.noDataLayout.tvNoData as TextView).text = text
                binding.noDataLayout.tvButton.text = getString(R.string.attempt_a_test)
            }

            // The button is made invisible after its text is chosen, and its listener still
            // receives the same period.
            ViewVisibility.invisible(binding.noDataLayout.tvButton)
            binding.noDataLayout.tvButton.setOnClickListener(
                MultiActionClickListener(
                    noDataPeriod,
                    this
                )
            )
        } else {
            ViewVisibility.gone(binding.clwatchVideo2)
            // With false, period 11 (from a category choice) only hides the no-data layout; every
            // other period also shows the parent and main content again.
            if (noDataPeriod == 11) {
                ViewVisibility.gone(binding.noDataLayout.root)
            } else {
                ViewVisibility.gone(binding.noDataLayout.root)
                ViewVisibility.visible(binding.parent)
                ViewVisibility.invisible(binding.viewTop)
                ViewVisibility.visible(binding.llMainCOntent)
            }
        }
    }

    /**
     * Builds the learn-and-earn sheet from layout_learn_and_earn, bound through
     * ToolbarBinding.bindReferral. The texts that contain the price are set only when a converted
     * price is stored; otherwise the layout's own texts remain. Showing the sheet is wrapped so
     * that an exception from show() only prints its trace.
     */
    private fun showReferralDemoDialog() {
        val reRoot: View = layoutInflater.inflate(R.layout.layout_learn_and_earn, null, false)
        val binding = ToolbarBinding.bindReferral(reRoot)
        firebaseAnalytics.logEvent("Popup_LearnEarn_view", null)
        (binding.userImage as TextView).setText(R.string.learn_earn)
        binding.notificationLayout.visibility = View.VISIBLE
        // The referral code is shown only when one is stored; it is read twice from preferences,
        // once for the check and once for the text.
        if (!TextUtils.isEmpty(defaultPreferences!!.getString("user_coupon_code", ""))) {
            val referralCode = defaultPreferences!!.getString("user_coupon_code", "")
            binding.titleView.text = referralCode
        }
        // All four price-related texts depend on this one stored value, so they are either all set
        // or all left as laid out.
        val price = defaultPreferences!!.getString("converted_earn_emoney", "")
        if (!TextUtils.isEmpty(price)) {
            var share = "Share ValmeRix app with your invite code and earn $price for every friend"
            (binding.notificationButton as TextView).text = CommonUtil.fromHtml(share)
            share =
                "<b>Invite your friends<br></b> to study<br> on ValmeRix App"
            (binding.rotateButton as TextView).text = CommonUtil.fromHtml(share)
            share = "<b>Friend signs up<br></b>using your<br>invite link/code"
            (binding.searchButton as TextView).text = CommonUtil.fromHtml(share)
            share =
                "You both get<br><b>$price as ValmeRix<br>Money</b>"
            (binding.shareButton as TextView).text = CommonUtil.fromHtml(share)
        }
        // A plain BottomSheetDialog on the activity, without a custom theme.
        val referralDemoDialog = BottomSheetDialog(requireActivity())
        referralDemoDialog.setContentView(binding.rootView)
        val bottomSheetBehavior = referralDemoDialog.behavior
        // Expanded at once, so the whole sheet shows without dragging.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // The three rows get three different listener classes, each with its own number, the
        // fragment and the dialog, so each can dismiss the sheet.
        binding.navButton.setOnClickListener(
            ClickDispatcher(13, this, referralDemoDialog)
        )
        binding.userLayout.setOnClickListener(
            CourseClickListener(
                12,
                this,
                referralDemoDialog
            )
        )
        binding.notificationLayout.setOnClickListener(
            CourseActionClickListener2(
                9,
                this,
                referralDemoDialog
            )
        )
        // The view event is logged only when show() returns normally.
        try {
            referralDemoDialog.show()
            firebaseAnalytics.logEvent("Share_popup1_view", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the main content and starts the shimmer with the app name filled in. Load paths call
     * it first, and the reply observers end it with one of the two stop methods below.
     */
    private fun startShimmerHideView() {
        binding.llMainCOntent.visibility = View.GONE
        (binding.shimmerLayout.tvAppName as TextView).text = CommonUtil.getAppName(requireContext())
        CommonUtil.startShimmer(binding.shimmerLayout.shimmerFrameLayout as ShimmerFrameLayout)
    }

    /**
     * Stops the shimmer and hides the content, the top view and the parent. In most places it is
     * paired with showNoDataView(true, …), which then shows the no-data layout.
     */
    private fun stopShimmerAndHideVIews() {
        CommonUtil.stopShimmer(binding.shimmerLayout.shimmerFrameLayout as ShimmerFrameLayout)
        binding.llMainCOntent.visibility = View.GONE
        binding.viewTop.visibility = View.GONE
        binding.parent.visibility = View.GONE
    }

    /**
     * Stops the shimmer and shows the tab strip and the main content. It leaves the no-data layout
     * to showNoDataView.
     */
    private fun stopShimmerAndShowView() {
        CommonUtil.stopShimmer(binding.shimmerLayout.shimmerFrameLayout as ShimmerFrameLayout)
        binding.tabAnaylContent.visibility = View.VISIBLE
        binding.llMainCOntent.visibility = View.VISIBLE
    }

    // Returns the name of the test whose accuracy (chartId 1) or percentile (chartId 2) equals the value
    fun getTitle(value: Float, chartId: Int): String? {
        // Matches by value, not by position, so two tests with the same accuracy both show the
        // first one found in reversed order; with no match the result is "". testArrayListReversed
        // must already be filled by a reply, or `!!` throws.
        for (r in testArrayListReversed!!) {
            when (chartId) {
                1 -> if (value == r.getAccuracy()
                        .toFloat()
                ) return r.getTestName()

                2 -> if (value == r.getPercentile()
                        .toFloat()
                ) return r.getTestName()

                else -> {}
            }
        }
        return ""
    }

    /**
     * Scrolls the tab strip so a chosen tab near the edges stays in view. From position 3 on it
     * scrolls to i + 2, and at list size − 4 it scrolls back to i − 3. For 12 tabs and i = 8 the
     * first request targets 10 and the second targets 5, which is issued last.
     */
    fun highlightPosition(i: Int) {
        if (i >= 3) {
            Log.d("AnalysisActivity", "highlightPosition: ---->4")
            val layoutManager = binding.tabAnaylContent.layoutManager
            if (layoutManager != null) layoutManager.smoothScrollToPosition(
                binding.tabAnaylContent,
                null,
                i + 2
            )
        }
        // With no list the comparison is with 0, so only position 0 takes the second branch.
        val responseList = mResponseList
        if (i == (if (responseList != null) responseList.size - 4 else 0)) {
            val layoutManager = binding.tabAnaylContent.layoutManager
            if (layoutManager != null) layoutManager.smoothScrollToPosition(
                binding.tabAnaylContent,
                null,
                i - 3
            )
        }
    }






    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Inflates without attaching, since the container adds the returned root, and keeps the
     * binding for every later method.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AnalysisBinding.bind(inflater.inflate(R.layout.analysis, container, false))
        return binding.root
    }

    /** The screen's helpers, then its observers and requests (initFragment sets up the user), then its views. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // firebaseAnalytics and defaultPreferences must be set before initFragment and initViews,
        // whose handlers and observers read them.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        defaultPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(requireContext())
        // catName has to be read before initViews, which picks the title from it.
        catName = defaultPreferences?.getString("catName", null)
        // initFragment creates userCacheManager, which initViews reads for the user name, so the
        // two calls must stay in this order.
        initFragment()
        initViews()
    }

    /**
     * Starts the tab shimmer, reads the host mode, fires the course-list and activity-count
     * requests, subscribes to the host's day and category filters, then registers every reply
     * observer. Requests go out before their observers exist; LiveData hands its latest value to a
     * new observer once it is active, so a reply that has already arrived is still delivered.
     */
    fun initFragment() {
        // This shimmer covers the course tabs until the course-list reply stops it.
        CommonUtil.startShimmer(binding.tabShimmer.shimmerFrameLayout2 as ShimmerFrameLayout)
        CommonUtil.setupActivity(requireActivity())
        // Bundle.getBoolean gives false for a missing key, so null results only when there are no
        // arguments at all.
        isFromMyAnalysis = arguments?.getBoolean("IS_NOT_SHOW_TOP")
        Log.d("AnalysisActivity", "initialize22: ..." + isFromMyAnalysis)
        // posts 0 so the tab position starts at the overall tab; the observer registered at the
        // end of this method receives it later on the main thread.
        coursePosLiveData.postValue(0)
        // The clear runs while the lists may still be null, then initializeList creates them along
        // with userCacheManager, which the two requests next depend on.
        clearAnalysisPrvsData()
        initializeList()
        observeDataForCourseListOfAttemptedTest()
        observeGetUserAnalyticCount()
        // The host casts sit in a try, so a host of another type only prints its trace; the reply
        // observers below are still registered either way.
        try {
            // RecommendedTestActivity host: the fragment's toolbar and app bar are hidden and the
            // host's filter LiveData drives reloads. The else branch repeats the same handling for
            // a BaseFragActivity host. A value the host already holds is delivered once the view
            // starts, so an earlier choice is applied once.
            if (isFromMyAnalysis != null && isFromMyAnalysis != false) {
                binding.toolbarLayout.root.visibility = GONE
                binding.appBarLayout.visibility = GONE
                (activity as RecommendedTestActivity).daysLiveData
                    .observe(viewLifecycleOwner) { position: Int? ->
                        Log.e("eeeeee", "positionFIlterTime  observing")
                        if (position != null) {
                            Log.d("AnalysisActivity", "onItemClickOfDays: ..." + position)
                            // Each day choice starts by assuming no stats request, hides the
                            // no-data layout with period 10 and shows the shimmer.
                            shouldCallboth = false
                            showNoDataView(false, 10)
                            startShimmerHideView()
                            // Positions 1 to 3 map to 1, 7 and 30 days; 0 resets to all time; any
                            // other position only shows the "All Time" label and reloads nothing.
                            when (position) {
                                3 -> {
                                    binding.tvSelectedTime.text = allTimeTist?.get(3)
                                    selectedDuration = 30
                                    shouldCallboth = true
                                    // The day position is also used as an index into the course
                                    // tabs. With five tabs, position 3 takes tab 3's courseId;
                                    // with three tabs the index is out of range, responseData is
                                    // null and courseId becomes "0".
                                    val responseData =
                                        if (position == -1 || position >= mResponseList!!.size) null else mResponseList!![position]
                                    // isEmpty on courseId.toString() runs before the null check;
                                    // for a null id toString gives "null", not empty, so the null
                                    // check is the test that decides.
                                    if (responseData != null && !TextUtils.isEmpty(responseData.courseId
                                            .toString()) && responseData.courseId != null
                                    ) {
                                        if (analysesArr != null) analysesArr!!.clear()
                                        courseId = responseData.courseId.toString()
                                    } else {
                                        ViewVisibility.gone(binding.cvInsights)
                                        if (analysesArr != null) analysesArr!!.clear()
                                        courseId = "0"
                                    }
                                }

                                2 -> {
                                    binding.tvSelectedTime.text = allTimeTist?.get(2)
                                    selectedDuration = 7
                                    shouldCallboth = true
                                    val responseData =
                                        if (position == -1 || position >= mResponseList!!.size) null else mResponseList!![position]
                                    if (responseData != null && !TextUtils.isEmpty(responseData.courseId
                                            .toString()) && responseData.courseId != null
                                    ) {
                                        ViewVisibility.gone(binding.cvInsights)
                                        if (analysesArr != null) analysesArr!!.clear()
                                        courseId = responseData.courseId.toString()
                                    } else {
                                        ViewVisibility.gone(binding.cvInsights)
                                        if (analysesArr != null) analysesArr!!.clear()
                                        courseId = "0"
                                    }
                                }

                                1 -> {
                                    binding.tvSelectedTime.text = allTimeTist?.get(1)
                                    selectedDuration = 1
                                    shouldCallboth = true
                                    val responseData =
                                        if (position == -1 || position >= mResponseList!!.size) null else mResponseList!![position]
                                    if (responseData != null && !TextUtils.isEmpty(responseData.courseId
                                            .toString()) && responseData.courseId != null
                                    ) {
                                        ViewVisibility.gone(binding.cvInsights)
                                        courseId = responseData.courseId.toString()
                                    } else {
                                        ViewVisibility.gone(binding.cvInsights)
                                        if (analysesArr != null) analysesArr!!.clear()
                                        courseId = "0"
                                    }
                                }

                                // Position 0 resets weak-topic paging and reloads everything
                                // through the activity-count request, so no separate stats request
                                // is needed here.
                                0 -> {
                                    ViewVisibility.visible(binding.attemptAnaParent)
                                    mViewModel.page = 0
                                    binding.tvSelectedExam.text = "All Exams"
                                    binding.rlAllTimeFilter.isSelected = false
                                    selectedDuration = 0
                                    binding.tvSelectedTime.text = allTimeTist?.get(0)
                                    Log.d("AnalysisActivity", "onItemClickOfDays: --0")
                                    clearAnalysisPrvsData()
                                    observeGetUserAnalyticCount()
                                    shouldCallboth = false
                                }

                                else -> binding.tvSelectedTime.text = allTimeTist?.get(0)
                            }
                            // The time row looks selected for every choice except position 0,
                            // because position 0 always sets the duration to 0.
                            binding.rlAllTimeFilter.isSelected = !(position == 0 && selectedDuration == 0)
                            // For 1, 7 and 30 days the attempt section and course filter are
                            // hidden and the stored category is reset, then stats and the first
                            // weak-topic page are requested for the chosen course and days.
                            if (shouldCallboth == true) {
                                ViewVisibility.gone(binding.attemptAnaParent)
                                ViewVisibility.gone(binding.filterCourse)
                                defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
                                Log.d(
                                    "AnalysisActivity",
                                    "onItemClickOfDays: -----shouldCallboth-----"
                                )
                                observeCourseState(courseId, selectedDuration)
                                observeWeakTopic(courseId, selectedDuration, 0)
                            }
                        }
                    }

                (activity as RecommendedTestActivity).categoryLiveData.observe(
                    viewLifecycleOwner
                ) { mSelectedCat: FilterCat? ->
                    Log.e("eeeeee", "positionFIlterCategory  observing")
                    // A null category, such as before any choice has been made, is ignored.
                    if (mSelectedCat == null) return@observe
                    Log.d("AnalysisActivity", "onItemClickOfCatogary: ----#" + mSelectedCat.position)
                    startShimmerHideView()
                    showNoDataView(false, 11)
                    // Position 0 returns to all exams: the filters reset and everything reloads
                    // through the count request. Any other category clears the lists, resets the
                    // stored time choice, hides the time row and asks for that category's stats.
                    if (mSelectedCat.position == 0) {
                        ViewVisibility.visible(binding.attemptAnaParent)
                        ViewVisibility.visible(binding.rlAllTimeFilter)
                        binding.rlAllTimeFilter.isSelected = false
                        selectedDuration = 0
                        binding.tvSelectedTime.text = allTimeTist?.get(0)
                        Log.d("AnalysisActivity", "onItemClickOfCatogary: ==========0000")
                        binding.filterCourse.isSelected = false
                        binding.tvSelectedExam.text = "All Exams"
                        Log.d("AnalysisActivity", "onItemClickOfCatogary: ----------")
                        ViewVisibility.visible(binding.weakTestParent)
                        clearAnalysisPrvsData()
                        observeGetUserAnalyticCount()
                        shouldCallboth = false
                    } else {
                        // The weak-topic section is hidden for a single category, since no
                        // weak-topic request is made on this path.
                        clearAnalysisPrvsData()
                        defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
                        ViewVisibility.gone(binding.attemptAnaParent)
                        ViewVisibility.gone(binding.rlAllTimeFilter)
                        binding.tvSelectedExam.text = mSelectedCat.name
                        binding.filterCourse.isSelected = true
                        observeCourseStateByCategory(
                            "0",
                            0,
                            mSelectedCat.id.toString()
                        )
                        ViewVisibility.gone(binding.weakTestParent)
                    }
                }
            } else {
                (activity as BaseFragActivity).daysLiveData.observe(
                    viewLifecycleOwner
                ) { position: Int? ->
                    if (position == null) return@observe
                    Log.d("AnalysisActivity", "onItemClickOfDays: ..." + position)
                    shouldCallboth = false
                    showNoDataView(false, 10)
                    startShimmerHideView()
                    // Same cases as the RecommendedTestActivity branch, with the same day mapping
                    // and course lookup by position.
                    when (position) {
                        3 -> {
                            binding.tvSelectedTime.text = allTimeTist?.get(3)
                            selectedDuration = 30
                            shouldCallboth = true
                            val responseData =
                                if (position == -1 || position >= mResponseList!!.size) null else mResponseList!![position]
                            if (responseData != null && !TextUtils.isEmpty(responseData.courseId
                                    .toString()) && responseData.courseId != null
                            ) {
                                if (analysesArr != null) analysesArr!!.clear()
                                courseId = responseData.courseId.toString()
                            } else {
                                ViewVisibility.gone(binding.cvInsights)
                                if (analysesArr != null) analysesArr!!.clear()
                                courseId = "0"
                            }
                        }

                        2 -> {
                            binding.tvSelectedTime.text = allTimeTist?.get(2)
                            selectedDuration = 7
                            shouldCallboth = true
                            val responseData =
                                if (position == -1 || position >= mResponseList!!.size) null else mResponseList!![position]
                            if (responseData != null && !TextUtils.isEmpty(responseData.courseId
                                    .toString()) && responseData.courseId != null
                            ) {
                                ViewVisibility.gone(binding.cvInsights)
                                if (analysesArr != null) analysesArr!!.clear()
                                courseId = responseData.courseId.toString()
                            } else {
                                ViewVisibility.gone(binding.cvInsights)
                                if (analysesArr != null) analysesArr!!.clear()
                                courseId = "0"
                            }
                        }

                        1 -> {
                            binding.tvSelectedTime.text = allTimeTist?.get(1)
                            selectedDuration = 1
                            shouldCallboth = true
                            val responseData =
                                if (position == -1 || position >= mResponseList!!.size) null else mResponseList!![position]
                            if (responseData != null && !TextUtils.isEmpty(responseData.courseId
                                    .toString()) && responseData.courseId != null
                            ) {
                                ViewVisibility.gone(binding.cvInsights)
                                courseId = responseData.courseId.toString()
                            } else {
                                ViewVisibility.gone(binding.cvInsights)
                                if (analysesArr != null) analysesArr!!.clear()
                                courseId = "0"
                            }
                        }

                        0 -> {
                            ViewVisibility.visible(binding.attemptAnaParent)
                            mViewModel.page = 0
                            binding.tvSelectedExam.text = "All Exams"
                            binding.rlAllTimeFilter.isSelected = false
                            selectedDuration = 0
                            binding.tvSelectedTime.text = allTimeTist?.get(0)
                            Log.d("AnalysisActivity", "onItemClickOfDays: --0")
                            clearAnalysisPrvsData()
                            observeGetUserAnalyticCount()
                            shouldCallboth = false
                        }

                        else -> binding.tvSelectedTime.text = allTimeTist?.get(0)
                    }
                    // As above, only position 0 leaves the time row unselected.
                    binding.rlAllTimeFilter.isSelected = !(position == 0 && selectedDuration == 0)
                    // The stats and weak-topic requests run only after a 1-, 7- or 30-day choice.
                    if (shouldCallboth == true) {
                        ViewVisibility.gone(binding.attemptAnaParent)
                        ViewVisibility.gone(binding.filterCourse)
                        defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
                        Log.d("AnalysisActivity", "onItemClickOfDays: -----shouldCallboth-----")
                        observeCourseState(courseId, selectedDuration)
                        observeWeakTopic(courseId, selectedDuration, 0)
                    }
                }
                (activity as BaseFragActivity).categoryLiveData.observe(
                    viewLifecycleOwner
                ) { mSelectedCat: FilterCat? ->
                    if (mSelectedCat == null) return@observe
                    Log.d("AnalysisActivity", "onItemClickOfCatogary: ----#" + mSelectedCat.position)
                    startShimmerHideView()
                    showNoDataView(false, 11)
                    // Same category handling as the RecommendedTestActivity branch.
                    if (mSelectedCat.position == 0) {
                        ViewVisibility.visible(binding.attemptAnaParent)
                        ViewVisibility.visible(binding.rlAllTimeFilter)
                        binding.rlAllTimeFilter.isSelected = false
                        selectedDuration = 0
                        binding.tvSelectedTime.text = allTimeTist?.get(0)
                        Log.d("AnalysisActivity", "onItemClickOfCatogary: ==========0000")
                        binding.filterCourse.isSelected = false
                        binding.tvSelectedExam.text = "All Exams"
                        Log.d("AnalysisActivity", "onItemClickOfCatogary: ----------")
                        ViewVisibility.visible(binding.weakTestParent)
                        clearAnalysisPrvsData()
                        observeGetUserAnalyticCount()
                        shouldCallboth = false
                    } else {
                        clearAnalysisPrvsData()
                        defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
                        ViewVisibility.gone(binding.attemptAnaParent)
                        ViewVisibility.gone(binding.rlAllTimeFilter)
                        binding.tvSelectedExam.text = mSelectedCat.name
                        binding.filterCourse.isSelected = true
                        observeCourseStateByCategory(
                            "0",
                            0,
                            mSelectedCat.id.toString()
                        )
                        ViewVisibility.gone(binding.weakTestParent)
                    }
                }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            Log.d("AnalysisActivity", "onStart: /.")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The course title line starts hidden; onCourseItemClicked shows it for a specific course.
        binding.pageTitleTv.visibility = GONE


        // Fills the course tabs. Only a 200 reply with a non-empty list replaces them. A non-200
        // reply clears the tab list and stops the shimmer, null data only stops the shimmer, and a
        // null body changes nothing.
        mViewModel.getCourseListOfAttemptedTestLiveData.observe(viewLifecycleOwner){
            Log.e("eeeeee", "etCourseListOfAttemptedTestLiveDa  observing")
            if (it!=null){
                // Checks the Retrofit status code before reading the body; the body is then cast
                // to ResponseCoursesListForStatsFilter.
                if (it.code()==200){
                    val response1 = it.body() as ResponseCoursesListForStatsFilter?
                    if (response1 != null) {
                        if (response1.data != null) {
                            if (response1.data?.isNotEmpty() == true) {
                                mResponseList?.clear()
                                mResponseList?.addAll(response1.data!!)
                                // Inserting the blank item at 0 after addAll shifts every server
                                // course by one, so three courses become tabs 1 to 3.
                                mResponseList?.add(0, CoursesListForStatsFilterData())
                                mHeaderAdapter.setData(mResponseList)
                                CommonUtil.stopShimmer(binding.tabShimmer.shimmerFrameLayout2 as ShimmerFrameLayout)
                                binding.tabAnaylContent.visibility = VISIBLE
                            } else {
                                binding.tabAnaylContent.visibility = GONE
                                CommonUtil.stopShimmer(binding.tabShimmer.shimmerFrameLayout2 as ShimmerFrameLayout)
                            }
                        }
                        // Runs for any non-null reply body, whether or not the list was empty.
                        CommonUtil.stopShimmer(binding.tabShimmer.shimmerFrameLayout2 as ShimmerFrameLayout)
                    }
                }else{
                    // The shimmer stops even on failure, so the tab area does not stay in its
                    // loading state.
                    mResponseList?.clear()
                    CommonUtil.stopShimmer(binding.tabShimmer.shimmerFrameLayout2 as ShimmerFrameLayout)
                }
            }
        }

        // Fills the overall sections from ResponseNewAnalysis. Each section hides when its field
        // is missing, and the pie, insights and no-test layout follow the counts. A 200 reply ends
        // with the content shown.
        mViewModel.getAnalysisNewLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code() == 200) {
                    Log.e("eeeeee", "getAnalysisViewModelNew  observing" + it.body())
                    if (it.body() != null) {
                        val response2 = it.body() as ResponseNewAnalysis?
                        if (response2 != null) {
                            // A learning time of "0" or null hides the learning card.
                            if (response2.learningTime != "0" && response2.learningTime != null) {
                                binding.learningTimeCardParent.visibility = VISIBLE
                                binding.tvLearningTime.text = response2.learningTime + " "
                                binding.tvLearningTimeUnit.text = response2.timeSpent
                                binding.tvLearningTimeDesc.text = response2.learningTimeText
                            } else {
                                binding.learningTimeCardParent.visibility = GONE
                            }

                            // Any testsAttempted text that starts with "0" counts as no tests: the
                            // analysis cards hide and the no-test layout with its attempt prompt
                            // shows.
                            if (response2.testsAttempted.startsWith("0")) {
                                binding.accAnalysisParent.visibility = GONE
                                binding.rankAnalysisParent.visibility = GONE
                                binding.timeAnaParent.visibility = GONE
                                binding.cvInsights.visibility = GONE
                                binding.noTestLayout.visibility = VISIBLE
                                binding.noDataLayout.noDataParent.visibility = VISIBLE
                                (binding.noDataLayout.tvNoDataTitle as TextView).text = getString(R.string.you_havnt_attempted_any_tests)
                                binding.noDataLayout.tvNoDataAction.text = getString(R.string.attempt_a_test)
                            } else {
                                binding.accAnalysisParent.visibility = VISIBLE
                                binding.rankAnalysisParent.visibility = VISIBLE
                                binding.timeAnaParent.visibility = VISIBLE
                                binding.cvInsights.visibility = VISIBLE
                                binding.noTestLayout.visibility = GONE
                                binding.noDataLayout.noDataParent.visibility = GONE
                                (binding.noDataLayout.tvNoDataTitle as TextView).text = getString(R.string.you_havnt_attempted_any_tests)
                                binding.noDataLayout.tvNoDataAction.text = getString(R.string.attempt_a_test)
                            }

                            // Null, empty and single-space accuracy all hide the accuracy section.
                            if (response2.accuracy != null && response2.accuracy != "" && response2.accuracy != " ") {
                                firebaseAnalytics.logEvent(
                                    "Analysis_percentile_variation_view",
                                    null
                                )
                                // The percent sign is appended to the accuracy. Below, for 50
                                // total, 30 correct and 12 incorrect, unAttempted becomes 50 − 42
                                // = 8, the third pie slice.
                                binding.tvAccuracy.text = response2.accuracy + "% "
                                // Unattempted stays 0 when the total or either count is missing
                                unAttempted = response2.totalQuestions?.toInt()?.minus(
                                    response2.incorrectCount?.toInt()?.let { incorrectCount ->
                                        response2.correctCount?.toInt()?.plus(incorrectCount)
                                    } ?: 0
                                ) ?: 0
                                binding.tvAccuracyDesc.text =
                                    "You answered " + response2.correctCount + " questions correctly out of " + response2.totalQuestions + " "
                                // tvIncorrect first gets the accuracy and is replaced by the
                                // incorrect count when correctIncorrect is present.
                                binding.tvIncorrect.text = response2.accuracy + " %"
                                if (!TextUtils.isEmpty(response2.correctIncorrect)) {
                                    // correctIncorrect is read as "correct:incorrect"; "18 : 6"
                                    // gives correct 18 and incorrect 6 once the spaces are
                                    // trimmed.
                                    val accuracy =
                                        response2.correctIncorrect!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                    correct = accuracy[0].trim { it <= ' ' }.toInt()
                                    incorrect = accuracy[1].trim { it <= ' ' }.toInt()
                                    binding.tvCorrect.text = correct.toString()
                                    binding.tvIncorrect.text = incorrect.toString()
                                }
                            } else {
                                binding.accAnalysisParent.visibility = GONE
                            }
                            // An empty or null percentile hides the rank section.
                            if (response2.percentile != "" && response2.percentile != null) {
                                binding.tvRank.text = response2.percentile
                                // Total students are recovered from studentsBelow and percentile.
                                // For example, 40 below at percentile 80 gives 40 / 20 × 100 =
                                // 200, and 200 × 80 / 100 = 160 scoring less. A percentile of 100
                                // would divide by zero: there the students below are all of them.
                                val totalNumOfStudents =
                                    if (response2.percentile!!.toFloat() == 100f) response2.studentsBelow?.toFloat() else
                                    response2.studentsBelow?.toFloat()
                                        ?.div(100 - response2.percentile!!.toFloat())?.times(100)
                                val scoringLessThanYou: Float? = totalNumOfStudents?.times(
                                    response2.percentile!!.toFloat()
                                )?.div(100)
                                Log.d(
                                    "AnalysisActivity",
                                    "onCreate: -totalNumOfStudent1--" + totalNumOfStudents
                                )
                                // Both counts are cut down to whole numbers by toInt, so 159.9
                                // shows as 159.
                                binding.tvScoringLess.text =
                                    "${scoringLessThanYou?.toInt()} students (out of ${totalNumOfStudents?.toInt()}) are scoring less than you"
                                binding.tvStudentsBelow.text = response2.studentsBelow
                                binding.tvPercentile.text = response2.percentile
                            } else {
                                binding.rankAnalysisParent.visibility = GONE
                            }
                            // An empty or null average time hides the time section.
                            if (response2.averageTime != null && response2.averageTime != "") {
                                binding.tvTimeTitle.text = response2.averageTime
                                binding.tvAvgTime.text = response2.averageTime
                                binding.tvTimeSpent.text = response2.timeSpent
                            } else {
                                binding.timeAnaParent.visibility = GONE
                            }
                            // attemptPercentage is checked for null before isBlank, so `!!` on the
                            // result is reached only with a value.
                            if (response2.attemptPercentage != null && !response2.attemptPercentage
                                    ?.isBlank()!!
                            ) {
                                binding.tvAttemptPercent.text = "${response2.attemptPercentage}%"
                                // The attempt count shows totalQuestions over maxQuestions, e.g.
                                // "40/60".
                                binding.tvAttemptCount.text = "${response2.totalQuestions}/${response2.maxQuestions}"
                                binding.tvAttemptDesc.text =
                                    "You have attempted ${response2.attemptedQuestions} questions in ${response2.testsAttempted} tests "
                                binding.tvTimeDesc.text = "You are a quick thinker!"
                                binding.tvTestCount.text = response2.testsAttempted
                            } else {
                                binding.attemptAnaParent.visibility = GONE
                            }
                            // The insights card hides only when both lists are present and empty;
                            // a null list counts as not empty, so its section stays visible.
                            if (response2.badInsights?.isEmpty() == true && response2.goodInsights?.isEmpty() == true) {
                                binding.cvInsights.visibility = GONE
                            } else {
                                binding.cvInsights.visibility = VISIBLE
                            }
                            // Each section is shown when its list is null or non-empty, but lines
                            // are collected only from a non-null list.
                            if (response2.goodInsights?.isEmpty() == true) {
                                binding.rlTheGood.visibility = GONE
                            } else {
                                binding.rlTheGood.visibility = VISIBLE
                                response2.goodInsights?.let { insights -> insightGoodNew?.addAll(insights) }
                            }
                            if (response2.badInsights?.isEmpty() == true) {
                                binding.rlTheBad.visibility = GONE
                            } else {
                                binding.rlTheBad.visibility = VISIBLE
                                response2.badInsights?.let { insights -> insightBadNew?.addAll(insights) }
                            }
                            totalAttmptedQest = response2.attemptedQuestions

                            // Null, "" and "0" all count as empty for both counts.
                            val correctEmpty =
                                response2.correctCount == "0" || response2.correctCount == "" || response2.correctCount == null
                            val incorrectEmpty =
                                response2.incorrectCount == "0" || response2.incorrectCount == "" || response2.incorrectCount == null

                            // When both counts are empty the pie and its title hide. Otherwise the
                            // pie is drawn with unAttempted as the third slice and the no-data
                            // layout is hidden through period 0.
                            if (correctEmpty && incorrectEmpty) {
                                //  No data → hide both
                                binding.cvPieChartParent.visibility = GONE
                                binding.tvAccuracyChart.visibility = GONE
                            } else {
                                //  Valid data → show and bind
                                setupAnanlysisChart(
                                    response2.correctCount?.toInt(),
                                    response2.incorrectCount?.toInt(),
                                    unAttempted
                                )
                                binding.cvPieChartParent.visibility = VISIBLE
                                binding.tvAccuracyChart.visibility = VISIBLE
                                showNoDataView(false, 0)
                            }

                            // Layout managers and adapters are replaced on every reply.
                            binding.rvGoodInsights.layoutManager =
                                LinearLayoutManager(requireContext())
                            binding.rvBadInsights.layoutManager =
                                LinearLayoutManager(requireContext())
                            // A null insight list leaves its list with no adapter, so it shows
                            // nothing.
                            goodInsightAdapter =
                                if (response2.goodInsights != null) response2.goodInsights
                                    ?.let { BulletListAdapter(it) } else null
                            badInsightAdapter =
                                if (response2.badInsights != null) response2.badInsights
                                    ?.let { BulletListAdapter(it) } else null
                            binding.rvGoodInsights.adapter = goodInsightAdapter
                            binding.rvBadInsights.adapter = badInsightAdapter
                            stopShimmerAndShowView()
                        }
                    } else {
                        // A 200 reply without a body stops the shimmer and hides the content.
                        stopShimmerAndHideVIews()
                    }
                } else {
                    // A non-200 reply stops the view inside binding.contentShimmer, not the
                    // shimmerLayout view that startShimmerHideView starts.
                    CommonUtil.stopShimmer(binding.contentShimmer.shimmerFrameLayout as ShimmerFrameLayout)
                }
            }
        }

        try {
            // Reply to the activity-count request, which starts every full load. It sets the
            // horizontal filter, then shows the empty state or starts filterDataFromApiCommon and
            // fills the three counts.
            mViewModel.getAnalyticCountLiveData.observe(viewLifecycleOwner){
                if (it != null) {
                    if (it.code() == 200) {
                        val response = it.body() as AnalyticCount?
                        if (response != null) {
                            // A count missing from the reply is read as 0.
                            response.testAttempted = response.testAttempted ?: 0
                            response.docRead = response.docRead ?: 0
                            response.videoWatched = response.videoWatched ?: 0
                            // After the defaults above, each flag simply says whether that count
                            // is 0.
                            val emptyTest =
                                response.testAttempted == null || response.testAttempted == 0 && response.testAttempted != null
                            val emptyDoc =
                                response.docRead == null || response.docRead == 0 && response.docRead != null
                            val emptyVideo =
                                response.videoWatched == null || response.videoWatched == 0 && response.videoWatched != null

                            // Missing counts were set to 0 at the top, so `!!` never throws; the flags
                            // above allow for nulls. The horizontal filter is shown only for at
                            // least 2 tests and at least 5 docs plus videos.
                            if (response.testAttempted!! >= 2 && response.docRead!! + response.videoWatched!! >= 5) {
                                //show recomended lvl
                                ViewVisibility.visible(binding.horizotalFIlterParent)
                            } else {
                                ViewVisibility.gone(binding.horizotalFIlterParent)
                            }
                            // All three at 0 shows the empty state with period 111 and stops
                            // loading; otherwise the full load starts and the activity caption is
                            // chosen.
                            if (emptyTest && emptyDoc && emptyVideo) {
                                //no data found
                                showNoDataView(true, 111)
                                stopShimmerAndHideVIews()
                            } else {
                                Log.d("AnalysisActivity", "onCreate: .......3")
                                // Every full load goes for all courses and all time, from the
                                // first weak-topic page.
                                filterDataFromApiCommon("0", 0, true)
                                // The caption names the largest count. Ties pick videos, except
                                // docs tying with tests above videos, which picks docs. For
                                // example, 4 tests, 4 videos and 2 docs give the videos text,
                                // while 3 docs, 3 tests and 1 video give the docs text.
                                if (response.testAttempted!! > response.docRead!! && response.testAttempted!! > response.videoWatched!!) {
                                    binding.tvLikeActivity.text = getString(R.string.like_attempting_test)
                                } else if (response.docRead!! > response.testAttempted!! && response.docRead!! > response.videoWatched!!) {
                                    binding.tvLikeActivity.text = getString(R.string.like_view_docs)
                                } else if (response.videoWatched!! > response.testAttempted!! && response.videoWatched!! > response.docRead!!) {
                                    binding.tvLikeActivity.text = getString(R.string.like_watching_videos)
                                } else if ((response.videoWatched == response.docRead) && (response.videoWatched == response.testAttempted)) {
                                    binding.tvLikeActivity.text = getString(R.string.like_watching_videos)
                                } else if ((response.videoWatched == response.testAttempted) && response.videoWatched!! > response.docRead!! && response.testAttempted!! > response.docRead!!) {
                                    binding.tvLikeActivity.text = getString(R.string.like_watching_videos)
                                } else if ((response.docRead == response.testAttempted) && response.docRead!! > response.videoWatched!! && response.testAttempted!! > response.videoWatched!!) {
                                    binding.tvLikeActivity.text = getString(R.string.like_view_docs)
                                } else if ((response.docRead == response.videoWatched) && response.docRead!! > response.testAttempted!! && response.videoWatched!! > response.testAttempted!!) {
                                    binding.tvLikeActivity.text = getString(R.string.like_watching_videos)
                                }
                                // The counts show as numbers even when they are 0.
                                binding.tvTestsAttempted.text = response.testAttempted.toString()
                                binding.tvDocsViewed.text = response.docRead.toString()
                                binding.tvVideosWatched.text = response.videoWatched.toString()
                                // Labels switch to singular wording only when a count is exactly
                                // 1.
                                if (response.videoWatched != null && response.videoWatched == 1) {
                                    binding.tvVideosLabel.text = "Video\nwatched"
                                }
                                if (response.docRead != null && response.docRead == 1) {
                                    binding.tvDocsLabel.text = "Doc\nviewed"
                                }
                                if (response.testAttempted != null && response.testAttempted == 1) {
                                    binding.tvTestsLabel.text = "Test\nattempted"
                                }
                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("AnalysisActivity", "onStart: " + e.message)
        }

        // Fills the screen for one course or one day filter from CourseStats. The pie comes from
        // correct and incorrect, the line and bar charts from up to ten results, then counts,
        // times and rank text follow. With no results it stops loading and shows the no-data view
        // for the current duration.
        mViewModel.getCourseStatsLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.code() == 200) {
                    val response = it.body() as CourseStats?
                    if (response != null) {
                        // binding.run lets the view fields below be named without the binding
                        // prefix.
                        binding.run {
                            test?.clear()
                            contents?.clear()
                            // correct and incorrect arrive as text and are turned with toInt. When
                            // both are 0 the pie hides; otherwise unattempted = attemptedQuestions
                            // − (correct + incorrect), so 20 attempted, 12 correct and 5 incorrect
                            // give 3.
                            if (response.correct.toInt() == 0 && response.incorrect.toInt() == 0) {
                                //no correct incorrect
                                cvPieChartParent.visibility = GONE
                                testQyestAnaHTv.visibility = GONE
                            } else {
                                cvPieChartParent.visibility = VISIBLE
                                testQyestAnaHTv.visibility = VISIBLE
                                showNoDataView(false, 3)
                                setupAnanlysisChart(
                                    response.correct.toInt(),
                                    response.incorrect.toInt(),
                                    response.attemptedQuestions - (response.correct.toInt() + response.incorrect.toInt())
                                )
                            }
                            // Both a null list and an empty list go to the no-results branch.
                            if (response.results != null && response.results?.size != 0) {
                                testArrayList?.clear()
                                testArrayList?.addAll(response.results!!)
                                val entries: ArrayList<Entry> =
                                    ArrayList<Entry>()
                                val barEntries: ArrayList<BarEntry> =
                                    ArrayList<BarEntry>()
                                val barEntries1: ArrayList<BarEntry> =
                                    ArrayList<BarEntry>()
                                testArrayListReversed = ArrayList<Test>()
                                // n caps the charts at ten tests, taken from the start of the
                                // results and then reversed, so with results A, B and C the points
                                // 1 to 3 are C, B and A.
                                val n = 10
                                val cappedSize = min(testArrayList!!.size, n)
                                for (i in 0 until cappedSize) {
                                    val test = testArrayList?.get(i)
                                    if (test != null) testArrayListReversed?.add(test)
                                    Log.e(
                                        "chart",
                                        "percentage" + test?.percentage + "  _accuracy" + test?.accuracy + "__percentile" + test?.percentile
                                    )
                                }
                                // Reversing in place puts the first result at the last x.
                                testArrayListReversed?.let { Collections.reverse(it) }

                                // Each test becomes x = i + 1. Empty or non-numeric values become
                                // 0, and negative ones are raised to 0 by max.
                                for ((i, test) in testArrayListReversed!!.withIndex()) {
                                    val percentileValue =
                                        if (!TextUtils.isEmpty(test.percentile)) if (CommonUtil.isNumeric(test.percentile)) test.percentile!!
                                            .toDouble()
                                            .toFloat() else 0f else 0f
                                    val percentageValue =
                                        if (!TextUtils.isEmpty(test.percentage)) if (CommonUtil.isNumeric(test.percentage)) test.percentage!!
                                            .toDouble()
                                            .toFloat() else 0f else 0f
                                    val _accuracyValue =
                                        if (!TextUtils.isEmpty(test.accuracy)) if (CommonUtil.isNumeric(test.accuracy)) test.accuracy!!
                                            .toDouble()
                                            .toFloat() else 0f else 0f

                                    // The line shows the percentage, while the bars show accuracy
                                    // and percentile for the same test at the same x.
                                    entries.add(
                                        Entry(
                                            (i + 1).toFloat(),
                                            max(0.0f, percentageValue)
                                        )
                                    )
                                    barEntries.add(
                                        BarEntry(
                                            i + 1.0f,
                                            max(0.0f, _accuracyValue)
                                        )
                                    )
                                    barEntries1.add(
                                        BarEntry(
                                            i + 1.0f,
                                            max(0.0f, percentileValue)
                                        )
                                    )
                                }
                                // The chart cards show whenever there is at least one result.
                                cvPercentageChartParent.visibility = VISIBLE
                                perOverDescTv.visibility = VISIBLE
                                cvAccuracyChart.visibility = VISIBLE
                                tvAccuracyChart.visibility = VISIBLE
                                if (entries.size > 10) {
                                    val newlc = entries.toList() as ArrayList<Entry>
                                    val newBarList = barEntries.toList() as ArrayList<BarEntry>
                                    val newlc1 = barEntries1.toList() as ArrayList<BarEntry>
                                    setupWaveChart(newlc)
                                    setupBarChart(newBarList, newlc1)
                                } else {
                                    setupWaveChart(entries)
                                    setupBarChart(barEntries, barEntries1)
                                }
                                stopShimmerAndShowView()
                            } else {
                                stopShimmerAndHideVIews()
                                // With no results, the no-data view uses the current duration as
                                // its period, giving the day sentence for 1, 7 or 30.
                                selectedDuration?.let { duration -> showNoDataView(true, duration) }
                            }
                            // The count sections fill only when totalTests is non-zero.
                            if (response.totalTests != 0) {
                                val strMyScore = response.testsAttempted.toString()
                                tvTestCount.text = strMyScore
                                if (response.totalTests == 0 && response.totalTests
                                        .toString() == ""
                                ) parentNewTestAttempted.visibility = GONE else {
                                    parentNewTestAttempted.visibility = VISIBLE
                                    tvNewTestsAttempted.text = strMyScore
                                    tvTotalTests.text = "/" + response.totalTests
                                }
                                // A course with no documents hides the docs-and-videos block.
                                if (response.totalDocs == 0) parentDocAndVideoBlock.visibility =
                                    GONE else {
                                    parentDocAndVideoBlock.visibility = VISIBLE
                                    tvDocsAndVideos.text = response.docsViewed
                                        .toString()
                                    tvTotalDocsAndVideos.text = "/" + response.totalDocs
                                }
                                // A learning time of "0" or null hides the learning card.
                                if (response.learningTime != "0" && response.learningTime != null) {
                                    tvLearningTime.text = response.learningTime + " "
                                } else learningTimeCardParent.visibility = GONE

                                tvTestsAttempted.text = strMyScore
                                totalAttmptedQest = response.attemptedQuestions.toString()
                                tvTimeSpent.text = response.learningTime
                                tvAvgTime.text = response.avTime
                                tvStudentsBelow.text = response.studentsBelow.toString()
                                tvPercentile.text = response.avPercentile
                                tvCorrect.text = response.correct
                                tvIncorrect.text = response.incorrect.toString()
                                tvDocsViewed.text = response.docsViewed.toString()

                                // The attempt percent uses integer division, so 37 of 120 gives
                                // 3700 / 120 = 30%. Zero on either side shows "0%" and "0".
                                if (response.attemptedQuestions != 0 && response.totalQuestions != 0) {
                                    val data = response.attemptedQuestions * 100 / response.totalQuestions
                                    tvAttemptPercent.text = "$data%"
                                    tvAttemptCount.text = "${response.attemptedQuestions}/${response.totalQuestions}"
                                } else {
                                    tvAttemptPercent.text = "0%"
                                    tvAttemptCount.text = "0"
                                }
                                tvAttemptDesc.text =
                                    "You have attempted ${response.attemptedQuestions} questions in ${response.testsAttempted} tests"

                                val numOfStudent: Float = response.avPercentile?.toFloat() ?: 0f
                                // avPercentile is parsed as a float; exactly 100 takes the branch
                                // that avoids dividing by zero.
                                val newres: Float = response.avPercentile.toFloat()
                                // A percentile of 100 makes the divisor 0, which yields Infinity,
                                // so there the students below are taken as all of them.
                                val totalNumOfStudents =
                                    if (newres == 100f) response.studentsBelow.toFloat() else
                                    100f * (response.studentsBelow.toFloat() / (100f - response.avPercentile
                                        .toFloat()))
                                Log.d(
                                    "AnalysisActivity",
                                    "onCreate: -totalNumOfStudent--" + totalNumOfStudents
                                )
                                // For 30 students below at percentile 75, the total is 100 × 30 /
                                // 25 = 120 and those scoring less are 120 × 75 / 100 = 90.
                                var scoringLessThanYou =
                                    totalNumOfStudents * (response.avPercentile
                                        ?.toFloat() ?: 0f) / 100
                                // rankIsBetter is the same total computed again (120 in that
                                // example) for the course sentence.
                                val rankIsBetter =
                                    if (newres == 100f) totalNumOfStudents.toInt() else
                                    ((response.studentsBelow.toFloat() / (100f - (response.avPercentile
                                        ?.toFloat() ?: 0f))) * 100).toInt()
                                iCorrect = response.correct
                                iQuestion = response.totalQuestions.toString()
                                iAvgAccuracy = response.avAccuracy


                                // For a chosen course, the headline fields become section titles
                                // and the details move into sentences, overwriting the values set
                                // above. The overall view shows the numbers with generic
                                // sentences.
                                if (isHitOtherThanAll == true) {
                                    accTitleTvSubHeadTv.visibility = GONE
                                    avgTimeSubHeadTv.visibility = GONE
                                    attempPercSubHeadTv.visibility = GONE
                                    rankDescTv.visibility = GONE
                                    tvAccuracy.text = "Accuracy analysis"
                                    tvRank.text = "Rank analysis"
                                    tvTimeTitle.text = "Time analysis"
                                    tvAttemptPercent.text = "Attempt analysis"
                                    tvAccuracyDesc.text =
                                        "You answered ${response.correct} questions correctly out of ${response.attemptedQuestions}" +
                                                "\ntaking your accuracy to $iAvgAccuracy"
                                    tvScoringLess.text =
                                        "Out of $rankIsBetter students preparing for " +
                                                "$courseName, ${response.avPercentile}% are scoring less than you"
                                    tvTimeDesc.text = "You are taking " + response.avTime + " per question!"
                                } else {
                                    accTitleTvSubHeadTv.visibility = VISIBLE
                                    rankDescTv.visibility = VISIBLE
                                    avgTimeSubHeadTv.visibility = VISIBLE
                                    attempPercSubHeadTv.visibility = VISIBLE
                                    tvAccuracy.text = response.avAccuracy + "% "
                                    tvRank.text = response.avPercentile
                                    tvScoringLess.text =
                                        "${scoringLessThanYou.toInt()} students (out of ${totalNumOfStudents.toInt()}) are scoring less than you"
                                    tvAccuracyDesc.text =
                                        "You answered ${iCorrect} questions correctly out of ${iQuestion}"
                                    tvTimeTitle.text = response.avTime
                                    tvTimeDesc.text = "You are a quick thinker!"
                                }
                            }
                        }

                    }
                } else {
                    stopShimmerAndShowView()
                }
            }
        }

        // Fills the screen for one category from CourseStats. An empty results list shows the
        // no-data layout with period 2, which uses the general sentence.
        mViewModel.getCourseStatsByCategoryLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.code() == 200) {
                    val response = it.body() as CourseStats?
                    if (response != null) {
                        // Stats fill only when the category has results.
                        if (response.results.isNotEmpty()) {
                            // The attempt section shows only when no tests are attempted but some
                            // exist; acc = 0 × totalTests / 100 is then 0, so it reads "0%".
                            if (response.testsAttempted == 0 && response.totalTests != 0) {
                                ViewVisibility.visible(binding.attemptAnaParent)
                                val acc = response.testsAttempted * response.totalTests / 100
                                binding.tvAttemptPercent.text = "$acc%"
                                binding.tvAttemptCount.text = "${response.attemptedQuestions}/${response.totalQuestions}"
                            }
                            // The time section hides only for the exact text "0 s".
                            if (response.avTime == "0 s") {
                                ViewVisibility.gone(binding.timeAnaParent)
                            } else {
                                ViewVisibility.visible(binding.timeAnaParent)
                                binding.tvAvgTime.text = response.avTime
                                binding.tvLearningTimeUnit.text = response.learningTime
                                binding.tvTimeTitle.text = response.avTime
                            }
                            // The accuracy section hides only for the exact text "0".
                            if (response.avAccuracy == "0") {
                                ViewVisibility.gone(binding.accAnalysisParent)
                            } else {
                                ViewVisibility.visible(binding.accAnalysisParent)
                                binding.tvAccuracy.text = response.avAccuracy + "% "
                                binding.tvAccuracyDesc.text =
                                    "You answered ${response.correct} questions correctly out of ${response.attemptedQuestions}" +
                                            "\ntaking your accuracy to ${response.avAccuracy}"
                                binding.tvIncorrect.text = response.incorrect.toString()
                            }

                            // The same count goes to both the summary and the test-count field.
                            binding.tvTestsAttempted.text = response.testsAttempted.toString()
                            binding.tvTestCount.text = response.testsAttempted.toString()
                            binding.tvDocsViewed.text = response.docsViewed.toString()
                            // Singular labels only at exactly 1.
                            if (response.docsViewed == 1) {
                                binding.tvDocsLabel.text = "Doc\nviewed"
                            }
                            if (response.testsAttempted == 1) {
                                binding.tvTestsLabel.text = "Test\nattempted"
                            }
                            binding.tvPercentile.text = response.avPercentile
                            binding.tvStudentsBelow.text = response.studentsBelow.toString()
                            binding.tvRank.text = response.avPercentile.toString()
                            binding.tvLearningTime.text = "${response.totalTime} "
                            binding.tvCorrect.text = response.correct

                            val numOfStudent: Float =
                                response.avPercentile?.toFloat() ?: 0f
                            val newres: Float =
                                response.avPercentile.toFloat()
                            // Same rank arithmetic as the course-stats observer: 30 below at
                            // percentile 75 give a total of 120.
                            val totalNumOfStudents =
                                if (newres == 100f) response.studentsBelow.toFloat() else
                                100f * (response.studentsBelow.toFloat() / (100f - response.avPercentile
                                    .toFloat()))
                            Log.d(
                                "AnalysisActivity",
                                "onCreate: -totalNumOfStudent--" + totalNumOfStudents
                            )
                            var scoringLessThanYou =
                                totalNumOfStudents * (response.avPercentile
                                    ?.toFloat() ?: 0f) / 100

                            // The sentence uses truncated whole numbers.
                            binding.tvScoringLess.text =
                                "${scoringLessThanYou.toInt()} students (out of ${totalNumOfStudents.toInt()}) are scoring less than you"

                            // When both counts are exactly "0" the pie, its separator and title
                            // hide; otherwise the pie is drawn and its title made invisible.
                            if (response.correct == "0" && response.incorrect == "0") {
                                //no correct incorrect
                                ViewVisibility.gone(binding.cvPieChartParent)
                                ViewVisibility.gone(binding.viewTestSeparator)
                                ViewVisibility.gone(binding.tvAccuracyChart)
                            } else {
                                setupAnanlysisChart(
                                    response.correct.toInt(),
                                    response.incorrect.toInt(),
                                    response.attemptedQuestions - (response.correct.toInt() + response.incorrect.toInt())
                                )
                                ViewVisibility.visible(binding.cvPieChartParent)
                                // The title stays invisible even when the pie is drawn.
                                ViewVisibility.invisible(binding.tvAccuracyChart)
                            }

                            binding.tvTimeSpent.text = response.totalTime.toString()

                            stopShimmerAndShowView()
                        } else {
                            stopShimmerAndHideVIews()
                            // Period 2 matches none of the day sentences, so the general sentence
                            // shows.
                            showNoDataView(true, 2)
                        }

                    }
                } else {
                    stopShimmerAndShowView()
                }

            }
        }

        // Shows the weak topics. On page 0 at most five replace the list, and on later pages the
        // whole reply is appended. Null topics hide the whole weak section, while an empty list
        // hides only the list parts.
        mViewModel.getWeakTopicsLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.code() == 200) {
                    val response = it.body() as TopicAnalysisData?
                    if (response != null) {
                        // isLoadMore chooses between making the view-more link invisible and gone,
                        // and the loader is removed either way.
                        if (response.isLoadMore) {
                            ViewVisibility.gone(binding.pbLoading)
                            ViewVisibility.invisible(binding.tvViewMoreWeak)
                        } else {
                            ViewVisibility.gone(binding.pbLoading)
                            ViewVisibility.gone(binding.tvViewMoreWeak)
                        }
                        // A null topics list takes the branch that also hides weakTestParent.
                        if (response.topics != null) {
                            if (response.topics.isNotEmpty()) {
                                Log.d("AnalysisActivity", "onCreate: mViewModel---" + mViewModel.page + "..")
                                binding.rvWeakTopics.visibility = VISIBLE
                                // Page > 0 appends to the topics already shown, so earlier pages
                                // stay in place.
                                if (mViewModel.page > 0) {
                                    weakTopic?.addAll(response.topics!!)
                                    mWeakTopicAdapter.setData(weakTopic)
                                    mWeakTopicAdapter.notifyDataSetChanged()
                                } else {
                                    Log.d("AnalysisActivity", "onCreate: ..else..")
                                    weakTopic?.clear()
                                    val date: java.util.Date = Date(System.currentTimeMillis())
                                    val formatter = SimpleDateFormat(
                                        "MMM/dd/yyyy hh:mm:ss a",
                                        Locale.getDefault()
                                    )
                                    formatter.format(date)

                                    // Page 0 keeps the first five topics at most, so eight
                                    // returned topics show five.
                                    if (response.topics!!.size > 5) {
                                        Log.d("AnalysisActivity", "onCreate: ...>5")
                                        weakTopic?.addAll(response.topics!!.take(5))
                                        mWeakTopicAdapter.setData(weakTopic)
                                        mWeakTopicAdapter.notifyDataSetChanged()
                                    } else {
                                        Log.d("AnalysisActivity", "onCreate: ...else>5")
                                        weakTopic?.addAll(response.topics!!)
                                        mWeakTopicAdapter.setData(weakTopic)
                                        mWeakTopicAdapter.notifyDataSetChanged()
                                    }
                                }
                                binding.viewTestSeparator.visibility = VISIBLE
                                binding.weakTopicTitle.visibility = VISIBLE
                            } else {
                                binding.viewTestSeparator.visibility = GONE
                                binding.weakTopicTitle.visibility = GONE
                                binding.rvWeakTopics.visibility = GONE
                                ViewVisibility.gone(binding.tvViewMoreWeak)
                            }
                        } else {
                            // tvViewMoreWeak is hidden at the start of this branch and again at
                            // its end.
                            binding.viewTestSeparator.visibility = GONE
                            ViewVisibility.gone(binding.tvViewMoreWeak)
                            binding.weakTopicTitle.visibility = GONE
                            binding.rvWeakTopics.visibility = GONE
                            ViewVisibility.gone(binding.weakTestParent)
                            ViewVisibility.gone(binding.tvViewMoreWeak)
                        }
                    }
                }
            }


        }

        // Builds the line and bar charts from the attempted tests. The first ten or fewer are kept
        // and reversed, so the first reply item is the last point, then turned into x = 1..n
        // entries. An empty list or a non-200 reply hides both chart cards.
        mViewModel.getAttemptesTestLiveData.observe(viewLifecycleOwner){

            if (it != null) {
                if (it.code() == 200) {
                    val response = it.body() as ArrayList<Test>?
                    if (response != null) {
                        // The cards show only for a non-empty list.
                        if (response.size != 0) {
                            ViewVisibility.visible(binding.cvAccuracyChartParent)
                            ViewVisibility.visible(binding.cvPercentageChartParent)
                            testArrayList?.clear()
                            val list = response
                            // More than ten tests are cut to the first ten.
                            if (list != null && list.isNotEmpty() && list.size > 10) {
                                testArrayList?.addAll(list.take(10))
                            } else {
                                testArrayList?.addAll(list)
                            }

                            val entries: ArrayList<Entry> = ArrayList()
                            val barEntries: ArrayList<BarEntry> =
                                ArrayList<BarEntry>()
                            val barEntries1: ArrayList<BarEntry> =
                                ArrayList<BarEntry>()
                            testArrayListReversed = ArrayList<Test>()
                            if (testArrayList != null) {
                                // 1. Store the size in a fixed variable first
                                val currentSize = testArrayList!!.size

                                // 2. Calculate the limit using the stable local variable
                                val limit = Math.min(currentSize, 10)

                                // 3. Loop from 0 to the fixed limit
                                for (i in 0 until limit) {
                                    val test: Test = testArrayList!![i]
                                    testArrayListReversed!!.add(test)
                                }
                            }

                            // Reversing puts the first test at the largest x.
                            testArrayListReversed?.let { Collections.reverse(it) }


                            // Same conversion as the course-stats observer: non-numeric values
                            // become 0 and negative ones are raised to 0.
                            for ((i, test) in testArrayListReversed!!.withIndex()) {
                                val percentileValue =
                                    if (!TextUtils.isEmpty(test.percentile)) if (CommonUtil.isNumeric(test.percentile)) test.percentile!!
                                        .toDouble().toFloat() else 0f else 0f
                                val percentageValue =
                                    if (!TextUtils.isEmpty(test.percentage)) if (CommonUtil.isNumeric(test.percentage)) test.percentage!!
                                        .toDouble().toFloat() else 0f else 0f
                                val _accuracyValue =
                                    if (!TextUtils.isEmpty(test.accuracy)) if (CommonUtil.isNumeric(test.accuracy)) test.accuracy!!
                                        .toDouble()
                                        .toFloat() else 0f else 0f

                                entries.add(
                                    Entry(
                                        (i + 1).toFloat(),
                                        max(0.0f, percentageValue)
                                    )
                                )
                                barEntries.add(
                                    BarEntry(
                                        i + 1.0f,
                                        max(0.0f, _accuracyValue)
                                    )
                                )
                                barEntries1.add(
                               BarEntry(
                                        i + 1.0f,
                                        max(0.0f, percentileValue)
                                    )
                                )
                            }


                            // The line gets percentages, while the bars get accuracy and
                            // percentile.
                            setupWaveChart(entries)
                            setupBarChart(barEntries, barEntries1)
                        } else {
                            // An empty list hides both chart cards.
                            ViewVisibility.gone(binding.cvAccuracyChartParent)
                            ViewVisibility.gone(binding.cvPercentageChartParent)
                        }
                    }
                } else {
                    // A non-200 reply also hides both cards.
                    ViewVisibility.gone(binding.cvAccuracyChartParent)
                    ViewVisibility.gone(binding.cvPercentageChartParent)
                }
            }


        }

        // removeObservers(this) drops only observers owned by the fragment itself; the new
        // observer is tied to the view lifecycle and ends with the view.
        mViewModel.getEnrolledCourseLiveData.removeObservers(this)
        mViewModel.getEnrolledCourseLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.code() == 200) {
                    val response1 = it.body() as CourseDictionary?
                    if (response1 != null) {

                        // The dictionary is stored for the category filter, then posted to the
                        // host, with the host type chosen by isFromMyAnalysis.
                        setEnrolledCategory(response1)
                        try {
                            // The host type follows isFromMyAnalysis, as in initFragment; a
                            // ClassCastException is caught and logged.
                            if (isFromMyAnalysis != null && isFromMyAnalysis != false) {
                                (activity as RecommendedTestActivity).let { ar ->
                                    ar.courseDictionaryLiveData.postValue(response1)
                                }
                            } else {
                                (activity as BaseFragActivity).let { act ->
                                    act.courseDictionaryLiveData.postValue(response1)
                                }
                            }
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                            Log.d("AnalysisActivity", "onStart: /." + e.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // With exactly one category its name becomes the exam label and the white
                        // arrow is drawn; otherwise the normal arrow is shown.
                        if (enrolledCategory != null && enrolledCategory!!.userCategoriesOfInterest != null && enrolledCategory!!
                                .userCategoriesOfInterest!!.size == 1
                        ) {
                            binding.tvSelectedExam.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.arrow_selector_white,
                                0
                            ) // right
                            binding.tvSelectedExam.text = response1.userCategoriesOfInterest!![0].categoryName
                        } else {
                            binding.tvSelectedExam.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.arrow_selector,
                                0
                            ) // right
                        }
                        // The course filter shows only for more than one category of interest.
                        if (enrolledCategory != null && enrolledCategory?.userCategoriesOfInterest != null) {
                            if (enrolledCategory!!.userCategoriesOfInterest!!.size > 1) {
                                ViewVisibility.visible(binding.filterCourse)
                            } else {
                                ViewVisibility.gone(binding.filterCourse)
                            }
                        }
                    }
                }
            }

        }
        // Shows the insights card only on the overall tab.
        coursePosLiveData.removeObservers(this)
        coursePosLiveData.observe(viewLifecycleOwner) { position: Int? ->
            if (position != null) {
                // Position 0 shows the insights card, and every other position hides it.
                if (position == 0) {
                    Log.d("AnalysisActivity", "onCreate: /////$position")
                    ViewVisibility.visible(binding.cvInsights)
                } else {
                    ViewVisibility.gone(binding.cvInsights)
                }
            }
        }
    }






    /**
     * Clears three cached values in CommonUtil's companion and the shared lists, and posts 0 to
     * the tab position when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("AnalysisActivity", "onDestroy: .....DESTROY")
        // The three CommonUtil companion values are reset to null.
        CommonUtil.Companion.cachedN = null
        CommonUtil.Companion.cachedM2 = null
        CommonUtil.Companion.cachedK = null
        // The reset position reaches only observers that are still active.
        coursePosLiveData.postValue(0)
        clearAnalysisPrvsData()
    }

    /**
     * Resets the weak-topic page and removes the fragment-owned observers from the LiveData listed
     * here. Observers tied to viewLifecycleOwner were already removed when the view was destroyed.
     */
    override fun onDetach() {
        // Page 0 makes the next weak-topic load replace the list.
        mViewModel.setPage(0)
        mViewModel.getCourseListOfAttemptedTestLiveData.removeObservers(this)
        mViewModel.getAnalysisLiveData.removeObservers(this)
        mViewModel.getAnalyticCountLiveData.removeObservers(this)
        mViewModel.getAnalysisNewLiveData.removeObservers(this)
        mViewModel.getRecentStudyActLiveData.removeObservers(this)
        mViewModel.getCourseStatsLiveData.removeObservers(this)
        mViewModel.getCourseStatsByCategoryLiveData.removeObservers(this)
        mViewModel.getWeakTopicsLiveData.removeObservers(this)
        mViewModel.getRecentlyViewedContentLiveData.removeObservers(this)
        mViewModel.getAttemptesTestLiveData.removeObservers(this)
        mViewModel.getOtherProfileBasicCountsLiveData.removeObservers(this)
        mViewModel.getEnrolledCourseLiveData.removeObservers(this)
        mViewModel.getViewContetLiveData.removeObservers(this)
        mViewModel.getBannersListLiveData.removeObservers(this)
        mViewModel.getStudyContentLiveData.removeObservers(this)
        super.onDetach()
    }



    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {

        super.onStart()
    }

    override fun onStop() {
        // Each time the screen stops, the stored time and category choices go back to 0.
        super.onStop()
        Log.d("AnalysisActivity", "onStop: ....")
        // From Android M up the reset goes through ValmerixSharePref; below M it goes to
        // defaultPreferences, which is skipped entirely while that is still null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both keys are written with the value 0.
            ValmerixSharePref.putInt(0, "selctedtime")
            ValmerixSharePref.putInt(0, "selectedCategory")
        } else {
            defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
            defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
        }
    }

    /**
     * Tooltip for the line. Titles over 30 characters are split in half with a hyphen, so a
     * 40-character title breaks after 20 characters.
     */
    inner class LineMarkerView(context: Context?, layoutResource: Int) :
        MarkerView(context, layoutResource) { // constructor
        private val titleView: TextView
        private val subtitleView: TextView


        init {
            titleView = findViewById<TextView>(R.id.tvMainTitle)
            subtitleView = findViewById<TextView>(R.id.tvSubTitle)
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the content
        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // x − 1 turns the 1-based point back into the list index; both observers build the
            // points and the list together, which keeps them aligned.
            val datasetIndex: Int = (e.x - 1).toInt()

            // get throws for an index beyond the list, so the marker relies on the list matching
            // the drawn points; a null title shows as empty.
            var sss = testArrayListReversed?.get(datasetIndex)?.title ?: ""
            val length = sss.length
            val startIndex = length / 2
            // long titles are split over two lines
            if (length > 30) sss =
                (("""
                    ${sss.substring(0, startIndex)}
                    -${sss.substring(startIndex, length)}
                    """.trimIndent()))
            // The title shows on the first line of the marker.
            titleView.text = sss
            // Shows the raw float, so 72.5 prints as "72.5".
            subtitleView.text = String.format("Percentage: %s", e.y)
            super.refreshContent(e, highlight)
        }

        /**
         * Centres the marker horizontally on the point and lifts it by its height plus 30 pixels,
         * so it sits above the point.
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -(height + 30).toFloat())
        }


    }

    /**
     * Tooltip for the bars. Data set 0 is accuracy and 1 is percentile, matching the order of set1
     * and set2 in setupBarChart; the title comes from getTitle by value.
     */
    inner class AccuracyMarkerView(context: Context?, layoutResource: Int) :
        MarkerView(context, layoutResource)  { // constructor
        private val titleView: TextView
        private val subtitleView: TextView

        init {
            titleView = findViewById<TextView>(R.id.tvMainTitle)
            subtitleView = findViewById<TextView>(R.id.tvSubTitle)
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the content
        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val xVal = e.x
            val stackIndex = highlight.dataSetIndex

            // Set 0 looks up by accuracy and every other index by percentile.
            var title = if (stackIndex == 0) getTitle(e.y, 1)  else getTitle(e.y, 2)
            val length = title?.length
            val startIndex = length?.let { it / 2 }
            // long titles are split over two lines
            if (length != null && length > 30) title = (("""
                ${if (startIndex != null && title != null) title.substring(0, startIndex) else null}
                -${if (startIndex != null && title != null) title.substring(startIndex, length) else null}
                """.trimIndent()))
            titleView.text = title
            // Set 1 is labelled percentile and every other index accuracy.
            subtitleView.text = if(stackIndex == 1)String.format(
                "Percentile: %s",
                e.y
            ) else String.format("Accuracy: %s", e.y)
            super.refreshContent(e, highlight)
        }

        /**
         * Same offset as LineMarkerView: centred, and raised by its height plus 30 pixels.
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -(height + 30).toFloat())
        }
    }

    /** Keeps the enrolled-course dictionary the category filter is built from. */
    private fun setEnrolledCategory(dictionary: CourseDictionary?) {
        enrolledCategory = dictionary
    }

    /** The toolbar's back button as ClickDispatcher hands it on: closes the screen, as initViews' own listener does. */
    fun onBackButtonClicked(view: View) {
        (activity as BaseFragActivity).finish()
    }
}
