package com.valmerix.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.ContextClickListener
import com.valmerix.callback.ItemClickListener
import com.valmerix.util.ViewPagerCustomDuration
import com.valmerix.viewPagerLooping.BannerPagerAdapter
import com.valmerix.adapter.BannerAdapter
import com.valmerix.adapter.CourseListAdapter4
import com.valmerix.adapter.EnrolledCourseAdapter2
import com.valmerix.adapter.ContentAdapter2
import com.valmerix.adapter.GetStartedAdapter
import com.valmerix.databinding.HowThisWorksBottomSheetBinding
import com.valmerix.datamodels.Content
import com.valmerix.sqlite.LocalCacheStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmerix.databinding.AboutCourseBinding
import com.valmerix.databinding.FeedbackBinding3
import com.valmerix.databinding.FragmentLearnNewBinding
import com.valmerix.databinding.LearnBannerBinding
import com.valmerix.databinding.LearnRenewAdBinding
import com.valmerix.databinding.PlanExpiryBinding
import com.valmerix.databinding.UpNextChapterBinding
import com.valmerix.home.HomeActivity
import com.valmerix.datamodels.BannerAd
import com.valmerix.datamodels.CategorySegregation
import com.valmerix.datamodels.Course
import com.valmerix.util.UserCacheManager
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.StartedBlockData
import com.valmerix.datamodels.StudyPackage
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CourseNavigator
import com.valmerix.viewmodels.CourseChapterViewModel
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.HomeViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The Learn tab of the home screen (tab 0): enrolled courses, the get-started checklist, banners,
 * streak and up-next blocks. Its listeners, observers and tasks live beside it in this package and
 * read the state below; mainRepository is set by the fragment component on attach.
 */
class LearnFragmentNew : HiltLearnFragmentBase(), View.OnClickListener {

    @get:JvmName("bindingValue")
    lateinit var binding: FragmentLearnNewBinding
    // The home screen's view model (HomeActivity makes it and fills its preferences and caches).
    lateinit var learnViewModel: HomeViewModel
    lateinit var discussTabViewModel: DiscussTabViewModel
    lateinit var mainRepository: MainRepository

    var appContext: Context? = null
    // The user's level counts (content, test), as the level sheets store them.
    var appPreferences: SharedPreferences? = null
    // The offline notifications the notification publisher shows.
    var offlineNotificationPrefs: SharedPreferences? = null

    // Plan, wallet and banner blocks inflated from the stubs of the layout.
    // the infinity option block that LearnDataObserver binds and keeps in the view model
    val aboutCourseBinding: AboutCourseBinding? get() = learnViewModel.bindInfinityOption
    var adLayout: PlanExpiryBinding? = null
    var bindingBannerSlot: FeedbackBinding3? = null
    var bindingLayoutMiddle: FeedbackBinding3? = null
    var infinityTimer: android.os.CountDownTimer? = null
    var courseAdapter: android.os.CountDownTimer? = null

    // The plan block's course list (the included-courses observer sets it; View all and View less change its row count).
    var adapter: BannerAdapter? = null
    var enrolledCourseAdapter: EnrolledCourseAdapter2? = null
    val enrolledCourseList: ArrayList<Course> = ArrayList()
    var enrolledCourses: ArrayList<Course>? = null
    var userCategories: ArrayList<CourseDictionary.UserCategoriesOfInterest>? = null

    // Get-started checklist: its rows, and which steps are done, by key.
    val activationItems: ArrayList<StartedBlockData.ActivationItem> = ArrayList()
    var activationStatusMap: LinkedHashMap<String, Boolean>? = LinkedHashMap()

    val bannerList: ArrayList<BannerAd?> = ArrayList()
    val courseIndexMap: HashMap<String, Int> = HashMap()
    var currentBannerIndex = 0
    var scrollPosition = 0

    var calendar: Calendar? = null
    var lastAppCallDate: String? = null
    var lastPopShownDate: String? = null
    var popShownDate: String? = null
    var referralCode: String? = null
    var dialogInput: String? = null

    // The 1 to 10 score picked on the recommend (NPS) card.
    var currentPage = 0

