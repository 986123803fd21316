/*
 * Builds a "my activity" screen with four sections: attempted tests, weak tests and topics, a
 * question and answer timeline, and viewed or rated docs and videos. setupViews wires the click
 * handling, adapters and LiveData observers. Data comes from an activity-scoped
 * MyActivityViewModel, a fragment-scoped DiscussTabViewModel and a TimelineViewModel. Each fetch
 * method starts its request and then registers an observer that removes itself after one delivery.
 * The timeline keeps two lists: feedList holds every fetched feed item, and timelineList is what
 * the adapter shows, refilled from feedList directly or through filterTimeline while a filter is
 * on. Each section first shows a short preview; a view-more tap widens it to ten rows, and a later
 * tap or a deep scroll opens a bottom sheet with the longer list.
 */
package com.valmerix.fragment

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.CourseClickListener2
import com.valmerix.R
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.DispatchingListener
import com.valmerix.activity.MarkedForReviewActivity
import com.valmerix.activity.StudyActivity
import com.valmerix.adapter.AttemptedTestAdapter
import com.valmerix.adapter.ChapterListAdapter
import com.valmerix.adapter.EnrolledCourseAdapter
import com.valmerix.adapter.PracticeCourseListAdapter
import com.valmerix.adapter.TimelineAdapter
import com.valmerix.adapter.ViewedContentAdapter
import com.valmerix.adapter.WeakTopicAdapter
import com.valmerix.base.BaseViewModel
import com.valmerix.util.CommonUtil as NetworkUtil
import com.valmerix.databinding.FragmentDiscussTabBinding
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.PracticeChaptersResponse
import com.valmerix.datamodels.FeedItem
import com.valmerix.datamodels.TimelineItem
import com.valmerix.datamodels.FeedResponse
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewedContent
import com.valmerix.datamodels.WeakTopicAndTest
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.PracticeInCorrectUtilGetUniqueListTypeClosure
import com.valmerix.util.UserCacheManager
import com.valmerix.util.WrapContentLinearLayoutManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.MyActivityViewModel
import com.valmerix.viewmodels.TimelineViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap
import java.util.stream.Collectors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment is its own View.OnClickListener, so every view that setupViews registers with
 * setOnClickListener(this) ends up in onClick, which branches on the view id.
 */
