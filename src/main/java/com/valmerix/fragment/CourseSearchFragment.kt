/*
 * Shows search results for one query: a course list, the user's enrolled courses, matching exam
 * packages, study packages, and a lower block of docs, videos and tests. onCreateView starts the
 * course search (searchCourses over an Rx stream), the enrolled-course and exam-package loads, and
 * the study-package load, which uses the ViewModel when the stored last-hit time is within 72
 * hours and the network otherwise. The lower block is loaded once through searchAll, when it first
 * scrolls into view. hasPackages and hasResults are shared between showPackages and the course
 * search's onComplete, so the exam section appears only once both the course search and the exam
 * packages have come back. Category picks and the "view all" and "try again" taps each reset the
 * filter fields and run searchCourses again.
 */
package com.valmerix.fragment

import com.valmerix.util.AppReminderUtil
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.ContentViewActivity
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.adapter.CategoryFilterAdapter
import com.valmerix.adapter.ChapterContentAdapter
import com.valmerix.adapter.CourseAdapter
import com.valmerix.adapter.CourseAdapter3
import com.valmerix.adapter.HorizontalCourseSearchAdapter
import com.valmerix.adapter.PackageAdapter2
import com.valmerix.adapter.SearchTestAdapter
import com.valmerix.adapter.StudyPackageAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.BottomSheetCategoryFilterBinding
import com.valmerix.databinding.FragmentSearchCourseBinding
import com.valmerix.datamodels.BundleItem
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.ContentModel
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.StudyPackage
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserProfile
import com.valmerix.model.ExamSearchModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.valmerix.util.TimeUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Call
import io.reactivex.rxjava3.core.Observer as RxObserver

/**
 * Handles taps for this screen itself: onClick serves the try-again and explore-course views, and
 * onItemClick serves rows of the content adapter, which receives this fragment as its listener.
 */
class CourseSearchFragment : Fragment(), View.OnClickListener, ItemClickListener {

    /**
     * Filled from the "query" argument and reused by searchCourses, by the exam search (trimmed
     * there), and by searchAll.
     */
    @JvmField var searchQuery: String? = null
    /**
     * Read from preferences and overwritten by category picks and filter resets; the value "0"
     * counts as no category in the explore-all check.
     */
    @JvmField var catId: String? = null
    @JvmField var catName: String? = null
    @JvmField var sourceUrl: String? = null
    lateinit var courseAdapter: CourseAdapter3
    lateinit var enrolledCourseAdapter: CourseAdapter
    /**
     * Comes from the "categoryFilterList" argument; showCategoryFilter and onCategoryPicked both
     * dereference it with !!, so the filter sheet needs this argument to have been passed.
     */
    @JvmField var categoryFilterList: ArrayList<Category>? = null
    lateinit var enrolledCourses: ArrayList<Course>
    /**
     * Each course-search response is appended here, and nothing in this class clears it, so it
     * holds results across searches.
     */
    lateinit var allCourses: ArrayList<Course>
    lateinit var packageAdapter: PackageAdapter2
    lateinit var prefs: SharedPreferences
    lateinit var analytics: FirebaseAnalytics

    lateinit var userCache: UserCacheManager
    lateinit var userData: UserProfile
    lateinit var searchContents: ArrayList<ContentModel>
    lateinit var relatedCourses: ArrayList<Course>
    lateinit var searchTests: ArrayList<Test>
    lateinit var contentAdapter: ChapterContentAdapter
    lateinit var relatedCourseAdapter: HorizontalCourseSearchAdapter
    lateinit var testAdapter: SearchTestAdapter
    lateinit var discussViewModel: DiscussTabViewModel
    lateinit var binding: FragmentSearchCourseBinding
    /**
     * The same list object is handed to PackageAdapter2, and the exam click listener reads rows
     * from it by adapter position.
     */
    @JvmField val packageList = ArrayList<BundleItem>()
    /**
     * Set to true just before the scroll listener calls searchAll, so later scroll events skip the
     * call; while it is true, a category fallback in searchCourses also runs searchAll again.
     */
    @JvmField var isLoading = false
    /**
     * Stays true unless the stored catId matches one of the profile's categories; when true,
     * showStudyPackages puts a header item in front of the study packages.
     */
    @JvmField var showAllItem = true
    /**
     * hasPackages is set by showPackages and hasResults by a non-empty course result; each side
     * checks the other's flag before showing llExams.
     */
    @JvmField var hasPackages = false
    @JvmField var hasResults = false