    var lastClickTime: Long = 0
    var isAutoScrollEnabled = false
    var isCategoryLoaded = false
    var isNpsShown = false
    var refreshStudyPackages = false
    // Set while the category's courses are asked of the server (LearnDataObserver), so their reply is cached.
    var categoryCoursesRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLearnNewBinding.inflate(inflater, container, false)
        adBinding = LearnRenewAdBinding.bind(binding.renewAdView)
        appContext = requireActivity()
        appPreferences = requireActivity().getSharedPreferences("user_level", Context.MODE_PRIVATE)
        offlineNotificationPrefs = requireActivity().getSharedPreferences("offline_notifications", Context.MODE_PRIVATE)
        learnViewModel = (requireActivity() as HomeActivity).homeViewModel
        discussTabViewModel = ViewModelProvider(this)[DiscussTabViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val learnDataObserver = LearnDataObserver(this)
        learnViewModel.isCatEnrolledPurchased.observe(viewLifecycleOwner) { learnDataObserver(it) }
        // The category's courses (getCatCoursesForUser, or the copy LearnDataObserver reads from the
        // cache): a list the server gave is kept for offline starts; either is listed in the plan block,
        // folded as View less folds it (9 rows, "View N more" above 9, no View all for 6 to 9).
        learnViewModel.includedCourses.observe(viewLifecycleOwner) { courses ->
            val fetched = categoryCoursesRequested.also { categoryCoursesRequested = false }
            val list = courses ?: return@observe
            if (fetched) CategoryCourseSaveTask(this, list).save()
            learnViewModel.includedCourseSize = list.size
            learnViewModel.bindInfinityOption?.categoryCoursesList?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this@LearnFragmentNew.adapter = BannerAdapter(requireActivity(), list, PurchasedCourseClickListener(this@LearnFragmentNew, list))
                adapter = this@LearnFragmentNew.adapter
                LearnClickListener(this@LearnFragmentNew, 1).onClick(this)
            }
        }
        learnViewModel.courseEnrolled.observe(viewLifecycleOwner) { response ->
            val dictionary = response ?: return@observe
            lifecycleScope.launch {
                CacheEnrolledCoursesTask(this@LearnFragmentNew, dictionary)(this)
                // The category tabs index the learner's categories (0 is every course); the "all" tab shows first.
                userCategories = dictionary.userCategoriesOfInterest
                CourseListRefreshTask(this@LearnFragmentNew, 0).run()
            }
        }
        // The my-courses list shows the filtered enrolled courses; a card opens its course.
        enrolledCourses = ArrayList()
        enrolledCourseAdapter = EnrolledCourseAdapter2(enrolledCourses!!, object : ItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                CourseNavigator.openCourseById(requireActivity(), enrolledCourses!![position].courseId, enrolledCourses!![position].title)
            }
        })
        binding.myCoursesLayout.rvCourses.layoutManager = LinearLayoutManager(requireContext())
        binding.myCoursesLayout.rvCourses.adapter = enrolledCourseAdapter
        // The ninth start's prompt (HomeViewModel.showCatRemoveAd): a sheet asks to remove the exam it worked out.
        learnViewModel.showRemCat.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                learnViewModel.showRemCat.value = false // asked once, not again when this view is made anew
                ContextClickListener(this, learnViewModel.catNameRemoved, learnViewModel.catIdRemoved, 1).onClick(binding.root)
            }
        }
        learnViewModel.enrolledFilterCourse.observe(viewLifecycleOwner) { courses ->
            enrolledCourses!!.clear()
            enrolledCourses!!.addAll(courses ?: emptyList())
            enrolledCourseAdapter?.notifyDataSetChanged()
        }
        binding.myCoursesSection.ivViewToggle.setOnClickListener { LearnViewActions(this, 0).run() }
        binding.myCoursesSection.hintView.setOnClickListener { LearnViewActions(this, 1).run() }
        // The banners: a pager of the learner's banner ads, each opening its link.
        learnViewModel.bannerList.observe(viewLifecycleOwner) { banners -> showBanners(banners) }
        val offlineScheduler = OfflineNotificationScheduler(this)
        learnViewModel.offlineNotificationResponse.observe(viewLifecycleOwner) { offlineScheduler(it) }
        val couponHandler = CouponShareHandler(this)
        learnViewModel.userSpecificCouponResponse.observe(viewLifecycleOwner) { it?.let { response -> couponHandler(response) } }
        // Up next: the recently opened courses ("courseId_list"), each course's cached details in its slot.
        learnViewModel.bindUpNext = UpNextChapterBinding.bind(binding.upNextLayout)
        learnViewModel.upNextCourseIdLists.observe(viewLifecycleOwner) { ids ->
            ids.getOrNull(0)?.let { CourseChapterViewModel(requireContext(), it).courseDetailsLiveData.observe(viewLifecycleOwner, UpNextVisibilityObserver(this)) }
            ids.getOrNull(1)?.let { CourseChapterViewModel(requireContext(), it).courseDetailsLiveData.observe(viewLifecycleOwner, UpNextDetailsObserver(this)) }
        }
        learnViewModel.loadFromDB(requireActivity().contentResolver, "courseId_list")
        lifecycleScope.launch { StreakDatesTask(this@LearnFragmentNew)(this) }
        lifecycleScope.launch { LearnFragmentNewCallOfflineNotificationClosure(this@LearnFragmentNew)(this) }
        lifecycleScope.launch { LearnFragmentNewApiCallForCoursePercentagesClosure(this@LearnFragmentNew)(this) }
        learnViewModel.viewModelScope.launch { PayuInitCoroutine(this@LearnFragmentNew)(this) }
        // The feed's own requests: the enrolled courses (cached by CacheEnrolledCoursesTask) and the banners.
        EnrolledCoursesCall(this).call()
        BannerAdsCoroutine(this).run()
        // The get-started checklist: getStartedBlock's steps in their flag, then position order; a
        // row's tap (f kind 5) counts its step done and opens it (openBlock), and the done count
        // reads the steps' keys. The doc and video steps list the recommended content.
        binding.getStartedBlock.stepsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.getStartedBlock.stepsRecyclerView.adapter = GetStartedAdapter(requireActivity(), androidx.credentials.playservices.f(this, 5), activationItems)
        learnViewModel.startedBlockResponse.observe(viewLifecycleOwner) { response ->
            val steps = response?.body()?.activationItems ?: return@observe
            activationItems.clear()
            activationItems.addAll(steps.sortedWith(ByFlagThenPositionComparator(ByFlagComparator())))
            updateCompletedItems()
        }
        learnViewModel.getRecommendedContentResponse.observe(viewLifecycleOwner) { recommendedContents = it?.body() ?: ArrayList() }
        // Other options: the pricing row offers the plans (LearnOptionClickListener mode 0).
        binding.otherOptionsLayout.findViewById<View>(R.id.tvValmeRixPricing).setOnClickListener(LearnOptionClickListener(this, 0))
        learnViewModel.getStartedBlock(learnerParams())
        learnViewModel.getRecommendedContent(learnerParams())
    }

    /** The recommended docs and videos (getRecommendedContent) that the checklist's doc and video steps list. */
    var recommendedContents: ArrayList<Content> = ArrayList()

    /** The learner's token and the app's key, as the Learn tab's requests send them, with her exam. */
    private fun learnerParams(): HashMap<String, String> {
        val builder = CommonParams.Builder()
        builder.putParam(learnViewModel.userCacheManager!!.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(learnViewModel.catIdEnrolled, "catId")
        return CommonParams(builder).map
    }

    override fun onClick(view: View) {
        // The plan and referral blocks hand their clicks here; each opens the plans screen.
        LearnViewPlansSpan(this).onClick(view)
    }

    /** Logs a Learn-screen event under its name, with the action as a parameter. */
    fun commonEvent(eventName: String, action: String, extra: Bundle?) {
        val bundle = extra ?: Bundle()
        bundle.putString("action", action)
        learnViewModel.firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun logBannerView(bannerName: String) {
        val bundle = Bundle()
        bundle.putString("banner", bannerName)
        learnViewModel.firebaseAnalytics.logEvent("LearnScr_banner_view", bundle)
    }

    fun logBannerClick(bannerName: String) {
        val bundle = Bundle()
        bundle.putString("banner", bannerName)
        learnViewModel.firebaseAnalytics.logEvent("LearnScr_banner_click", bundle)
    }

    fun showLoadingIndicator(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showTemporaryMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Number of checklist steps already done. */
    fun countCheckedCategories(): Int = activationStatusMap?.values?.count { it } ?: 0

    /**
     * The enrolled courses of a category ("all" for every one) and, when given, of a subcategory
     * (the course's categoryName).
     */
    fun filterCoursesByCategoryAndSub(categoryName: String, subCategory: String): List<Course> =
        enrolledCourseList.filter {
            (categoryName == "all" || categoryName == it.catName) &&
                (subCategory.isEmpty() || subCategory == it.categoryName)
        }

    /** Shows the enrolled courses as a grid. */
    fun buildCourseGrid() {
        enrolledCourseAdapter?.gridMode = true
        enrolledCourseAdapter?.notifyDataSetChanged()
    }

    /** Shows the enrolled courses as a list, all categories. */
    fun showMyCourses() {
        CourseFilterRunnable(this, 0, -1).run()
    }

    fun showStudyPackages(packages: ArrayList<StudyPackage>) {
        binding.rvStudyPackages.visibility = if (packages.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Opens the course at the given index of the enrolled list; the checklist passes 0 as its source. */
    fun openCourse(courseIndex: Int, source: Int) {
        if (courseIndex < 0 || courseIndex >= enrolledCourseList.size) return
        CourseNavigator.openCourseById(requireActivity(), enrolledCourseList[courseIndex].courseId, enrolledCourseList[courseIndex].title)
    }

    fun hideInfinityAd1() {
        binding.renewAdView.visibility = View.GONE
    }

    fun hideInfinityAd2() {
        binding.bannerLayout.visibility = View.GONE
    }

    fun resetBannerSlot() {
        binding.adsViewStub.visibility = View.GONE
    }

    fun fetchStreakData(fromDate: String, toDate: String) {
        val builder = CommonParams.Builder()
        builder.putParam(learnViewModel.userCacheManager!!.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(fromDate, "startDate")
        builder.putParam(toDate, "endDate")
        learnViewModel.getStreakDataForDates(CommonParams(builder).map)
    }

    fun fetchOfflineNotifications() {
        val builder = CommonParams.Builder()
        builder.putParam(learnViewModel.userCacheManager!!.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        learnViewModel.getOfflineNotifications(CommonParams(builder).map)
    }

    fun fetchPayUBizData() {
        val builder = CommonParams.Builder()
        builder.putParam(learnViewModel.userCacheManager!!.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        learnViewModel.getPayUBizData(CommonParams(builder).map)
    }

    /** Loads the practice chapters of a course and opens its first unattempted test. */
    fun fetchUnattemptedTests(courseId: String?) {
        val builder = CommonParams.Builder()
        builder.putParam(learnViewModel.userCacheManager!!.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(courseId, "courseId")
        val params = CommonParams(builder)
        Observable.fromCallable<Any> { RestClient.getApiService().getPracticeChaptersWithCourseId(params.map).execute().body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnattemptedTestObserver(this, courseId))
    }

    override fun onDestroyView() {
        infinityTimer?.cancel()
        courseAdapter?.cancel()
        learnViewModel.bindInfinityOption = null // the plan block is this view's: the next view inflates its own
        bannerBinding = null // the banner block belongs to this view too
        super.onDestroyView()
    }

    companion object {
        /** Starts the offer countdown shown on a Learn banner. */
        @JvmStatic
        fun startPriceTimer(millisUntilFinished: Long, binding: LearnBannerBinding, fragment: LearnFragmentNew) {
            binding.message.visibility = View.VISIBLE
            fragment.infinityTimer?.cancel()
            fragment.infinityTimer = OfferCountDownTimer(millisUntilFinished, binding, fragment).start()
        }
    }

    // State and steps of the learn tab under the names its listeners and tasks use.

    /** Set once a "courses for you" course is opened, so the category banner is not shown again. */
    var isCategoryBannerShown = false

    /** True while the infinity offer's price countdown runs. */
    val isPriceTimerRunning: Boolean
        get() = infinityTimer != null

    val mContext: Context
        get() = requireActivity()

    /** The recommend (NPS) card. */
    val cvFeedback: View
        get() = binding.feedbackLayout

    /** The enrolled courses of one category by its name; "all" gives every enrolled course. */
    fun filterCoursesByCategory(categoryName: String): List<Course> {
        if (categoryName.equals("all", ignoreCase = true)) {
            return ArrayList(enrolledCourseList)
        }
        return enrolledCourseList.filter {
            categoryName.equals(it.catName, ignoreCase = true) || categoryName.equals(it.categoryName, ignoreCase = true)
        }
    }

    /** Shows every enrolled course again, as the dashboard lists them with no category chosen. */
    fun loadDashboard() {
        learnViewModel.enrolledFilterCourse.value = ArrayList(enrolledCourseList)
    }

    /** Fills the banner pager (inflated into bannerLayout once) with the banners the backend gave. */
    fun showBanners(banners: List<BannerAd>?) {
        bannerList.clear()
        // A banner tapped its displayLimit times (the taps BannerClickListener keeps under
        // saved_banner_ad_click, by type) drops out.
        if (courseIndexMap.isEmpty()) LocalCacheStore.read(requireActivity(), "saved_banner_ad_click")?.let {
            courseIndexMap.putAll(Gson().fromJson<HashMap<String, Int>>(it, object : TypeToken<HashMap<String, Int>>() {}.type))
        }
        val shown = ArrayList(banners.orEmpty())
        val each = shown.iterator()
        while (each.hasNext()) BannerAdRemoveRunnable(this, each.next(), each, BooleanArray(1)).run()
        if (shown.isEmpty()) {
            binding.bannerLayout.visibility = View.GONE
            return
        }
        bannerList.addAll(shown)
        binding.bannerLayout.visibility = View.VISIBLE
        val bannerBinding = bannerBinding ?: LearnBannerBinding.inflate(layoutInflater, binding.bannerLayout as ViewGroup, true)
            .also { bannerBinding = it }
        val pagerAdapter = BannerPagerAdapter(requireActivity(), learnViewModel.defaultPreferences, learnViewModel.catIdEnrolled)
        pagerAdapter.items.addAll(shown)
        pagerAdapter.clickListener = BannerClickListener(this)
        learnViewModel.newBannersPagerAdapter = pagerAdapter
        val pager = bannerBinding.image as ViewPagerCustomDuration
        pager.clearOnPageChangeListeners()
        val pageListener = LearnBannerPageListener(this, bannerBinding)
        pager.addOnPageChangeListener(pageListener)
        pager.adapter = pagerAdapter
        pageListener.onPageSelected(0)
    }

    /** The banner pager's block, once inflated. */
    var bannerBinding: LearnBannerBinding? = null

    /** Sends the recommend (NPS) score with the optional comment as learn-tab feedback. */
    fun submitRating(score: Int, comment: String) {
        val context = activity ?: return
        val params = HashMap<String, String>()
        params["apiKey"] = "YOUR_API_KEY"
        params["token"] = UserCacheManager.getInstance(context).getToken()
        params["screen_name"] = "LEARN_NPS"
        params["rating"] = score.toString()
        params["message"] = comment
        learnViewModel.sendFeedback(params)
        commonEvent("LearnScr_nps_submit", score.toString(), null)
    }

    /** Re-reads which get-started steps are done and refreshes the checklist and its count. */
    fun updateCompletedItems() {
        val prefs = learnViewModel.defaultPreferences
        var done = 0
        for (item in activationItems) {
            val key = item.preferenceKey
            if (!key.isNullOrEmpty() && (prefs.getBoolean(key, false) || activationStatusMap?.get(key) == true)) {
                item.completed = true
            }
            if (item.completed) {
                done++
            }
        }
        binding.getStartedBlock.stepsRecyclerView.adapter?.notifyDataSetChanged()
        lifecycleScope.launch {
            GetStartedDoneCountTask(this@LearnFragmentNew, activationItems, intArrayOf(done), activationItems.size)(this)
        }
    }

    // ---- Set by the offer banner's countdown (MultiModeCountDownTimer): whole seconds left ----
    var infinityTimeLong: Long = 0

    // ---- The scroll listener's state and names (androidx.credentials.playservices.i): milestones and sections logged once ----
    var isScroll25Logged = false
    var isScroll50Logged = false
    var isScroll100Logged = false
    var isRecentViewedLogged = false
    var isWatermarkLogged = false
    var isInviteFriendLogged = false
    var isOtherOptionsLogged = false
    var isEmoneyLogged = false

    /** Set once the offer section has been seen; the coupon banner may show from then on. */
    var canShowCouponBanner = false

    /** The screen's shared state (analytics, user cache, preferences). */
    fun commonParams(): HomeViewModel = learnViewModel

    fun requireBinding(): FragmentLearnNewBinding = binding

    /** The streak block, once the layout is there. */
    val streakBinding: com.valmerix.databinding.LearnStreakBinding?
        get() = if (::binding.isInitialized) com.valmerix.databinding.LearnStreakBinding.bind(binding.streakLayout) else null

    /** The get-started checklist's adapter (its order changes when a deep-linked step is opened). */
    val blockAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?
        get() = binding.getStartedBlock.stepsRecyclerView.adapter
    // ---- Category filter, renew ad, checklist and exam-date members its listeners and tasks name ----

    /** Whether the enrolled category has segregation sub-filters (e.g. "Revision"), and those entries. */
    var hasSegregateCategories = false
    var catSegregationList: ArrayList<CategorySegregation>? = ArrayList()

    /** Set while the category filter shows its "all courses" tab. */
    var hasAllCoursesTab = false

    /** The renew-reminder ad inside renewAdView; its text goes to the payment screen as ad_text. */
    var adBinding: LearnRenewAdBinding? = null

    /** The home view model, which holds the user's preferences and enrolled category. */
    fun getUserPrefs(): HomeViewModel = learnViewModel

    fun getBinding(): FragmentLearnNewBinding = binding

    /**
     * Shows the exam countdown state after an exam date is saved: the countdown card hides once a
     * date is set, and the exam-left reminders are scheduled from it.
     */
    fun updateWatermark() {
        val examDate = learnViewModel.getDefaultPreferences().getString("EXAMDATE", "")
        binding.examCountdownCard.visibility = if (examDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!examDate.isNullOrEmpty()) {
            learnViewModel.scheduleExamLeftNotification(requireContext())
        }
    }

    /**
     * Opens a get-started block that has no link of its own: its step counts as done, and its type's
     * sheet opens: 1 the recommended docs and 3 the recommended videos (a tap opens one), 2 the
     * enrolled courses for a practice test (a tap explains it, its OK starts one), 4 the enrolled
     * courses (a tap opens one). Other types lead into the enrolled course (the checklist's source
     * for openCourse is 0). A sheet's closing re-reads the done count.
     */
    fun openBlock(type: Int, position: Int) {
        activationItems.getOrNull(position)?.preferenceKey?.let { activationStatusMap?.set(it, true) }
        updateCompletedItems()
        val sheet = BottomSheetDialog(requireActivity())
        val contents = ArrayList(recommendedContents.filter { (it.type == "v") == (type == 3) })
        val rows: RecyclerView.Adapter<*> = when (type) {
            1 -> ContentAdapter2(requireActivity(), DocumentClickListener(this, sheet, contents, position), contents)
            3 -> ContentAdapter2(requireActivity(), VideoActivationClickListener(this, sheet, contents, position), contents)
            2 -> HowThisWorksBottomSheetBinding.inflate(layoutInflater).let { how ->
                val howSheet = BottomSheetDialog(requireActivity()).apply { setContentView(how.root) }
                EnrolledCourseAdapter2(enrolledCourseList, CourseActivationClickListener(how, howSheet, this, sheet))
            }
            4 -> EnrolledCourseAdapter2(enrolledCourses, CoursePickClickListener(sheet, this, position))
            else -> return openCourse(0, 0)
        }
        sheet.setContentView(RecyclerView(requireActivity()).apply { layoutManager = LinearLayoutManager(requireActivity()); adapter = rows })
        sheet.setOnDismissListener(LearnDismissListener(this))
        sheet.show()
    }
}
