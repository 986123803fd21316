/*
 * Shows the documents a user can open for a chosen category of interest: first the enrolled
 * courses in that category, then, once a course is picked, the paged chapter list of that course.
 * onCreateView binds the views, reads the saved category and the host RecommendedDocActivity's
 * enrolled-course JSON and interest list, filters the courses, and fills a horizontal category
 * strip and a vertical course list. If nothing matches, it starts the shimmer and requests
 * enrolled courses from the server. loadDocsForCourse appends each page of chapters to docList and
 * creates the ContentSectionAdapter on the first reply. Locked content opens a bottom sheet
 * through showLockedPopup, which registers purchaseReceiver and asks for plan prices through
 * checkSubscription. The category fields, filteredCourses, docList and isSubscribed are shared
 * with helper listener classes that receive this fragment, so onCreateView must run before any of
 * them.
 */
package com.valmerix.activity


import androidx.viewbinding.ViewBindings
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.R
import com.valmerix.adapter.ContentSectionAdapter
import com.valmerix.adapter.InterestAdapter
import com.valmerix.adapter.RecommendedCourseAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.CategoryItem
import com.valmerix.datamodels.Chapter
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.databinding.AllcourseDocVidFragmentBinding
import com.valmerix.databinding.DialogLockedCourseBottomBinding
import com.valmerix.databinding.ExploreCourseBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.text.DecimalFormat

import retrofit2.Call

/**
 * Doubles as the click listener for the two header cards. Its code casts the host activity to
 * RecommendedDocActivity in several places, so it can only be hosted by that activity.
 */
class AllDocsOfCourses : Fragment(), View.OnClickListener {
    /**
     * Set in onAttach. It is read with !! when analytics, the user cache and string resources are
     * created, so those steps assume the fragment is attached.
     */
    var appContext: Context? = null
    /**
     * Filled by onCreateView. Any method that touches it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AllcourseDocVidFragmentBinding
    /**
     * Courses of the selected category, built by filterCoursesByCategory. A category tap replaces
     * this list object and hands the new one to courseAdapter, so the adapter and this field keep
     * pointing at the same list.
     */
    var filteredCourses = ArrayList<Course>()
    /**
     * Captured in onAttach and cast to RecommendedDocActivity to read enrolledCoursesJson and
     * categoriesOfInterest and to call openPlans.
     */
    var hostActivity: FragmentActivity? = null
    /**
     * Chapters accumulated over every page of loadDocsForCourse. The adapter receives this same
     * list, so appending to it and calling notifyDataSetChanged is enough to show the new rows.
     */
    lateinit var docList: ArrayList<Chapter>
    lateinit var analytics: FirebaseAnalytics
    lateinit var courseAdapter: RecommendedCourseAdapter
    /**
     * Stays null until the first page of chapters arrives. That null is how loadDocsForCourse
     * tells whether to create the adapter or only refresh it.
     */
    var docAdapter: ContentSectionAdapter? = null
    var currentPage = 0
    var pageSize = 0
    var selectedIndex = 0
    /**
     * Total chapter count from the latest reply. It reaches the adapter only when the adapter is
     * created, because an Int is passed by value.
     */
    var totalDocCount = 0
    /**
     * Paging cursor sent as lastchapterid. The value "0" marks the first page, which swaps the
     * course list for the chapter list. loadDocsForCourse reads this value but never advances it.
     */
    var lastChapterId = "0"
    /**
     * Category handed to ContentSectionAdapter and to the subscription request. It is read and
     * written from outside through catId and catName.
     */
    var categoryId: String? = null
    var categoryName: String? = null
    var categoryImageUrl: String? = null
    /**
     * Subscription state of the selected category, recomputed on each category tap. Its value is
     * copied into ContentSectionAdapter when that adapter is built.
     */
    var isSubscribed = false
    var listener: StateListener? = null
    /**
     * Starts from the "catId" preference. It is then replaced by the first interest category when
     * one exists, and it drives the initial course filter.
     */
    var selectedCatId = ""
    var selectedCatName = ""
    /**
     * Course id passed to openPlans from the package card. A category tap sets it to that
     * category's id.
     */
    var selectedCourseId = ""
    var courseName = ""
    /**
     * Mirrors isLoadMore from the last chapter reply. The scroll listener can check it before
     * asking for another page.
     */
    var hasMorePages = true
    /**
     * Cleared whenever a chapter page arrives.
     */
    var isLoading = false