    /**
     * An empty value means all categories, and it is sent as the "catName" parameter of the course
     * search; it starts as the stored category name.
     */
    @JvmField var currentCategoryFilter: String? = ""
    /**
     * Both lists are cleared and then refilled with the same courses on every non-empty result;
     * displayedCourses backs the course adapter.
     */
    lateinit var displayedCourses: ArrayList<Course>
    lateinit var fetchedCourses: ArrayList<Course>

    companion object {

        @JvmStatic
        fun searchAll(fragment: CourseSearchFragment, query: String?, catName: String?) {
            fragment.binding.llSearchContent.visibility = View.GONE
            fragment.binding.llSearchTest.visibility = View.GONE
            fragment.binding.pbDoc.visibility = View.VISIBLE
            if (fragment.activity != null) {
                fragment.requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
            // Builder calls take the value first and the key second, here and in every builder
            // below.
            val builder = CommonParams.Builder().add("YOUR_API_KEY", "apiKey").add(query, "query")
            val activity = fragment.requireActivity()
            builder.putParam(UserCacheManager.getInstance(activity).getToken(), "token")
            builder.putParam(fragment.sourceUrl, "sourceUrl")
            builder.putParam(catName, "catName")
            val params = CommonParams(builder)
            // doOnError passes a failure to TopCourseClickListener first, then onErrorResumeNext
            // swaps the failed stream for an empty Observable, so SearchResultsObserver gets
            // onComplete rather than onError. The request runs on the io scheduler and the results
            // arrive on the main thread.
            RestClient.getApiService().searchAllV1(params.getMap()).doOnError(TopCourseClickListener(fragment))
                .onErrorResumeNext { io.reactivex.rxjava3.core.Observable.empty() }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(SearchResultsObserver(fragment, query, catName))
        }

        @JvmStatic
        fun showStudyPackages(fragment: CourseSearchFragment, list: ArrayList<StudyPackage>) {
            if (list.size != 0) {
                if (fragment.showAllItem) {
                    // leading header item of the package list
                    val header = StudyPackage()
                    header.initHeader()
                    header.initHeaderTitle()
                    header.initHeaderImage()
                    list.add(0, header)
                }
                fragment.binding.llPackages.visibility = View.VISIBLE
                fragment.binding.rvStudyPackages.adapter =
                    StudyPackageAdapter("SearchAll", fragment.activity, list, !fragment.showAllItem)
            } else if (fragment.showAllItem) {
                val header = StudyPackage()
                header.initHeader()
                header.initHeaderTitle()
                header.initHeaderImage()
                list.add(0, header)
                fragment.binding.llPackages.visibility = View.VISIBLE
                val adapter = StudyPackageAdapter("SearchAll", fragment.activity, list, !fragment.showAllItem)
                fragment.binding.rvStudyPackages.adapter = adapter
                // Set after the adapter is attached, so the adapter must read it when it binds its
                // rows.
                adapter.emptyState = true
            } else {
                fragment.binding.llPackages.visibility = View.GONE
            }
        }

        /** The study packages the search's live data delivers (its observer's name for showStudyPackages). */
        @JvmStatic
        fun showResults(fragment: CourseSearchFragment, list: ArrayList<StudyPackage>) = showStudyPackages(fragment, list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept across view re-creation, so everything in this block runs once per
        // fragment instance: the lists, the adapters, the observers and the first requests. Code
        // after the block runs on every onCreateView call.
        if (!::binding.isInitialized) {
            binding = FragmentSearchCourseBinding.bind(layoutInflater.inflate(R.layout.fragment_search_course, null, false))
            prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            // These defaults are "0", while the re-read after this block uses "" for the same
            // keys.
            catId = prefs.getString("catId", "0")
            catName = prefs.getString("catName", "0")
            displayedCourses = ArrayList()
            fetchedCourses = ArrayList()
            searchContents = ArrayList()
            relatedCourses = ArrayList()
            // courses and relatedCourses point to the same list object.
            courses = relatedCourses
            searchTests = ArrayList()

            // analytics is assigned only while an activity is attached; the click listeners and
            // the error handler in searchCourses call it later.
            if (activity != null) analytics = FirebaseAnalytics.getInstance(requireActivity())
            allCourses = ArrayList()

            arguments?.let {
                // Bundle.getString with a default returns "" when the key is absent, so a present
                // arguments bundle always leaves searchQuery non-null.
                searchQuery = it.getString("query", "")
                sourceUrl = it.getString("sourceUrl", "")
                categoryFilterList = it.getParcelableArrayList("categoryFilterList")
            }

            isLoading = false
            currentCategoryFilter = catName
            binding.tvCategoryFilter.text = currentCategoryFilter
            courseAdapter = CourseAdapter3(activity, displayedCourses)
            binding.gvList.isNestedScrollingEnabled = false
            binding.gvList.setHasFixedSize(false)
            binding.gvList.layoutManager = LinearLayoutManager(activity)
            binding.gvList.adapter = courseAdapter
            enrolledCourses = ArrayList()
            binding.placholder.tvTryAgain.setOnClickListener(this)
            binding.rvEnrolledCourses.isNestedScrollingEnabled = false
            binding.rvEnrolledCourses.setHasFixedSize(false)
            binding.rvEnrolledCourses.layoutManager = LinearLayoutManager(activity)
            // Before opening the course, stores the tapped course's id, title and image under the
            // practiceRevise keys, in three separate preference edits.
            val enrolledClickListener = object : ItemClickListener {
                override fun onItemClick(position: Int, view: View) {
                    val course = enrolledCourses[position]
                    analytics.logEvent("SearchScr_courseTab_course", null)
                    prefs.edit().putString("practiceReviseCourseId", course.getId().toString()).apply()
                    prefs.edit().putString("practiceReviseCourseName", course.getTitle()).apply()
                    prefs.edit().putString("practiceReviseCourseImage", course.getImage()).apply()
                    CourseNavigator.openCourse(activity, course.getId())
                }
            }
            enrolledCourseAdapter = CourseAdapter(activity, enrolledClickListener, enrolledCourses)
            binding.rvEnrolledCourses.adapter = enrolledCourseAdapter

            // ViewModelProvider(this) returns the same DiscussTabViewModel instance that
            // discussViewModel receives further down, because the owner and the class are the
            // same.
            val viewModel = ViewModelProvider(this).get(DiscussTabViewModel::class.java)
            viewModel.fetchData("enrolled_courses")
            viewModel.enrolledCourseList.observe(viewLifecycleOwner, object : Observer<ArrayList<Course>?> {
                override fun onChanged(value: ArrayList<Course>?) {
                    // The observer removes itself after the first non-empty list, so later updates
                    // are ignored; null or empty emissions keep it attached.
                    if (value != null && value.size != 0) {
                        enrolledCourses.clear()
                        enrolledCourses.addAll(value)
                        enrolledCourseAdapter.notifyDataSetChanged()
                        viewModel.enrolledCourseList.removeObserver(this)
                    }
                }
            })

            // The explore-all link needs both the stored id and name to be non-empty and not "0".
            // For example, catId "12" with catName "0" hides the link.
            if (!TextUtils.isEmpty(catId) && !catId!!.equals("0", ignoreCase = true)
                && !TextUtils.isEmpty(catName) && !catName!!.equals("0", ignoreCase = true)
            ) {
                binding.tvExploreAllCourses.visibility = View.VISIBLE
                binding.tvExploreAllCourses.text = String.format(getString(R.string.view_all_courses_of) + " %s", catName)
                binding.tvExploreAllCourses.setOnClickListener {
                    // also logs the analytics event as the bundle is created, before the extras
                    // are added.
                    val bundle = Bundle().also { analytics.logEvent("SearchScr_courseTab_top_viewAll", null) }
                    bundle.putString("catId", catId)
                    bundle.putString("catName", catName)
                    startActivity(Intent(activity, CategoryCourseActivity::class.java).putExtras(bundle))
                }
            } else {
                binding.tvExploreAllCourses.visibility = View.GONE
            }
            // The first course search uses the initial filter, which is the stored category name.
            searchCourses(searchQuery)
            binding.tvCategoryFilter.setOnClickListener { showCategoryFilter() }

            // Checks the connection, reads the tapped package's category and course, shows a
            // loading dialog, and posts a subscription-details request;
            // CourseSubscriptionDetailsResolver handles the reply together with the course id. The
            // bundle id is always sent empty, and a null course id becomes "".
            val examClickListener = object : ItemClickListener {
                override fun onItemClick(position: Int, view: View) {
                    val fragmentActivity = requireActivity()
                    if (!CommonUtil.isInternetAvailable(fragmentActivity)) {
                        CommonUtil.showNoInternetDialog(requireActivity())
                        return
                    }
                    val categoryName = packageList[position].getCategoryName()
                    val courseId = packageList[position].getCourseId()
                    val categoryId = packageList[position].getCategoryId()
                    LoadingDialog.show(activity, "Loading")
                    val builder = CommonParams.Builder()
                    builder.putParam(UserCacheManager.getInstance(requireActivity()).getToken(), "token")
                    builder.putParam("YOUR_API_KEY", "apiKey")
                    builder.putParam(categoryName, "catname")
                    builder.putParam("", "bundleid")
                    builder.putParam(courseId ?: "", "course")
                    builder.putParam(categoryId, "catid")
                    val params = CommonParams(builder)
                    RestClient.getApiService().getSubscriptionDetails(params.getMap())
                        .enqueue(CourseSubscriptionDetailsResolver(this@CourseSearchFragment, activity, params.toString(), courseId))
                }
            }
            packageAdapter = PackageAdapter2(requireActivity(), packageList, examClickListener)
            binding.rvExam.isNestedScrollingEnabled = false
            binding.rvExam.layoutManager = LinearLayoutManager(requireContext())
            binding.rvExam.adapter = packageAdapter
            binding.tvVIewMoreCategories.setOnClickListener {
                val bundle = Bundle().apply { putBoolean("isOpenedFromExplore", true); putBoolean("default_selection", false) }
                bundle.putBoolean("show_all_courses", true)
                bundle.putBoolean("show_category_courses", true)
                startActivity(Intent(activity, JoinNewCourseActivity::class.java).putExtras(bundle))
                analytics.logEvent("SearchScr_relatedExams_exlpore", null)
            }

            val query = searchQuery
            val examBuilder = CommonParams.Builder()
            examBuilder.putParam(UserCacheManager.getInstance(requireActivity()).getToken(), "token")
            examBuilder.putParam("YOUR_API_KEY", "apiKey")
            // Uses !! on searchQuery, so this request relies on the arguments having set it.
            examBuilder.putParam(query!!.trim(), "searchtext")
            // build() produces the same kind of params object that CommonParams(builder) gives
            // elsewhere; here an empty country code is added first.
            val examParams = examBuilder.add("", "countryCode").build()
            val examSearch: Call<ArrayList<ExamSearchModel>> = RestClient.getApiService().getExamSearch(examParams.getMap())
            // ExamSearchResolver receives this fragment and the printed params for the exam
            // packages that match the query.
            examSearch.enqueue(ExamSearchResolver(this, requireActivity(), examParams.toString()))
        }

        // Clears the category filter, shows "All", restores the stored category and repeats the
        // course search.
        binding.tvViewAll.setOnClickListener {
            currentCategoryFilter = ""
            binding.tvCategoryFilter.text = "All"
            catId = prefs.getString("catId", "0")
            catName = prefs.getString("catName", "0")
            searchCourses(searchQuery)
        }

        // loads the remaining search sections once the lower part of the page scrolls into view
        val loadLowerSections = android.view.ViewTreeObserver.OnScrollChangedListener {
            // getLocalVisibleRect overwrites r with the visible part of llAllRecyclers and returns
            // true when any of it is on screen, so the lower sections load as soon as they come
            // into view.
            if (!isLoading) {
                val scrollView = binding.nestedScrollView
                val allRecyclers = binding.llAllRecyclers
                val r = Rect()
                scrollView.getHitRect(r)
                if (allRecyclers.getLocalVisibleRect(r)) {
                    // Set before the call so that further scroll events, which arrive many times
                    // during one fling, do not start a second searchAll.
                    isLoading = true
                    searchAll(this, searchQuery, catName)
                }
            }
        }
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(loadLowerSections)
        // a page whose lower part is in view from the start (too short to scroll) loads them at once
        binding.nestedScrollView.post { loadLowerSections.onScrollChanged() }

        discussViewModel = ViewModelProvider(this).get(DiscussTabViewModel::class.java)
        binding.llSearchContent.visibility = View.VISIBLE
        binding.llSearchTest.visibility = View.VISIBLE
        // This uses a fresh UserCacheManager, while other calls here use getInstance; the !!
        // requires a stored user profile.
        userCache = UserCacheManager(requireActivity())
        userData = userCache.getUserProfile()!!

        // These re-reads default to "", so with no stored name catName becomes "" rather than the
        // "0" set inside the block, and searchAll then sends "".
        catId = prefs.getString("catId", "")
        catName = prefs.getString("catName", "")
        // showAllItem becomes false on the first profile category whose id equals the stored
        // catId; an empty or missing catId never matches, and nothing here sets the flag back to
        // true.
        if (userData.getCategories() != null && userData.getCategories().size != 0) {
            val userCategories = userData.getCategories()
            for (i in userCategories.indices) {
                val catIdStr = catId
                if (catIdStr != null && catIdStr.isNotEmpty() && catIdStr == userCategories[i].getId()) {
                    showAllItem = false
                    break
                }
            }
        }

        binding.inAskaI.tvAskAi.setOnClickListener(CourseSearchAskAiClickListener(this))
        binding.cvViewAllDocVid.setOnClickListener(SearchDocsViewAllListener(this))
        binding.cvViewAllTest.setOnClickListener(SearchTestsViewAllListener(this))

        binding.rvStudyPackages.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvStudyPackages.isNestedScrollingEnabled = true

        // Serves study packages from the ViewModel when a last-hit value is stored and
        // AppReminderUtil finds it within 72 hours; a missing or older value makes a fresh network
        // call.
        val apiHit = prefs.getString("study_package_api_hit", "") ?: ""
        if (apiHit.isNotEmpty() && !AppReminderUtil.isOlderThan72Hours(apiHit)) {
            discussViewModel.fetchData("StudyPackages")
            // FragmentDataObserver is given this fragment and the tag 1, and it delivers the
            // packages through showResults.
            discussViewModel.studyPackageList.observe(viewLifecycleOwner, FragmentDataObserver(this, 1))
        } else {
            val builder = CommonParams.Builder().add(
                "YOUR_API_KEY", "apiKey").add(
                if (activity != null) UserCacheManager.getInstance(requireActivity()).getToken() else "", "token"
            )
            val params = CommonParams(builder)
            val studyPackages: Call<ArrayList<StudyPackage>> = RestClient.getApiService().getStudyPackages(params.getMap())
            studyPackages.enqueue(CourseSearchStudyPackagesResolver(this, requireActivity(), params.toString()))
        }

        // These adapters are rebuilt on every onCreateView, over the same lists that were created
        // once inside the block above.
        contentAdapter = ChapterContentAdapter(activity, searchContents, this)
        binding.rvSearchContent.adapter = contentAdapter
        // The click listener shares the searchTests list with the adapter, so a row position
        // indexes the same test.
        testAdapter = SearchTestAdapter(activity, searchTests, TestListClickListener(this, searchTests))
        binding.rvSearchTest.adapter = testAdapter
        relatedCourseAdapter = HorizontalCourseSearchAdapter(activity, relatedCourses, SearchCourseSelectListener(this))

        return binding.root
    }

    override fun onClick(v: View) {
        // The two checks are independent; a view matching the first id runs only the search.
        if (v.id == R.id.tvTryAgain) {
            searchCourses(searchQuery)
        }
        if (v.id == R.id.tvExploreCourse) {
            // Opens course selection with all courses and category courses shown, in a new task,
            // and closes the current activity.
            val bundle = Bundle().apply { putBoolean("default_selection", false); putBoolean("show_all_courses", true) }
            bundle.putBoolean("show_category_courses", true)
            startActivity(Intent(activity, JoinNewCourseActivity::class.java).putExtras(bundle).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showCategoryFilter() {
        val categories: List<Category> = categoryFilterList!!
        val currentTag = binding.tvCategoryFilter.text.toString()
        // indexOfFirst returns -1 when the label matches no category, for example when it reads
        // "All", and that index is then passed to the adapter.
        val categorySelection = categories.indexOfFirst { it.name == currentTag }

        val dialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
        val sheetBinding = BottomSheetCategoryFilterBinding.inflate(layoutInflater)
        dialog.setContentView(sheetBinding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.behavior.state = 3
        // Each pick in the sheet goes to onCategoryPicked; the Done button is handled by
        // CategoryDialogClickListener, which receives the dialog.
        val adapter = CategoryFilterAdapter(categoryFilterList, categorySelection, { position, name -> onCategoryPicked(position, name) })
        (sheetBinding.tvDone as TextView).setOnClickListener(CategoryDialogClickListener(this, dialog))
        val categoryRecycler = sheetBinding.rvCategories as RecyclerView
        categoryRecycler.isNestedScrollingEnabled = true
        categoryRecycler.layoutManager = LinearLayoutManager(activity)
        categoryRecycler.adapter = adapter
        dialog.show()
    }

    /**
     * Puts the screen into its loading state: the shimmer is shown, and the placeholder, enrolled
     * courses, results, the view-all link and the exam section are hidden. It then sends the
     * query, source, token and current filter.
     */
    fun searchCourses(query: String?) {
        binding.shimmerFrameLayout.startShimmer()
        binding.shimmerFrameLayout.visibility = View.VISIBLE
        binding.placholder.llPlaceholder.visibility = View.GONE
        binding.llEnrolledCourses.visibility = View.GONE
        binding.tvCourses.visibility = View.GONE
        binding.gvList.visibility = View.GONE
        binding.tvViewAll.visibility = View.GONE
        binding.llExams.visibility = View.GONE
        val builder = CommonParams.Builder()
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(query, "query")
        builder.putParam(sourceUrl, "sourceUrl")
        builder.putParam(UserCacheManager.getInstance(requireActivity()).getToken(), "token")
        val req = builder.add(currentCategoryFilter, "catName").build()
        // doOnError only logs the event; the error still reaches onError below.
        RestClient.getApiService().searchCourse(req.getMap())
            .doOnError { analytics.logEvent("Er_atmptTest", null) }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<ArrayList<Course>> {
                override fun onComplete() {
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.visibility = View.GONE
                    // Shows the exam section when packages have already arrived, even if this
                    // search found no courses.
                    if (hasPackages) {
                        binding.llExams.visibility = View.VISIBLE
                    }
                }

                override fun onError(e: Throwable) {
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.visibility = View.GONE
                    // The placeholder text is the throwable's own message.
                    binding.placholder.tvPlaceholder.text = e.message
                    binding.placholder.llPlaceholder.visibility = View.VISIBLE
                    binding.placholder.btnPlaceholder.visibility = View.VISIBLE
                }

                override fun onNext(list: ArrayList<Course>) {
                    // Skips the response when the fragment is no longer attached, because the
                    // handler below calls requireActivity and getString.
                    if (isAdded) {
                        allCourses.addAll(list)
                        displayedCourses.clear()
                        fetchedCourses.clear()
                        if (list.size != 0) {
                            binding.tvCourses.visibility = View.VISIBLE
                            binding.gvList.visibility = View.VISIBLE
                            hasResults = true
                            fetchedCourses.addAll(list)
                            displayedCourses.addAll(list)
                            courseAdapter.notifyDataSetChanged()
                            // Shows the view-all link only when a category filter is active and it
                            // returns fewer than 10 courses. For example, 4 courses under "Maths"
                            // show it, 12 hide it, and any count with no filter hides it.
                            if (displayedCourses.size < 10 && !currentCategoryFilter!!.isEmpty()) {
                                binding.tvViewAll.visibility = View.VISIBLE
                            } else {
                                binding.tvViewAll.visibility = View.GONE
                            }
                            binding.placholder.llPlaceholder.visibility = View.GONE
                            binding.llEnrolledCourses.visibility = View.GONE
                        } else {
                            // An empty result under a category falls back to all categories. An
                            // empty result with no filter shows the no-results placeholder.
                            val empty = currentCategoryFilter!!.isEmpty()
                            if (!empty) {
                                // no match inside the selected category: fall back to all categories
                                Toast.makeText(
                                    requireActivity(),
                                    "No courses found for " + currentCategoryFilter + "\nShowing all results ",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // After this reset the repeated search runs with an empty filter,
                                // so a second empty result takes the placeholder branch and the
                                // fallback happens at most once per search.
                                currentCategoryFilter = ""
                                binding.tvCategoryFilter.text = "All"
                                catId = prefs.getString("catId", "0")
                                catName = prefs.getString("catName", "0")
                                binding.tvExploreAllCourses.text =
                                    String.format(getString(R.string.view_all_courses_of) + " %s", catName)
                                searchCourses(query)
                                // If the lower sections have already been loaded, they are
                                // searched again with an empty category name to match the widened
                                // course search.
                                if (isLoading) {
                                    searchAll(this@CourseSearchFragment, query, "")
                                }
                            } else {
                                courseAdapter.notifyDataSetChanged()
                                // Shows the no-results text with the query and a retry button,
                                // hides the image, and shows the enrolled courses instead of
                                // results.
                                binding.placholder.llPlaceholder.visibility = View.VISIBLE
                                binding.placholder.ivPlaceholder.visibility = View.GONE
                                binding.placholder.btnPlaceholder.visibility = View.VISIBLE
                                binding.placholder.tvPlaceholder.text = String.format(
                                    getString(R.string.no_results_found_for) + " '%s'\n "
                                            + getString(R.string.you_can_try_again), query
                                )
                                binding.llEnrolledCourses.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Receives exam packages; a null or empty list hides the exam section. It records hasPackages
     * and shows the section only if courses were found. For example, 5 packages show all 5 with no
     * toggle, and 7 packages show 4 plus a "view more" toggle.
     */
    fun showPackages(list: ArrayList<BundleItem>?) {
        if (list != null && list.size != 0) {
            hasPackages = true
            if (hasResults) {
                binding.llExams.visibility = View.VISIBLE
            }
            packageAdapter.items = list
            if (list.size <= 5) {
                binding.tvSeeMore.visibility = View.GONE
                packageAdapter.visibleCount = list.size
            } else {
                packageAdapter.visibleCount = 4
                binding.tvSeeMore.visibility = View.VISIBLE
            }
            binding.tvSeeMore.setOnClickListener {
                // The toggle's state is read from its label: "view less" means the list is
                // expanded, so a tap collapses it back to 4 rows.
                val showingAll = binding.tvSeeMore.text.toString()
                    .equals(getString(R.string.view_less2), ignoreCase = true)
                if (showingAll) {
                    packageAdapter.notifyDataSetChanged()
                    if (list.size <= 5) {
                        binding.tvSeeMore.visibility = View.GONE
                        packageAdapter.visibleCount = list.size
                    } else {
                        packageAdapter.visibleCount = 4
                        binding.tvSeeMore.visibility = View.VISIBLE
                    }
                    binding.tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue, 0)
                    binding.tvSeeMore.text = getString(R.string.view_more)
                } else {
                    // Expanding shows every package, for example all 7, and turns the label and
                    // arrow into "view less".
                    packageAdapter.visibleCount = list.size
                    binding.tvSeeMore.text = getString(R.string.view_less2)
                    binding.tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0)
                    packageAdapter.notifyDataSetChanged()
                }
            }
            // Set before the refresh so the adapter binds real rows rather than its empty state.
            packageAdapter.dataLoaded = true
            packageAdapter.notifyDataSetChanged()
        } else {
            binding.llExams.visibility = View.GONE
        }
    }

    /**
     * A tap on a content row of the search results: a course-style row (no type) opens its course,
     * a doc or video row opens that content on the screen for its type.
     */
    override fun onItemClick(position: Int, item: Any?) {
        // The cast throws for any item that is not a ContentModel, null included.
        val content = item as ContentModel
        if (TextUtils.isEmpty(content.type)) CourseNavigator.openCourse(requireActivity(), content.courseId)
        else startActivity(Intent(requireActivity(), ContentViewActivity::class.java).putExtra("conId", content.contentId)
            .putExtra("contentType", content.type).putExtra("baseCourseId", content.baseCourseId).putExtra("click_src", "Search Content"))
    }

    /**
     * A pick in the category filter sheet: a category narrows the course search to it, the last row
     * ("All") clears the filter and restores the stored category; either way the search runs again.
     */
    fun onCategoryPicked(position: Int, name: String) {
        val categories = categoryFilterList!!
        // Rows below categories.size are real categories; the row at index size is the extra "All"
        // row. For example, with 3 categories, position 3 restores the stored category and clears
        // the filter.
        if (position < categories.size) {
            currentCategoryFilter = name
            catId = categories[position].getId()
            catName = name
        } else {
            currentCategoryFilter = ""
            catId = prefs.getString("catId", "0")
            catName = prefs.getString("catName", "0")
        }
        // The label takes the picked name in both branches, so picking "All" shows that row's own
        // name.
        binding.tvCategoryFilter.text = name
        searchCourses(searchQuery)
    }

    /** The related courses under the name the course click listener (SearchCourseSelectListener) reads. */
    lateinit var courses: ArrayList<Course>

    /** Searches everything again from the search observer, for this fragment. */
    fun searchAll(query: String?, catName: String?) = searchAll(this, query, catName)
}
