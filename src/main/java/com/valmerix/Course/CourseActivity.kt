/*
 * Runs the course page. onCreate copies the intent extras into CourseViewModeln, wires up its
 * preferences, analytics and click callback, and sets the Compose content. It then loads the
 * course twice: from the cache through loadData and from the server through fetchCourseDetails.
 * Observers and coroutines started there save each new copy of the details, reorder the selected
 * courses, read the cached schedule and, when online, fetch the stats and incorrect questions. The
 * remaining methods are entry points for the page's listeners: rating, study planner, share,
 * payment, certificate and the locked-course plans. Every path reads viewModel, so none may run
 * before onCreate assigns it.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmerix.R
import com.valmerix.databinding.BottomSheetPlannerBinding
import com.valmerix.databinding.ReferralInfoBinding
import com.valmerix.datamodels.ContentItem2
import kotlin.jvm.internal.Ref
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.CourseDbContract2
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import android.text.TextUtils
import com.valmerix.util.UserCacheManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The course page: the course header, its chapters, practice and progress, drawn with Compose from
 * [CourseViewModeln]. Clicks go through [CourseCallbackHandler]; the dialogs and jobs of the page
 * live in the listeners and coroutines of this package, which reach back into this activity.
 */
class CourseActivity : Hilt_CourseActivity() {
    lateinit var mainRepository: MainRepository
    /**
     * Assigned in onCreate from ViewModelProvider, so it survives configuration changes. The lazy
     * schedule maps and every method dereference it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CourseViewModeln
    /**
     * This and hostContext are both this activity, set in onCreate for listeners that reach the
     * host under these names.
     */
    lateinit var hostActivity: Activity
    lateinit var hostContext: Context
    @JvmField var userCacheManager: UserCacheManager? = null
    /**
     * Registered in onCreate. When a chapter page opened through it returns, this page reloads its
     * data, whatever the result code.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    var alertDialog: AlertDialog? = null
    /**
     * Set by showCourseShareDialog so the share sheet's listeners can reach the open dialog.
     */
    var shareDialog: BottomSheetDialog? = null
    /**
     * Comes from the "bundleId" extra and is 0 when absent. It is passed on to the chapter pages,
     * the payment screen and the plans request.
     */
    var bundleId = 0
    var courseUri: Uri? = null
    var sourceUrl: String = ""
    var shareDescription: String = ""
    var currentRating = 0f
    var initialized = false
    /**
     * enrollInCourse writes this to the per-course "ResetCase" flag; while that flag is true,
     * fetchCourseDetails asks for the course with an empty last-update time.
     */
    var shouldRestartCourse = false
    var hasManyDocs = false
    var hasManyTests = false
    var hasManyVideos = false
    var recentlyViewedIds: ArrayList<String>? = null
    val sectionList = ArrayList<ContentItem2>()
    val contentPages = ArrayList<ContentItem2>()
    var contentItems: ArrayList<ContentItem2>? = ArrayList()
    var adapterItemIds: ArrayList<String>? = ArrayList()
    var suggestionsAdapter: RecyclerView.Adapter<*>? = null
    /** Study-reminder days and times by course id, as kept in "course_scheduled_id" / "course_scheduled_times". */
    val scheduledIds: HashMap<Int, HashSet<Int>> by lazy {
        // Parsed once, on first access. A missing key gives a null string, Gson returns null for
        // it, and the elvis leaves an empty map.
        Gson().fromJson<HashMap<Int, HashSet<Int>>>(viewModel.defaultPreferences.getString("course_scheduled_id", null),
            object : TypeToken<HashMap<Int, HashSet<Int>>>() {}.type) ?: HashMap()
    }
    /**
     * Same scheme as scheduledIds, mapping a course id to its stored time string.
     */
    val scheduledTimes: HashMap<Int, String> by lazy {
        Gson().fromJson<HashMap<Int, String>>(viewModel.defaultPreferences.getString("course_scheduled_times", null),
            object : TypeToken<HashMap<Int, String>>() {}.type) ?: HashMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.initActivity(this)
        hostActivity = this
        hostContext = this
        viewModel = ViewModelProvider(this).get(CourseViewModeln::class.java)
        userCacheManager = UserCacheManager.getInstance(this)
        viewModel.userData = userCacheManager!!.getUserData()
        viewModel.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        viewModel.courseSchedulerPreferences = getSharedPreferences("course_scheduler_cache", Context.MODE_PRIVATE)
        viewModel.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        viewModel.facebookLogger = AppEventsLogger.newLogger(this)
        viewModel.clickCallback = CourseCallbackHandler(this)
        // Without extras, the view model keeps its own course id and titles, and bundleId and
        // sourceUrl stay 0 and "".
        intent.extras?.let { extras ->
            viewModel.courseId = extras.getString("courseId", "0") ?: "0"
            viewModel.courseKey = viewModel.courseId
            viewModel.catId = extras.getString("catId")
            viewModel.catName = extras.getString("catName")
            viewModel.subCatId = extras.getString("subCatId")
            viewModel.courseTitle = extras.getString("title")
            viewModel.isInfinity.value = extras.getBoolean("isInfinity", false)
            bundleId = extras.getInt("bundleId", 0)
            sourceUrl = extras.getString("sourceUrl", "") ?: ""
        }
        // Points to this course's cache row. The course id is appended as the last path segment of
        // the cache content URI, so id 42 gives that URI with /42 added.
        courseUri = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, viewModel.courseId)
        viewModel.courseUri = courseUri
        // registerForActivityResult must run before the activity is started, which is why it is
        // called here rather than at the first chapter click.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.loadData(this)
        }
        setContent { CourseComposeContentLambda(this).invoke() }
        // The cached copy is loaded first; the server is then asked only for what changed since
        // the cached copy's last update time (see fetchCourseDetails).
        viewModel.loadData(this)
        fetchCourseDetails()
        // Runs for every new value. Each copy, null included, goes to SaveCourseCoroutine on the
        // IO dispatcher; the enrolled count and chapter name are updated only for a non-null copy.
        viewModel.courseDetails.observe(this) { details ->
            lifecycleScope.launch(Dispatchers.IO, block = SaveCourseCoroutine(details, this@CourseActivity))
            if (details != null) EnrolledCountCoroutine(details.enrolledCount.toInt(), this).run()
            // The course this page shows names its analysis and practice screens.
            details?.course?.title?.let { viewModel.chapterName = it }
        }
        // This job and the next run on the IO dispatcher inside lifecycleScope, so they are
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = SelectedCoursesReorderClosure(this))
        lifecycleScope.launch(Dispatchers.IO, block = CourseViewModelnGetCourseSchedulingFromCacheClosure(viewModel))
        // ChapterListCallback receives each new list of course subjects.
        viewModel.courseSubjects.observe(this, ChapterListCallback(this))
        // Uses the same key, token and course id as the details request, without a last-update
        // time.
        val statsParams = CommonParams.Builder()
            .putParam("YOUR_API_KEY", "apiKey")
            .putParam(viewModel.userData?.token, "token")
            .putParam(viewModel.courseId, "courseId")
            .build()
        // Offline, neither request is made. Online, the two run one after the other, so an
        // exception from the stats fetch also skips the incorrect-questions job.
        if (CommonUtil.isConnected(this)) lifecycleScope.launch {
            // A server that can't be reached is logged, as the page's details fetch (CoursesServerFetcher) does.
            try {
                CourseStatsFetcher(viewModel, statsParams.map).fetch()
                GetIncorrectQuestionsJob(viewModel, statsParams.map).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The collection lasts as long as the lifecycle scope and hands each emitted value to
        // ProgressStateCoroutine.
        lifecycleScope.launch { viewModel.courseDetailsFlow.collect(ProgressStateCoroutine(this@CourseActivity)) }
    }

    /** Removes this course's study plan on the backend. */
    fun deleteCoursePlanner(params: HashMap<String, String>) {
        // Fire-and-forget: callers such as resetCourseSchedule continue before the deletion
        // finishes.
        lifecycleScope.launch { CoursePlannerDeletingCoroutine(viewModel, params).deleteCourse() }
    }

    /** Asks the backend for the course's details changed since the cached copy. */
    fun fetchCourseDetails() {
        // When the ResetCase flag is set, an empty last-update time asks for the whole course.
        // Otherwise the cached details' last update time is sent, or the view model's
        // currentFilter when nothing is cached.
        val lastUpdateDate = if (viewModel.defaultPreferences.getBoolean("ResetCase" + viewModel.courseId, false)) ""
        else viewModel.courseDetails.value?.getLastUpdateDateTime() ?: viewModel.currentFilter
        val params = CommonParams.Builder()
            .putParam("YOUR_API_KEY", "apiKey")
            .putParam(viewModel.userData?.token, "token")
            .putParam(viewModel.courseId, "courseId")
            .putParam(lastUpdateDate, "lastUpdateDateTime")
            .putParam(true, "userTriggered")
            .putParam(sourceUrl, "sourceUrl")
            .build()
        // The page loads until the server's details come in (CoursesServerFetcher): MainScreen's loading-only content, the search bar.
        viewModel.isLoading.value = true
        // The request goes through the view model's startPayment with these params.
        viewModel.startPayment(this, params.map)
    }

    // The host and its context under the call form the rating and planner listeners use; the
    // properties' own getters already hold the Java names.
    @JvmName("hostActivityValue")
    fun getHostActivity(): Activity = hostActivity

    @JvmName("hostContextValue")
    fun getHostContext(): Context = hostContext

    /** Sends the rating of the course with the comment the user typed. */
    fun submitRating(comment: String, rating: Float) {
        // Set before the request is sent, so it holds the new rating whatever the call's outcome.
        currentRating = rating
        val params = CommonParams.Builder()
            .putParam("YOUR_API_KEY", "apiKey")
            .putParam(viewModel.userData?.token, "token")
            .putParam(viewModel.courseId, "courseId")
            .putParam(rating.toString(), "rating")
            .putParam(comment, "comment")
            .build()
        // The call is asynchronous; CourseRatingResolver receives the rating and the params text
        // for handling the reply.
        RestClient.getApiService().updateCourseRating(params.map)
            .enqueue(CourseRatingResolver(this, rating, params.toString()))
        // The counter goes up immediately, without waiting for the reply: a stored 2 becomes 3
        // even if the request later fails.
        viewModel.defaultPreferences.edit()
            .putInt("rating_count", viewModel.defaultPreferences.getInt("rating_count", 0) + 1).apply()
    }

    /** Stores the course with its schedule and the page state set by the caller. */
    fun updateCourseSchedule(courseDetailsObject: CourseDetailsObject?) {
        // A null object is ignored; only a non-null one is written through the content resolver.
        if (courseDetailsObject != null) viewModel.saveCourseDetails(courseDetailsObject, contentResolver)
    }

    fun showCourseOptionsDialog() {
        CourseNavigator.openCourseAbout(this, viewModel.courseId)
    }

    /** The study-planner sheet: a target date (four weeks, six months or a year ahead) and "set plan". */
    fun showStudyPlannerDialog() {
        val dialog = BottomSheetDialog(this)
        val binding = BottomSheetPlannerBinding.bind(layoutInflater.inflate(R.layout.bottom_sheet_planner, null))
        dialog.setContentView(binding.root)
        // The three Ref holders are shared: the option listeners overwrite them and the set button
        // reads the date. They start at four weeks, meaning 28 days, 4 weeks and the date 28 days
        // from today.
        val dateRef = Ref.ObjectRef<String>().apply { element = dateAfterDays(28) }
        val days = Ref.IntRef().apply { element = 28 }
        val weeks = Ref.IntRef().apply { element = 4 }
        binding.optionFirst.setOnClickListener(CourseClickListener2(binding, this, dateRef, days, weeks, 0))
        binding.tvSixMonths.setOnClickListener(DispatchingClickListener(binding, this, dateRef, 0))
        binding.tvOneYear.setOnClickListener(DialogClickListener2(binding, this, dateRef, 0))
        // The set button reads dateRef when tapped, so the last option tapped wins; if no option
        // is tapped, the 28-day date is used.
        binding.cardContainer.setOnClickListener(StudyPlanSetClickListener(this, dateRef, dialog))
        dialog.show()
    }

    /**
     * Clears the plan on both sides. The backend delete is launched without waiting, the cached
     * schedule and the observed dates are cleared at once, and the page reloads from the cache.
     */
    fun resetCourseSchedule() {
        deleteCoursePlanner(CommonParams.Builder().putParam("YOUR_API_KEY", "apiKey")
            .putParam(viewModel.userData?.token, "token").putParam(viewModel.courseId, "courseId").build().map)
        viewModel.courseSchedulerPreferences.edit().remove("courseSchedule" + viewModel.courseId).apply()
        viewModel.courseDates.value = null
        viewModel.loadData(this)
    }

    fun enrollInCourse() {
        // The flag is stored per course id, e.g. "ResetCase42", and the next fetchCourseDetails
        // reads it.
        viewModel.defaultPreferences.edit().putBoolean("ResetCase" + viewModel.courseId, shouldRestartCourse).apply()
        viewModel.loadData(this)
    }

    fun renewScreen() {
        // The payment screen gets the bundle, course and isInfinity values this page was opened
        // with; isInfinity defaults to false.
        openPaymentScreen(this, Bundle().apply {
            putInt("bundleId", bundleId)
            putString("courseId", viewModel.courseId)
            putBoolean("isInfinity", viewModel.isInfinity.value ?: false)
        })
    }

    /** Opens the chapter page of the course at [position] (as the chapter page opens its own rows), then prefetches the next chapter. */
    fun onCourseClicked(position: Int) {
        // If no details are loaded yet, or the position is past the end of the chapter list, the
        // click does nothing.
        val chapter = viewModel.courseDetails.value?.courses?.getOrNull(position) ?: return
        // Documents and videos together count as the chapter's learn items.
        val learnCount = chapter.docCount + chapter.videoCount
        val intent = Intent(this, SubCourseActivity::class.java)
        intent.putExtra("courseId", chapter.courseId)
        intent.putExtra("baseCourseId", viewModel.courseId)
        intent.putExtra("ParentCouresId", viewModel.courseId)
        intent.putExtra("TITLE", chapter.title)
        intent.putExtra("bundleId", bundleId)
        intent.putExtra("isInfinity", viewModel.isInfinity.value ?: false)
        intent.putExtra("testsC", chapter.testCount)
        intent.putExtra("learnC", learnCount)
        // The tag is "a", followed by "t" when the chapter has tests and "l" when it has learn
        // items. For example, 3 tests and 2 videos give "atl", no tests and 1 document give "al",
        // and an empty chapter gives "a".
        intent.putExtra("dct_", "a" + (if (chapter.testCount > 0) "t" else "") + (if (learnCount > 0) "l" else ""))
        // Launched through the result launcher so that returning from the chapter reloads this
        // page. If the launcher is null nothing opens, but the coroutine below still runs.
        activityResultLauncher?.launch(intent)
        // SubcourseClickCoroutine gets the same position and runs on the Default dispatcher, off
        // the main thread.
        lifecycleScope.launch(Dispatchers.Default, block = SubcourseClickCoroutine(position, this))
    }

    /** Opens the chapter page of the item at [position] of the course list. */
    fun onCourseItemClicked(position: Int) {
        // The work is left to SubcourseAppendCoroutine on the Default dispatcher, with the same
        // position.
        lifecycleScope.launch(Dispatchers.Default, block = SubcourseAppendCoroutine(position, this))
    }

    fun showProgressDialog() {
        com.valmerix.customViews.LoadingDialog.show(this)
    }

    /** Asks the backend for a share link of this course and shares it with [shareDescription]. */
    fun createWebUrlAndShare(sourceType: Int, linkType: Int, withScreenshot: Boolean) {
        // Unlike the page's other requests, this one uses add with the value first and the key
        // second, and sends the course id under "Id".
        val builder = CommonParams.Builder()
        builder.add(viewModel.userData?.token, "token")
        builder.add("<API_KEY>", "apiKey")
        builder.add(viewModel.courseId, "Id")
        builder.add(sourceType, "type")
        builder.add(linkType, "linkType")
        val params = CommonParams(builder)
        RestClient.getApiService().createWebUrl(params.map)
            .enqueue(object : ResponseResolver<ApiResponse?>(this, false, true, "CreateWebUrl", params.toString()) {
                override fun onError(error: APIError) {
                    // A failed request only closes the progress dialog; nothing is shared.
                    ProgressDialogHelper.dismiss()
                }

                override fun success(response: ApiResponse?) {
                    ProgressDialogHelper.dismiss()
                    val url = response?.getUrl()
                    // An empty or missing URL shares nothing. Otherwise the description and the
                    // link are placed on separate lines.
                    if (!TextUtils.isEmpty(url)) {
                        val description = shareDescription + "\n" + url
                        takeAndShareScreenshot(sourceType, description)
                    }
                }
            })
    }

    /** Counts a share of the course page by [channel] (1 the share sheet). */
    fun trackShareClick(channel: Int) {
        // The channel becomes part of the event name, so channel 1 logs "CourseScr_share_click_1".
        viewModel.firebaseAnalytics.logEvent("CourseScr_share_click_$channel", null)
    }

    /** Shares [description] through the system share sheet. */
    fun takeAndShareScreenshot(kind: Int, description: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, description)
        // A null chooser title leaves the system's default title.
        startActivity(Intent.createChooser(intent, null))
    }

    companion object {
        const val UNSET_INDEX = -1

        /**
         * Parsing and formatting use Locale.US, so the yyyy-MM-dd strings keep ASCII digits
         * whatever the device locale.
         */
        private val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /** The date [days] days from today, as yyyy-MM-dd. */
        @JvmStatic
        fun dateAfterDays(days: Int): String {
            val calendar = Calendar.getInstance()
            // Adding by day of year rolls over month and year ends, so 28 days from late December
            // lands in the following January.
            calendar.add(Calendar.DAY_OF_YEAR, days)
            return isoFormat.format(calendar.time)
        }

        @JvmStatic
        fun getDateAfterDays(days: Int): String = dateAfterDays(days)

        @JvmStatic
        fun scheduleDateFor(days: Int): String = dateAfterDays(days)

        /** yyyy-MM-dd as a short day, month and year, e.g. 05 Mar 2024. */
        @JvmStatic
        fun formatDateDisplay(date: String): String {
            // The input is returned unchanged only when parse returns null; a string that is not
            // yyyy-MM-dd makes parse throw ParseException to the caller.
            val parsed: Date = isoFormat.parse(date) ?: return date
            return SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(parsed)
        }

        @JvmStatic
        fun formatDate(date: String): String = CourseViewModeln.formatDate(date)

        @JvmStatic
        fun openPaymentScreen(activity: CourseActivity, bundle: Bundle) {
            // The bundle's keys are copied as extras onto the payment screen's intent.
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun requestPlayStoreRating(activity: CourseActivity) {
            com.valmerix.util.AppRatingHelper.showRatingIfDue(activity)
        }

        @JvmStatic
        fun requestCertificate(activity: CourseActivity) {
            // The course id goes under "CourseId" here, not "courseId" as in the page's other
            // requests.
            val params = CommonParams.Builder()
                .putParam("YOUR_API_KEY", "apiKey")
                .putParam(activity.viewModel.userData?.token, "token")
                .putParam(activity.viewModel.courseId, "CourseId")
                .build()
            CertificateDownloadCoroutine(activity, params).run()
        }

        @JvmStatic
        fun showGetCertificateDialog(activity: CourseActivity, isPaid: Boolean) {
            // A paid course gets the certificate request; an unpaid one is sent to the payment
            // screen through renewScreen.
            if (isPaid) requestCertificate(activity) else activity.renewScreen()
        }

        @JvmStatic
        fun showDownloadCertificateDialog(activity: CourseActivity) = requestCertificate(activity)

        @JvmStatic
        fun showInviteFriendsDialog(activity: CourseActivity) = activity.createWebUrlAndShare(1, 50, false)

        /** The share sheet: share with any app, or on WhatsApp; it does not close on back. */
        @JvmStatic
        fun showCourseShareDialog(activity: CourseActivity) {
            // The sheet can't be cancelled and isn't closed by an outside tap, so only its share
            // options or the hide icon can dismiss it.
            val dialog = BottomSheetDialog(activity)
            val sheetBinding = ReferralInfoBinding.inflate(activity.layoutInflater)
            dialog.setContentView(sheetBinding.root)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Kept on the activity for the sheet's listeners. The view event below is logged every
            // time the sheet is built, even when it is then not shown.
            activity.shareDialog = dialog
            activity.viewModel.firebaseAnalytics.logEvent("Share_popup1_view", null)
            sheetBinding.tvAppShare.setOnClickListener(MultiActionClickListener3(0, activity, dialog))
            sheetBinding.tvWhatsAppShare.setOnClickListener(PlannerSheetClickListener(activity, dialog, 1))
            sheetBinding.ivHideReferral.setOnClickListener { dialog.dismiss() }
            // A finishing or destroyed activity has no window to show the sheet in, so the sheet
            // is skipped then.
            if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
        }

        @JvmStatic
        fun showRaiseDemandDialog(activity: CourseActivity) {
            Toast.makeText(activity, activity.getString(R.string.raise_a_demand), Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showReminderDialog(activity: CourseActivity) = addStudyReminderToCalendar(activity)

        /** Opens the calendar with a daily study event for this course. */
        @JvmStatic
        fun addStudyReminderToCalendar(activity: CourseActivity) {
            // The event is titled with chapterName, which the details observer sets to the course
            // title, and it repeats every day.
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, activity.viewModel.chapterName)
                .putExtra(CalendarContract.Events.RRULE, "FREQ=DAILY")
            // Without an app that handles calendar inserts, the call does nothing and shows no
            // message.
            if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        }

        /** Opens the recently viewed chapter at [position]. */
        @JvmStatic
        fun openRecentItem(activity: CourseActivity, position: Int) {
            // A missing list or an out-of-range position does nothing. The chapter opens with
            // plain startActivity, so returning from it does not reload this page.
            val chapter = activity.viewModel.recentChapters.value?.getOrNull(position) ?: return
            val intent = Intent(activity, SubCourseActivity::class.java)
            intent.putExtra("courseId", chapter.courseId)
            intent.putExtra("baseCourseId", activity.viewModel.courseId)
            intent.putExtra("ParentCouresId", activity.viewModel.courseId)
            intent.putExtra("bundleId", activity.bundleId)
            activity.startActivity(intent)
        }
    }

    // The locked-course sheet's plans (ContentClickListener kind 1).
    /** The locked-course sheet while it is open. */
    var bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null

    /**
     * Asks the course's plans, with the sheet's coupon when isCoupon, and fills the locked-course
     * sheet with them (PlansResponseObserver).
     */
    fun loadPaymentOptions(
        isCoupon: Boolean,
        binding: com.valmerix.databinding.DialogLockedCourseBottomBinding,
        activity: Activity,
        dialog: com.google.android.material.bottomsheet.BottomSheetDialog
    ) {
        val builder = CommonParams.Builder()
        // The token comes from userCacheManager here rather than from viewModel.userData.
        builder.putParam(userCacheManager?.getToken(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(viewModel.catId, "catid")
        builder.putParam(viewModel.courseId, "course")
        builder.putParam(bundleId, "bundleId")
        // As in the docs screen's locked sheet: the coupon goes as the invite code, only when asked.
        builder.putParam(if (isCoupon) binding.couponCodeText.text.toString() else "", "invitecode")
        // Sends the stored payment currency, or "INR" when none has been saved.
        builder.putParam(viewModel.defaultPreferences.getString("payment_currency_type", "INR"), "selectedcurrency")
        // The observer gets a format with at most two decimals, so 499.5 shows as "499.5" and
        // 499.456 as "499.46".
        val observer = PlansResponseObserver(isCoupon, binding, this, java.text.DecimalFormat("#.##"), activity, dialog)
        // Retrofit on Android delivers both callbacks on the main thread, so the observer can
        // update the sheet's views directly.
        RestClient.getApiService().getSubscriptionDetailsv3(CommonParams(builder).map).enqueue(
            object : retrofit2.Callback<com.valmerix.datamodels.SubscriptionPaymentData> {
                override fun onResponse(
                    call: retrofit2.Call<com.valmerix.datamodels.SubscriptionPaymentData>,
                    response: retrofit2.Response<com.valmerix.datamodels.SubscriptionPaymentData>
                ) {
                    // A response without a body, such as an HTTP error, is not passed to the
                    // observer.
                    if (response.body() != null) observer.onChanged(response)
                }

                override fun onFailure(call: retrofit2.Call<com.valmerix.datamodels.SubscriptionPaymentData>, t: Throwable) {
                    // A network failure only hides the sheet's shimmer; no plans are shown.
                    binding.shimmerLayout.visibility = android.view.View.GONE
                }
            })
    }
}