    /**
     * Default shared preferences, assigned in onCreateView. checkSubscription dereferences it with
     * !!, so it needs the view to have been created first.
     */
    var prefs: SharedPreferences? = null
    /**
     * The locked-content sheet shown most recently. purchaseReceiver closes it after a purchase.
     */
    var bottomSheet: BottomSheetDialog? = null
    lateinit var docLayoutManager: LinearLayoutManager
    /**
     * Categories of the user's subscription, filled during a category tap while matching the
     * tapped id.
     */
    var savedItems: List<CategoryItem>? = null
    /**
     * Source of the session token, the user id and the subscription data, created in onCreateView.
     */
    var userCacheManager: UserCacheManager? = null

    /**
     * Requests the chapters of courseId that come after lastChapterId and appends them to docList.
     * The empty view is hidden first, so a previous "no documents" state disappears while the
     * request runs.
     */
    fun loadDocsForCourse(courseId: String) {
        showEmptyState(false)
        // CommonParams.Builder.add takes the value first and the key second. The resulting map
        // becomes the query for getCourseAllDoc.
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager!!.token, "token")
        builder.add(courseId, "courseId")
        builder.add(lastChapterId, "lastchapterid")
        val params = CommonParams(builder)

        // Failures are logged to analytics before reaching onError. The request runs on the io
        // scheduler and the observer runs on the Android main thread, where the views in binding
        // may be changed.
        RestClient.getApiService()
            .getCourseAllDoc(params.map)
            .doOnError { analytics.logEvent("Er_alldocs", null) }
            .onErrorResumeNext { e: Throwable -> io.reactivex.rxjava3.core.Observable.error<CommonResponse>(e) }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CommonResponse> {
                override fun onSubscribe(d: Disposable) {}

                // One reply is one page. Its chapters are appended rather than replacing earlier
                // pages, and the paging state is taken from the reply.
                override fun onNext(t: CommonResponse) {
                    isLoading = false
                    binding.progressBArr.visibility = View.GONE
                    docList.addAll(t.chapterList)
                    totalDocCount = t.totalCount
                    hasMorePages = t.isLoadMore
                    // Only the first page (cursor "0") changes the layout. The shimmer stops, the
                    // chapter list is shown and the course list is hidden, so later pages only add
                    // rows.
                    if (lastChapterId.equals("0", ignoreCase = true)) {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                        binding.rvContent.visibility = View.VISIBLE
                        binding.rvRecommendedContent.visibility = View.GONE
                    }
                    // A local copy lets Kotlin smart-cast the mutable field, which could otherwise
                    // change between the null check and the call.
                    val currentAdapter = docAdapter
                    if (currentAdapter != null)
                        currentAdapter.notifyDataSetChanged()
                    else {
                        if (activity != null)
                            // Built with the hostActivity, categoryId, categoryName, isSubscribed
                            // and totalDocCount values current at this moment. Later changes to
                            // isSubscribed or totalDocCount do not reach this adapter.
                            docAdapter = ContentSectionAdapter(
                                analytics,
                                true,
                                hostActivity,
                                docList,
                                totalDocCount,
                                categoryId,
                                categoryName,
                                isSubscribed,
                                false
                            )

                        binding.rvContent.adapter = docAdapter
                    }
                }

                // The shimmer always stops on failure. The empty view appears only if no chapter
                // was loaded, so pages already shown stay on screen after a failed next page.
                override fun onError(e: Throwable) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    if (docList.size == 0) {
                        showEmptyState(true)
                    }
                }