class MyActivityFragment :
    BaseHiltBindingFragment<FragmentDiscussTabBinding, MyActivityViewModel>(), View.OnClickListener {

    /**
     * Created in setupViews from the host activity. It answers the premium check (hasUserList) and
     * supplies the user data and the token sent with every request.
     */
    lateinit var userCacheManager: UserCacheManager
    lateinit var preferences: SharedPreferences
    private lateinit var analytics: FirebaseAnalytics
    /**
     * Created in setupViews over testList. showTests and the view-more handler change only its
     * displayCount, not its list object.
     */
    private var testAdapter: AttemptedTestAdapter? = null
    /**
     * Copied once from hasUserList in setupViews. Together with the stored practiceOpenCount it
     * decides whether the free-practice strip is shown.
     */
    var isPremium = false
    var isAttemptedExpanded = false
    /**
     * Taken from the viewed-content reply's hasMore flag. The deep-scroll handler opens a
     * longer-list sheet only while this is true.
     */
    private var hasMoreContent=false
    /**
     * Time in milliseconds when the scroll handler last opened a sheet. The handler waits more
     * than 2000 ms before opening another.
     */
    private var lastLoadTime = 0L
    var timelineAdapter: TimelineAdapter?=null
    /**
     * The adapter's own list. Filter taps and feed replies clear and refill this same object, so
     * the TimelineAdapter built in setupViews keeps seeing the current rows.
     */
    var timelineList: ArrayList<TimelineItem>?=null
    /**
     * When true, the next feed reply that has rows drops the rows already shown before filling.
     * fetchFeed clears the flag after doing so.
     */
    var isFeedRefreshing = false

    /**
     * Page number sent with the feed request. A reply that arrives while it is 0 replaces both
     * lists, and every reply advances it by one. Filter taps reset it to 0 before fetching again.
     */
    private var feedPage = 0
    private var selectedFilter = 0 // 0 = all, 1 = questions, 2 = answers, 3 = upvoted
    /**
     * 0 while the viewed tab is selected and 1 for the rated tab. It picks which list, adapter and
     * expansion flag the view-more and scroll handlers use.
     */
    private var docVideoTab = 0
    /**
     * At most one of these three flags is true. A filter tap sets its own flag and clears the
     * other two, and a second tap on the same filter clears all three.
     */
    private var isQuestionFilter = false
    private var isAnswerFilter = false
    private var isUpvotedFilter = false
    /**
     * The weak-section list's adapter. setWeakTopics only calls notifyDataSetChanged on it, so it
     * has to be set before weak topics arrive.
     */
    var practiceAdapter: RecyclerView.Adapter<*>?=null
    var viewedDocAdapter: ViewedContentAdapter?=null
    var viewedVideoAdapter: ViewedContentAdapter?=null
    /**
     * Rated items, filled by fetchRatedContent. Replies are appended, so this list and
     * viewedDocList grow across fetches rather than being replaced.
     */
    var viewedVideoList: ArrayList<ViewedContent>?=null
    /**
     * Viewed items, filled by fetchViewedContent. The same list is passed to ViewedContentFragment
     * when the longer list is opened.
     */
    var viewedDocList: ArrayList<ViewedContent>?=null
    /**
     * True while the attempted-tests section shows its preview of four. The first view-more tap
     * widens the list to ten and clears the flag. The scroll handler opens the tests sheet only
     * while the flag is set.
     */
    private var isTestsExpanded = false
    /**
     * Same pattern for the timeline, with a preview of three rows. isDocExpanded and
     * isVideoExpanded follow it with a preview of five rows.
     */
    var isQuestionsExpanded = false
    var isDocExpanded = false
    private var isVideoExpanded = false
    lateinit var scrollView: NestedScrollView
    private var discussViewModel: DiscussTabViewModel?=null
    /**
     * activityViewModels scopes this view model to the host activity, so other fragments of that
     * activity share its LiveData values.
     */
    val myActivityViewModel: MyActivityViewModel by activityViewModels()
    /**
     * Attempted tests after showTests has sorted and deduplicated them. This is the list the
     * attempted-tests adapter was given.
     */
    private val testList = ArrayList<Test>()
    /**
     * Every timeline item fetched across pages. filterTimeline reads from here, and clearing a
     * filter copies it back into timelineList.
     */
    val feedList = ArrayList<TimelineItem>()
    /**
     * Each post type found in the feed, added at most once: "question", "answer" or "upvoted".
     */
    private val filterTypes = ArrayList<String>()
    /**
     * Starts at 1 and rises on every feed reply, so the first reply passes 2 to
     * QuestionDataInsertCoroutine.
     */
    private var feedRequestCount = 1
    /**
     * Rebuilt by each setWeakTopics call, with the TEST rows first and the TOPIC rows after them.
     */
    val weakTests = ArrayList<com.valmerix.datamodels.TopicAnalysisData.WeakTopicItem>()
    /**
     * Holds comma-joined Category,SubCategory,ExamName triples, rebuilt on each categoryData
     * emission. It is sent as catlistst with both content requests.
     */
    private val categoryIds = StringBuilder()
    /**
     * This id string and the next two are sent as the enrolledlistst and conlistst parameters of
     * the viewed and rated content requests.
     */
    private var enrolledCourseIds = String()
    private var viewedContentIds = String()
    private var ratedContentIds = String()
    /**
     * userId and joiningDate come from the fragment arguments. Both stay "" when no arguments were
     * passed.
     */
    private var userId = ""
    private var joiningDate=""
    var userName = ""
    override fun getLayoutId(): Int = R.layout.fragment_my_activity

    override fun getViewModelId(): Int = 2

    /**
     * Hands the shared activity-scoped view model to the base fragment.
     */
    override fun getViewModelBase(): BaseViewModel? {
        return myActivityViewModel
    }

    /**
     * Wiring order matters here. testAdapter exists before the attempted-tests observers can call
     * showTests, and timelineList and its adapter exist before the TimelineViewModel observer
     * touches them.
     */
    override fun setupViews(dataBinding: ViewDataBinding?) {
        val b = dataBinding as FragmentDiscussTabBinding
        scrollView = b.nestedScrollView

        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        analytics = FirebaseAnalytics.getInstance(requireActivity())
        userCacheManager = UserCacheManager(activity)
        // ViewModelProvider(this) scopes DiscussTabViewModel to this fragment rather than to the
        // activity. It backs only the offline path for attempted tests.
        discussViewModel = ViewModelProvider(this)[DiscussTabViewModel::class.java]
        isPremium = userCacheManager.hasUserList()
        // requireArguments is reached only when arguments exist, so it cannot throw at this point.
        if(arguments!=null) {
            userId = requireArguments().getString("userId", "")
            joiningDate = requireArguments().getString("joining_date", "")
        }
        // Premium users never see the unlock prompt. Only non-premium users get a click listener
        // on it, which leads to the payment screen in onClick.
        if (userCacheManager.hasUserList())
            b.tvUnlockReattempt.visibility = View.GONE
        else{
            b.tvUnlockReattempt.visibility = View.VISIBLE
            b.tvUnlockReattempt.setOnClickListener(this)
        }
        // With no stored category name the label reads just "Explore " followed by nothing.
        val exploreCat = "Explore " + preferences.getString("catName", "")
        b.tvExploreCat.text = exploreCat
        b.tvViewMoreOthers.setOnClickListener(this)
        b.tvTakeFirstTest.setOnClickListener(this)
        b.rlPracticeRevise.setOnClickListener(this)
        b.tvMarkedForReview.setOnClickListener(this)
        b.tvDetailedAnalysis.setOnClickListener(this)
        b.tvUnAttemptedTest.setOnClickListener(this)
        b.tvExploreCat.setOnClickListener(this)
        b.tvAsked.setOnClickListener(this)
        b.tvAnswered.setOnClickListener(this)
        b.tvUpVoted.setOnClickListener(this)
        b.tvQuestionViewMore.setOnClickListener(this)
        b.tvViewed.setOnClickListener(this)
        b.tvRated.setOnClickListener(this)
        b.tvViewStudyActivity.setOnClickListener(this)
        b.tvAskFirstQuestion.setOnClickListener(this)
        b.tvDocVideoViewMore.setOnClickListener(this)
        (b.premiumBanner.tvUpgrade as TextView).setOnClickListener{
            val bundle = Bundle()
            bundle.putInt("bundleId", 0)
            startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
        }
        // Launched on a main-thread scope that is not tied to the view lifecycle, so it is not
        // cancelled when the view goes away.
        CoroutineScope(Dispatchers.Main).launch(block = MyActivityFragmentGetPracticeDataClosure(this))
        // A tap on any attempted test opens BaseFragActivity. Both lambda arguments are ignored.
        testAdapter = AttemptedTestAdapter(activity, testList, 0) { _, _ ->
            startActivity(Intent(activity, BaseFragActivity::class.java))
        }
        binding.rvAttemptedTests.layoutManager = LinearLayoutManager(activity)
        binding.rvAttemptedTests.itemAnimator = DefaultItemAnimator()
        binding.rvAttemptedTests.adapter = testAdapter

        // Online, attempted tests come from the shared view model's LiveData. Offline,
        // observeWeakTopics reads them from DiscussTabViewModel instead. Both paths end in
        // showTests.
        if (NetworkUtil.isOnline(requireActivity())) {
            myActivityViewModel.attemptedTests.observe(viewLifecycleOwner) { tests: ArrayList<Test> ->
                showTests(tests)
            }
        } else {
            observeWeakTopics()
        }

        // An error from the attempted-tests request shows the same empty hint as an empty list.
        myActivityViewModel.attemptedTestsError.observe(viewLifecycleOwner) {
            b.tvNoTests.visibility = View.VISIBLE
            b.tvTakeFirstTest.visibility = View.VISIBLE
        }


        timelineList = ArrayList()
        // WrapContentLinearLayoutManager is used for the timeline, while the other lists use a
        // plain LinearLayoutManager.
        binding.rvTimeline.layoutManager = WrapContentLinearLayoutManager(activity)
        // When no user data is cached, the adapter gets a fixed fallback display name.
        userName = if (userCacheManager.userData == null) "Acme User" else userCacheManager.userData!!.name
        timelineAdapter = TimelineAdapter(activity, timelineList!!, binding.rvTimeline, userId, userName, false)
        binding.rvTimeline.adapter = timelineAdapter
        // The timeline observer is registered only while the adapter's list is still empty.
        if (timelineList!!.size == 0) {
            val timelineViewModel = TimelineViewModel(activity)
            timelineViewModel.getTimelineData().observe(viewLifecycleOwner) { timelines ->
                // As TimelineUpdateHandler does, her timeline is also asked of the server (its reply replaces the stored one)
                fetchFeed()
                // An empty emission just shows the empty state and stops. The fetchFeed call made
                // above can still fill the list later.
                if (timelines.isNullOrEmpty()) {
                    setTimelineEmptyState(true)
                    return@observe
                }
                setTimelineEmptyState(false)
                timelineList!!.clear()
                timelineAdapter!!.notifyDataSetChanged()
                timelineList!!.addAll(timelines)
                // Feed items with no post type get one from their timelineType: 18 becomes
                // "question", 20 "answer" and 22 "upvoted". A type of 0, or any other number, is
                // left untyped, so filterTimeline never matches it.
                for (y: FeedItem in timelineList!!.filterIsInstance<FeedItem>()) {
                    val type = y.timelineType
                    if (type != 0) {
                        if(TextUtils.isEmpty(y.postType)) {
                            when (type) {
                                18 -> {
                                    y.setPostType("question")
                                    if (!filterTypes.contains("question"))
                                        filterTypes.add("question")
                                }

                                20 -> {
                                    y.setPostType("answer")
                                    if (!filterTypes.contains("answer"))
                                        filterTypes.add("answer")
                                }

                                22 -> {
                                    y.setPostType("upvoted")
                                    if (!filterTypes.contains("upvoted"))
                                        filterTypes.add("upvoted")
                                }
                            }
                        }
                    }
                }
                // A first preview count, taken before any filter is applied. It is set again after
                // the filter step below.
                if(timelineList!!.size>3){
                    timelineAdapter!!.displayCount = 3
                    binding.tvQuestionViewMore.visibility = View.VISIBLE
                }else{
                    timelineAdapter!!.displayCount = timelineList!!.size
                    binding.tvQuestionViewMore.visibility = View.GONE
                }
                when {
                    // With a filter on, the rows come from filterTimeline, which reads feedList
                    // and not this emission. With no filter, both remaining branches copy the
                    // emission back in.
                    isQuestionFilter -> {
                        timelineList!!.clear()
                        timelineAdapter!!.notifyDataSetChanged()
                        timelineList!!.addAll(filterTimeline("question"))
                        timelineAdapter!!.notifyDataSetChanged()
                    }
                    isAnswerFilter -> {
                        timelineList!!.clear()
                        timelineAdapter!!.notifyDataSetChanged()
                        timelineList!!.addAll(filterTimeline("answer"))
                        timelineAdapter!!.notifyDataSetChanged()
                    }
                    isUpvotedFilter -> {
                        timelineList!!.clear()
                        timelineAdapter!!.notifyDataSetChanged()
                        timelineList!!.addAll(filterTimeline("upvoted"))
                        timelineAdapter!!.notifyDataSetChanged()
                    }
                    timelineList!!.size<timelines.size -> {
                        timelineList!!.clear()
                        timelineAdapter!!.notifyDataSetChanged()
                        timelineList!!.addAll(timelines)
                        timelineAdapter!!.notifyDataSetChanged()
                    }
                    else -> {
                        timelineList!!.clear()
                        timelineAdapter!!.notifyDataSetChanged()
                        timelineList!!.addAll(timelines)
                        timelineAdapter!!.notifyDataSetChanged()
                    }
                }
                // Final preview: for example 8 rows show 3 with the link visible, and
                // isQuestionsExpanded is set so that the next tap widens to 10. With 2 rows, all 2
                // show and the link is hidden.
                if(timelineList!!.size>3){
                    timelineAdapter!!.displayCount = 3
                    binding.tvQuestionViewMore.visibility = View.VISIBLE
                    isQuestionsExpanded = true
                }else{
                    timelineAdapter!!.displayCount = timelineList!!.size
                    binding.tvQuestionViewMore.visibility = View.GONE
                }
                setTimelineEmptyState(timelineList!!.size == 0)
            }
        }

        // The weak tests' list gets its adapter before the weak topics load.
        CoroutineScope(Dispatchers.Main).launch { SetWeakTopicDataCoroutine(this@MyActivityFragment).call() }
        // The weak-topic load is started twice: once on the main dispatcher and once in the view
        // lifecycle scope. Only the second is tied to the view's lifecycle.
        CoroutineScope(Dispatchers.Main).launch(block = MyActivityFragmentGetWeakTopicsClosure(this))
        try {
            // getViewLifecycleOwner throws when the fragment has no view. The empty catch swallows
            // that case and skips the lifecycle-bound launch.
            viewLifecycleOwner.lifecycleScope.launch(block = MyActivityFragmentGetWeakTopicsClosure(this))

        } catch (e: Exception) {
        }
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            // the docs & videos section loads once it scrolls into view
            DispatchingListener(0, b, this@MyActivityFragment).loadViewedContentIfVisible(v, v.scrollX, v.scrollY)
            // For example, a 3000 px child in a 1000 px viewport gives a scrollableHeight of 2000
            // and a threshold of 1200. The sheet logic then runs once scrollY passes 1200.
            val scrollY = v.scrollY
            val scrollViewHeight = v.height
            val scrollableHeight = v.getChildAt(0).height - scrollViewHeight

            // Load more once 60% of the scrollable content has been passed
            val loadThreshold = (scrollableHeight * 0.60).toInt()

            // Only one sheet opens per deep scroll. The tests, questions, videos and docs checks
            // are tried in that order, and all of them need hasMoreContent.
            if (System.currentTimeMillis() - lastLoadTime > 2000 && scrollY > loadThreshold) {
                lastLoadTime = System.currentTimeMillis()
                if (isTestsExpanded && hasMoreContent){
                    // The sheet gets at most 20 tests. Its start index is 0 for up to 10 tests and
                    // 10 beyond that; for example 15 tests give a list of 15 starting at 10.
                    val list = if (testList.size<21) testList else testList.take(20) as ArrayList<Test>
                    AttemptedTestsBottomDialog(
                        if (testList.size<11) 0 else 10,
                        list
                    ).show(childFragmentManager,"Attempted")
                }else if (isQuestionsExpanded && hasMoreContent){
                    // Maps selectedFilter to the filter string the sheet receives. 0 (no filter)
                    // becomes "".
                    val filterType: String = when (selectedFilter) {
                        1 -> "question"
                        2 -> "answer"
                        3 -> "upvoted"
                        else -> ""
                    }
                    QuestionBottomSheetFragment(userId, joiningDate, filterType, timelineList!!).show(childFragmentManager,"Question")
                }else if (docVideoTab == 1 && isVideoExpanded && hasMoreContent) {
                    // The rated list is opened only while docVideoTab is 1. The viewed list below
                    // is opened only while it is 0.
                    ViewedContentFragment(
                        docVideoTab,
                        viewedVideoList!!,
                        hasMoreContent
                    ).show(childFragmentManager, "DocVideo")
                }else if (docVideoTab == 0 && isDocExpanded && hasMoreContent) {
                    ViewedContentFragment(
                        docVideoTab,
                        viewedDocList!!,
                        hasMoreContent
                    ).show(childFragmentManager, "DocVideo")
                }
            }
        })
        // and as the page is drawn (laid out, or slid in by its tabs), so a section already in view (a page that fits the screen) loads without a scroll
        scrollView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Runs on every frame until viewedLoaded becomes true. Returning true lets the
                // frame draw.
                DispatchingListener(0, b, this@MyActivityFragment).loadViewedContentIfVisible(scrollView, scrollView.scrollX, scrollView.scrollY)
                if (viewedLoaded) scrollView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
        // The category rows arrive from the shared view model. The joined ids are read later by
        // fetchViewedContent and fetchRatedContent.
        myActivityViewModel.categoryData.observe(viewLifecycleOwner) { categoryResponse ->
            categoryIds.setLength(0)
            categoryResponse.forEach{
                // A missing key yields null, and null is not equal to "", so only keys present
                // with an empty value exclude a row. For example, the rows (1,2,3) and (4,5,6)
                // produce "1,2,3,4,5,6,".
                if (it["Category"] !="" && it["SubCategory"] !="" && it["ExamName"] !="") {
                    categoryIds.append("${it["Category"]},${it["SubCategory"]},${it["ExamName"]},")
                }
            }
            // Remove the last comma
            if (!TextUtils.isEmpty(categoryIds)) {
                // This trims the single trailing comma, for example "1,2,3,4,5,6," becomes
                // "1,2,3,4,5,6". categoryIds is cleared first, so each emission rebuilds it from
                // its own rows.
                categoryIds.setLength(categoryIds.length - 1)
            }
        }
        // practiceOpenCount defaults to 0. Non-premium users see the free-practice strip for
        // counts 0 through 4, matching the cutoff of 4 in the practice sheet.
        val openCount =preferences.getInt("practiceOpenCount", 0)
        if (!isPremium && openCount<=4){
            b.llFreePractice.visibility = View.VISIBLE
        }
    }
    /**
     * Requests one feed page for userId with type 1 and handles the reply through a one-shot
     * observer. Offline, it returns before any request is made, leaving the lists as they are.
     */
    fun fetchFeed() {
        if (!CommonUtil.isNetworkAvailable(requireActivity())) return
        val builder = CommonParams.Builder()
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(userCacheManager.userId, "token")
        builder.putParam(userId, "userid")
        builder.putParam(feedPage, "page")
        builder.putParam(1, "type")
        val commonParams = CommonParams(builder)
        // Captured before the request, because LiveData hands a newly added observer the value it
        // already holds. The observer uses this to skip that old reply.
        val previousFeed = myActivityViewModel.feedData.value
        myActivityViewModel.getFeedApi(
            commonParams.map,requireActivity())
        myActivityViewModel.feedData.observe(viewLifecycleOwner) {commonResponse: FeedResponse ->
            if (commonResponse === previousFeed) return@observe
            // A page-0 reply starts over, so the first page or a filter refetch replaces both
            // lists instead of appending.
            if (feedPage == 0) {
                feedList.clear()
                timelineList!!.clear()
            }
            // Both counters advance before the reply is applied. For example, after two replies
            // feedPage is 2 and feedRequestCount is 3.
            feedRequestCount++
            feedPage++
            if(timelineList!!.size!=0 && isFeedRefreshing && commonResponse.feedList.size!=0){
                timelineList!!.clear()
                feedList.clear()
                // The lists were cleared just above, so this size check finds 0. The preview count
                // becomes 0 and the link is hidden until the refill below.
                if(timelineList!!.size>3){
                    timelineAdapter!!.displayCount = 3
                    binding.tvQuestionViewMore.visibility = View.VISIBLE
                    isQuestionsExpanded = true
                }else{
                    timelineAdapter!!.displayCount = timelineList!!.size
                    binding.tvQuestionViewMore.visibility = View.GONE

                }
                timelineAdapter!!.notifyDataSetChanged()
                isFeedRefreshing = false
            }
            // An empty timeline takes the whole reply into both lists. If the reply is empty too,
            // the empty state is shown.
            if (timelineList!!.size == 0) {
                timelineList!!.addAll(commonResponse.feedList)
                feedList.addAll(commonResponse.feedList)
                if (timelineList!!.size==0){
                    setTimelineEmptyState(true)
                }else if (timelineList!!.size!=0){
                    setTimelineEmptyState(false)
                    timelineAdapter!!.notifyDataSetChanged()
                }
            }else{
                setTimelineEmptyState(false)
                // A null last entry is dropped before new rows are added.
                if (timelineList!![timelineList!!.size - 1] == null) {
                    timelineList!!.removeAt(timelineList!!.size - 1)
                    timelineAdapter!!.notifyItemRemoved(timelineList!!.size - 1)
                    timelineAdapter!!.notifyItemRangeChanged(timelineList!!.size - 1, timelineList!!.size)
                }
                if(commonResponse.feedList.size!=0) {
                    val currentSize: Int = feedList.size
                    val nextLimit: Int = (currentSize + commonResponse.feedList.size)
                    // Walks the reply by offset. For example, with 10 items held and 5 received, i
                    // runs from 11 to 15 and reads reply indices 0 to 4, each appended to
                    // feedList.
                    var i = currentSize+1
                    if (i <= nextLimit) {
                        while (i != nextLimit + 1) {
                            feedList.add(commonResponse.feedList[i - currentSize - 1])

                            timelineAdapter!!.notifyItemInserted(timelineList!!.size - 1)
                            i++
                        }
                    }
                    // Cleared only after a reply that had rows.
                    timelineAdapter!!.isLoading = false
                }
            }
            // A copy of the reply's items goes to the IO dispatcher together with the request
            // count, so the insert does not see later changes to the reply list.
            CoroutineScope(Dispatchers.IO).launch(
                block = QuestionDataInsertCoroutine(ArrayList<TimelineItem>(commonResponse.feedList), feedRequestCount, this@MyActivityFragment)
            )
            // Reapplies post types, the active filter and the preview count to whatever the reply
            // left in timelineList.
            refreshTimeline()
            // The observer skips the reply already held when it was registered and removes itself
            // after the first new delivery. Each fetchFeed call therefore
            // registers a new observer for exactly one response, and repeated calls do not stack
            // handlers.
            myActivityViewModel.feedData.removeObservers(getViewLifecycleOwner())
        }
    }

    /**
     * Requests page 0 of viewed content, filtered by the stored content, category and
     * enrolled-course ids. The reply is handled through a one-shot observer.
     */
    fun fetchViewedContent() {
        val builder = CommonParams.Builder()
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(userCacheManager.userId, "token")
        builder.putParam(0, "page")
        builder.putParam(viewedContentIds, "conlistst")
        // categoryIds is a StringBuilder, and it is handed to putParam as it is rather than as a
        // String.
        builder.putParam(categoryIds, "catlistst")
        builder.putParam(enrolledCourseIds, "enrolledlistst")
        val commonParams = CommonParams(builder)
        Gson().toJson(commonParams.map)
        myActivityViewModel.getViewedContent(commonParams.map)
        myActivityViewModel.viewedContentData.observe(viewLifecycleOwner) { commonListResponse ->
            if (commonListResponse.data != null && commonListResponse.data.size > 0) {
                setViewedEmptyState(false)
                // Rows are appended to viewedDocList, and the doc adapter is swapped into the
                // shared RecyclerView.
                viewedDocList!!.addAll(commonListResponse.dataAs(ViewedContent::class.java))
                // Only this request updates hasMoreContent. fetchRatedContent leaves it unchanged.
                hasMoreContent = commonListResponse.hasMore()
                binding.rvViewedContent.adapter = viewedDocAdapter
                binding.llViewedContent.visibility = View.VISIBLE
                // Five rows are shown first. For example, 7 rows show 5 with the link visible and
                // isDocExpanded set, while 4 rows show all 4 with no link.
                if (viewedDocList!!.size > 5) {
                    viewedDocAdapter!!.displayCount = 5
                    binding.tvDocVideoViewMore.visibility = View.VISIBLE
                    isDocExpanded = true
                } else {
                    viewedDocAdapter!!.displayCount = viewedDocList!!.size
                    binding.tvDocVideoViewMore.visibility = View.GONE
                }
                viewedDocAdapter!!.notifyDataSetChanged()

                // The whole accumulated list, not just this reply, is serialized and saved on the
                // IO dispatcher under a fixed key.
                val data = Gson().toJson(viewedDocList)
                try {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = SaveListDataCoroutine("viewed_doc_video_data_list", data, this@MyActivityFragment)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (viewedDocList!!.size == 0) {
                setViewedEmptyState(true)
            }
            // removeObservers clears every observer this view lifecycle holds on
            // viewedContentData, so the handler runs once per call.
            myActivityViewModel.viewedContentData.removeObservers(viewLifecycleOwner)
        }
    }
    /**
     * The rated-tab counterpart of fetchViewedContent. It fills viewedVideoList and
     * viewedVideoAdapter, and it does not save the list or change hasMoreContent.
     */
    private fun fetchRatedContent() {
        val builder = CommonParams.Builder()
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(userCacheManager.userId, "token")
        builder.putParam(0, "page")
        builder.putParam(ratedContentIds, "conlistst")
        builder.putParam(categoryIds, "catlistst")
        builder.putParam(enrolledCourseIds, "enrolledlistst")
        val commonParams = CommonParams(builder)
        Gson().toJson(commonParams.map)
        myActivityViewModel.getRatedContent(commonParams.map)
        myActivityViewModel.ratedContentData.observe(viewLifecycleOwner) { commonListResponse ->
            if (commonListResponse.data != null && commonListResponse.data.size > 0) {
                viewedVideoList!!.addAll(commonListResponse.dataAs(ViewedContent::class.java))
                setViewedEmptyState(false)
                binding.rvViewedContent.adapter = viewedVideoAdapter
                viewedVideoAdapter!!.notifyDataSetChanged()
                binding.llViewedContent.visibility = View.VISIBLE
                if (viewedVideoList!!.size > 5) {
                    isVideoExpanded = true
                    viewedVideoAdapter!!.displayCount = 5
                    binding.tvDocVideoViewMore.visibility = View.VISIBLE
                } else {
                    viewedVideoAdapter!!.displayCount = viewedVideoList!!.size
                    binding.tvDocVideoViewMore.visibility = View.GONE
                }
            } else {

                // An empty reply always hides the view-more link. The empty state appears only
                // when no rated rows were loaded before.
                binding.tvDocVideoViewMore.visibility = View.GONE
                if (viewedVideoList!!.size == 0) {
                    setViewedEmptyState(true)
                }
            }
            myActivityViewModel.ratedContentData.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Rebuilds timelineList from feedList after a feed reply. An empty timelineList returns at
     * once and keeps its current empty-state display.
     */
    private fun refreshTimeline() {
        if (timelineList!!.size == 0)
            return
        // Types are assigned on feedList's items, which filterTimeline reads next. Untyped items
        // are never matched by a filter.
        for (y: FeedItem in feedList.filterIsInstance<FeedItem>()){
            val type = y.timelineType
            if (type != 0) {
                if(TextUtils.isEmpty(y.postType)) {
                    when (type) {
                        18 -> {
                            y.setPostType("question")
                            if (!filterTypes.contains("question"))
                                filterTypes.add("question")
                        }

                        20 -> {
                            y.setPostType("answer")
                            if (!filterTypes.contains("answer"))
                                filterTypes.add("answer")
                        }

                        22 -> {
                            y.setPostType("upvoted")
                            if (!filterTypes.contains("upvoted"))
                                filterTypes.add("upvoted")
                        }
                    }
                }
            }
        }
        // The preview count is computed before and after the refill. Only the second pass sets
        // isQuestionsExpanded.
        if(timelineList!!.size>3){
            timelineAdapter!!.displayCount = 3
            binding.tvQuestionViewMore.visibility = View.VISIBLE
        }else{
            timelineAdapter!!.displayCount = timelineList!!.size
            binding.tvQuestionViewMore.visibility = View.GONE
        }

        // With a filter on, the rows come from feedList through filterTimeline. Otherwise all of
        // feedList is copied in, so later pages appear in an unfiltered view.
        if (isQuestionFilter){
            timelineList!!.clear()
            timelineAdapter!!.notifyDataSetChanged()
            timelineList!!.addAll(filterTimeline("question"))
            timelineAdapter!!.notifyDataSetChanged()
        }else if (isAnswerFilter) {
            timelineList!!.clear()
            timelineAdapter!!.notifyDataSetChanged()
            timelineList!!.addAll(filterTimeline("answer"))
            timelineAdapter!!.notifyDataSetChanged()
        }else if(isUpvotedFilter){
            timelineList!!.clear()
            timelineAdapter!!.notifyDataSetChanged()
            timelineList!!.addAll(filterTimeline("upvoted"))
            timelineAdapter!!.notifyDataSetChanged()
        } else if (timelineList!!.size<feedList.size) {
            timelineList!!.clear()
            timelineAdapter!!.notifyDataSetChanged()
            timelineList!!.addAll(feedList)
            timelineAdapter!!.notifyDataSetChanged()
        } else {
            timelineList!!.clear()
            timelineAdapter!!.notifyDataSetChanged()
            timelineList!!.addAll(feedList)
            timelineAdapter!!.notifyDataSetChanged()
        }
        if(timelineList!!.size>3){
            timelineAdapter!!.displayCount = 3
            binding.tvQuestionViewMore.visibility = View.VISIBLE
            isQuestionsExpanded = true
        }else{
            timelineAdapter!!.displayCount = timelineList!!.size
            binding.tvQuestionViewMore.visibility = View.GONE
        }
        // Shows the empty state when the active filter matched nothing.
        setTimelineEmptyState(timelineList!!.size == 0)
    }

    /**
     * Runs on every resume, so a banner setting or price stored while another screen was open
     * shows when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        // The two stored strings are joined currency first. For example, "$" and "5" give "Premium
        // Plans starting at $5/month".
        val perMonthCost = preferences.getString("per_month_cost", "36")
        val currency =
            preferences.getString("total_emoney_currency", "\u20b9")
        binding.premiumBanner.tvPlanPrice.text =
            String.format("Premium Plans starting at %s%s/month", currency, perMonthCost)
        // The banner stays hidden unless the stored flag is true. When the flag was never stored,
        // the banner is hidden.
        if (!preferences.getBoolean("BANNER_VISIBLE_ON_LEARN", false)) {
            binding.premiumBanner.llBanner.visibility = View.GONE
        } else {
            binding.premiumBanner.llBanner.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds weakTests from a reply and shows or hides the weak section. Any exception is
     * printed and ends the method, which can leave weakTests partly rebuilt.
     */
    fun setWeakTopics(weakTopicAndTest: WeakTopicAndTest) {
        try {
            weakTests.clear()
            val list = weakTopicAndTest.tests
            // Tests are converted to WeakTopicItem first, so the filter below can compare item
            // ids.
            weakTests.addAll(list.map { it.toWeakTopicItem() })
            val gson = Gson()
            // PRACTICE_UNIQUE_LIST is read and parsed inside the lambda, once for each weak test.
            // A test whose id, as a string, is stored there is left out.
            val filteredList = weakTests.filter { weakTopic ->
                val json = preferences.getString("PRACTICE_UNIQUE_LIST", null)
                val practiceUniqueList: List<String> = if (json != null) {
                    val type = gson.fromJson<Any>(json, PracticeInCorrectUtilGetUniqueListTypeClosure().type)
                    type as List<String>
                } else {
                    emptyList() // Return an empty list if the stored JSON is null
                }
                // Include the weakTopic in the filtered list if it's not in practiceUniqueList
                !practiceUniqueList.contains(weakTopic.id.toString())
            }
            // For example, 3 tests with one id stored there and 2 topics give 2 TEST rows followed
            // by 2 TOPIC rows.
            weakTests.clear()
            filteredList.forEach {
                it.setType(
                    "TEST"
                )
                weakTests.add(it)
            }


            // Topics are not filtered. Each one is typed before being converted and appended after
            // the tests.
            val tempList = weakTopicAndTest.topics
            tempList.forEach {
                it.setType(
                    "TOPIC"
                )
                weakTests.add(
                    it.toWeakTopicItem()
                )
            }

            // The whole weak section is hidden when no tests survive the filter and no topics
            // arrived.
            if (weakTests.size == 0) {
                (binding.weakTopicsLayout.llWeakSection as LinearLayout).visibility = View.GONE
            }
            else {
                (binding.weakTopicsLayout.llWeakSection as LinearLayout).visibility = View.VISIBLE
                if (weakTests.size == 0) {
                    (binding.weakTopicsLayout.llWeakTopics as LinearLayout).visibility = View.GONE
                } else {
                    // practiceAdapter holds weakTests as its data (SetWeakTopicDataCoroutine, started
                    // before the load).
                    practiceAdapter!!.notifyDataSetChanged()
                    (binding.weakTopicsLayout.llWeakTopics as LinearLayout).visibility = View.VISIBLE
                    // The view event is logged each time a non-empty list is shown.
                    analytics.logEvent("Profile_MyActivity_prac_incrct_ques_view", null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The offline source for attempted tests. It asks DiscussTabViewModel for the "Test_AllResult"
     * data and shows it once.
     */
    fun observeWeakTopics() {
        discussViewModel!!.fetchAllResult1("Test_AllResult")

        discussViewModel!!.allResultData.observe(viewLifecycleOwner) { tests: ArrayList<Test>? ->
            if (tests != null) {
                showTests(tests)
            }
            // The observer removes itself after one delivery. A null delivery shows nothing and
            // leaves the empty hint untouched.
            discussViewModel!!.allResultData.removeObservers(viewLifecycleOwner)
        }
    }
    /**
     * true shows the "no questions" hint and the ask prompt and hides the list. false does the
     * reverse.
     */
    fun setTimelineEmptyState(set: Boolean){
        if (set) {
            binding.tvNoQuestions.visibility = View.VISIBLE
            binding.tvAskFirstQuestion.visibility = View.VISIBLE
            binding.rvTimeline.visibility = View.GONE

            binding.llQuestionFilters.visibility = View.GONE
        } else {
            binding.tvNoQuestions.visibility = View.GONE
            binding.tvAskFirstQuestion.visibility = View.GONE

            binding.rvTimeline.visibility = View.VISIBLE

            binding.llQuestionFilters.visibility = View.VISIBLE
        }
        // While a filter is on, the filter row stays visible even when empty, so the user can
        // still tap the active filter to clear it.
        if (isQuestionFilter||isAnswerFilter||isUpvotedFilter){
            binding.llQuestionFilters.visibility = View.VISIBLE

        }
    }

    /**
     * Switches the viewed section between its empty hint with the explore link and the list.
     */
    fun setViewedEmptyState(set: Boolean) {
        if (set) {
            binding.tvNoViewedContent.visibility = View.VISIBLE
            binding.tvExploreCat.visibility = View.VISIBLE
            binding.rvViewedContent.visibility = View.GONE
        } else {
            binding.tvNoViewedContent.visibility = View.GONE
            binding.tvExploreCat.visibility = View.GONE
            binding.rvViewedContent.visibility = View.VISIBLE
        }
    }
    /**
     * Puts the tests into testList and sets the four-row preview.
     */
    fun showTests(tests: ArrayList<Test>) {
        // LiveData callbacks can arrive when the fragment is no longer added. In that case they
        // return before touching the binding.
        if (!this.isAdded) return
        // An empty list shows the hint and returns before testList is cleared, so tests shown
        // earlier are kept.
        if (tests.size == 0) {
            binding.tvNoTests.visibility = View.VISIBLE
            binding.tvTakeFirstTest.visibility = View.VISIBLE
            return
        }
        testList.clear()
        binding.tvNoTests.visibility = View.GONE
        binding.tvTakeFirstTest.visibility = View.GONE
        binding.rvAttemptedTests.visibility = View.VISIBLE
        testList.addAll(tests)
        // sortedWith returns a new list. distinct then drops entries that are equal to an earlier
        // one, and the result is copied back into the same testList object.
        testList.sortedWith(TestScoreComparator<Test>()).distinct().apply {
            testList.clear()
            testList.addAll(this)
        }
        // For example, 7 tests show 4 with the link visible and isTestsExpanded set. 3 tests show
        // all 3.
        if (testList.size > 4) {
            testAdapter!!.displayCount = 4
            isTestsExpanded = true
            binding.tvViewMoreOthers.visibility = View.VISIBLE
        } else {
            testAdapter!!.displayCount = testList.size
            binding.tvViewMoreOthers.visibility = View.GONE

        }
    }

    /**
     * Returns the FeedItems from feedList whose postType contains the given word. Untyped items
     * and non-FeedItem entries are skipped.
     */
    fun filterTimeline(type: String): ArrayList<FeedItem> {
        val filteredList = ArrayList<FeedItem>()

        // Filter from the full feed list, not the current timeline list
        for (y: FeedItem in feedList.filterIsInstance<FeedItem>()) {
            // The match is a case-insensitive substring, so "answer" also matches a postType such
            // as "Answered".
            if (!TextUtils.isEmpty(y.postType) && y.postType.contains(type, ignoreCase = true)) {
                filteredList.add(y)
            }
        }
        return filteredList
    }

    /**
     * A null view gives a null id, which matches no branch, so the tap is ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.tvViewStudyActivity -> {
                if (!NetworkUtil.isOnline(requireActivity())) {
                    CommonUtil.showNoInternetDialog(requireActivity())
                    return
                }
                analytics.logEvent("Profile_MyActivity_study_activity", null)
                startActivity(Intent(activity, StudyActivity::class.java))
            }

            // The first tap widens the preview to 10 tests, or to all of them when there are
            // fewer. The link then stays only while isAttemptedExpanded is true.
            R.id.tvViewMoreOthers -> {
                if (isTestsExpanded) {
                    isTestsExpanded = false
                    if (testList.size > 10) {
                        testAdapter!!.displayCount = 10
                    } else {
                        testAdapter!!.displayCount = testList.size
                    }
                    testAdapter!!.notifyDataSetChanged()
                    if (isAttemptedExpanded) {
                        binding.tvViewMoreOthers.visibility = View.VISIBLE
                    } else {
                        binding.tvViewMoreOthers.visibility = View.GONE
                    }
                } else if (isAttemptedExpanded) {
                    // A later tap opens the sheet with at most 20 tests, starting at index 10 when
                    // there are more than 10.
                    val start = if (testList.size > 10) 10 else 0
                    val list = (if (testList.size > 20) testList.take(20) else testList) as ArrayList<Test>
                    AttemptedTestsBottomDialog(start, list).show(childFragmentManager, "Attempted")
                }
            }
            R.id.tvTakeFirstTest -> {
                analytics.logEvent("Profile_MyActivity_takeFirst_tests", null)
                CommonUtil.showUnattemptedTests(
                    requireActivity(),
                    preferences
                )
            }

            R.id.tvQuestionViewMore -> {
                if (!NetworkUtil.isOnline(requireActivity())) {
                    CommonUtil.showNoInternetDialog(requireActivity())
                    return
                }
                // The first tap shows up to 10 rows. When 10 or fewer rows exist, all rows are
                // shown and the link is hidden.
                if (isQuestionsExpanded) {

                    isQuestionsExpanded = false
                    if(timelineList!!.size>10){
                        timelineAdapter!!.displayCount = 10
                        timelineAdapter!!.notifyDataSetChanged()
                        binding.tvQuestionViewMore.visibility = View.VISIBLE
                    }else{
                        timelineAdapter!!.displayCount = timelineList!!.size
                        timelineAdapter!!.notifyDataSetChanged()
                        binding.tvQuestionViewMore.visibility = View.GONE
                    }

                } else {
                    // Show question history questions bottom sheet
                    val filterType: String = when (selectedFilter) {
                        1 -> "question"
                        2 -> "answer"
                        3 -> "upvoted"
                        else -> ""
                    }
                    // The sheet receives the adapter's current list, which is the filtered rows
                    // while a filter is on.
                    QuestionBottomSheetFragment(userId, joiningDate, filterType, timelineList!!).show(
                        childFragmentManager,
                        "Question"
                    )
                }
            }

            // Switches to the viewed tab. Stored rows are shown at once. Only an empty list
            // triggers fetchViewedContent, and unlike the rated tab no network check is made
            // first.
            R.id.tvViewed -> {
                binding.tvViewStudyActivity.visibility = View.GONE
                docVideoTab = 0
                binding.tvRated.isSelected = false
                binding.tvViewed.isSelected = true
                viewedDocList!!.size
                if (viewedDocList!!.size>0){
                    setViewedEmptyState(false)
                    binding.rvViewedContent.adapter = viewedDocAdapter
                    if (viewedDocList!!.size > 5) {
                        binding.tvDocVideoViewMore.visibility = View.VISIBLE
                        viewedDocAdapter!!.displayCount = 5
                    } else {
                        viewedDocAdapter!!.displayCount = viewedDocList!!.size
                        binding.tvDocVideoViewMore.visibility = View.GONE
                    }
                    viewedDocAdapter!!.notifyDataSetChanged()
                }else {
                    binding.rvViewedContent.visibility = View.GONE
                    fetchViewedContent()
                }
            }
            // Switches to the rated tab after a network check. An empty rated list triggers
            // fetchRatedContent, while stored rows are shown with the five-row preview.
            R.id.tvRated -> {
                if (!NetworkUtil.isOnline(requireActivity())) {
                    CommonUtil.showNoInternetDialog(requireActivity())
                    return
                }
                binding.tvViewStudyActivity.visibility = View.GONE
                docVideoTab = 1
                binding.tvRated.isSelected = true
                binding.tvViewed.isSelected = false
                viewedVideoList!!.size

                if (viewedVideoList!!.size==0){
                    binding.rvViewedContent.visibility = View.GONE
                    fetchRatedContent()
                }else {
                    setViewedEmptyState(false)
                    binding.rvViewedContent.adapter = viewedVideoAdapter
                    if (viewedVideoList!!.size > 5) {
                        viewedVideoAdapter!!.displayCount = 5
                        binding.tvDocVideoViewMore.visibility = View.VISIBLE
                    } else {
                        viewedVideoAdapter!!.displayCount = viewedVideoList!!.size
                        binding.tvDocVideoViewMore.visibility = View.GONE
                    }
                    viewedVideoAdapter!!.notifyDataSetChanged()
                }
            }
            R.id.tvUnAttemptedTest -> {
                if (!NetworkUtil.isOnline(requireActivity())) {
                    CommonUtil.showNoInternetDialog(requireActivity())
                    return
                }
                analytics.logEvent("Profile_MyActivity_unattempted_tests", null)
                CommonUtil.showUnattemptedTests(
                    requireActivity(),
                    preferences
                )
            }
            // Each tab has its own two-step view-more: the first tap widens to 10 rows, and a
            // later tap opens ViewedContentFragment with the full list.
            R.id.tvDocVideoViewMore ->{
                 if (docVideoTab==0) {
                    if (isDocExpanded) {
                        isDocExpanded = false
                        if (viewedDocList!!.size>10){
                            viewedDocAdapter!!.displayCount=10
                            binding.tvDocVideoViewMore.visibility = View.VISIBLE
                        }else{
                            viewedDocAdapter!!.displayCount=viewedDocList!!.size
                            binding.tvDocVideoViewMore.visibility = View.GONE
                        }
                        // The study-activity link appears only when the list has rows and the
                        // cached user is subscribed.
                        if (viewedDocList!!.size>0){
                            if (userCacheManager.userData!=null){
                                if (userCacheManager.userData!!.isSubscribed) {
                                    binding.tvViewStudyActivity.visibility = View.VISIBLE
                                } else {
                                    binding.tvViewStudyActivity.visibility = View.GONE
                                }
                            }else{
                                binding.tvViewStudyActivity.visibility = View.GONE
                            }
                        }else {
                            binding.tvViewStudyActivity.visibility = View.GONE
                        }
                        viewedDocAdapter!!.notifyDataSetChanged()
                    } else {
                        ViewedContentFragment(
                            docVideoTab,
                            viewedDocList!!,
                            hasMoreContent
                        ).show(childFragmentManager, "DocVideo")
                    }
                }
                if (docVideoTab==1) {
                    if (isVideoExpanded) {
                        isVideoExpanded = false
                        if (viewedVideoList!!.size>10){
                            viewedVideoAdapter!!.displayCount=10
                            binding.tvDocVideoViewMore.visibility = View.VISIBLE
                        }else{
                            viewedVideoAdapter!!.displayCount=viewedVideoList!!.size
                            binding.tvDocVideoViewMore.visibility = View.GONE
                        }
                        viewedVideoAdapter!!.notifyDataSetChanged()
                        val userData = userCacheManager.userData
                        if (viewedVideoList!!.size>0 && userData != null){
                            if (userData.isSubscribed) {
                                binding.tvViewStudyActivity.visibility = View.VISIBLE
                            } else {
                                binding.tvViewStudyActivity.visibility = View.GONE
                            }
                        }else {
                            binding.tvViewStudyActivity.visibility = View.GONE
                        }
                    } else {
                        // The rated sheet always gets false for its third argument, whatever
                        // hasMoreContent holds.
                        ViewedContentFragment(
                            docVideoTab,
                            viewedVideoList!!,
                            false
                        ).show(childFragmentManager, "DocVideo")
                    }
                }
            }
            R.id.tvExploreCat -> {
                if (!NetworkUtil.isOnline(requireActivity())) {
                    CommonUtil.showNoInternetDialog(requireActivity())
                    return
                }
                analytics.logEvent("Profile_MyActivity_ExploreCatName", null)
                val bundle = Bundle()
                // The category id defaults to "0" and the name to "" when nothing is stored.
                bundle.putString("catId", preferences.getString("catId", "0"))
                bundle.putString("catName", preferences.getString("catName", ""))
                startActivity(
                    Intent(
                        requireActivity(),
                        CategoryCourseActivity::class.java
                    ).putExtras(bundle)
                )
            }

            // Opens the ask-question sheet, configured to show only the ask-AI block.
            R.id.tvAskFirstQuestion -> {
                val activity: Activity = requireActivity()
                val dialog = BottomSheetDialog(activity)
                dialog.setContentView(
                    LayoutInflater.from(activity)
                        .inflate(R.layout.bottom_dialog_ask_question_option, null)
                )
                val askAiReamingLeft: TextView = dialog.findViewById(R.id.tvSubtitle)!!
                // The remaining free AI questions default to 15 when nothing is stored.
                val freeAttempts =
                    preferences.getInt("freeAttemptsForAi", 15)
                // Premium users see no counter. Others with 0 or fewer attempts left get the
                // locked layout, with the input hidden and the access view shown.
                if (userCacheManager.hasUserList())
                    askAiReamingLeft.visibility = View.GONE
                else if (freeAttempts <= 0) {
                    val askTitle: TextView = dialog.findViewById(R.id.tvTitle)!!
                    val askAiTitle: TextView? = dialog.findViewById(R.id.tvAskQues)
                    askTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_robot_2,
                        0,
                        R.drawable.ic_lock_3,
                        0
                    )
                    val askAiEditText: View = dialog.findViewById(R.id.etUserInput)!!
                    askAiEditText.visibility = View.GONE
                    val accessPremium: View = dialog.findViewById(R.id.tvAccess)!!
                    accessPremium.visibility = View.VISIBLE
                    askAiTitle!!.text = "Upgrade to Infinity"
                    // Context.getColor(int) exists only from API 23, so older versions keep the
                    // default title color.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val color: Int = activity.getColor(R.color.goldeb_text)
                        askAiTitle.setTextColor(color)
                    }
                    askAiReamingLeft.text = "15/15 Free Questions Asked"
                } else {
                    askAiReamingLeft.visibility = View.VISIBLE
                    askAiReamingLeft.text = "$freeAttempts Free Questions Available"
                }

                dialog.findViewById<View>(R.id.llAskAi)!!.visibility = View.GONE
                dialog.findViewById<View>(R.id.rlTestQuestion)!!.visibility = View.GONE
                dialog.findViewById<View>(R.id.rlMyActivity)!!.visibility = View.GONE
                dialog.findViewById<View>(R.id.clAskAi)!!.visibility = View.VISIBLE
                // The tap on llAskQues is handled by CourseClickListener2, which is given the
                // dialog, the preferences and the counter label.
                dialog.findViewById<View>(R.id.llAskQues)!!.setOnClickListener(
                    CourseClickListener2(
                        dialog,
                        userCacheManager,
                        preferences,
                        activity,
                        askAiReamingLeft,
                        2
                    )
                )
                dialog.findViewById<View>(R.id.ivCross)!!.visibility = View.GONE
                dialog.show()
            }
            // Opens a sheet that lists unattempted courses first. Picking a course swaps that list
            // for the course's chapter list.
            R.id.rlPracticeRevise ->{
                analytics.logEvent("Profile_MyActivity_test_oth_P_R_click", null)
                val dialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
                val bottomSheetView =
                    LayoutInflater.from(activity).inflate(R.layout.bsd_attempt_a_practice_test, null)
                dialog.setContentView(bottomSheetView)
                dialog.show()

                val contentRecyclerView: RecyclerView = bottomSheetView.findViewById(R.id.rvEnrolledCourses2)
                val chapterRecyclerView: RecyclerView = bottomSheetView.findViewById(R.id.rvChapterList)
                val practiceandRevise: TextView = bottomSheetView.findViewById(R.id.tv1)
                practiceandRevise.text = "Practice & Revise"
                val topContainer = bottomSheetView.findViewById<ConstraintLayout>(R.id.clTopbar)
                val txtFreeTests = bottomSheetView.findViewById<TextView>(R.id.tvfreetests)
                val practiceOpenCount = preferences.getInt("practiceOpenCount", 0)
                // Premium users, and users who have opened practice more than 4 times, get no
                // free-attempt bar. For example, a count of 2 gives "You've got 3 Free attempts!".
                if (userCacheManager.hasUserList() || practiceOpenCount>4) {
                    topContainer.visibility = View.INVISIBLE
                    val practiceAndReviseParams = practiceandRevise.layoutParams as ConstraintLayout.LayoutParams
                    // Set all margins to 0
                    practiceAndReviseParams.setMargins(0, 0, 0, 0)
                } else {
                    topContainer.visibility = View.VISIBLE
                    txtFreeTests.text = "You've got ${5 - practiceOpenCount} Free attempts!"
                }
                // The chapter list starts with an empty adapter until a course is picked and its
                // chapters arrive.
                val weakTopicAdapter = ChapterListAdapter(
                    getActivity(),
                    HashMap(),
                    ArrayList<Any>(),
                    ArrayList<Any>(),
                    "",
                    "",
                    false
                )
                chapterRecyclerView.adapter = weakTopicAdapter
                chapterRecyclerView.layoutManager = LinearLayoutManager(activity)
                contentRecyclerView.visibility = View.VISIBLE

                // The course list comes from the JSON stored under "unattemptedTestCourses". Gson
                // returns null for a missing value, and that case yields an empty list.
                val contentType = MyActivityFragmentOtherOptionPracticeReviseTypeClosure().type
                val unAttemptedCourses = Gson().fromJson<ArrayList<Content>>(
                    preferences.getString("unattemptedTestCourses", null),
                    contentType
                )
                val filteredContentList: List<Content> = if (unAttemptedCourses == null) {
                    ArrayList()
                } else if (Build.VERSION.SDK_INT >= 24) {
                    unAttemptedCourses.stream().filter { it != null }
                        .collect(Collectors.toList())
                } else {
                    arrayListOf<Content>().apply {
                        addAll(unAttemptedCourses)
                    }
                }
                val contentAdapter = PracticeCourseListAdapter(getActivity(),filteredContentList, "") { content, _ ->
                    contentRecyclerView.visibility = View.GONE
                    chapterRecyclerView.visibility = View.VISIBLE
                    // The sheet title becomes the course's exam name, or its name when the exam
                    // name is empty.
                    val str: String =
                        if (TextUtils.isEmpty(content.examName())) content.name() else content.examName()
                    practiceandRevise.text = str
                    // The picked course's chapters fill the chapter list, as on the Practice &
                    // Revise screen.
                    val chapterParams = CommonParams.Builder().putParam("YOUR_API_KEY", "apiKey")
                        .putParam(userCacheManager.userId, "token").putParam(content.courseId, "courseId").build()
                    // The request runs asynchronously. On success it replaces the chapter adapter
                    // with the reply's chapters, or with an empty list when there are none, along
                    // with the course id and bundle id.
                    RestClient.getApiService().getPracticeChaptersWithCourseId(chapterParams.map)
                        .enqueue(object : ResponseResolver<PracticeChaptersResponse>(requireActivity(), true, "GetPracticeChaptersWithCourseId", chapterParams.toString()) {
                            override fun success(response: PracticeChaptersResponse) {
                                chapterRecyclerView.adapter = ChapterListAdapter(
                                    getActivity(), HashMap(), ArrayList<Any>(), ArrayList<Any>(response.getChapters() ?: ArrayList()),
                                    content.courseId, response.getBundleId().toString(), false
                                )
                            }
                        })
                }
                // The key listener receives both lists, the title and the dialog, so key presses
                // can act on the course/chapter view.
                dialog.setOnKeyListener(BottomSheetKeyListener(contentRecyclerView, chapterRecyclerView, practiceandRevise, dialog))
                contentRecyclerView.adapter = contentAdapter
                contentRecyclerView.layoutManager = LinearLayoutManager(activity)
                dialog.show()
            }
            R.id.tvDetailedAnalysis -> {
                if (!CommonUtil.isNetworkAvailable(requireActivity())) {
                    CommonUtil.showNoInternetDialog(requireActivity())
                    return
                }
                analytics.logEvent("Profile_MyActivity_detailAnalysis_click", null)
                startActivity(Intent(activity, BaseFragActivity::class.java))
            }

            R.id.tvMarkedForReview -> {
                if (!NetworkUtil.isOnline(requireActivity())) {
                    CommonUtil.showNoInternetDialog(requireActivity())
                    return
                }
                analytics.logEvent("Profile_MyActivity_mark_for_review", null)
                startActivity(Intent(requireContext(), MarkedForReviewActivity::class.java))
            }

            // Opens the payment screen through the activity's startActivityForResult with request
            // code 200. The result therefore goes to the activity, not to this fragment.
            R.id.tvUnlockReattempt->{
                if (!NetworkUtil.isOnline(requireActivity())) {
                    CommonUtil.showNoInternetDialog(requireActivity())
                    return
                }
                analytics.logEvent("Profile_MyActivity_test_oth_unlock_click", null)
                val bundle = Bundle()
                bundle.putInt("bundleId", 0)
                val intentG = Intent(activity, PaymentBaseActivity::class.java)
                intentG.putExtras(bundle)
                requireActivity().startActivityForResult(intentG, 200)
            }
            R.id.tvAsked ->{
                // Turning the question filter on fills the list from feedList. When nothing
                // matches, it shows the offline dialog, or resets feedPage and fetches so the
                // page-0 reply rebuilds both lists under this filter.
                if (!isQuestionFilter) {
                    selectedFilter = 1
                    isQuestionFilter = true
                    isAnswerFilter = false
                    isUpvotedFilter = false
                    binding.tvAsked.isSelected = true
                    binding.tvAnswered.isSelected = false
                    binding.tvUpVoted.isSelected = false
                    timelineList!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineList!!.addAll(filterTimeline("question"))
                    if (timelineList != null && timelineList!!.size != 0){
                        setTimelineEmptyState(false)
                        if(timelineList!!.size>3){
                            timelineAdapter!!.displayCount = 3
                            binding.tvQuestionViewMore.visibility = View.VISIBLE
                        }else{
                            timelineAdapter!!.displayCount = timelineList!!.size
                            binding.tvQuestionViewMore.visibility = View.GONE
                        }
                    }
                    else if (!NetworkUtil.isOnline(requireActivity())) {
                        CommonUtil.showNoInternetDialog(requireActivity())
                        setTimelineEmptyState(timelineList == null || timelineList!!.size == 0)
                    } else {
                        feedPage = 0
                        fetchFeed()
                    }
                    timelineAdapter!!.notifyDataSetChanged()
                    binding.rvTimeline.layoutManager!!.scrollToPosition(0)
                } else {
                    // Turning the filter off restores every fetched item from feedList and sets
                    // selectedFilter back to 0.
                    selectedFilter = 0
                    isQuestionFilter = false
                    isAnswerFilter = false
                    isUpvotedFilter = false
                    binding.tvAsked.isSelected = false
                    binding.tvAnswered.isSelected = false
                    binding.tvUpVoted.isSelected = false
                    timelineList!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineList!!.addAll(feedList)
                    if (timelineList != null && timelineList!!.size != 0){
                        setTimelineEmptyState(false)
                    }else {
                        setTimelineEmptyState(true)
                    }
                    timelineAdapter!!.notifyDataSetChanged()
                }
            }
            // Same toggle as tvAsked, for answers with selectedFilter 2.
            R.id.tvAnswered ->{
                if (!isAnswerFilter) {
                    selectedFilter = 2
                    isAnswerFilter = true
                    isQuestionFilter = false
                    isUpvotedFilter = false
                    binding.tvAsked.isSelected = false
                    binding.tvAnswered.isSelected = true
                    binding.tvUpVoted.isSelected = false
                    timelineList!!.clear()
                    timelineList!!.addAll(filterTimeline("answer"))
                    if (timelineList != null && timelineList!!.size != 0){
                        setTimelineEmptyState(false)
                        binding.tvQuestionViewMore.visibility = View.GONE
                        if(timelineList!!.size>3){
                            timelineAdapter!!.displayCount = 3
                            binding.tvQuestionViewMore.visibility = View.VISIBLE
                        }else{
                            timelineAdapter!!.displayCount = timelineList!!.size
                            binding.tvQuestionViewMore.visibility = View.GONE
                        }
                    }
                    else if (!NetworkUtil.isOnline(requireActivity())) {
                        CommonUtil.showNoInternetDialog(requireActivity())
                        setTimelineEmptyState(timelineList == null || timelineList!!.size == 0)
                    } else {
                        feedPage = 0
                        fetchFeed()
                    }
                    timelineAdapter!!.notifyDataSetChanged()
                    binding.rvTimeline.layoutManager!!.scrollToPosition(0)
                } else {
                    selectedFilter = 0
                    isAnswerFilter = false
                    isQuestionFilter = false
                    isUpvotedFilter = false
                    binding.tvAsked.isSelected = false
                    binding.tvAnswered.isSelected = false
                    binding.tvUpVoted.isSelected = false
                    timelineList!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineList!!.addAll(feedList)
                    if (timelineList != null && timelineList!!.size != 0){
                        setTimelineEmptyState(false)
                    }else {
                        setTimelineEmptyState(true)
                    }
                    timelineAdapter!!.notifyDataSetChanged()
                }
            }
            // Same toggle as tvAsked, for upvoted posts with selectedFilter 3. Offline with no
            // matches also hides the view-more link.
            R.id.tvUpVoted ->{
                if (!isUpvotedFilter) {
                    selectedFilter = 3
                    isUpvotedFilter = true
                    isQuestionFilter = false
                    isAnswerFilter = false
                    binding.tvAsked.isSelected = false
                    binding.tvAnswered.isSelected = false
                    binding.tvUpVoted.isSelected = true
                    timelineList!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineList!!.addAll(filterTimeline("upvoted"))
                    if (timelineList != null && timelineList!!.size != 0){
                        setTimelineEmptyState(false)
                        binding.tvQuestionViewMore.visibility = View.GONE
                        if(timelineList!!.size>3){
                            timelineAdapter!!.displayCount = 3
                            binding.tvQuestionViewMore.visibility = View.VISIBLE
                        }else{
                            timelineAdapter!!.displayCount = timelineList!!.size
                            binding.tvQuestionViewMore.visibility = View.GONE
                        }
                    }
                    else if (!NetworkUtil.isOnline(requireActivity())) {
                        CommonUtil.showNoInternetDialog(requireActivity())
                        setTimelineEmptyState(timelineList == null || timelineList!!.size == 0)
                        binding.tvQuestionViewMore.visibility = View.GONE
                    } else {
                        feedPage = 0
                        fetchFeed()
                    }
                    timelineAdapter!!.notifyDataSetChanged()
                    binding.rvTimeline.layoutManager!!.scrollToPosition(0)
                } else {
                    selectedFilter = 0
                    isAnswerFilter = false
                    isQuestionFilter = false
                    isUpvotedFilter = false
                    binding.tvAsked.isSelected = false
                    binding.tvAnswered.isSelected = false
                    binding.tvUpVoted.isSelected = false
                    timelineList!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineList!!.addAll(feedList)
                    if (timelineList != null && timelineList!!.size != 0){
                        setTimelineEmptyState(false)
                    }else {
                        setTimelineEmptyState(true)
                    }
                    timelineAdapter!!.notifyDataSetChanged()
                }
            }

        }
    }

    // The screen's state and helpers under the names its closures and handlers use.
    var contentList: ArrayList<Content>? = null
    var contentAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null
    var lastClickTime = 0L

    /**
     * Exposes the base fragment's binding under its concrete binding type.
     */
    val viewBinding: FragmentDiscussTabBinding
        get() = binding

    /**
     * The token comes straight from userCacheManager, the same source used for the token parameter
     * in the requests above.
     */
    fun getUserToken(): String = userCacheManager.getToken()

    /**
     * The property myActivityViewModel already compiles to a JVM getter named
     * getMyActivityViewModel. JvmName gives this function a different JVM name so the two do not
     * clash.
     */
    @JvmName("myActivityViewModelValue")
    fun getMyActivityViewModel(): MyActivityViewModel = myActivityViewModel


    // State the scroll listener keeps.

    /** Set once the viewed docs/videos section has scrolled into view and its lists were loaded. */
    var viewedLoaded = false

    /**
     * Lets code outside the fragment run the private refreshTimeline on a given instance.
     */
    companion object {
        /** Rebuilds the fragment's timeline from its feed list (TimelineUpdateHandler). */
        @JvmStatic
        fun refreshTimeline(fragment: MyActivityFragment) = fragment.refreshTimeline()
    }
}
