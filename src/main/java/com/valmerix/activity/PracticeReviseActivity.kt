/*
 * Shows a course's practice chapters and a card for the chapter last practiced in that course.
 * onCreate reads the course, subscription and category values from the intent, starts an
 * asynchronous chapter request, and uses shared preferences to decide whether to show the card and
 * how to label its button. loadPracticeChapters fills the list only when the response arrives,
 * passing the collections created in onCreate straight to ChapterListAdapter. If the request
 * fails, a dialog offers a RetryClickListener that receives the same course id and name.
 * practiceOpenCount is read from preferences on create and again on every resume.
 */
package com.valmerix.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.adapter.ChapterListAdapter
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.databinding.ActivityPracticeReviseBinding
import com.valmerix.datamodels.PracticeChaptersResponse
import com.valmerix.datamodels.Test
import com.valmerix.model.ChapterModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

class PracticeReviseActivity : BaseActivity() {
    lateinit var binding: ActivityPracticeReviseBinding


    /**
     * Both collections are created empty in onCreate and handed to ChapterListAdapter by
     * reference; no code in this activity adds to them.
     */
    var testsByChapterId: HashMap<String, ArrayList<Test>>? = null
    var chapterIds: ArrayList<String>? = null
    var chapterAdapter: ChapterListAdapter? = null
    var sharedPreferences: SharedPreferences? = null
    var userCacheManager: UserCacheManager? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * This is set only from the intent. The adapter and the practice card use
     * CommonUtil.hasActiveSubscription on the user cache instead.
     */
    var isActiveSubscription = false

    var courseId = ""
    var courseName = ""
    var bundleId = ""
    var chapters: ArrayList<ChapterModel>? = null
    /**
     * DEFAULT_INDEX (0) is the fallback for the stored open count and the starting value of the
     * scroll listener's flag.
     */
    var practiceOpenCount: Int? = DEFAULT_INDEX
    var categoryId: String = ""
    var categoryName: String = ""
    /**
     * Records whether the caller sent the subscription extra at all, so a missing extra can be
     * told apart from an explicit false.
     */
    var hasSubscriptionExtra: Boolean = true

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPracticeReviseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        userCacheManager = UserCacheManager(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // These must exist before loadPracticeChapters runs, because its success callback calls
        // chapters!!.addAll and passes all three to the adapter.
        testsByChapterId = HashMap()
        chapterIds = ArrayList()
        chapters = ArrayList()
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }

        // The layout manager is attached now; the adapter arrives later from the network callback.
        val chapterListLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvChapterList.layoutManager = chapterListLayoutManager

        // The load starts whenever any extras are present. If courseId is absent it becomes "" and
        // the request is still sent with an empty course id.
        if (intent.extras!= null) {
            courseId = intent.extras!!.getString("courseId","")
            courseName = intent.extras!!.getString("courseName","")
            binding.toolbar.titleView.text = courseName
            binding.toolbar.titleView.visibility = View.VISIBLE
            binding.toolbar.backButton.visibility = View.VISIBLE
            loadPracticeChapters(courseId, courseName)
        }

        if (intent.hasExtra("isActiveSubscriptionOfCourseID")) {
            isActiveSubscription = intent.getBooleanExtra("isActiveSubscriptionOfCourseID", false)
            hasSubscriptionExtra = true
        }else{
            hasSubscriptionExtra = false
        }

        // Callers that pass CAT_NAME must also pass CAT_ID, or the !! throws.
        if (intent.hasExtra("CAT_NAME")) {
            categoryId = intent.getStringExtra("CAT_ID")!!
            categoryName = intent.getStringExtra("CAT_NAME")!!
            binding.tvAddExamTitle.text = intent.getStringExtra("CAT_NAME") + " package"
            Picasso.get().load(intent.getStringExtra("CAT_IMAGE")).into(binding.ivAddExam)
            binding.cvAddExam.setOnClickListener {
                // Opens AddExamActivity as an initial add that is not an update, using key
                // constants defined on AddExamActivityNew, with an empty course id and name.
                it.context.startActivity(
                    Intent(
                        it.context,
                        AddExamActivity::class.java
                    ).putExtra(AddExamActivityNew.ARG_BUTTON_TEXT, "Save")
                        .putExtra(
                            AddExamActivityNew.ARG_IS_UPDATING_MAIN_EXAM,
                            false
                        ).putExtra(
                            AddExamActivityNew.ARG_IS_INITIAL_EXAM,
                            true
                        )
                        .putExtra(
                            AddExamActivityNew.ARG_ADD_EXAM,
                            true
                        ).putExtra(
                            "courseId", ""
                        )
                        .putExtra(
                            "courseName",""
                        )
                )

            }
        }

        //Fetch practice open count
        practiceOpenCount =
            sharedPreferences!!.getInt("practiceOpenCount", DEFAULT_INDEX)

