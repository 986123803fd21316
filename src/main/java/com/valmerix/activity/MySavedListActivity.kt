/*
 * Runs the saved-items hub screen. onCreate inflates the layout and binds its views by hand into
 * MySavedListBinding. It then wires the toolbar and click handlers, starts the weak-topic and
 * incorrect-count requests, and builds the revision course list from a JSON string kept in default
 * preferences. onResume starts three more requests (saved docs and videos, saved doubts,
 * marked-for-review questions) each time the screen comes to the front, and each callback is
 * handed this activity. onClick reads docList, videoList, doubtList and testList and opens a
 * detail screen only for a non-empty list; otherwise it shows a toast.
 */
package com.valmerix.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.Course.ActionClickListener
import com.valmerix.Course.ActionClickListener3
import com.valmerix.Course.ClickHandler
import com.valmerix.adapter.EnrolledCourseAdapter
import com.valmerix.adapter.RecommendedCourseAdapter
import com.valmerix.adapter.SavedDocVidListAdapter
import com.valmerix.callback.ItemCallback
import com.valmerix.databinding.DynamicTestInfinityBottomSheetBinding
import com.valmerix.databinding.MySavedListBinding
import com.valmerix.databinding.RecyclerInsightBinding
import com.valmerix.databinding.ToolbarBinding
import com.valmerix.datamodels.EnrolledCourse
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.QuizItem
import com.valmerix.datamodels.TimelineItem
import com.valmerix.datamodels.TopicAnalysisData.WeakTopicItem
import com.valmerix.model.SaveDoubtList
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.utilsk.AppToast
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.ArrayList

/**
 * Implements ItemCallback so that SavedDocVidListAdapter, which gets this activity as its
 * itemCallback in onCreate, can call hideEmptyViews.
 */
class MySavedListActivity : Hilt_MySavedListActivity(), View.OnClickListener, ItemCallback {
    lateinit var binding: MySavedListBinding
    /**
     * Created empty in onCreate and passed as the list of SavedDocVidListAdapter.
     */
    var contentList: ArrayList<TimelineItem>? = null
    var secondaryList: ArrayList<TimelineItem>? = null
    var docList: ArrayList<TimelineItem>? = null
    var videoList: ArrayList<TimelineItem>? = null
    /**
     * Null until assigned. onClick treats null and empty the same way and shows a "not found"
     * toast instead of opening a screen.
     */
    var doubtList: ArrayList<SaveDoubtList>? = null
    var testList: ArrayList<QuizItem>? = null
    /**
     * Assigned in onCreate before its first use. onResume also reads it, which is safe in the
     * normal lifecycle because onResume always follows onCreate.
     */
    lateinit var userCacheManager: UserCacheManager
    var adapter: SavedDocVidListAdapter? = null