                // Covers a reply that completes with no chapters. For example, an empty first page
                // leaves docList at size 0 and shows the "no documents" view.
                override fun onComplete() {
                    if (docList.size == 0) {
                        showEmptyState(true)
                    }

                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                }
            })
    }

    /**
     * Keeps the context and the activity for use once the view is built. hostActivity holds the
     * same object that activity returns while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
        hostActivity = activity
    }

    /**
     * Either header card switches the host's pager to a tab: the viewed card opens item 1 and the
     * saved card opens item 2. A click is logged to analytics first.
     */
    override fun onClick(view: View) {

        if (view.id == R.id.cvViewedVideoDocs) {
            analytics.logEvent("LearnScr_headerDocVidScr_recomm_viewed", null)
            if (activity != null) {
                (activity as RecommendedDocActivity?)!!.binding.viewPager.currentItem =
                    1
            }
        }
        if (view.id == R.id.cvSavedVideoDocs) {
            analytics.logEvent("LearnScr_headerDocVidScr_recomm_saved", null)
            if (activity != null) {
                (activity as RecommendedDocActivity?)!!.binding.viewPager.currentItem =
                    2
            }
        }
    }

    /**
     * Builds the view binding by hand. It looks up each required child id in turn, and only when
     * all of them exist does it build AllcourseDocVidFragmentBinding and set up the screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the layout_* attributes on the root of the layout are not
        // resolved against the container.
        val view = layoutInflater.inflate(R.layout.allcourse_doc_vid_fragment, null, false)
        // i always holds the id looked up most recently. If a lookup returns null, the nesting
        // falls through to the throw at the end, which names that id.
        var i = R.id.cvAddExam
        val cvAddExam = ViewBindings.findChildViewById(view, i) as CardView?
        if (cvAddExam != null) {
            i = R.id.ivAddExam
            val ivAddExam = ViewBindings.findChildViewById(view, i) as ImageView?
            if (ivAddExam != null) {
                i = R.id.ivBlurred
                val ivBlurred = ViewBindings.findChildViewById(view, i) as ImageView?
                if (ivBlurred != null) {
                    i = R.id.llParent
                    // llParent and llRecommendedContent are only checked for presence. They are
                    // not part of the binding.
                    if ((ViewBindings.findChildViewById(view, i) as LinearLayout?) != null) {
                        i = R.id.llRecommendedContent
                        if ((ViewBindings.findChildViewById(view, i) as RelativeLayout?) != null) {
                            i = R.id.nodataView
                            val findChildViewById = ViewBindings.findChildViewById(view, i) as View?
                            if (findChildViewById != null) {
                                // The nodataView include is bound as its own ExploreCourseBinding,
                                // which showEmptyState later uses for the icon, the message and
                                // the action view.
                                val svbind = ExploreCourseBinding.bind(findChildViewById)
                                i = R.id.nsvScroller
                                val nsvScroller = ViewBindings.findChildViewById(view, i) as NestedScrollView?
                                if (nsvScroller != null) {
                                    i = R.id.progressBArr
                                    val progressBArr = ViewBindings.findChildViewById(view, i) as ProgressBar?
                                    if (progressBArr != null) {
                                        i = R.id.rvContent
                                        val rvContent = ViewBindings.findChildViewById(view, i) as RecyclerView?
                                        if (rvContent != null) {
                                            i = R.id.rvCourseCategories
                                            val rvCourseCategories = ViewBindings.findChildViewById(view, i) as RecyclerView?
                                            if (rvCourseCategories != null) {
                                                i = R.id.rvRecommendedContent
                                                val rvRecommendedContent = ViewBindings.findChildViewById(view, i) as RecyclerView?
                                                if (rvRecommendedContent != null) {
                                                    i = R.id.shimmerLayout
                                                    val shimmerLayout = ViewBindings.findChildViewById(view, i) as ShimmerFrameLayout?
                                                    if (shimmerLayout != null) {
                                                        i = R.id.tvAddExam
                                                        val tvAddExam = ViewBindings.findChildViewById(view, i) as TextView?
                                                        if (tvAddExam != null) {
                                                            i = R.id.tvAddExamTitle
                                                            val tvAddExamTitle = ViewBindings.findChildViewById(view, i) as TextView?
                                                            if (tvAddExamTitle != null) {
                                                                i = R.id.tvQuotes
                                                                val tvQuotes = ViewBindings.findChildViewById(view, i) as TextView?
                                                                if (tvQuotes != null) {
                                                                    i = R.id.view2
                                                                    val view2 = ViewBindings.findChildViewById(view, i) as View?
                                                                    if (view2 != null) {
                                                                        // The root must be a RelativeLayout, because the
                                                                        // binding's constructor takes that type as its root.
                                                                        val rootLayout = view as RelativeLayout
                                                                        val binding = AllcourseDocVidFragmentBinding(
                                                                            rootLayout, cvAddExam, ivAddExam, ivBlurred,
                                                                            svbind, nsvScroller, progressBArr, rvContent,
                                                                            rvCourseCategories, rvRecommendedContent,
                                                                            shimmerLayout, tvAddExam, tvAddExamTitle,
                                                                            tvQuotes, view2
                                                                        )
                                                                        // The local binding shadows the field, so it is
                                                                        // copied into the field here. Both the listeners and
                                                                        // the later methods read the field.
                                                                        this.binding = binding
                                                                        // Analytics and the user cache are created here, not
                                                                        // in onAttach. Click handlers and loadDocsForCourse
                                                                        // therefore rely on the view having been created.
                                                                        analytics = FirebaseAnalytics.getInstance(appContext!!)
                                                                        userCacheManager = UserCacheManager(appContext)
                                                                        // Each new view starts with an empty chapter list,
                                                                        // which is later passed to the chapter adapter.
                                                                        docList = ArrayList()
                                                                        binding.tvQuotes.text =
                                                                            CommonUtil.getRandomQuote(
                                                                                appContext!!
                                                                            )
                                                                        val gson = Gson()
                                                                        // Both selectedCatId and selectedCourseId are read
                                                                        // from the "catId" key. A missing key gives "" for
                                                                        // both, and for selectedCatName.
                                                                        prefs = PreferenceManager.getDefaultSharedPreferences(hostActivity!!)
                                                                        selectedCatId =
                                                                            prefs!!.getString("catId", "")!!
                                                                        selectedCourseId =
                                                                            prefs!!.getString("catId", "")!!
                                                                        selectedCatName = prefs!!.getString("catName", "")!!
                                                                        // A TypeToken keeps the generic List<Course> type at
                                                                        // runtime, so Gson builds Course objects rather than
                                                                        // maps.
                                                                        val courseType =
                                                                            object : TypeToken<List<Course>>() {}.type
                                                                        // Parses the host's enrolledCoursesJson once. The
                                                                        // category strip and the initial filter both reuse
                                                                        // this list instead of parsing again.
                                                                        val courses = gson.fromJson<Any>(
                                                                            (hostActivity as RecommendedDocActivity).enrolledCoursesJson,
                                                                            courseType
                                                                        ) as List<Course>
                                                                        // When the user has at least one interest category,
                                                                        // the first one replaces the stored preference as
                                                                        // the selected category. It also sets the header
                                                                        // title, for example "Science package", and the
                                                                        // header image.
                                                                        if ((hostActivity as RecommendedDocActivity).categoriesOfInterest.size > 0) {
                                                                            selectedCatId =
                                                                                (hostActivity as RecommendedDocActivity).categoriesOfInterest[0].catId.toString()
                                                                            selectedCourseId =
                                                                                (hostActivity as RecommendedDocActivity).categoriesOfInterest[0].catId.toString()
                                                                            selectedCatName =
                                                                                (hostActivity as RecommendedDocActivity).categoriesOfInterest[0].catName
                                                                            binding.tvAddExamTitle.text =
                                                                                (hostActivity as RecommendedDocActivity).categoriesOfInterest[0].catName + " package"
                                                                            categoryImageUrl =
                                                                                (hostActivity as RecommendedDocActivity).categoriesOfInterest[0].image
                                                                            // The image URL is loaded as stored. The
                                                                            // category-tap path below replaces spaces with '+'
                                                                            // before loading.
                                                                            if (categoryImageUrl != null) com.squareup.picasso.Picasso.get()
                                                                                .load(
                                                                                    categoryImageUrl
                                                                                ).into(
                                                                                    binding.ivAddExam,
                                                                                    null
                                                                                )
                                                                        }

                                                                        // The horizontal category strip appears only with
                                                                        // two or more interests. With exactly one, the
                                                                        // header shows it but nothing can be tapped to
                                                                        // switch.
                                                                        if ((hostActivity as RecommendedDocActivity).categoriesOfInterest.size > 1) {
                                                                            val interestAdapter = InterestAdapter(
                                                                                (hostActivity as RecommendedDocActivity).categoriesOfInterest,
                                                                                0,
                                                                                object : ItemClickListener {
                                                                                    // A category tap refilters the already parsed
                                                                                    // courses, refreshes the course list, works out
                                                                                    // whether that category is subscribed, and updates
                                                                                    // the header image and title to match.
                                                                                    override fun onItemClick(
                                                                                        position: Int,
                                                                                        view: View
                                                                                    ) {
                                                                                        selectedCourseId =
                                                                                            (hostActivity as RecommendedDocActivity).categoriesOfInterest[position].catId.toString()
                                                                                        selectedCatName =
                                                                                            (hostActivity as RecommendedDocActivity).categoriesOfInterest[position].catName
                                                                                        filteredCourses = filterCoursesByCategory(
                                                                                            (hostActivity as RecommendedDocActivity).categoriesOfInterest[position].catId.toString(),
                                                                                            courses
                                                                                        )
                                                                                        // The adapter gets the new list object and its count
                                                                                        // before notifyDataSetChanged, so the rows and the
                                                                                        // count stay in step.
                                                                                        courseAdapter.courses =
                                                                                            filteredCourses
                                                                                        courseAdapter.courseCount =
                                                                                            filteredCourses.size
                                                                                        courseAdapter.notifyDataSetChanged()
                                                                                        var isSubscribed1 = false
                                                                                        // Any exception while reading subscription data
                                                                                        // leaves isSubscribed1 false, so the category is
                                                                                        // treated as not subscribed.
                                                                                        try {
                                                                                            if (userCacheManager!!.subscriptionData != null && userCacheManager!!.hasSubscription()) {
                                                                                                savedItems =
                                                                                                    userCacheManager!!.subscriptionData!!.categories
                                                                                                // Stops at the first saved category whose id matches
                                                                                                // the tapped id, compared as text without regard to
                                                                                                // case. For example, saved ids [12, 40] and a tap on
                                                                                                // 40 give true.
                                                                                                for (i in savedItems!!.indices) {
                                                                                                    if (savedItems!![i].catId.toString()
                                                                                                            .equals(
                                                                                                                selectedCourseId,
                                                                                                                ignoreCase = true
                                                                                                            )
                                                                                                    ) {
                                                                                                        isSubscribed1 =
                                                                                                            true
                                                                                                        break
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        } catch (e: Exception) {
                                                                                            e.message
                                                                                        }
                                                                                        isSubscribed =
                                                                                            isSubscribed1
                                                                                        categoryImageUrl =
                                                                                            (hostActivity as RecommendedDocActivity).categoriesOfInterest[position].image

                                                                                        // Spaces in the URL become '+' before loading, so "a
                                                                                        // b.png" is requested as "a+b.png". A null or empty
                                                                                        // URL leaves the previous image in place.
                                                                                        if (!categoryImageUrl.isNullOrEmpty()) {
                                                                                            com.squareup.picasso.Picasso.get()
                                                                                                .load(
                                                                                                    categoryImageUrl!!.replace(
                                                                                                        " ",
                                                                                                        "+"
                                                                                                    )
                                                                                                )
                                                                                                .into(
                                                                                                    binding.ivAddExam,
                                                                                                    null
                                                                                                )
                                                                                        }

                                                                                        binding.tvAddExamTitle.text =
                                                                                            (hostActivity as RecommendedDocActivity).categoriesOfInterest[position].catName + " package"
                                                                                    }
                                                                                })
                                                                            binding.rvCourseCategories.visibility =
                                                                                View.VISIBLE
                                                                            // Nested scrolling is turned off so the horizontal
                                                                            // strip does not take part in the outer
                                                                            // NestedScrollView's scrolling.
                                                                            binding.rvCourseCategories.setNestedScrollingEnabled(
                                                                                false
                                                                            )
                                                                            binding.rvCourseCategories.setLayoutManager(
                                                                                LinearLayoutManager(
                                                                                    requireActivity(),
                                                                                    LinearLayoutManager.HORIZONTAL,
                                                                                    false
                                                                                )
                                                                            )
                                                                            binding.rvCourseCategories.adapter =
                                                                                interestAdapter
                                                                            // With a strip present, the initial subscription
                                                                            // state comes from the first interest category, the
                                                                            // same one the header shows.
                                                                            isSubscribed =
                                                                                CommonUtil.isCategorySubscribed(
                                                                                    userCacheManager!!,
                                                                                    (hostActivity as RecommendedDocActivity).categoriesOfInterest[0].catId.toString()
                                                                                )
                                                                        } else {
                                                                            // With zero or one interest, the state comes from
                                                                            // selectedCatId. That is the preference value, or
                                                                            // the single interest's id when one exists.
                                                                            isSubscribed =
                                                                                CommonUtil.isCategorySubscribed(
                                                                                    userCacheManager!!,
                                                                                    selectedCatId
                                                                                )
                                                                        }

                                                                        // The package card's button opens the host's plan
                                                                        // screen for the selected category name and course
                                                                        // id as they stand at click time. A category tap
                                                                        // therefore changes what it opens.
                                                                        binding.tvAddExam.setOnClickListener(object :
                                                                            View.OnClickListener {
                                                                            override fun onClick(v: View) {
                                                                                analytics.logEvent(
                                                                                    "LearnScr_headerDocVid_ftr_viewPlan_click",
                                                                                    null
                                                                                )
                                                                                (hostActivity as RecommendedDocActivity).openPlans(
                                                                                    selectedCatName,
                                                                                    selectedCourseId
                                                                                )
                                                                            }
                                                                        })
                                                                        // The first fill of the course list uses
                                                                        // selectedCatId as decided above. The value "all"
                                                                        // keeps every course.
                                                                        filteredCourses =
                                                                            filterCoursesByCategory(
                                                                                selectedCatId,
                                                                                courses
                                                                            )
                                                                        val llm =
                                                                            LinearLayoutManager(
                                                                                requireActivity(),
                                                                                LinearLayoutManager.VERTICAL,
                                                                                false
                                                                            )
                                                                        binding.rvRecommendedContent.layoutManager =
                                                                            llm
                                                                        docLayoutManager =
                                                                            LinearLayoutManager(
                                                                                requireActivity(),
                                                                                LinearLayoutManager.VERTICAL,
                                                                                false
                                                                            )
                                                                        // Course rows show a header string from resources.
                                                                        // Taps go to CourseDocsClickListener, which receives
                                                                        // this fragment and the value 1.
                                                                        courseAdapter =
                                                                            RecommendedCourseAdapter(
                                                                                hostActivity,
                                                                                filteredCourses,
                                                                                appContext!!.resources.getString(
                                                                                    R.string.select_a_course_to_view_Docs_red
                                                                                ),
                                                                                CourseDocsClickListener(this@AllDocsOfCourses, 1)
                                                                            )
                                                                        binding.rvContent.layoutManager =
                                                                            docLayoutManager
                                                                        // Fixed size is off because appending chapter pages
                                                                        // changes the list's height.
                                                                        binding.rvContent.setHasFixedSize(
                                                                            false
                                                                        )
                                                                        binding.rvRecommendedContent.adapter =
                                                                            courseAdapter
                                                                        // When courses matched, the shimmer stops at once
                                                                        // and no enrolled-courses request is made.
                                                                        if (filteredCourses.size > 0) {
                                                                            courseAdapter.courseCount =
                                                                                filteredCourses.size
                                                                            // Flags the eighth course, at index 7, for the
                                                                            // adapter's "show more" handling. For example, 10
                                                                            // courses flag the item at index 7, and 7 or fewer
                                                                            // flag none.
                                                                            if (filteredCourses.size > 7) filteredCourses[7].setShowMore(
                                                                                true
                                                                            )
                                                                            courseAdapter.notifyDataSetChanged()
                                                                            binding.shimmerLayout.stopShimmer()
                                                                            binding.shimmerLayout.visibility =
                                                                                View.GONE
                                                                        } else {
                                                                            // When no course matched, the shimmer keeps running
                                                                            // while enrolled courses are requested with the user
                                                                            // id, the token and ShowCourseProgress set to 1.
                                                                            // EnrolledCoursesCallback handles the reply.
                                                                            binding.shimmerLayout.startShimmer()
                                                                            val builder = CommonParams.Builder()
                                                                            builder.add(
                                                                                "YOUR_API_KEY",
                                                                                "apiKey"
                                                                            )
                                                                            builder.add(
                                                                                userCacheManager!!.userId,
                                                                                "UserId"
                                                                            )
                                                                            builder.add(
                                                                                1,
                                                                                "ShowCourseProgress"
                                                                            )
                                                                            builder.add(
                                                                                userCacheManager!!.token,
                                                                                "token"
                                                                            )
                                                                            val params = CommonParams(builder)
                                                                            // A Retrofit Call, unlike the Rx chain in
                                                                            // loadDocsForCourse. Its enqueue callback is
                                                                            // delivered on the Android main thread.
                                                                            val enrolledCourses: Call<CourseDictionary> =
                                                                                RestClient.getApiService()
                                                                                    .getEnrolledCourses(
                                                                                        params.map
                                                                                    )
                                                                            // The activity and the text form of the parameters
                                                                            // are captured now and passed to the callback
                                                                            // together with this fragment.
                                                                            val currentActivity = activity
                                                                            val paramsText = params.toString()
                                                                            enrolledCourses.enqueue(
                                                                                EnrolledCoursesCallback(
                                                                                    this,
                                                                                    currentActivity,
                                                                                    paramsText,
                                                                                    params
                                                                                )
                                                                            )
                                                                        }
                                                                        // Scrolling of the chapter list is handled by
                                                                        // DocsScrollListener, which receives this fragment
                                                                        // and its paging fields.
                                                                        binding.rvContent.addOnScrollListener(
                                                                            DocsScrollListener(this)
                                                                        )
                                                                        // A one-element array is a mutable holder that
                                                                        // ContentScrollChangeListener can update and read
                                                                        // across scroll callbacks, starting at 0.
                                                                        val first =
                                                                            intArrayOf(0)
                                                                        binding.nsvScroller.setOnScrollChangeListener(
                                                                            ContentScrollChangeListener(
                                                                                this,
                                                                                first
                                                                            )
                                                                        )
                                                                        binding.cvAddExam.setOnClickListener(
                                                                            ExploreClickListener()
                                                                        )
                                                                        // Reached only when every required view was found.
                                                                        return rootLayout
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached when one of the lookups above returned null. The message names that view's
        // resource using the id left in i.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
    }

    /**
     * Receives the "content_purchased" broadcast registered in showLockedPopup. It removes the
     * blur over the content and closes the locked sheet.
     */
    val purchaseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.ivBlurred.visibility = View.GONE
            // The sheet is made cancelable before dismiss, because showLockedPopup created it
            // non-cancelable. The isFinishing check skips dismissing while the activity is
            // finishing.
            if (bottomSheet != null && !requireActivity().isFinishing) {
                bottomSheet!!.setCancelable(true)
                bottomSheet!!.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(purchaseReceiver)
    }

    /**
     * Gives the root view focus in touch mode so that FragmentKeyListener receives key events. It
     * returns early when no view exists.
     */
    override fun onResume() {
        super.onResume()
        if (view == null) return
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(FragmentKeyListener(this))
    }

    interface StateListener {
        fun onStateChanged(openAllDocs: Boolean)
    }

    /**
     * true hides the shimmer and both lists and shows the folder icon with the "no documents"
     * message, with no action button. false only shows the chapter list and hides the empty view.
     */
    fun showEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.rvRecommendedContent.visibility = View.GONE
            binding.rvContent.visibility = View.GONE
            // Handle empty state
            binding.nodataView.root.visibility = View.VISIBLE
            binding.nodataView.ivIcon.setImageResource(R.drawable.ic_folder)
            // The message is set only while a context is stored. Without one, the empty view keeps
            // its previous text.
            val context = appContext
            if (context != null) {
                binding.nodataView.tvMessage.text = context.getString(R.string.no_documents_found)
            }
            binding.nodataView.actionView.visibility = View.GONE
        } else {
            binding.rvContent.visibility = View.VISIBLE
            binding.nodataView.root.visibility = View.GONE
        }
    }

    /**
     * Requests the subscription plans for the current categoryId, categoryName and courseName.
     * LockedDocsPlansCallback fills the locked sheet with the reply, using a "#.##" formatter. For
     * example, 199.456 becomes "199.46", 199.5 stays "199.5" and 200.0 becomes "200".
     */
    fun checkSubscription(
        applyCoupon: Boolean,
        popBinding: DialogLockedCourseBottomBinding,
        context: FragmentActivity,
        sheetDialog: BottomSheetDialog
    ) {
        val builder = CommonParams.Builder()
        val userCacheManager = this.userCacheManager
        // The token is read through a nullable reference, so a null cache adds a null token value
        // instead of throwing.
        builder.add(userCacheManager?.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(categoryId, "catid")
        builder.add(categoryName, "catname")
        builder.add(courseName, "course")
        builder.add("", "bundleId")
        // The coupon string is sent only when applyCoupon is true. Otherwise invitecode is empty.
        builder.add(if (applyCoupon) "VALMERIX200" else "", "invitecode")
        // The currency comes from the "payment_currency_type" preference and falls back to "INR"
        // when it is unset.
        builder.add(prefs!!.getString("payment_currency_type", "INR"), "selectedcurrency")
        val df = DecimalFormat("#.##")

        RestClient.getApiService().getSubscriptionDetailsv3(CommonParams(builder).map)
            .enqueue(LockedDocsPlansCallback(this, applyCoupon, popBinding, df, context, sheetDialog))
    }

    @SuppressLint("SetTextI18n")
    fun showLockedPopup(position: Int, source: String) {
        analytics.logEvent("DocVid_hdr_popup_locked_view", null)
        // The receiver is registered as not exported, so only broadcasts from this app reach it. A
        // new registration happens each time this popup is built.
        ContextCompat.registerReceiver(
            requireActivity(),
            purchaseReceiver,
            IntentFilter("content_purchased"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        val popBinding = DialogLockedCourseBottomBinding.inflate(LayoutInflater.from(hostActivity))
        val sheetDialog = BottomSheetDialog(hostActivity!!, R.style.AppBottomSheetDialogTheme3)
        // bottomSheet is pointed at the new sheet before the plan request is made, so
        // purchaseReceiver and the listener classes act on this sheet.
        bottomSheet = sheetDialog
        // Opens fully expanded. A peek height of 3000 pixels keeps a collapse from showing only
        // part of the sheet.
        sheetDialog.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        sheetDialog.behavior.peekHeight = 3000

        // The unlock button's listener receives this fragment, source and position, so it can act
        // on the tapped item.
        popBinding.cvUnlock.setOnClickListener(LockedDocPaymentClickListener(this, source, position))
        // The unlock background drawable is set only on API 24 (Android N) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            popBinding.unlockLayout.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_bg_unlock)
        popBinding.plansView.setOnClickListener(LockedPopupPlansClickListener(popBinding))
        popBinding.closeView.setOnClickListener(LockedPopupCloseListener(this, popBinding))

        checkSubscription(true, popBinding, requireActivity(), sheetDialog)
        if (bottomSheet != null && !requireActivity().isFinishing) {
            bottomSheet!!.dismiss()
        }
        // Not cancelable, so touching outside or pressing back does not close it. Closing goes
        // through the close view, the key listener or the purchase broadcast.
        sheetDialog.setCancelable(false)
        sheetDialog.setContentView(popBinding.root)
        if (sheetDialog.window != null) {
            // The sheet sits at the bottom and the dimming behind it is removed.
            sheetDialog.window!!.attributes.gravity = Gravity.BOTTOM
            sheetDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        sheetDialog.setOnKeyListener(LockedPopupKeyListener(this))

        // LockedPopupDismissListener receives this fragment, so it can act on fragment state when
        // the sheet closes.
        sheetDialog.setOnDismissListener(LockedPopupDismissListener(this))
    }

    companion object {
        @JvmStatic
        fun filterCoursesByCategory(catId: String, courseList: List<Course>): ArrayList<Course> {
            val selectedCourses: ArrayList<Course> = ArrayList()
            var selectedCourseList: List<Course> = courseList

            if (!catId.equals("all", ignoreCase = true)) {
                val filteredCourses: MutableList<Course> = mutableListOf()

                for (course in selectedCourseList) {
                    // Courses with null or empty categories, or with zero documents and zero
                    // videos, are skipped before any id is compared.
                    if (course.categories != null && course.categories.size != 0 &&
                        (course.docCount > 0 || course.videoCount > 0)) {
                        for (header in course.categories) {
                            // Ids are compared as exact strings, so "12" matches id 12 but not
                            // "012".
                            if (header.id.toString() == catId) {
                                filteredCourses.add(course)
                                // A top-level match ends the category loop. A subcategory match
                                // only ends the subcategory loop, so a later category can add the
                                // same course again.
                                break
                            }
                            if (!header.subCategories.isNullOrEmpty()) {
                                for (subHeader in header.subCategories) {
                                    if (subHeader.id.toString() == catId) {
                                        filteredCourses.add(course)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                val gson = Gson()
                val coursesJson = gson.toJson(filteredCourses)
                // Removes the duplicates that the subcategory path can add. The first occurrence
                // of each courseId is kept in order.
                val uniqueCourses = filteredCourses.distinctBy { it.courseId }
                filteredCourses.clear()
                filteredCourses.addAll(uniqueCourses)

                selectedCourseList = filteredCourses
            }
            // Copies into a fresh ArrayList, so the caller never holds the input list itself.
            selectedCourses.addAll(selectedCourseList)
            return selectedCourses
        }
    }

    // What a course row tap (androidx.credentials.playservices.f kind 1) reads and sets.
    /** The course rows on screen (the adapter's list). */
    val courses: ArrayList<Course> get() = filteredCourses
    /**
     * Gives helper classes access to analytics. It throws like analytics if read before
     * onCreateView.
     */
    val firebaseAnalytics: FirebaseAnalytics get() = analytics
    /** Whether the tapped course is among the user's active subscriptions. */
    var isActiveSubscription = false
    /** The user's active course subscriptions; empty (no result) until a reply sets it. */
    var subscriptionData = com.valmerix.datamodels.ActiveSubscriptions()
    /**
     * Active subscription entries, empty until a subscription reply fills it.
     */
    var subscriptions: ArrayList<com.valmerix.datamodels.ActiveSubscription> = ArrayList()
    /** The tapped course's category, handed on to the course screen. */
    var catId: String?
        get() = categoryId
        set(value) { categoryId = value }
    /**
     * Reads and writes categoryName directly, so the course screen and the plan request see the
     * same value.
     */
    var catName: String?
        get() = categoryName
        set(value) { categoryName = value }
    /**
     * A read-only view of categoryImageUrl, which is set by the header setup and by category taps.
     */
    val catImage: String? get() = categoryImageUrl
    /** "0" when a course is opened from the list rather than resumed. */
    var resumeFlag = ""

    /** A paid course without a subscription: the plans screen for that course's category. */
    fun showSubscriptionDialog(subscriptionId: String?, courseId: String?) {
        (hostActivity as RecommendedDocActivity).openPlans(catName, courseId)
    }
}