        //Latest Viewed Practice Chapter
        val activeSubscription =
            CommonUtil.Companion.hasActiveSubscription(userCacheManager!!,courseId)
        // The card shows only when a chapter id was saved and the saved course id equals this one.
        // For example, saved course "c1", current courseId "c1" and chapter "ch9" shows it; a
        // different course hides it.
        if(sharedPreferences!!.getString("latestViewedChapterId","")!="" && courseId==sharedPreferences!!.getString("latestViewedCourseId","")) {
            binding.tvChapters.visibility = View.VISIBLE
            binding.tvPractice.visibility = View.VISIBLE
            with(binding.viewPracticed) {
                root.visibility = View.VISIBLE
                tvChapterName.text = sharedPreferences!!.getString(
                    "latestViewedChapterName",
                    ""
                )
                // Estimates questions as stored test count × 15. Four tests give "60+ Practice
                // Questions", and a missing key (default 1) gives "15+".
                tvQuesCount.text = "${sharedPreferences!!.getInt("latestViewedChapterTests",1)*15}+ Practice Questions"
                val typeToken = object : TypeToken<ArrayList<Test>>() {}.type
                // Saved progress is stored under the chapter id itself as the preference key. A
                // missing key yields "", which Gson parses to null.
                var savedTests=Gson().fromJson<ArrayList<Test>>(sharedPreferences!!.getString(sharedPreferences!!.getString("latestViewedChapterId",""),""), typeToken)
                // No saved tests gives a filled "Practice" button; any saved list switches it to
                // an outlined "Continue".
                if(savedTests==null) {
                    tvPractice.text = "Practice"
                    tvPractice.setTextColor(
                        ContextCompat.getColor(
                            this@PracticeReviseActivity,
                            R.color.white_black
                        )
                    )
                    tvPractice.setBackgroundResource(R.drawable.btn_common_rounded_corner_blue_4)
                } else{
                    tvPractice.setBackgroundResource(R.drawable.blue_border_whitecard)
                    tvPractice.setTextColor(
                        ContextCompat.getColor(
                            this@PracticeReviseActivity,
                            R.color.btn_blue
                        )
                    )
                    tvPractice.text= "Continue"
                }

                // The listener receives the cache-based subscription state computed above, not the
                // intent flag.
                tvPractice.setOnClickListener(PracticeAttemptClickListener(activeSubscription,this@PracticeReviseActivity))
            }
        }

        // A one-element array lets the scroll listener change shared state that outlives a single
        // callback; it starts at 0.
        val showBottomLayout = intArrayOf(DEFAULT_INDEX)
        val practiceScrollListener = PracticeScrollListener(this, showBottomLayout)
        binding.main.setOnScrollChangeListener(practiceScrollListener)
        binding.tvAddExam.setOnClickListener(ViewClickListener(this))
    }

    /**
     * Sends the API key, the user id as the token, and the course id, then handles the result
     * asynchronously in the callbacks below.
     */
    fun loadPracticeChapters(courseIdToLoad: String, courseNameToLoad: String) {
        val commonParams: CommonParams =
            CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(userCacheManager!!.userId, "token").add(courseIdToLoad, "courseId").build()

        Objects.toString(commonParams.map)
        val logBundle = Bundle()
        logBundle.putString("apiname", "getUnAttemptedTestWithCourseId")
        logBundle.putString("userid",""+userCacheManager!!.userLongId)
        RestClient.getApiService()
            .getPracticeChaptersWithCourseId(commonParams.map)
            .enqueue(object : ResponseResolver<PracticeChaptersResponse>(this, true,"", "") {
                override fun success(response: PracticeChaptersResponse) {
                    // A null or empty chapter list leaves the RecyclerView without an adapter and
                    // shows no error.
                    if (response.getChapters() != null && response.getChapters().size > 0) {
                        chapters!!.addAll(response.getChapters())
                        bundleId = response.getBundleId().toString()
                        // Subscription is recomputed from the user cache when the response
                        // arrives, so it reflects the cache at that moment.
                        val isActiveSubscriptionOfCourse =
                            CommonUtil.Companion.hasActiveSubscription(userCacheManager!!, courseIdToLoad)
                        chapterAdapter = ChapterListAdapter(
                            this@PracticeReviseActivity,
                            testsByChapterId,
                            chapterIds,
                            chapters,
                            courseIdToLoad,
                            bundleId,
                            isActiveSubscriptionOfCourse
                        )
                        binding.rvChapterList.adapter = chapterAdapter
                    }
                }

                // Any API error shows a two-button dialog. Its retry listener is given the
                // original course id and name so the same load can be repeated.
                override fun onError(e: APIError) {
                    DoubleButtonDialog(this@PracticeReviseActivity)
                        .showDoubleDialog(
                            getString(R.string.error),
                            "Something went wrong!\n Try again.",
                            getString(
                                R.string.okay
                            ),
                            getString(
                                R.string.cancel
                            ), true, RetryClickListener(this@PracticeReviseActivity,courseIdToLoad, courseNameToLoad)
                        )
                }

            })

    }

    /**
     * Re-reading here keeps the field in step with the stored count each time the screen returns
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        practiceOpenCount =
            sharedPreferences!!.getInt("practiceOpenCount", DEFAULT_INDEX)
    }
}
