/*
 * Shows another user's profile: name, photo, about text, follow and block state, a side-by-side
 * comparison of study time, level, correct answers and upvotes with the signed-in user, and lists
 * of courses, tests, uploads, five-star ratings and discussion posts. onCreate reads the target id
 * from the intent, wires the show-more/less toggles, starts view-model requests and registers one
 * LiveData observer per response. Each observer casts the Retrofit body, fills a list field and
 * its adapter, and in most cases hides the section when the data is empty. The user-info response
 * picks a teacher branch, which requests the course summary and binds adapters over
 * popularCourses, allCourses and bundleItems, or a student branch, which requests top courses, top
 * results, uploads and the timeline. Several fields are appended to rather than replaced, so
 * enrolledCourseList, teacherContentList and topScoringResults keep every item delivered since
 * onCreate.
 */
package com.valmerix.ui.activities

import com.valmerix.util.ListViewUtil
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.APIError
import android.app.Activity
import com.valmerix.adapter.OtherProfileTimelineAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.TimelineItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.AllCourseAdapter
import com.valmerix.adapter.BundleAdapter
import com.valmerix.adapter.CategoryAdapter
import com.valmerix.adapter.DiscussionTimelineAdapter
import com.valmerix.adapter.EnrolledCourseAdapter2 as EnrolledCourseAdapter
import com.valmerix.adapter.PopularCourseAdapter
import com.valmerix.adapterk.FeedCourseAdapter
import com.valmerix.adapterk.TeacherContentAdapter
import com.valmerix.adapterk.TopScoringAdapter
import com.valmerix.commondialog.CommonDialog
import com.valmerix.customViews.CustomProgressBar
import com.valmerix.databinding.NewCompProfileBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.BundleResponse
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.CategoryItem
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.Feed
import com.valmerix.datamodels.HomeFeedData
import com.valmerix.datamodels.UnblockResponse
import com.valmerix.datamodels.UserProfile
import com.valmerix.model.AllCourse
import com.valmerix.model.CommonCountNew
import com.valmerix.model.CourseCreatedTeacher
import com.valmerix.model.OtherUserInfoNew
import com.valmerix.model.OtherUsersTopResults
import com.valmerix.model.OtherUsersTopResultsItem
import com.valmerix.model.Popular
import com.valmerix.retrofit2.CommonParams
import com.valmerix.model.TeacherUploadedContent
import com.valmerix.model.UploadedTeachcontent
import com.valmerix.util.CircleTransformation
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewholderk.CommonViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.regex.Pattern
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import com.valmerix.Course.ActionClickListener4
import com.valmerix.Course.ClickActionListener

/**
 * Screen for viewing someone else's profile. onCreate sets the root of the binding from
 * inflateBinding as the content. Every list field is filled by a LiveData observer registered in
 * onCreate, so each one stays empty or null until its response arrives, and the show-more/less
 * handlers work on whatever those fields hold at tap time.
 */
class NewCompProfileActivity : Hilt_NewCompProfileActivity<CommonViewModel, NewCompProfileBinding>() {
    companion object {
        /**
         * Passed as the left, top and bottom drawable ids to
         * setCompoundDrawablesWithIntrinsicBounds, where a resource id of 0 means no drawable on
         * that side. Only the right side of each toggle gets an arrow.
         */
        private const val zeroValue: Int = 0
        private const val TAG = "NewCompProfileActivity"
    }