    var lastSyncTime: Long = 0
    var revisionAdapter: EnrolledCourseAdapter? = null
    var revisionBinding: RecyclerInsightBinding? = null
    /**
     * Both lateinit properties are set early in onCreate. Reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var defaultPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.setupActivity(this)
        // Inflated with no parent and attachToRoot false. The root only gets layout params once
        // setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.activity_my_saved_list, null , false)
        // Local findViewById wrapper that fails at once with the resource name when an id is
        // missing from the layout. A layout mismatch therefore crashes here, with a readable
        // message, rather than later on a null view.
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        val cvPracticeIncorrect = requireView<CardView>(R.id.cvPracticeIncorrect)
        val cvViewAll1 = requireView<LinearLayout>(R.id.cvViewAll1)
        val freeTag = requireView<ImageView>(R.id.freeTag)
        val ivArrow = requireView<ImageView>(R.id.ivArrow)
        val ivDocSaved = requireView<ImageView>(R.id.ivDocSaved)
        val ivDoubt = requireView<ImageView>(R.id.ivDoubt)
        val ivTarget = requireView<ImageView>(R.id.ivTarget)
        val ivTestQuestion = requireView<ImageView>(R.id.ivTestQuestion)
        val ivVideoSaved = requireView<ImageView>(R.id.ivVideoSaved)
        val llDoubt = requireView<RelativeLayout>(R.id.llDoubt)
        val llPerMonthBanner = requireView<ViewStub>(R.id.llPerMonthBanner)
        val llSavedDoc = requireView<RelativeLayout>(R.id.llSavedDoc)
        val llSavedVideo = requireView<RelativeLayout>(R.id.llSavedVideo)
        val llTestQuestion = requireView<RelativeLayout>(R.id.llTestQuestion)
        val llWeakTestWise = requireView<ViewStub>(R.id.llWeakTestWise)
        val lrShimmer = requireView<LinearLayout>(R.id.lrShimmer)
        // Views that must exist in the layout but are not kept by the binding
        requireView<ConstraintLayout>(R.id.main)
        val rlPracticeRevise = requireView<RelativeLayout>(R.id.rlPracticeRevise)
        val rvRevisionList = requireView<RecyclerView>(R.id.rvRevisionList)
        val rvSavedList = requireView<RecyclerView>(R.id.rvSavedList)
        val toolbar = requireView<View>(R.id.toolbar)
        // Wraps the included toolbar so that binding.toolbar exposes its own children, such as
        // ivBackButton and titleView.
        val toolbarBinding = ToolbarBinding.bind(toolbar)
        val tvDocCount = requireView<TextView>(R.id.tvDocCount)
        requireView<TextView>(R.id.tvDocTime)
        requireView<TextView>(R.id.tvDoubt)
        val tvDoubtCount = requireView<TextView>(R.id.tvDoubtCount)
        requireView<TextView>(R.id.tvOtherOption)
        requireView<TextView>(R.id.tvPractice)
        val tvRecentlySaved = requireView<TextView>(R.id.tvRecentlySaved)
        val tvRevisionCourse = requireView<TextView>(R.id.tvRevisionCourse)
        requireView<TextView>(R.id.tvSaveSearch)
        val tvTestCount = requireView<TextView>(R.id.tvTestCount)
        requireView<TextView>(R.id.tvTestQuestion)
        val tvVideoCount = requireView<TextView>(R.id.tvVideoCount)
        requireView<TextView>(R.id.tvVideoTime)
        requireView<TextView>(R.id.tvViewAll1)
        val tvViewMoreSavedList = requireView<TextView>(R.id.tvViewMoreSavedList)
        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val constraintLayout = view as ConstraintLayout
        // Arguments are positional and must follow MySavedListBinding's parameter order. Swapping
        // two views of the same type would still compile but would wire the wrong views.
        binding = MySavedListBinding(
            constraintLayout, cvPracticeIncorrect, cvViewAll1, freeTag, ivArrow, ivDocSaved,
            ivDoubt, ivTarget, ivTestQuestion, ivVideoSaved, llDoubt, llPerMonthBanner,
            llSavedDoc, llSavedVideo, llTestQuestion, llWeakTestWise, lrShimmer,
            rlPracticeRevise, rvRevisionList, rvSavedList, toolbarBinding, tvDocCount,
            tvDoubtCount, tvRecentlySaved, tvRevisionCourse, tvTestCount, tvVideoCount,
            tvViewMoreSavedList
        )
        // The same root that the binding wraps is shown, so every binding.* view is the one on
        // screen.
        setContentView(constraintLayout)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        binding.toolbar.ivBackButton.visibility = View.VISIBLE
        binding.toolbar.titleView.text = getString(R.string.my_saved_list)
        userCacheManager = UserCacheManager(this)

        binding.toolbar.ivBackButton.setOnClickListener(this)

        binding.llDoubt.setOnClickListener(this)
        binding.llTestQuestion.setOnClickListener(this)
        binding.llSavedDoc.setOnClickListener(this)
        binding.llSavedVideo.setOnClickListener(this)

        contentList = ArrayList()
        secondaryList = ArrayList()

        binding.rvSavedList.layoutManager = LinearLayoutManager(this)
        binding.rvSavedList.isNestedScrollingEnabled = false
        binding.rvSavedList.setHasFixedSize(false)
        adapter =
            SavedDocVidListAdapter(this, contentList as ArrayList<TimelineItem?>?, binding.rvSavedList)
        binding.rvSavedList.adapter = adapter
        // Lets the adapter call back into hideEmptyViews.
        adapter!!.itemCallback = this

        // Reads the stored practiceOpenCount, defaulting to 0. For a user without a user list, a
        // count of 4 shows freeTag and a count of 5 leaves it as the layout set it.
        val practiceOpenCount = defaultPreferences.getInt("practiceOpenCount", 0)
        if (!userCacheManager.hasUserList() && practiceOpenCount <= 4) {
            binding.freeTag.visibility = View.VISIBLE
        }

        binding.cvPracticeIncorrect.setOnClickListener(ActionClickListener(this, 5))
        binding.rlPracticeRevise.setOnClickListener(ActionClickListener3(this, 2))
        binding.tvViewMoreSavedList.setOnClickListener(BackClickListener(this, 0))
        binding.cvViewAll1.setOnClickListener(ClickHandler(this, 1))

        // The weak-topic request runs only when the network is available and the user is either
        // unknown or has a non-zero planType.
        if (CommonUtil.isNetworkAvailable(this)) {
            val userData = userCacheManager.userData
            if(userData==null || (userData.planType != 0)) {
                // The timestamp is saved before the request is sent, so it is written even if the
                // request later fails.
                defaultPreferences.edit()
                    .putLong(
                        "weak_topic_test_api_hit_date",
                        System.currentTimeMillis()
                    )
                    .apply()
                val builder = CommonParams.Builder()
                builder.add(userCacheManager.userId, "token")
                builder.add("YOUR_API_KEY", "apiKey")
                builder.add("0", "pageNumber")
                builder.add("0", "days")
                builder.add("0", "courseId")
                val params = CommonParams(builder)
                // Handed straight to MySavedListObserver; the activity keeps no reference to it.
                val courseList = ArrayList<WeakTopicItem?>()
                // observeOn(mainThread) delivers the observer's events on the UI thread, so it may
                // touch views.
                RestClient.getApiService()
                    .getWeakTopic_Test(params.map)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        MySavedListObserver(
                            this,
                            courseList
                        )
                    )
            }
        }

        // Unlike the weak-topic call, this request is sent without checking the network. The
        // callback also receives the parameters' string form.
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.userId, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val params = CommonParams(builder)
        RestClient.getApiService().getAllIncorrectCountQuestions(params.map).enqueue(
            AllIncorrectCountCallback(
                this,
                params.toString()
            )
        )

        val userData = userCacheManager.userData
        // The banner shows only for a known, non-premium user; when userData is null, nothing is
        // inflated.
        if(userData!=null && !userData.isPremiumUser()) {
            var premiumBinding : DynamicTestInfinityBottomSheetBinding? = null
            // ViewStub.inflate removes the stub from its parent and throws IllegalStateException
            // if called again. A null parent therefore means the stub is already inflated.
            if (binding.llPerMonthBanner.parent != null) {
                val llPerMonthView: View = binding.llPerMonthBanner.inflate()
                premiumBinding = DynamicTestInfinityBottomSheetBinding.bind(llPerMonthView)
                premiumBinding.secondaryView.setOnClickListener(PerMonthBannerClickListener(this, 1))
                val amtPerMonth = defaultPreferences.getString("per_month_cost", "99")
                // With neither preference set, this gives "Premium Plans starting at ₹99/month":
                // the currency comes first, then the amount.
                val perMonthCost = String.format(
                    "Premium Plans starting at %s%s/month",
                    defaultPreferences.getString("total_emoney_currency", "\u20B9"),
                    amtPerMonth
                )
                premiumBinding.primaryText.text = perMonthCost
            }
        }

        val gson = Gson()
        // The default is Gson's encoding of an empty list, "[]". A missing key therefore parses to
        // an empty list and hides tvRevisionCourse.
        val json = defaultPreferences
            .getString("revisionlist", gson.toJson(ArrayList<Any>()))
        // The anonymous TypeToken subclass keeps the generic type List<Course>, which Gson needs
        // to build Course objects rather than maps.
        val type = object : TypeToken<List<Course>>() {}.type
        val course = gson.fromJson<List<Course>>(json, type)
        // The callback and the adapter are built on the same parsed list.
        val callback = EnrolledCourseCallback(
            course,
            this
        )
        val recommendedAdapter = RecommendedCourseAdapter(this, course, "", callback)

        if(course.isNotEmpty()){
            binding.tvRevisionCourse.visibility = View.VISIBLE
        }else{
            binding.tvRevisionCourse.visibility = View.GONE
        }

        // Limits the adapter to 5 when there are more courses: for example, 8 stored courses set
        // courseCount to 5. With 5 or fewer, courseCount keeps the adapter's own value.
        if(course.size > 5)
            recommendedAdapter.courseCount = 5

        binding.rvRevisionList.layoutManager = LinearLayoutManager(this)
        binding.rvRevisionList.adapter = recommendedAdapter

    }

    /**
     * ItemCallback hook called by the saved-list adapter. It hides the "recently saved" header,
     * the list itself and all four entry rows.
     */
    override fun hideEmptyViews() {
        binding.tvRecentlySaved.visibility = View.GONE
        binding.rvSavedList.visibility = View.GONE
        binding.llDoubt.visibility = View.GONE
        binding.llTestQuestion.visibility = View.GONE
        binding.llSavedDoc.visibility = View.GONE
        binding.llSavedVideo.visibility = View.GONE
    }