    /**
     * Function object run inside a coroutine. After a 200 ms suspending wait it dismisses the
     * progress dialog and puts the discussion list in its collapsed form: a new adapter over at
     * most five entries, a 'view more' label and a down arrow. The delay suspends, so invoke must
     * be called from a coroutine, for example one launched on lifecycleScope.
     */
    inner class ApplyMoreAdapter : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            // Only the first five timeline entries are shown while collapsed
            val items = discussionTimeline?.take(5)?.let { ArrayList<TimelineItem?>(it) }
            // A fresh adapter replaces the old one on every run, so discussionAdapter then points
            // at this copy of the first five entries and no longer at discussionList. A timeline
            // of three gives three rows. A null timeline passes null as the item list.
            discussionAdapter = OtherProfileTimelineAdapter(
                this@NewCompProfileActivity,
                items,
                binding.discussionRecycler,
                "",
                userId,
                defaultUserName
            )
            // This label and arrow pair marks the collapsed state. ApplyLessAdapter sets the
            // opposite pair, 'view less' with an up arrow.
            binding.discussionToggle.text = getString(com.valmerix.R.string.view_more)
            binding.discussionToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_down,
                zeroValue
            )
            // Attaching the adapter replaces whatever discussionRecycler showed before, including
            // a full list set earlier by ApplyLessAdapter.
            binding.discussionRecycler.adapter = discussionAdapter
            discussionAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Counterpart of ApplyMoreAdapter. After the same 200 ms wait and dialog dismissal it rebuilds
     * the discussion adapter over the whole timeline and shows 'view less' with an up arrow.
     */
    inner class ApplyLessAdapter : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            // The cast works only while discussionTimeline is an ArrayList, which the filter call
            // that sets it in the timeline observer produces. A null timeline gives a null list.
            val items = discussionTimeline as ArrayList<TimelineItem>?
            discussionAdapter = OtherProfileTimelineAdapter(
                this@NewCompProfileActivity, items,
                binding.discussionRecycler,
                "",userId,defaultUserName
            )
            binding.discussionToggle.text = getString(com.valmerix.R.string.view_less2)
            binding.discussionToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_up_blue,
                zeroValue
            )
            binding.discussionRecycler.adapter = discussionAdapter
            discussionAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Collapses the enrolled-course list without replacing its adapter. The adapter keeps the full
     * list and visibleCount caps the rows, so five rows show even when twenty courses are held. A
     * null enrolledAdapter, as before any enrolled-course response, turns every adapter step into
     * a no-op, but the label and arrow still change.
     */
    inner class ApplyMoreCourses : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            enrolledAdapter?.visibleCount = 5
            binding.coursesToggle.text = getString(com.valmerix.R.string.view_more)
            binding.coursesToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue, zeroValue, com.valmerix.R.drawable.ic_arrow_down, zeroValue
            )
            // Without this notify the recycler would keep its old row count after visibleCount
            // changed.
            enrolledAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Expands the enrolled-course list to every course collected so far. visibleCount takes the
     * size of enrolledCourseList, which grows with each enrolled-course response, and the notify
     * that follows makes the recycler read the new count.
     */
    inner class ApplyLessCourses : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            binding.coursesToggle.text = getString(com.valmerix.R.string.view_less2)
            binding.coursesToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_up_blue,
                zeroValue
            )
            // A null enrolledCourseList leaves the count as it was, but the label still reads
            // 'view less'.
            enrolledCourseList?.let {
                val itemCount = it.size
                enrolledAdapter?.visibleCount = itemCount
            }
            enrolledAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Collapses the teacher-upload list by submitting its first three items. The full list stays
     * in teacherContentList, so expanding again needs no new request.
     */
    inner class ApplyMoreUploads : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            teacherContentAdapter.submitList(teacherContentList?.take(3))
            binding.uploadsToggle.text = getString(com.valmerix.R.string.view_more)
            binding.uploadsToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue, zeroValue, com.valmerix.R.drawable.ic_arrow_down, zeroValue
            )
        }
    }

    /**
     * Expands uploads by submitting the whole teacherContentList. Unlike the course toggles, the
     * upload and result toggles change the list they submit rather than a visible count.
     */
    inner class ApplyLessUploads : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            teacherContentAdapter.submitList(teacherContentList)
            binding.uploadsToggle.text = getString(com.valmerix.R.string.view_less2)
            binding.uploadsToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_up_blue,
                zeroValue
            )
        }
    }

    /**
     * Collapses the top-scoring tests to the first three entries of topScoringResults. take(3) on
     * a list of two yields both, and a null field submits null.
     */
    inner class ApplyMoreResults : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            topScoringAdapter.submitList(topScoringResults?.take(3))
            binding.resultsToggle.text = getString(com.valmerix.R.string.view_more)
            binding.resultsToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue, zeroValue, com.valmerix.R.drawable.ic_arrow_down, zeroValue
            )
        }
    }

    /**
     * Expands top-scoring tests to everything in topScoringResults, the field the top-scoring
     * observer appends each response to.
     */
    inner class ApplyLessResults : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            topScoringAdapter.submitList(topScoringResults)
            binding.resultsToggle.text = getString(com.valmerix.R.string.view_less2)
            binding.resultsToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_up_blue,
                zeroValue
            )
        }
    }

    /**
     * Expands the five-star list to every rated item and shows 'view less'. rated5StarList is null
     * until the first timeline response and then holds only items rated "5".
     */
    inner class ApplyLessSuggestions : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            ProgressDialogHelper.dismiss()
            courseAdapter.submitList(rated5StarList)
            binding.suggestionsToggle.text = getString(com.valmerix.R.string.view_less2)
            binding.suggestionsToggle.setCompoundDrawablesWithIntrinsicBounds(
                zeroValue,
                zeroValue,
                com.valmerix.R.drawable.ic_arrow_up_blue,
                zeroValue
            )
        }
    }

    /**
     * Read from the 'sourceUrl' intent extra in onCreate. In this class it is only logged.
     */
    var sourceUrl: String? = null
    private var currentUser: UserProfile? = null
    /**
     * Last profile delivered by the user-info observer. The block and unblock observers later set
     * its block flag, and the follow observer reads its following flag.
     */
    var otherUserInfo: OtherUserInfoNew? = null
    private var profileImageUrl: String? = null
    /**
     * Id of the profile being viewed, from the 'user_id' extra. onCreate requests this user's data
     * only when the id parses to a positive Int. The later userId!! calls rely on onCreate having
     * set it to a non-null string.
     */
    var userId: String? = null
    var isTeacherProfile: Boolean = false//whether the profile belongs to a teacher
    /**
     * Adapter of the discussion section. The timeline observer builds it over discussionList.
     * ApplyMoreAdapter and ApplyLessAdapter replace it with adapters over discussionTimeline or
     * its first five entries.
     */
    private var discussionAdapter: DiscussionTimelineAdapter? = null
    /**
     * Backing list handed to the timeline's discussion adapter. The timeline observer appends
     * discussion items to it, and the tvViewMoreDisTimeLine handler clears and refills this same
     * instance before notifying, so that toggle works only while the adapter reads from this list.
     */
    private var discussionList: ArrayList<Feed?>? = null
    /**
     * Collects every top-scoring result received. onCreate creates it empty so the observer's
     * addAll has a target.
     */
    private var topScoringResults: OtherUsersTopResults? = null
    /**
     * Every enrolled course received so far. ApplyLessCourses and the tvViewMoreEnrolCourse
     * handler use its size as the expanded row count.
     */
    private var enrolledCourseList: ArrayList<Course>? = null
    var appCompatDelegate: androidx.appcompat.app.AlertDialog? = null
    private var allCoursesAdapter: AllCourseAdapter? = null
    private var bundleAdapter: BundleAdapter? = null
    private var userName: String? = null
    private var popularAdapter: PopularCourseAdapter? = null
    /**
     * Discussion items of the last timeline response, limited to feed types 18, 20, 21 and 22. It
     * is kept whole so the toggles can rebuild either the short list or the full list from it.
     */
    private var discussionTimeline: List<Feed?>? = null
    var rated5StarList: List<Feed?>? = null
    /**
     * Name of the signed-in user, passed to the discussion adapters. A fixed fallback name is used
     * when no cached profile exists.
     */
    private var defaultUserName:String? = null
    private var otherStudyTime: String? = null
    private var userStudyTime: String? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var userCacheManager: UserCacheManager
    lateinit var defaultSharedPref: SharedPreferences
    private var enrolledAdapter: EnrolledCourseAdapter? = null
    /**
     * Declared nullable but initialised to an empty list. The uploads observer appends each
     * response's items, so a second response adds its items after the earlier ones instead of
     * replacing them.
     */
    private val teacherContentList: ArrayList<UploadedTeachcontent>? = ArrayList()
    private val viewModel by viewModels<CommonViewModel>()
    var isActive: Boolean = true
    /**
     * Block flag of the viewed profile. It is set from the user-info response, overwritten by the
     * block and unblock observers, and exposed through canBlock. It can be null when the
     * response's flag is null.
     */
    var blockedState:Boolean? = false
    /**
     * Updated from a timeline response only when its date is non-empty, so an empty date keeps the
     * previous value.
     */
    private var lastActiveDate : String = ""
    /**
     * Created with the activity, before onCreate, so it exists for both the toggles and the
     * observer. It is bound to topScoringByOther only when a non-empty result arrives.
     */
    private val topScoringAdapter: TopScoringAdapter =
        TopScoringAdapter(this::onTestItemClicked)

    init {
        ListViewUtil.dpToPx(15)
        ListViewUtil.dpToPx(10)
        ListViewUtil.dpToPx(25)
    }

    val popularCourses: ArrayList<Popular> = ArrayList()
    val allCourses: ArrayList<AllCourse> = ArrayList()
    private val bundleItems: ArrayList<BundleResponse.BundleItem> = ArrayList()
    /**
     * -2 stays until a response sets it: totalStudents comes from the teacher course-summary
     * observer and courseCount from the teacher branch of the user-info observer. As text, -2 is
     * two characters long, so a -2 student total would take the plain-number format.
     */
    private var totalStudents: Int = -2
    private var courseCount: Int = -2
    /**
     * Current follow-button text. It starts as the literal "Follow", is reset from string
     * resources by the user-info observer and is switched by the follow observer, which compares
     * it with the literals "Follow" and "Follow Back".
     */
    private var followLabel = "Follow"
    /**
     * Shows five-star rated items. It exists before it is bound to rvRatedFiveStar, so submits
     * from the toggle or from ApplyLessSuggestions never find it missing.
     */
    val courseAdapter: FeedCourseAdapter =
        FeedCourseAdapter(this::onCourseItemClicked)
    private val teacherContentAdapter: TeacherContentAdapter =
        TeacherContentAdapter(this::onTeacherContentClick)

    /**
     * Inflates the binding with the activity's layoutInflater. onCreate sets its root as the
     * content view.
     */
    override fun inflateBinding(): NewCompProfileBinding {
        return NewCompProfileBinding.inflate(layoutInflater)
    }

    /**
     * Sets a 12sdp top margin on the user-name view and requests a layout so the new margin is
     * applied. The user-info, block and unblock paths switch between this method and
     * refreshLayoutParams.
     */
    fun setTopMarginSmall(){
        val layoutParams = binding.tvUserName.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = resources.getDimension(com.intuit.sdp.R.dimen._12sdp).toInt()
        binding.tvUserName.layoutParams = layoutParams
        binding.tvUserName.requestLayout()
    }

    /**
     * Returns the activity-scoped view model that every request and LiveData in onCreate goes
     * through.
     */
    fun getCommonViewModel(): CommonViewModel {
        return viewModel
    }

    /**
     * Writes the user-name view's current layout params back unchanged and requests a layout. The
     * view is re-measured, but no margin changes, so a margin applied earlier by setTopMarginSmall
     * stays in place.
     */
    fun refreshLayoutParams(){
        val layoutParams = binding.tvUserName.layoutParams as ConstraintLayout.LayoutParams
        binding.tvUserName.layoutParams =layoutParams
        binding.tvUserName.requestLayout()
    }

    /**
     * The three list fields are created before any observer is registered, so the observers'
     * addAll calls have a target. The cached profile is read before the user-info observer
     * compares ids. LiveData delivers to lifecycle-bound observers only once the activity is
     * started, so none of them has run by the end of this method.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        topScoringResults = OtherUsersTopResults()
        enrolledCourseList = ArrayList()
        discussionList = ArrayList()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        userCacheManager = UserCacheManager(this)
        defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        CommonUtil.initActivity(this)
        // Cached profile of the signed-in user. It is read once here and later compared with
        // userId to tell someone else's profile from one's own.
        currentUser = userCacheManager.getUserProfile()
        defaultUserName =
            if (userCacheManager.getUserProfile() == null) "Northwind User" else userCacheManager.getUserProfile()?.getName()
        // getString with a default returns "" for a missing key, and a missing extras bundle also
        // gives "", so sourceUrl and userId are both non-null after these lines.
        sourceUrl = if(intent?.extras == null) "" else intent?.extras?.getString("sourceUrl", "")
        userId = if(intent?.extras == null) "" else intent?.extras?.getString("user_id", "")
        Log.d(TAG, "onCreate: ---sourceURL--$sourceUrl")
        Log.d(TAG, "onCreate: ---userId--$userId")
        Log.d(TAG, "onCreate: ---currentUserData--$currentUser")
        binding.shimmerLayout.tvQuotes.text = CommonUtil.getQuote(this)

        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.ivMoreNew.setOnClickListener {
        }
        binding.cvVIewMoreCategories.setOnClickListener {
        }
        binding.ivMoreNew1.setOnClickListener {
        }
        binding.tvInfinityNew.setOnClickListener {
        }
        // Local flag captured by the click lambda. It starts true, so the first tap on tvViewMore1
        // shows every top result and the next tap shows three again.
        var showAllTopScoring = true
        binding.tvViewMore1.setOnClickListener {
            if (showAllTopScoring) {
                topScoringAdapter.submitList(topScoringResults)
            } else {
                topScoringAdapter.submitList(topScoringResults?.take(3))
            }
            showAllTopScoring = !showAllTopScoring
        }
        // The toggles above the lists and under the about text start the same way: the first tap
        // shows the whole list (or text) and "View less", the next the shorter form and "View more".
        binding.resultsToggle.setOnClickListener(ShowMoreClickListener(Ref.BooleanRef().apply { element = true }, this, 0))
        binding.tvViewMoreDescription.setOnClickListener(ShowMoreClickListener(Ref.BooleanRef().apply { element = true }, this, 1))
        // Same alternation for enrolled courses, done through visibleCount. The first tap shows
        // enrolledCourseList.size rows, or 0 if the list is null, and the next tap shows five.
        var showAllEnrolled = true
        binding.tvViewMoreEnrolCourse.setOnClickListener {
            enrolledAdapter?.visibleCount = if (showAllEnrolled) enrolledCourseList?.size ?: 0 else 5
            enrolledAdapter?.notifyDataSetChanged()
            showAllEnrolled = !showAllEnrolled
        }
        binding.coursesToggle.setOnClickListener(ExpandClickListener(Ref.BooleanRef().apply { element = true }, this, 0))
        // The first tap submits every five-star item and the next tap the first five.
        var showAllRated = true
        binding.tvVIewMoreRated5Star.setOnClickListener {
            if (showAllRated) {
                courseAdapter.submitList(rated5StarList)
            } else {
                courseAdapter.submitList(rated5StarList?.take(5))
            }
            showAllRated = !showAllRated
        }
        binding.suggestionsToggle.setOnClickListener(ClickActionListener(7, AtomicReference<Boolean?>(true), this))
        // The first tap shows every teacher course through visibleCount and the next tap five. On
        // a student profile allCoursesAdapter is null, so a tap only flips the flag.
        var showAllTeacherCourses = true
        binding.tvViewMoreTeacherCourse.setOnClickListener {
            allCoursesAdapter?.visibleCount = if (showAllTeacherCourses) allCourses.size else 5
            allCoursesAdapter?.notifyDataSetChanged()
            showAllTeacherCourses = !showAllTeacherCourses
        }
        var showAllDiscussions = true
        binding.parentCount.setOnClickListener {
        }
        // Clears the shared discussionList and refills it with either the full timeline or its
        // first three items, then notifies. Clearing first keeps repeated taps from stacking
        // items. The first tap expands because the flag starts true.
        binding.tvViewMoreDisTimeLine.setOnClickListener {
            discussionList?.clear()
            if (showAllDiscussions) {
                discussionTimeline?.let { discussionList?.addAll(it) }
            } else {
                discussionTimeline?.let { discussionList?.addAll(it.take(3)) }
            }
            discussionAdapter?.notifyDataSetChanged()
            showAllDiscussions = !showAllDiscussions
        }
        binding.discussionToggle.setOnClickListener(ActionClickListener4(10, AtomicReference<Boolean?>(true), this))
        var showAllTeacherContent = true
        // Alternates between every uploaded item and the first three, starting with all of them.
        binding.tvViewMoreConCreated.setOnClickListener {
            if (showAllTeacherContent) {
                teacherContentAdapter.submitList(teacherContentList)
            } else {
                teacherContentAdapter.submitList(teacherContentList?.take(3))
            }
            showAllTeacherContent = !showAllTeacherContent
        }
        binding.uploadsToggle.setOnClickListener(ExpandClickListener(Ref.BooleanRef().apply { element = true }, this, 1))

        // An empty id skips both the per-user request and the deleted-user dialog. Any other id
        // must parse to a positive Int. For example, "42" gives 42 and starts the request, while
        // "abc" fails to parse, leaves uId at 0 and shows the dialog, whose button finishes the
        // activity.
        if (!TextUtils.isEmpty(userId)) {
            var uId = 0
            try {
                uId = userId!!.toInt()
            } catch (_: Exception) {
            }

            if (uId > 0) {
                Log.d(TAG, "onCreate: .....>0")
                lifecycleScope.launch {
                    getCommonViewModel().getOtherUserDataRes(userId!!)
                }
            } else {
                CommonDialog(this@NewCompProfileActivity)
                    .showDialog(
                        null,
                        "This user has been deleted/blocked",
                        getString(R.string.okay),
                        false
                    ) { dialog: CommonDialog?, flag: Boolean -> this@NewCompProfileActivity.finish() }
            }
        }
        // The profile-info request starts whatever the id turned out to be, even when the dialog
        // above is about to close the screen.
        lifecycleScope.launch {
        getCommonViewModel().getOtherUserInfoRes()
        }

        /** user Rank*/
        getCommonViewModel().getUserRankLiveData()
            .observe(this@NewCompProfileActivity) { response: Response<*>? ->
                if (response != null && response.code() == 200) {
                    // Rank comparison between the signed-in user and this profile. A null
                    // response, a non-200 code or a null body leaves the panel as it was. If
                    // either side's points are missing, the whole comparison panel is hidden.
                    val userConverter =
                        response.body() as CommonCountNew?
                    if (userConverter != null) {
                        if (userConverter.getMyUserPoints() != null && userConverter.getOtherUserPoints() != null) {
                            binding.parentCount.visibility = View.VISIBLE
                            val myUserPoints = userConverter.getMyUserPoints()
                            val otherUserPoints =
                                userConverter.getOtherUserPoints()
                            // All four metrics follow one pattern. If either side's value is null
                            // or empty, the row is hidden. Otherwise the row shows, and the trophy
                            // hides when both values are "0". The larger number is drawn green and
                            // bold, and the trophy gets ic_toggle_left when the signed-in user
                            // leads or ic_toggle_right when the other user leads. Equal numbers
                            // hide the trophy and draw both values in the normal colour.
                            if (!TextUtils.isEmpty(myUserPoints.getStudyTime()) && !TextUtils.isEmpty(
                                    otherUserPoints.getStudyTime()
                                )
                            ) {
                                if (myUserPoints.getStudyTime().equals("0", ignoreCase = false) &&
                                    otherUserPoints.getStudyTime() != null && otherUserPoints.getStudyTime() == "0"
                                ) {
                                    binding.ivTrophyStudyTime.visibility = View.INVISIBLE
                                } else {
                                    binding.ivTrophyStudyTime.visibility = View.VISIBLE
                                }
                                binding.llTotalStudyTime.visibility = View.VISIBLE
                                if (myUserPoints.getStudyTime() != null) {
                                    userStudyTime = myUserPoints.getStudyTime()
                                    if (userStudyTime.equals("0", ignoreCase = true)) {
                                        binding.tvUserTotalStudyTime.text = "0m"
                                    } else {
                                        // Study time is shown in minutes with an "m" suffix, so
                                        // "45" appears as "45m".
                                        binding.tvUserTotalStudyTime.text = userStudyTime + "m"
                                    }
                                }
                                if (otherUserPoints.getStudyTime() != null) {
                                    otherStudyTime = otherUserPoints.getStudyTime()
                                    if (otherStudyTime.equals("0", ignoreCase = true)) {
                                        binding.tvOtherUserTotalStudyTime.text = "0m"
                                    } else {
                                        binding.tvOtherUserTotalStudyTime.text = otherStudyTime + "m"
                                    }
                                    if (otherStudyTime != null && userStudyTime != null) {
                                        // Worked example: mine "30" and theirs "45" take the last
                                        // branch, so the other user's "45m" turns green and bold,
                                        // mine stays normal and the trophy gets ic_toggle_right.
                                        // Both values go through toInt(), so a value that is not a
                                        // whole number throws NumberFormatException inside the
                                        // observer.
                                        if (userStudyTime!!.toInt() > otherStudyTime!!.toInt()) {
                                            val myResColor =
                                                ContextCompat.getColor(this@NewCompProfileActivity, R.color.green)
                                            binding.tvUserTotalStudyTime.setTextColor(myResColor)
                                            binding.tvUserTotalStudyTime.setTypeface(null, Typeface.BOLD)
                                            val otherResColor =
                                                ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                            binding.tvOtherUserTotalStudyTime.setTextColor(otherResColor)
                                            binding.tvOtherUserTotalStudyTime.setTypeface(null, Typeface.NORMAL)
                                            val drawable =
                                                ContextCompat.getDrawable(this@NewCompProfileActivity, R.drawable.ic_toggle_left)
                                            binding.ivTrophyStudyTime.background = drawable
                                        } else if (userStudyTime!!.toInt() == otherStudyTime!!.toInt()) {
                                            binding.ivTrophyStudyTime.visibility = View.INVISIBLE
                                            val myResColor =
                                                ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                            binding.tvOtherUserTotalStudyTime.setTextColor(myResColor)
                                            binding.tvOtherUserTotalStudyTime.setTypeface(null, Typeface.NORMAL)
                                            val otherResColor =
                                                ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                            binding.tvUserTotalStudyTime.setTextColor(otherResColor)
                                            binding.tvUserTotalStudyTime.setTypeface(null, Typeface.NORMAL)
                                        } else {
                                            val drawable =
                                                ContextCompat.getDrawable(this@NewCompProfileActivity, R.drawable.ic_toggle_right)
                                            binding.ivTrophyStudyTime.background = drawable
                                            val myResColor =
                                                ContextCompat.getColor(this@NewCompProfileActivity, R.color.green)
                                            binding.tvOtherUserTotalStudyTime.setTextColor(myResColor)
                                            binding.tvOtherUserTotalStudyTime.setTypeface(null, Typeface.BOLD)
                                            val otherResColor =
                                                ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                            binding.tvUserTotalStudyTime.setTextColor(otherResColor)
                                            binding.tvUserTotalStudyTime.setTypeface(null, Typeface.NORMAL)
                                        }
                                    }
                                }
                            } else {
                                binding.llTotalStudyTime.visibility = View.GONE
                            }
                            if (!TextUtils.isEmpty(myUserPoints.getLevel()) && !TextUtils.isEmpty(
                                    otherUserPoints.getLevel()
                                )
                            ) {
                                // Level follows the study-time pattern, but shows the raw values
                                // with no suffix.
                                if (myUserPoints.getLevel().equals("0", ignoreCase = false) &&
                                    otherUserPoints.getLevel() != null && otherUserPoints.getLevel() == "0"
                                ) {
                                    binding.ivTrophyLevel.visibility = View.INVISIBLE
                                } else {
                                    binding.ivTrophyLevel.visibility = View.VISIBLE
                                }
                                binding.llLevel.visibility = View.VISIBLE
                                binding.tvUserLevel.text = myUserPoints.getLevel()
                                binding.tvOtherUserLevel.text = otherUserPoints.getLevel()
                                if (otherUserPoints.getLevel() != null && myUserPoints.getLevel() != null) {
                                    if (myUserPoints.getLevel()!!.toInt() > otherUserPoints.getLevel()!!.toInt()) {
                                        val myResColor =
                                            ContextCompat.getColor(this@NewCompProfileActivity, R.color.green)
                                        binding.tvUserLevel.setTextColor(myResColor)
                                        binding.tvUserLevel.setTypeface(null, Typeface.BOLD)
                                        val otherResColor =
                                            ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                        binding.tvOtherUserLevel.setTextColor(otherResColor)
                                        binding.tvOtherUserLevel.setTypeface(null, Typeface.NORMAL)
                                        val drawable =
                                            ContextCompat.getDrawable(this@NewCompProfileActivity, R.drawable.ic_toggle_left)
                                        binding.ivTrophyLevel.background = drawable
                                    } else if (myUserPoints.getLevel()!!.toInt() == otherUserPoints.getLevel()!!.toInt()) {
                                        binding.ivTrophyLevel.visibility = View.INVISIBLE
                                        val myResColor =
                                            ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                        binding.tvUserLevel.setTextColor(myResColor)
                                        binding.tvUserLevel.setTypeface(null, Typeface.NORMAL)
                                        val otherResColor =
                                            ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                        binding.tvOtherUserLevel.setTextColor(otherResColor)
                                        binding.tvOtherUserLevel.setTypeface(null, Typeface.NORMAL)
                                    } else {
                                        val drawable = ContextCompat.getDrawable(
                                            this@NewCompProfileActivity,
                                            R.drawable.ic_toggle_right
                                        )
                                        binding.ivTrophyLevel.background = drawable
                                        val myResColor =
                                            ContextCompat.getColor(this@NewCompProfileActivity, R.color.green)
                                        binding.tvOtherUserLevel.setTextColor(myResColor)
                                        binding.tvOtherUserLevel.setTypeface(null, Typeface.BOLD)
                                        val otherResColor =
                                            ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                        binding.tvUserLevel.setTextColor(otherResColor)
                                        binding.tvUserLevel.setTypeface(null, Typeface.NORMAL)
                                    }
                                }
                            } else {
                                binding.llLevel.visibility = View.GONE
                            }
                            if (!TextUtils.isEmpty(myUserPoints.getCorrectAnswers()) && !TextUtils.isEmpty(
                                    otherUserPoints.getCorrectAnswers()
                                )
                            ) {
                                if (myUserPoints.getCorrectAnswers().equals("0", ignoreCase = false) &&
                                    otherUserPoints.getCorrectAnswers() != null && otherUserPoints.getCorrectAnswers() == "0"
                                ) {
                                    binding.ivTrophyCorrectAns.visibility = View.INVISIBLE
                                } else {
                                    binding.ivTrophyCorrectAns.visibility = View.VISIBLE
                                }
                                binding.llCorrectAnswers.visibility = View.VISIBLE
                                binding.tvUserCorrectAnswers.text = myUserPoints.getCorrectAnswers()
                                binding.tvOtherUserCorrectAnswers.text = otherUserPoints.getCorrectAnswers()
                                // No separate null check is needed here: the TextUtils.isEmpty
                                // test above already rules out null for both values before the !!
                                // calls.
                                if (myUserPoints.getCorrectAnswers()!!.toInt() > otherUserPoints.getCorrectAnswers()!!.toInt()) {
                                    val myResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.green)
                                    binding.tvUserCorrectAnswers.setTextColor(myResColor)
                                    binding.tvUserCorrectAnswers.setTypeface(null, Typeface.BOLD)
                                    val otherResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                    binding.tvOtherUserCorrectAnswers.setTextColor(otherResColor)
                                    binding.tvOtherUserCorrectAnswers.setTypeface(null, Typeface.NORMAL)
                                    val drawable = ContextCompat.getDrawable(
                                        this@NewCompProfileActivity,
                                        R.drawable.ic_toggle_left
                                    )
                                    binding.ivTrophyCorrectAns.background = drawable
                                } else if (myUserPoints.getCorrectAnswers()!!.toInt() == otherUserPoints.getCorrectAnswers()!!.toInt()) {
                                    binding.ivTrophyCorrectAns.visibility = View.INVISIBLE
                                    val myResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                    binding.tvUserCorrectAnswers.setTextColor(myResColor)
                                    binding.tvUserCorrectAnswers.setTypeface(null, Typeface.NORMAL)
                                    val otherResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                    binding.tvOtherUserCorrectAnswers.setTextColor(otherResColor)
                                    binding.tvOtherUserCorrectAnswers.setTypeface(null, Typeface.NORMAL)
                                } else {
                                    val drawable = ContextCompat.getDrawable(
                                        this@NewCompProfileActivity,
                                        R.drawable.ic_toggle_right
                                    )
                                    binding.ivTrophyCorrectAns.background = drawable
                                    val myResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.green)
                                    binding.tvOtherUserCorrectAnswers.setTextColor(myResColor)
                                    binding.tvOtherUserCorrectAnswers.setTypeface(null, Typeface.BOLD)
                                    val otherResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                    binding.tvUserCorrectAnswers.setTextColor(otherResColor)
                                    binding.tvUserCorrectAnswers.setTypeface(null, Typeface.NORMAL)
                                }
                            } else {
                                binding.llCorrectAnswers.visibility = View.GONE
                            }
                            if (!TextUtils.isEmpty(myUserPoints.getUpvotes()) && !TextUtils.isEmpty(
                                    otherUserPoints.getUpvotes()
                                )
                            ) {
                                if (myUserPoints.getUpvotes().equals("0", ignoreCase = false) &&
                                    otherUserPoints.getUpvotes() != null && otherUserPoints.getUpvotes() == "0"
                                ) {
                                    binding.ivTrophyUpVotes.visibility = View.INVISIBLE
                                } else {
                                    binding.ivTrophyUpVotes.visibility = View.VISIBLE
                                }
                                binding.llTotalUpvotes.visibility = View.VISIBLE
                                binding.tvUserTotalUpvotes.text = myUserPoints.getUpvotes()
                                binding.tvOtherUserTotalUpvotes.text = otherUserPoints.getUpvotes()
                                // Upvotes use the same comparison. For "8" against "3" the
                                // signed-in user's count turns green and bold and the trophy gets
                                // ic_toggle_left.
                                if (myUserPoints.getUpvotes()!!.toInt() > otherUserPoints.getUpvotes()!!.toInt()) {
                                    val myResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.green)
                                    binding.tvUserTotalUpvotes.setTextColor(myResColor)
                                    binding.tvUserTotalUpvotes.setTypeface(null, Typeface.BOLD)
                                    val otherResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                    binding.tvOtherUserTotalUpvotes.setTextColor(otherResColor)
                                    binding.tvOtherUserTotalUpvotes.setTypeface(null, Typeface.NORMAL)
                                    val drawable = ContextCompat.getDrawable(
                                        this@NewCompProfileActivity,
                                        R.drawable.ic_toggle_left
                                    )
                                    binding.ivTrophyUpVotes.background = drawable
                                } else if (myUserPoints.getUpvotes()!!.toInt() == otherUserPoints.getUpvotes()!!.toInt()) {
                                    binding.ivTrophyUpVotes.visibility = View.INVISIBLE
                                    val myResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                    binding.tvUserTotalUpvotes.setTextColor(myResColor)
                                    binding.tvUserTotalUpvotes.setTypeface(null, Typeface.NORMAL)
                                    val otherResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                    binding.tvOtherUserTotalUpvotes.setTextColor(otherResColor)
                                    binding.tvOtherUserTotalUpvotes.setTypeface(null, Typeface.NORMAL)
                                } else {
                                    val drawable = ContextCompat.getDrawable(
                                        this@NewCompProfileActivity,
                                        R.drawable.ic_toggle_right
                                    )
                                    binding.ivTrophyUpVotes.background = drawable
                                    val myResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.green)
                                    binding.tvOtherUserTotalUpvotes.setTextColor(myResColor)
                                    binding.tvOtherUserTotalUpvotes.setTypeface(null, Typeface.BOLD)
                                    val otherResColor =
                                        ContextCompat.getColor(this@NewCompProfileActivity, R.color.almost_black)
                                    binding.tvUserTotalUpvotes.setTextColor(otherResColor)
                                    binding.tvUserTotalUpvotes.setTypeface(null, Typeface.NORMAL)
                                }
                            } else {
                                binding.llTotalUpvotes.visibility = View.GONE
                            }
                        } else {
                            binding.parentCount.visibility = View.GONE
                        }
                        // Category handling reads only the other user's points. A null points
                        // object skips this block and leaves parentCurPrep as it was.
                        if (userConverter.getOtherUserPoints() !=null){
                            val categoryList = userConverter.getOtherUserPoints()!!.getCategories()
                        if (categoryList != null) {
                            if (categoryList.size>0){
                                // Chooses which category to request recommendations for. It is the
                                // first category when its id differs from the "catId" stored in
                                // default preferences, which reads as "0" when absent, and
                                // otherwise the second category if there is one. For stored "7"
                                // and categories 7 and 12 the request goes out for 12. With only
                                // category 7, nothing is requested.
                                categoryList[0].getCatId()?.toInt()?.let { catId1 ->
                                    Log.d(
                                        TAG,
                                        "onCreate: -----" + catId1 + "-----66666-----" + defaultSharedPref.getString(
                                            "catId",
                                            "0"
                                        )
                                    )
                                    if(catId1.toString() != defaultSharedPref.getString("catId","0")){
                                        lifecycleScope.launch {
                                            getCommonViewModel().getCourseRecommendationRes(
                                                catId1
                                            )
                                        }
                                    }else{
                                        if(categoryList.size>=2){
                                            categoryList[1].getCatId()?.toInt()?.let { catId2 ->
                                                lifecycleScope.launch {
                                                    getCommonViewModel().getCourseRecommendationRes(
                                                        catId2
                                                    )
                                                }
                                            }
                                        }else{
                                            Log.d(TAG, "onCreate: ....."+categoryList)
                                            }

                                        }
                                }
                                val catList = binding.parentCurPrep
                                catList.visibility = View.VISIBLE
                                val discover = ArrayList<Any?>()
                                // Each category becomes a CategoryItem holding its id as text, its
                                // name and its icon, for the vertical category list.
                                var list = ArrayList<CategoryItem?>()
                                for (x in categoryList) {
                                    discover.add(
                                        Category(
                                            x.getCatId().toString(), 1,
                                            x.getCatName(), x.getCatIcon()
                                        )
                                    )
                                    list.add(CategoryItem(x.getCatId().toString(),x.getCatName(),x.getCatIcon()))
                                }
                                Log.e("size", list.size.toString())
                                if (list.size > 0) {
                                    binding.parentCurPrep.visibility = View.VISIBLE
                                    val adapter =
                                        CategoryAdapter(
                                            this@NewCompProfileActivity,
                                            list
                                        ) { v: View, pos: Int ->
                                            }
                                    val mLayoutManager =
                                        LinearLayoutManager(this@NewCompProfileActivity, RecyclerView.VERTICAL, false)
                                    binding.rvCatEnrolled.layoutManager = mLayoutManager
                                    binding.rvCatEnrolled.itemAnimator = DefaultItemAnimator()
                                    binding.rvCatEnrolled.adapter = adapter
                                    adapter.from = "OTHER_PROFILE"
                                    // More than three categories shows three rows with a toggle.
                                    // Three or fewer shows all of them and hides the toggle.
                                    if (list.size > 3) {
                                        adapter.data = 3
                                        binding.tvVIewMore.visibility = View.VISIBLE
                                        binding.tvVIewMore.setOnClickListener { v: View? ->
                                            if (adapter.data < list.size) {
                                                binding.tvVIewMore.text = "Show Less"
                                            } else binding.tvVIewMore.text = "Show More"
                                            adapter.data = if (adapter.data >= list.size) 3 else list.size
                                        }
                                    } else {
                                        adapter.data = list.size
                                        binding.tvVIewMore.visibility = View.GONE
                                    }
                                } else {
                                    binding.parentCurPrep.visibility = View.GONE
                                }
                            } else {
                                val catList = binding.parentCurPrep
                                catList.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            }

        /** topScoringResponse*/
        getCommonViewModel().getTopScoringLiveData()
            .observe(this@NewCompProfileActivity) { response: Response<*>? ->
                if (response != null && response.code() == 200) {
                    // This local name shadows the field. Here the name is the response body, while
                    // this.topScoringResults below is the accumulated field.
                    val topScoringResults =
                        response.body() as OtherUsersTopResults?
                    if (topScoringResults != null) {
                        if (topScoringResults.size != 0) {
                            Log.d(TAG, "onCreate: ...." + topScoringResults.size)
                            val cardResult = binding.parentTopScoring
                            cardResult.visibility = View.VISIBLE

                            // Only more than five results are shortened, and then to three. Six
                            // results show three plus the toggle, while four or five show in full
                            // with no toggle.
                            if (topScoringResults.size > 5) {
                                topScoringAdapter.submitList(topScoringResults.take(3))
                                binding.tvViewMore1.visibility = View.VISIBLE
                            } else {
                                binding.tvViewMore1.visibility = View.GONE
                                topScoringAdapter.submitList(topScoringResults)
                            }
                            // Every response is appended to the field that the toggle and
                            // ApplyMoreResults/ApplyLessResults read. A second response therefore
                            // leaves the earlier items at the front.
                            this.topScoringResults?.addAll(topScoringResults)
                            binding.topScoringByOther.adapter= topScoringAdapter
                        } else {
                            val cardResult = binding.parentTopScoring
                            cardResult.visibility = View.GONE
                        }
                    }
                }
            }

        /** userInfo*/
        getCommonViewModel().getOtherUserInfoLiveData()
            .observe(this@NewCompProfileActivity) { response: Response<*>? ->
                if (response != null) {
                // A null response does nothing. A non-200 response hides the followers panel and
                // the loading placeholder but leaves the shimmer layout in place.
                if (response.code() == 200) {
                    val otherUserConverter = response.body() as OtherUserInfoNew?
                    if (otherUserConverter != null) {
                        // Stored so that later block, unblock and follow responses read and update
                        // the same object.
                        otherUserInfo = otherUserConverter
                        blockedState = otherUserConverter.getBlockStatus()
                        Log.d(TAG, "setProfileData: ---" + otherUserConverter.getFollowing())
                        // userName is the first space-separated word of the full name and is used
                        // in the section titles. A name without spaces is used whole, and a null
                        // name leaves userName null.
                        userName = otherUserConverter.getName()
                            ?.split(" ".toRegex())
                            ?.toTypedArray()
                            ?.get(0)
                        binding.tvUserName.text = CommonUtil.trimText(30,otherUserConverter.getName().toString())
                        binding.tvUserName1.text = CommonUtil.getUserName(this@NewCompProfileActivity)
                        binding.tvOtherUserName1.text = userName
                        binding.topScoringUserName.text =  "${getString(R.string.top_scoring_tests_by)} $userName"
                        binding.byUser.text =  "by $userName"
                        binding.tvContentCretaedTv.text = "Top Content"
                        binding.tvAllCourse.text = "Top Courses"
                        binding.enrolledCourseTv.text= "$userName${getString(R.string.s_enrolled_courses_you_can_join)}"
                        // A blocked profile only re-lays out the name view and keeps its margin.
                        // Any other state, false or null, gets the 12sdp margin.
                        if(blockedState == true){
                            refreshLayoutParams()
                        }else{
                            setTopMarginSmall()
                        }
                        /** About View More*/
                        if (!TextUtils.isEmpty(otherUserConverter.getAbout())) {
                            binding.tvAbout.visibility = View.VISIBLE
                            binding.tvAbout.tag = null
                            // Removes the space that follows each newline, so "a\n b" is shown as
                            // "a\nb".
                            val text = otherUserConverter.getAbout()
                                ?.replace("\n ", "\n")

                            binding.tvAbout.text = text
                            Log.d(TAG, "setProfileData: ....$" + binding.tvAbout.lineCount)
                            // lineCount reflects whatever layout the view has at this moment,
                            // which may not yet cover the new text. The listener below checks
                            // again after layout.
                            if (binding.tvAbout.lineCount > 3) binding.tvSeeMore.setVisibility(View.VISIBLE) else binding.tvSeeMore.setVisibility(
                                View.GONE
                            )
                            binding.tvAbout.getViewTreeObserver()
                                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        val layout = binding.tvAbout.getLayout()
                                        if (layout != null) {
                                            val lines = layout.lineCount
                                            if (lines > 1) {
                                                val ellipsisCount =
                                                    layout.getEllipsisCount(lines - 1)
                                                if (ellipsisCount > 0) {
                                                    binding.tvSeeMore.setVisibility(View.VISIBLE)
                                                }
                                            }
                                        }
                                    }
                                })

                            // Local flag. The first tap raises the limit to 50 lines and shows the
                            // hide text. The next tap fixes the view at exactly three lines and
                            // shows the read-more text.
                            var isAboutCollapsed = true
                            binding.tvSeeMore.setOnClickListener {
                                if (isAboutCollapsed) {
                                    binding.tvAbout.maxLines = 50
                                    binding.tvSeeMore.text = resources.getString(R.string.hide)
                                } else {
                                    binding.tvAbout.setLines(3)
                                    binding.tvSeeMore.text = resources.getString(R.string.readMore)
                                }
                                isAboutCollapsed = !isAboutCollapsed
                            }
                        } else {
                            binding.tvAbout.setVisibility(View.GONE)
                        }
                        // Only an explicit true shows the infinity badge. False or null hides it.
                        if (otherUserConverter.getInfinityUser() == true) {
                            binding.tvInfinityNew.setVisibility(View.VISIBLE)
                        } else binding.tvInfinityNew.setVisibility(View.GONE)

                        if (currentUser != null) {
                            // The viewer is someone else when the cached user id is positive and
                            // differs from userId, compared as text ignoring case. In that case
                            // the menu button shows, the follow label is set and the screen is
                            // tracked; otherwise the menu hides. Viewing profile 42 while signed
                            // in as 7 takes the first branch, and while signed in as 42 the
                            // second.
                            if (currentUser!!.getUserId() > 0L && !userId.equals(
                                    currentUser!!.getUserId().toString(),
                                    true
                                )
                            ) {
                                refreshLayoutParams()
                                binding.ivMoreNew.visibility = View.VISIBLE
                                // followLabel is set from the follow flag of the returned profile.
                                // The menu code reads it later through followValue.
                                if (otherUserConverter.getFollowing() == true) {
                                    followLabel = getString(R.string.following)
                                } else if (otherUserInfo?.getFollowing() == true) {
                                    followLabel = getString(R.string.follow_back)
                                } else {
                                    followLabel = getString(R.string.follow)
                                }
                                CommonUtil.trackScreen(
                                    this@NewCompProfileActivity,
                                    "Other Profile: " + CommonUtil.trimText(30,otherUserConverter.getName().toString())
                                )
                            } else {
                                binding.ivMoreNew.visibility = View.GONE
                                setTopMarginSmall()
                            }
                        }

                        /** Set Profile Image*/
                        if (!TextUtils.isEmpty(otherUserConverter.getImageUrl())) {
                            // An image loads only when a URL is present. The scheme is switched
                            // from http: to https: and each space becomes '+' before Picasso
                            // fetches it.
                            profileImageUrl = otherUserConverter.getImageUrl()
                            profileImageUrl = profileImageUrl?.replace("http:", "https:")
                            val photoPath = profileImageUrl?.replace(" ", "+")

                                val requestCreator: RequestCreator =
                                    Picasso.get().load(photoPath)

                                // The circle transform and the placeholder are set on the same
                                // RequestCreator before into() starts the load into ivUserImage,
                                // with no callback.
                                requestCreator.transform(CircleTransformation(0))
                                requestCreator.placeholder(R.mipmap.user_icon_placeholder)
                                requestCreator.into(
                                    binding.ivUserImage, null
                                )
                        }

                        binding.tvFollowersValue.text = otherUserConverter.getFollowerCount().toString()
                        binding.tvFollowingValue.text = otherUserConverter.getFollowingCount().toString()
                        // Once the profile arrives, the placeholder, the progress wheel and the
                        // shimmer give way to the main content and the followers panel.
                        binding.rlPlaceholder.placeholderLayout.visibility = View.GONE
                        binding.rlPlaceholder.progressWheel.stopSpinning()
                        binding.rlPlaceholder.progressWheel.visibility = View.GONE
                        binding.parentMain.visibility = View.VISIBLE
                        binding.shimmerLayout.root.visibility = View.GONE
                        binding.parentFandF.visibility = View.VISIBLE
                        // A profile counts as a teacher's when the course count is present and
                        // non-zero. A missing count takes the student branch.
                        if (otherUserConverter.getCourseCount() != null && otherUserConverter.getCourseCount() != 0) {
                         // Requests the teacher's course summary. Its observer fills the three
                         // lists whose adapters are created just below.
                         lifecycleScope.launch {
                             getCommonViewModel().getTeacherCourseCountFn()
                         }
                            // The block and unblock observers read this flag to choose the name
                            // view's margin, and the timeline observer reads it to skip the
                            // five-star list.
                            isTeacherProfile = true
                            binding.cardLearnEarnBanner.visibility = View.GONE
                            binding.teacherParent.visibility = View.VISIBLE
                            binding.ivInfinity.visibility = View.VISIBLE
                            binding.parentCount.visibility = View.GONE
                            var mLayoutManager = LinearLayoutManager(this)
                            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                            binding.rvPopularCourses.isNestedScrollingEnabled = false
                            binding.rvPopularCourses.layoutManager = mLayoutManager
                            // The adapters below wrap popularCourses, allCourses and bundleItems.
                            // These are vals, and the course-summary observer clears and refills
                            // allCourses and bundleItems in place before notifying their adapters.
                            popularAdapter = PopularCourseAdapter(
                                popularCourses
                            ) { }
                            binding.rvPopularCourses.adapter = popularAdapter
                            mLayoutManager = LinearLayoutManager(this)
                            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
                            binding.rvAllCourses.isNestedScrollingEnabled = false
                            binding.rvAllCourses.layoutManager = mLayoutManager
                            allCoursesAdapter = AllCourseAdapter(
                                this,
                                { },
                                allCourses
                            )
                            binding.rvAllCourses.adapter = allCoursesAdapter
                            mLayoutManager = LinearLayoutManager(this)
                            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                            binding.rvBundlePackage.isNestedScrollingEnabled = false
                            binding.rvBundlePackage.layoutManager = mLayoutManager
                            bundleAdapter = this.let {
                                BundleAdapter(
                                    it,
                                    bundleItems
                                )
                            }
                            binding.rvBundlePackage.adapter = bundleAdapter
                            lifecycleScope.launch {
                                getCommonViewModel().getCourseCreatedByTeacherFn(userId!!)
                            }
                            firebaseAnalytics.logEvent("TeacherProfile_view", null)
                            setTopMarginSmall()
                            binding.tvCourseAndUsers.visibility = View.VISIBLE
                            // Stored for the course-and-students line that the course-summary
                            // observer builds. Until this line runs, courseCount is -2.
                            courseCount=otherUserConverter.getCourseCount()!!
                            binding.toolbar.visibility = View.VISIBLE
                            binding.ivMoreNew1.visibility = View.GONE


                        } else {
                            // Student branch: gives parentMain a 12sdp top margin, shows the
                            // banner and the rank panel, and starts the top-course, top-result,
                            // uploaded-content and timeline requests, whose observers fill their
                            // sections.
                            isTeacherProfile = false
                            val layoutParams = binding.parentMain.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = resources.getDimension(com.intuit.sdp.R.dimen._12sdp).toInt()
                            binding.parentMain.layoutParams = layoutParams
                            binding.parentMain.requestLayout()
                            binding.cardLearnEarnBanner.visibility = View.VISIBLE
                            binding.ivInfinity.visibility = View.GONE
                            binding.parentCount.visibility = View.VISIBLE
                            lifecycleScope.launch {
                                getCommonViewModel().getOtherUserTopCourseFn(userId!!)
                            }
                            lifecycleScope.launch {
                                getCommonViewModel().getOtherUserTopResultFn(userId!!)
                            }
                            TeacherUploadedDataRequest(this@NewCompProfileActivity).fetch()
                            // The timeline request map carries the signed-in user's id under
                            // "token", the viewed userId under "userid" and an empty "EndDate".
                            getCommonViewModel().getUserTimeline(CommonParams(CommonParams.Builder().add("apiKey", "YOUR_API_KEY")
                                .putParam(userCacheManager.getUserId(), "token").putParam(userId, "userid").putParam("", "EndDate")).getMap())
                            binding.teacherParent.visibility = View.GONE

                                binding.tvCourseAndUsers.visibility = View.GONE

                            refreshLayoutParams()
                            binding.toolbar.visibility = View.GONE
                            binding.ivMoreNew1.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.parentFandF.visibility = View.GONE
                    binding.rlPlaceholder.placeholderLayout.visibility = View.GONE
                    binding.rlPlaceholder.progressWheel.stopSpinning()
                    binding.rlPlaceholder.progressWheel.visibility = View.GONE
                }
                }
            }

        getCommonViewModel().getBlockUserLiveData()
            .observe(
                this@NewCompProfileActivity
            ) { response: Response<*>? ->
                if (response != null) {
                    // Any HTTP result dismisses the progress bar. Only a 200 whose body status is
                    // also 200 updates the block state, shows or hides tvBlocked according to
                    // isBlocked(), and shows the toast.
                    if (response.code() == 200) {
                        CustomProgressBar.dismissProgress()
                        val userBlocked =
                            response.body() as ApiResponse?
                        if (userBlocked != null && userBlocked.getStatus() == 200) {
                            otherUserInfo?.setBlockStatus(false)
                            blockedState = false
                            if (userBlocked.isBlocked()) {
                                setTopMarginSmall()
                                binding.tvBlocked.visibility = View.VISIBLE
                            } else {
                                refreshLayoutParams()
                                binding.tvBlocked.visibility = View.GONE
                            }
                            // A teacher profile always ends with the 12sdp margin, overriding
                            // whichever layout call was made just above.
                            if (isTeacherProfile) {
                                setTopMarginSmall()
                            }
                            Toast.makeText(this@NewCompProfileActivity, "You have blocked this user successfully", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        CustomProgressBar.dismissProgress()
                    }
                }
            }

        getCommonViewModel().getUnblockUserLiveData().observe(this@NewCompProfileActivity) { response: Response<*>? ->
            if (response != null) {
                // Any HTTP result dismisses the progress bar. A 200 with a body sets the block
                // flags on both otherUserInfo and blockedState, hides the blocked notice and shows
                // the toast. A null body only dismisses the progress bar.
                if (response.code() == 200) {
                    CustomProgressBar.dismissProgress()
                    val userUnblocked =
                        response.body() as UnblockResponse?
                    if (userUnblocked != null) {
                        otherUserInfo?.setBlockStatus(true)
                        blockedState = true
                        if (!isTeacherProfile) {
                            refreshLayoutParams()
                        }
                        binding.tvBlocked.visibility= View.GONE
                        Toast.makeText(this@NewCompProfileActivity, "You have unblocked this user successfully", Toast.LENGTH_LONG).show()
                    }
                } else {
                    CustomProgressBar.dismissProgress()
                }
            }
        }

        getCommonViewModel().getSmartAnalysisFollowLiveData()
            .observe(this@NewCompProfileActivity) { response: Response<*>? ->
                if (response != null) {
                    if (response.code() == 200) {
                        CustomProgressBar.dismissProgress()
                        val convert =
                            response.body() as String?
                        if (convert != null) {
                            // A non-empty 200 body that does not read as a number is treated as a
                            // message: it is shown in a warning dialog and the label is left
                            // unchanged. Text such as "1" or " 2.5 " matches the floating-point
                            // pattern and falls through to the label switch.
                            if (!TextUtils.isEmpty(convert) && !Pattern.matches(
                                    "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                                    convert
                                )
                            ) {
                                CommonDialog(this@NewCompProfileActivity).showDialog(
                                    getString(R.string.warning),
                                    convert,
                                    getString(R.string.okay),
                                    false
                                ) { dialog: CommonDialog?, flag: Boolean -> }
                                return@observe
                            }
                            // The switch treats any label other than the literals "Follow" and
                            // "Follow Back" as the following state. From there it moves to
                            // follow-back when otherUserInfo reports following, and to follow
                            // otherwise. From either literal it moves to following.
                            if (followLabel !="Follow" && followLabel!="Follow Back") {
                                Log.d(TAG, "onCreate: .....22")
                                if (otherUserInfo != null && otherUserInfo!!.getFollowing() == true) {
                                    followLabel =getString(R.string.follow_back)
                                } else {
                                    followLabel = getString(R.string.follow)
                                }
                            } else {
                                Log.d(TAG, "onCreate: .....11")
                                followLabel = getString(R.string.following)
                            }
                        }
                    } else {
                        CustomProgressBar.dismissProgress()
                    }
                }
            }

        getCommonViewModel().getFetchColabTimelineData().observe(this@NewCompProfileActivity){ response: Response<*>? ->
            if (response != null && response.code() == 200) {
                val testRating =
                    response.body() as HomeFeedData?
                if (testRating != null) {
                    // An empty or missing date keeps the previous lastActiveDate.
                    if (!TextUtils.isEmpty(testRating.getDate())) lastActiveDate = testRating.getDate()
                    // Both derived lists come from the same feed. rated5StarList keeps items whose
                    // rating text is exactly "5", and the discussion list keeps non-null items of
                    // feed type 18, 20, 21 or 22.
                    if (testRating.getFeedList() != null) {
                        /** show5starRating*/
                        rated5StarList = testRating.getFeedList()
                            .filter { item: Feed? -> item?.getRating() == "5" }
                        Log.d(
                            TAG,
                            "onCreate: ---rated5List-----" + rated5StarList?.size + "-" + rated5StarList
                        )
                        Log.e("USERTIMELINE", "onCreate: -----$isTeacherProfile")
                        /** Disscussion */
                        val onlyDisCussList = testRating.getFeedList()
                            ?.filter { item: Feed? ->
                                item != null && (item.getFeedType() == 20 ||
                                        item.getFeedType() == 18 || item.getFeedType() == 22 || item.getFeedType() == 21)
                            }
                        if (onlyDisCussList != null) {
                            discussionTimeline = onlyDisCussList
                            Log.d(
                                "onlyDisCussList",
                                "onCreate: onlyDisCussList----" + discussionTimeline?.size
                            )
                            // discussionList is appended to, not cleared. Four discussion items
                            // add three rows and show the toggle, while three items add all three
                            // and hide it. An empty list hides the section.
                            if(onlyDisCussList.isNotEmpty()){
                                binding.parentDisTimeLine.visibility = View.VISIBLE
                                if (onlyDisCussList.size > 3) {
                                    binding.tvViewMoreDisTimeLine.visibility = View.VISIBLE
                                    discussionList?.addAll(onlyDisCussList.take(3))
                                } else {
                                    binding.tvViewMoreDisTimeLine.visibility = View.GONE
                                    discussionList?.addAll(onlyDisCussList)
                                }
                            }else {
                                binding.parentDisTimeLine.visibility = View.GONE
                            }

                            // A new adapter is built over discussionList on every response, even
                            // when the list is empty and the section is hidden.
                            discussionAdapter = DiscussionTimelineAdapter(this,discussionList,binding.rvDiscussTimeLine,"",
                                userId,defaultUserName)
                            binding.rvDiscussTimeLine.adapter = discussionAdapter
                        }

                        /** topContent*/

                        if (!isTeacherProfile) {
                            // Five-star items show only on non-teacher profiles. More than five
                            // are cut to five with a toggle, so six items show five and five items
                            // show all.
                            if(rated5StarList != null && rated5StarList!!.isNotEmpty()){
                                binding.patrent5Start.visibility = View.VISIBLE
                                if (rated5StarList != null) {
                                    if(rated5StarList!!.isNotEmpty()){
                                        binding.patrent5Start.visibility = View.VISIBLE
                                        if (rated5StarList!!.size > 5) {
                                            Log.d(TAG, "onCreate: ....>5")
                                            courseAdapter.submitList(rated5StarList!!.take(5))
                                            binding.tvVIewMoreRated5Star.visibility = View.VISIBLE
                                        } else {
                                            courseAdapter.submitList(rated5StarList)
                                            binding.tvVIewMoreRated5Star.visibility = View.GONE
                                        }
                                    }else{
                                        binding.patrent5Start.visibility = View.GONE
                                    }
                                }
                                binding.rvRatedFiveStar.adapter = courseAdapter
                            } else {
                                binding.patrent5Start.visibility = View.GONE
                            }
                        }}
                }
            }
        }

        /** getTeacherEnrolledCourseApi*/
        getCommonViewModel().getFetchTeacherEnrolledCourseLiveData().observe(this@NewCompProfileActivity) { response: Response<*>? ->
            if (response != null && response.code() == 200) {
                // The later cast to ArrayList works only while the body is one. visibleCount is
                // then 5 for more than five courses and the full count otherwise. The same courses
                // are appended to enrolledCourseList for the expand paths.
                val enrCourseList = response.body() as List<Course>?
                if (enrCourseList != null) {
                if (enrCourseList.isNotEmpty()) {
                    binding.parentEnrolledCourse.visibility = View.VISIBLE
                    Log.d(TAG, "onCreate: -" + enrCourseList.size + "--------jj" + enrCourseList)
                    enrolledAdapter = EnrolledCourseAdapter(
                        this@NewCompProfileActivity,
                        enrCourseList as ArrayList<Course>?
                    ) { }

                    if (enrCourseList.size > 5) {
                        binding.tvViewMoreEnrolCourse.visibility = View.VISIBLE
                        enrolledAdapter?.visibleCount =(5)
                    } else {
                        enrolledAdapter?.visibleCount =(enrCourseList.size)
                        binding.tvViewMoreEnrolCourse.visibility = View.GONE
                    }
                    enrolledCourseList?.addAll(enrCourseList)
                    binding.rvEnrolledCourseYouCanJoin.adapter = enrolledAdapter
                } else {
                    binding.parentEnrolledCourse.visibility = View.GONE
                }
                }
            }
        }

        /** TeacherProfile*/
        getCommonViewModel().getTeacherCourseCountLiveData()
            .observe(this@NewCompProfileActivity) { response: Response<*>? ->
                if (response != null) {
                    if (response.code() == 200) {
                        val teacherCourses =
                            response.body() as CourseCreatedTeacher?
                        if (teacherCourses != null) {
                            // The three lists are cleared before they are refilled, so each
                            // response replaces rather than appends. The bundle adapter is
                            // notified right after the bundle list changes, and the course adapter
                            // at the end.
                            popularCourses.clear()
                            allCourses.clear()
                            bundleItems.clear()
                            if (teacherCourses.getBundles().isNotEmpty()) {
                                bundleItems.addAll(teacherCourses.getBundles())
                                binding.llBundle.visibility = View.VISIBLE
                            } else {
                                binding.llBundle.visibility = View.GONE
                            }
                            bundleAdapter?.notifyDataSetChanged()

                            if (teacherCourses.getCourses() != null && teacherCourses.getCourses().isNotEmpty()) {
                                binding.llAllCourses.visibility = View.VISIBLE
                                allCourses.addAll(teacherCourses.getCourses())
                                // The student total picks its format by digit count: seven or more
                                // digits show millions to one decimal, six digits show whole
                                // thousands, and fewer show the raw number.
                                totalStudents = teacherCourses.getTotalStudents()
                                if (totalStudents.toString().length>=7) {
                                    // Rounds to one decimal place: 2,345,678 / 1,000,000 =
                                    // 2.345678, times 10 is 23.45678, which rounds to 23, and 23 /
                                    // 10 gives 2.3.
                                    val formattedFirst = java.lang.Double.valueOf((Math.round(totalStudents / 1000000.00 * 10.0) / 10.0))
                                    val teacherCourse =
                                        courseCount.toString() + " Courses     " + formattedFirst + "M+ students"
                                    // The spans depend on the fixed text: " Courses     " is 13
                                    // characters, so the student figure starts at the length of
                                    // courseCount plus 13. With 12 courses and 2.3M the text is
                                    // "12 Courses     2.3M+ students". The course span covers 0..2
                                    // and the figure span 15..20, which takes in "M+" through the
                                    // +15 end.
                                    val spannable = SpannableString(teacherCourse)
                                    // Black colour spans are added only outside dark theme. The
                                    // size and bold spans apply in both themes.
                                    if (!CommonUtil.isDarkTheme(this)) {
                                        val firstHalfColor: Int =
                                            Color.BLACK
                                        spannable.setSpan(
                                            ForegroundColorSpan(firstHalfColor),
                                            0,
                                            courseCount.toString().length,
                                            0
                                        )
                                        val secondHalfColor: Int =
                                            Color.BLACK
                                        spannable.setSpan(
                                            ForegroundColorSpan(secondHalfColor),
                                            courseCount.toString().length + 13,
                                            courseCount.toString().length +formattedFirst.toString().length+15,
                                            0
                                        )
                                    }
                                    spannable.setSpan(
                                        RelativeSizeSpan(1.2f),
                                        0,
                                        courseCount.toString().length,
                                        0
                                    )
                                    spannable.setSpan(
                                        RelativeSizeSpan(1.2f),
                                        courseCount.toString().length + 13,
                                        courseCount.toString().length +formattedFirst.toString().length+15,
                                        0
                                    )
                                    spannable.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        0,
                                        courseCount.toString().length,
                                        0
                                    )
                                    spannable.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        courseCount.toString().length + 13,
                                        courseCount.toString().length +formattedFirst.toString().length+15,
                                        0
                                    )
                                    binding.tvCourseAndUsers.text = spannable
                                }else{

                                    if(totalStudents.toString().length>=6){
                                        val teacherCourse: String =
                                            courseCount.toString()+ " Courses     " + totalStudents / 1000 +"k+ students"
                                        val spannable = SpannableString(teacherCourse)
                                        if (!CommonUtil.isDarkTheme(this)) {
                                            val firstHalfColor: Int = Color.BLACK
                                            spannable.setSpan(
                                                ForegroundColorSpan(firstHalfColor),
                                                0,
                                                courseCount.toString().length,
                                                0
                                            )
                                            val secondHalfColor: Int =
                                                Color.BLACK
                                            spannable.setSpan(
                                                ForegroundColorSpan(secondHalfColor),
                                                courseCount.toString().length + 13,
                                                courseCount.toString().length +(totalStudents / 1000).toString().length+15,
                                                0
                                            )
                                        }
                                        spannable.setSpan(
                                            RelativeSizeSpan(1.2f),
                                            0,
                                            courseCount.toString().length,
                                            0
                                        )
                                        spannable.setSpan(
                                            RelativeSizeSpan(1.2f),
                                            courseCount.toString().length + 13,
                                            courseCount.toString().length + (totalStudents / 1000).toString().length+15,
                                            0
                                        )
                                        spannable.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            0,
                                            courseCount.toString().length,
                                            0
                                        )
                                        spannable.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            courseCount.toString().length + 13,
                                            courseCount.toString().length + (totalStudents / 1000).toString().length+15,
                                            0
                                        )
                                        binding.tvCourseAndUsers.text = spannable
                                    }else{
                                        // Here the end offset is +13 rather than +15 because there
                                        // is no two-character suffix. 12 courses and 4321 students
                                        // give spans 0..2 and 15..19.
                                        val teacherCourse: String = courseCount.toString()+ " Courses     "+totalStudents + " students"
                                        val spannable = SpannableString(teacherCourse)
                                        if (!CommonUtil.isDarkTheme(this)) {
                                            val firstHalfColor: Int = Color.BLACK
                                            spannable.setSpan(
                                                ForegroundColorSpan(firstHalfColor),
                                                0,
                                                courseCount.toString().length,
                                                0
                                            )
                                            val secondHalfColor: Int =
                                                Color.BLACK
                                            spannable.setSpan(
                                                ForegroundColorSpan(secondHalfColor),
                                                courseCount.toString().length+13,
                                                courseCount.toString().length +totalStudents.toString().length+13,
                                                0
                                            )
                                        }
                                        spannable.setSpan(
                                            RelativeSizeSpan(1.2f),
                                            0,
                                            courseCount.toString().length,
                                            0
                                        )
                                        spannable.setSpan(
                                            RelativeSizeSpan(1.2f),
                                            courseCount.toString().length + 13,
                                            courseCount.toString().length +totalStudents.toString().length+13,
                                            0
                                        )
                                        spannable.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            0,
                                            courseCount.toString().length,
                                            0
                                        )
                                        spannable.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            courseCount.toString().length + 13,
                                            courseCount.toString().length +totalStudents.toString().length+13,
                                            0
                                        )
                                        binding.tvCourseAndUsers.text = spannable
                                    }

                                }
                            } else {
                                binding.llAllCourses.visibility = View.GONE
                            }
                            // This runs whether or not courses arrived. An empty list sets
                            // visibleCount to 0 and hides the toggle. A null allCoursesAdapter
                            // skips the count.
                            if (allCourses.size > 5) {
                                binding.tvViewMoreTeacherCourse.visibility = View.VISIBLE
                                allCoursesAdapter?.visibleCount = 5
                            } else {
                                binding.tvViewMoreTeacherCourse.visibility = View.GONE
                                allCoursesAdapter?.visibleCount = (allCourses.size)
                            }
                            allCoursesAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        // Non-200 responses show the code and the message joined by a dash, for
                        // example "404-Not Found".
                        Toast.makeText(
                            this@NewCompProfileActivity,
                            "${response.code()}-${response.message()}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        /** Teacher uploaded content*/
        getCommonViewModel().getTeacherUploadedLiveData()
            .observe(this@NewCompProfileActivity) { response: Response<*>? ->
                if (response != null && response.code() == 200) {
                    val uploadedResponse =
                        response.body() as TeacherUploadedContent?
                    if (uploadedResponse != null) {
                        // teacherContentList grows with each response, but the more-than-three
                        // check uses only this response's count. More than three shows the first
                        // three of the accumulated list along with the toggle.
                        if (uploadedResponse.getContentList().isNotEmpty()) {
                            Log.d(TAG, "onCreate: getTeacherUploadedLiveData...." + uploadedResponse.getContentList().size)
                            binding.llContentCreated.visibility = View.VISIBLE

                            teacherContentList?.addAll(uploadedResponse.getContentList())
                            if (uploadedResponse.getContentList().size > 3) {
                                binding.tvViewMoreConCreated.visibility = View.VISIBLE
                                teacherContentAdapter.submitList(teacherContentList?.take(3))
                            } else {
                                binding.tvViewMoreConCreated.visibility = View.GONE
                                teacherContentAdapter.submitList(teacherContentList)
                            }
                            binding.rvContentCreted.adapter = teacherContentAdapter
                        }else{
                            binding.llContentCreated.visibility = View.GONE
                        }
                    }
                }
            }

        // No observer has run yet at this point, so isTeacherProfile still holds its initial false
        // and the banner is shown. The teacher branch of the user-info observer hides it later.
        if (isTeacherProfile) {
            binding.cardLearnEarnBanner.visibility = View.GONE
        } else {
            binding.cardLearnEarnBanner.visibility = View.VISIBLE
        }
        // The earn message is HTML. The stored converted_earn_emoney value is wrapped in <b>
        // between the two string resources, and an absent value leaves an empty bold part.
        binding.lLearnEarnBanner.tvEarnMessage.text=androidx.core.text.HtmlCompat.fromHtml(
            getString(R.string.share_your_code) +
                    " <b>" + defaultSharedPref.getString("converted_earn_emoney",
                ""
            ) + "</b> " + getString(R.string.for_every_friend), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.lLearnEarnBanner.tvPrimaryAction.setOnClickListener {
        }
        binding.lLearnEarnBanner.tvSecondaryAction.setOnClickListener {
        }
        // The profile container becomes visible at the end of onCreate, while parentMain waits for
        // the user-info response.
        binding.profileParent.visibility = View.VISIBLE

    }

    private fun onTestItemClicked(item: OtherUsersTopResultsItem, pos: Int) {
    }

    private fun onCourseItemClicked(item: Feed?, pos: Int) {
    }

    private fun onTeacherContentClick(item:UploadedTeachcontent, pos:Int) {
    }

    /**
     * Answer of the report-user request: thanks the user once the report is taken.
     */
    class ReportUserCallback(private val activity: Activity, params: String) :
        ResponseResolver<ApiResponse>(activity, "ReportUser", params) {
        /**
         * The server message is shown when present. A null response or a null message falls back
         * to "Reported".
         */
        override fun success(response: ApiResponse?) {
            Toast.makeText(activity, response?.getMessage() ?: "Reported", Toast.LENGTH_SHORT).show()
        }

        override fun onError(error: APIError) {}
    }

    // The profile's menu and dialogs (DispatchClickListener, ClickListener, ActionClickListener)
    // read the screen's state under these names.
    val analytics: FirebaseAnalytics get() = firebaseAnalytics
    /**
     * Returns followLabel as last set by the user-info or follow observer, or the initial
     * "Follow".
     */
    val followValue: String get() = followLabel
    /**
     * Returns blockedState unchanged, so it may be null when the profile's block status was null.
     */
    val canBlock: Boolean? get() = blockedState
    val reportUserDialog: androidx.appcompat.app.AlertDialog? get() = appCompatDelegate

    // The profile requests (BlockUserRequest, CommonCountsRequest, ...) reach the view model here.
    @get:JvmName("commonViewModelValue")
    val commonViewModel: CommonViewModel get() = viewModel

    /** The teacher's course list under the name its show-more/less toggles use. */
    inner class MoreCoursesRows(private val adapter: AllCourseAdapter) {
        /** How many course rows the list shows. */
        var itemCount: Int
            get() = adapter.visibleCount
            set(value) {
                // Writes through to the adapter without redrawing. Callers follow it with
                // notifyDataSetChanged.
                adapter.visibleCount = value
            }

        /** Redraws the list after itemCount changed. */
        fun notifyDataSetChanged() = adapter.notifyDataSetChanged()
    }

    /**
     * Builds a new wrapper over the current allCoursesAdapter on every read. It is null until the
     * teacher branch creates that adapter, so callers must handle null.
     */
    val moreCoursesAdapter: MoreCoursesRows?
        get() = allCoursesAdapter?.let { MoreCoursesRows(it) }
}