    /**
     * Dispatches on view id. The back button and the four saved-item rows are wired to this
     * listener in onCreate; the other clickable views use their own listener objects.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBackButton -> onBackPressedDispatcher.onBackPressed()
            R.id.llSavedVideo -> {
                firebaseAnalytics.logEvent("MySavedList_savedVideo_click", null)
                // The list goes in as a Serializable extra. Every TimelineItem must be
                // serializable, or starting the activity fails at runtime.
                if (videoList != null && videoList!!.size > 0) startActivity(
                    Intent(this, SavedDocVideoActivity::class.java)
                        .putExtra("TYPE", "VIDEO")
                        .putExtra("LIST", videoList)
                ) else AppToast.showToast(
                    this,
                    getString(R.string.no_videos_found)
                )
            }
            R.id.llSavedDoc -> {
                firebaseAnalytics.logEvent("MySavedList_savedDoc_click", null)
                if (docList != null && docList!!.size > 0) startActivity(
                    Intent(this, SavedDocVideoActivity::class.java)
                        .putExtra("TYPE", "DOC")
                        .putExtra("LIST", docList)
                ) else AppToast.showToast(
                    this,
                    getString(R.string.no_documents_found)
                )
            }
            R.id.llTestQuestion -> {
                firebaseAnalytics.logEvent("MySavedList_savedTest_click", null)
                // testList only decides whether the screen opens. MarkedForReviewActivity gets
                // just the isFromSavedList flag and no list.
                if (testList!= null && testList!!.size > 0) {
                    val intent = Intent(
                        this,
                        MarkedForReviewActivity::class.java
                    )
                    intent.putExtra("isFromSavedList", true)
                    startActivity(intent)
                } else AppToast.showToast(
                    this,
                    getString(R.string.no_questions_found)
                )
            }
            R.id.llDoubt -> {
                firebaseAnalytics.logEvent("MySavedList_savedDoubt_click", null)
                // Doubts open the same SavedDocVideoActivity as docs and videos, told apart only
                // by the TYPE extra "DOUBT".
                if (doubtList != null && doubtList!!.size > 0) startActivity(
                    Intent(this, SavedDocVideoActivity::class.java)
                        .putExtra("TYPE", "DOUBT")
                        .putExtra("LIST", doubtList)
                ) else AppToast.showToast(
                    this,
                    getString(R.string.no_doubt_found)
                )
            }
        }
    }

    /**
     * Sends all three requests on every resume, so the data is fetched again after the user
     * returns from SavedDocVideoActivity or MarkedForReviewActivity.
     */
    override fun onResume() {
        super.onResume()

        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.userId, "token")
        val params = CommonParams(builder)
        RestClient.getApiService().getDocAndVideoSavedContent(params.map).enqueue(
            SavedListContentResolver(
                this,
                params.toString()
            )
        )


        val builder2 = CommonParams.Builder()
        builder2.add("YOUR_API_KEY", "apiKey")
        builder2.add(userCacheManager.userId, "token")
        val params2 = CommonParams(builder2)
        RestClient.getApiService().savedListDoubt(params2.map).enqueue(
                SavedDoubtCallback(
                    this,
                    params2.toString()
                )
        )

        val builder3 = CommonParams.Builder()
        builder3.add(userCacheManager.userId, "token")
        builder3.add("YOUR_API_KEY", "apiKey")
        val params3 = CommonParams(builder3)
        RestClient.getApiService().getAllMarkedForReviewQuestions(params3.map).enqueue(
            MarkedForReviewCallback(
                this,
                params3.toString()
            )
        )
    }

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * A course picked in the Practice & Revise sheet opens its chapters on the practice screen.
     */
    fun onPracticeReviseClicked(course: com.valmerix.datamodels.Course, title: String?) {
        // The extras are the course's own id and title, so the screen's name comes from
        // course.getTitle() and not from the title argument.
        startActivity(
            Intent(this, PracticeReviseActivity::class.java)
                .putExtra("courseId", course.getCourseId())
                .putExtra("courseName", course.getTitle())
        )
    }
}
