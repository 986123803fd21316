package com.valmerix.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.adapterk.AnalysisHeaderAdapter
import com.valmerix.adapterk.BulletListAdapter
import com.valmerix.adapterk.WeakTopicAdapter
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.datamodels.AnalyticCount
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.model.FilterCat
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.CommonUtil
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

// Analysis screen fragment: it sets up the time, category and course filters,
// observes the analysis, course stats, weak topic, attempted test, enrolled course and
// position live data, and updates the views from the responses.
@SuppressLint("NotifyDataSetChanged")
@Keep
class AnalysisFragNewKot : InjectableFragment() {
    private var shouldCallboth: Boolean? = false
    private var testArrayList: ArrayList<Test>? = null
    private var testArrayListReversed: ArrayList<Test>? = null

    private var contents: ArrayList<Any>? = null
    private var test: ArrayList<Any>? = null
    private var incorrect: Int? = null
    private var correct: Int? = null
    private var totalAttmptedQest: String? = null
    private var allTimeTist: ArrayList<String>? = null

    private var selectedDuration: Int? = 0
    private var courseId: String? = null
    private var courseName: String? = null
    private var iCorrect: String? = null
    private var iQuestion: String? = null
    private var iAvgAccuracy: String? = null
    private var unAttempted: Int? = null
    private var weakTopic: ArrayList<TopicAnalysisData.WeakTopicItem>? = null
    private var badInsightAdapter: BulletListAdapter? = null
    private var goodInsightAdapter: BulletListAdapter? = null
    private var mResponseList: ArrayList<CoursesListForStatsFilterData>? = ArrayList()
    private var insightGoodNew: ArrayList<String>? = null
    private var insightBadNew: ArrayList<String>? = null
    private var analysesArr: ArrayList<Any>? = null
    private var enrolledCategory: CourseDictionary? = null
    private lateinit var mHeaderAdapter: AnalysisHeaderAdapter
    private lateinit var mWeakTopicAdapter: WeakTopicAdapter
    private val coursePosLiveData: MutableLiveData<Int> = MutableLiveData()
    private var isFromMyAnalysis: Boolean? = false
    private var isHitOtherThanAll: Boolean? = false
    lateinit var binding: AnalysisBinding
    private var defaultPreferences: SharedPreferences? = null

    companion object

    /**
     * Only forwards to the superclass; setup happens in initFragment, which reads binding and
     * viewLifecycleOwner and so must run after the view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Wires every observer for the screen. Each call adds new observers on viewLifecycleOwner, so
     * calling it twice for one view makes every response be handled twice.
     */
    fun initFragment() {
        CommonUtil.startShimmer(binding.tabShimmer.shimmerFrameLayout2 as ShimmerFrameLayout)
        CommonUtil.setupActivity(requireActivity())
        // A missing argument leaves this null, and null is treated the same as false: the host is
        // then cast to BaseFragActivity instead of RecommendedTestActivity.
        isFromMyAnalysis = arguments?.getBoolean("IS_NOT_SHOW_TOP")
        Log.d("AnalysisActivity", "initialize22: ..." + isFromMyAnalysis)
        // Position 0 makes the coursePosLiveData observer at the end show cvInsights. Because
        // postValue delivers later on the main thread, the value arrives after that observer has
        // been registered.
        coursePosLiveData.postValue(0)
        // Previous results are cleared before the lists are set up and the count request is
        // observed, so stale data from an earlier filter never mixes with the new response.
        clearAnalysisPrvsData()
        initializeList()
        observeDataForCourseListOfAttemptedTest()
        observeGetUserAnalyticCount()
        // Both branches cast the host activity. A host of the other type throws
        // ClassCastException, which is caught and logged, and the filter observers are then simply
        // not registered.
        try {
            // When the fragment is shown without its top bar, the RecommendedTestActivity host
            // owns the day and category filters, and the toolbar and app bar are hidden.
            if (isFromMyAnalysis != null && isFromMyAnalysis != false) {
                binding.toolbarLayout.root.visibility = GONE
                binding.appBarLayout.visibility = GONE
                (activity as RecommendedTestActivity).daysLiveData
                    .observe(viewLifecycleOwner) { position: Int? ->
                        Log.e("eeeeee", "positionFIlterTime  observing")
                        if (position != null) {
                            Log.d("AnalysisActivity", "onItemClickOfDays: ..." + position)
                            shouldCallboth = false
                            // Any earlier no-data view is cleared and the shimmer restarted before
                            // the branch decides whether new requests go out.
                            showNoDataView(false, 10)
                            startShimmerHideView()
                            // Positions 1, 2 and 3 map to durations of 1, 7 and 30 and trigger
                            // both the stats and weak-topic requests. Position 0 resets to all
                            // time and only reloads the count. Any other value just shows the
                            // first label.
                            when (position) {
                                3 -> {
                                    // allTimeTist is read with ?. so the label is left unset when
                                    // it is null, but get(3) still throws if the list holds fewer
                                    // than four entries.
                                    binding.tvSelectedTime.text = allTimeTist?.get(3)
                                    selectedDuration = 30
                                    shouldCallboth = true
                                    val responseData =
                                        if (position == -1 || position >= mResponseList!!.size) null else mResponseList!![position]
                                    // The string check runs before the null check. For a null
                                    // courseId, toString() gives the text "null", which is not
                                    // empty, so the null test is what actually rejects it.
                                    if (responseData != null && !TextUtils.isEmpty(responseData.courseId
                                            .toString()) && responseData.courseId != null
                                    ) {
                                        if (analysesArr != null) analysesArr!!.clear()
                                        courseId = responseData.courseId.toString()
                                    } else {
                                        androidx.compose.runtime.g.z(binding.cvInsights)
                                        if (analysesArr != null) analysesArr!!.clear()
                                        // A courseId of "0" is passed to observeCourseState and
                                        // observeWeakTopic when no specific course applies.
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
                                        androidx.compose.runtime.g.z(binding.cvInsights)
                                        if (analysesArr != null) analysesArr!!.clear()
                                        courseId = responseData.courseId.toString()
                                    } else {
                                        androidx.compose.runtime.g.z(binding.cvInsights)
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
                                        androidx.compose.runtime.g.z(binding.cvInsights)
                                        courseId = responseData.courseId.toString()
                                    } else {
                                        androidx.compose.runtime.g.z(binding.cvInsights)
                                        if (analysesArr != null) analysesArr!!.clear()
                                        courseId = "0"
                                    }
                                }

                                0 -> {
                                    androidx.compose.runtime.g.G(binding.attemptAnaParent)
                                    // The weak-topic page counter is reset so the next weak-topic
                                    // response replaces the list instead of appending to it.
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
                            // The time chip shows as selected for every choice except an all-time
                            // pick that left the duration at 0.
                            binding.rlAllTimeFilter.isSelected = !(position == 0 && selectedDuration == 0)
                            // Only positions 1–3 set shouldCallboth, so position 0 and unknown
                            // positions skip the requests below.
                            if (shouldCallboth == true) {
                                androidx.compose.runtime.g.z(binding.attemptAnaParent)
                                androidx.compose.runtime.g.z(binding.filterCourse)
                                // Choosing a duration resets the saved category to 0, which keeps
                                // the time and category filters from both being active at once.
                                defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
                                Log.d(
                                    "AnalysisActivity",
                                    "onItemClickOfDays: -----shouldCallboth-----"
                                )
                                observeCourseState(courseId, selectedDuration)
                                // The last argument asks for the first weak-topic page.
                                observeWeakTopic(courseId, selectedDuration, 0)
                            }
                        }
                    }

                (activity as RecommendedTestActivity).categoryLiveData.observe(
                    viewLifecycleOwner
                ) { mSelectedCat: FilterCat? ->
                    Log.e("eeeeee", "positionFIlterCategory  observing")
                    // A null category is ignored, so the observer does nothing until a real
                    // selection arrives.
                    if (mSelectedCat == null) return@observe
                    Log.d("AnalysisActivity", "onItemClickOfCatogary: ----#" + mSelectedCat.position)
                    startShimmerHideView()
                    showNoDataView(false, 11)
                    // Position 0 means all exams. It restores the time filter and the attempt and
                    // weak-test sections, and reloads the overall count.
                    if (mSelectedCat.position == 0) {
                        androidx.compose.runtime.g.G(binding.attemptAnaParent)
                        androidx.compose.runtime.g.G(binding.rlAllTimeFilter)
                        binding.rlAllTimeFilter.isSelected = false
                        selectedDuration = 0
                        binding.tvSelectedTime.text = allTimeTist?.get(0)
                        Log.d("AnalysisActivity", "onItemClickOfCatogary: ==========0000")
                        binding.filterCourse.isSelected = false
                        binding.tvSelectedExam.text = "All Exams"
                        Log.d("AnalysisActivity", "onItemClickOfCatogary: ----------")
                        androidx.compose.runtime.g.G(binding.weakTestParent)
                        clearAnalysisPrvsData()
                        observeGetUserAnalyticCount()
                        shouldCallboth = false
                    } else {
                        clearAnalysisPrvsData()
                        // Choosing a specific category resets the saved time selection to 0 and
                        // hides the time filter, so the two filters are never combined.
                        defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
                        androidx.compose.runtime.g.z(binding.attemptAnaParent)
                        androidx.compose.runtime.g.z(binding.rlAllTimeFilter)
                        binding.tvSelectedExam.text = mSelectedCat.name
                        binding.filterCourse.isSelected = true
                        // The category request always uses courseId "0" and duration 0; only the
                        // category id narrows the result.
                        observeCourseStateByCategory(
                            "0",
                            0,
                            mSelectedCat.id.toString()
                        )
                        androidx.compose.runtime.g.z(binding.weakTestParent)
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
                    // This block repeats the RecommendedTestActivity branch for a BaseFragActivity
                    // host. Changes to the mapping have to be made in both places.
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
                                androidx.compose.runtime.g.z(binding.cvInsights)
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
                                androidx.compose.runtime.g.z(binding.cvInsights)
                                if (analysesArr != null) analysesArr!!.clear()
                                courseId = responseData.courseId.toString()
                            } else {
                                androidx.compose.runtime.g.z(binding.cvInsights)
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
                                androidx.compose.runtime.g.z(binding.cvInsights)
                                courseId = responseData.courseId.toString()
                            } else {
                                androidx.compose.runtime.g.z(binding.cvInsights)
                                if (analysesArr != null) analysesArr!!.clear()
                                courseId = "0"
                            }
                        }

                        0 -> {
                            androidx.compose.runtime.g.G(binding.attemptAnaParent)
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
                    // The chip shows as selected unless the user returned to all time.
                    binding.rlAllTimeFilter.isSelected = !(position == 0 && selectedDuration == 0)
                    if (shouldCallboth == true) {
                        androidx.compose.runtime.g.z(binding.attemptAnaParent)
                        androidx.compose.runtime.g.z(binding.filterCourse)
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
                    if (mSelectedCat.position == 0) {
                        androidx.compose.runtime.g.G(binding.attemptAnaParent)
                        androidx.compose.runtime.g.G(binding.rlAllTimeFilter)
                        binding.rlAllTimeFilter.isSelected = false
                        selectedDuration = 0
                        binding.tvSelectedTime.text = allTimeTist?.get(0)
                        Log.d("AnalysisActivity", "onItemClickOfCatogary: ==========0000")
                        binding.filterCourse.isSelected = false
                        binding.tvSelectedExam.text = "All Exams"
                        Log.d("AnalysisActivity", "onItemClickOfCatogary: ----------")
                        androidx.compose.runtime.g.G(binding.weakTestParent)
                        clearAnalysisPrvsData()
                        observeGetUserAnalyticCount()
                        shouldCallboth = false
                    } else {
                        clearAnalysisPrvsData()
                        defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
                        androidx.compose.runtime.g.z(binding.attemptAnaParent)
                        androidx.compose.runtime.g.z(binding.rlAllTimeFilter)
                        binding.tvSelectedExam.text = mSelectedCat.name
                        binding.filterCourse.isSelected = true
                        observeCourseStateByCategory(
                            "0",
                            0,
                            mSelectedCat.id.toString()
                        )
                        androidx.compose.runtime.g.z(binding.weakTestParent)
                    }
                }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            Log.d("AnalysisActivity", "onStart: /.")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.pageTitleTv.visibility = GONE


        // A 200 response with data rebuilds the course list and puts an empty
        // CoursesListForStatsFilterData at index 0 as the "all" entry. The header adapter and the
        // day-filter index lookup both rely on that offset.
        mViewModel.getCourseListOfAttemptedTestLiveData.observe(viewLifecycleOwner){
            Log.e("eeeeee", "etCourseListOfAttemptedTestLiveDa  observing")
            if (it!=null){
                if (it.code()==200){
                    val response1 = it.body() as ResponseCoursesListForStatsFilter?
                    if (response1 != null) {
                        if (response1.data != null) {
                            if (response1.data?.isNotEmpty() == true) {
                                mResponseList?.clear()
                                mResponseList?.addAll(response1.data!!)
                                // The placeholder is inserted after addAll, so a response with n
                                // courses produces a list of n + 1 entries.
                                mResponseList?.add(0, CoursesListForStatsFilterData())
                                mHeaderAdapter.setData(mResponseList)
                                CommonUtil.stopShimmer(binding.tabShimmer.shimmerFrameLayout2 as ShimmerFrameLayout)
                                binding.tabAnaylContent.visibility = VISIBLE
                            } else {
                                binding.tabAnaylContent.visibility = GONE
                                CommonUtil.stopShimmer(binding.tabShimmer.shimmerFrameLayout2 as ShimmerFrameLayout)
                            }
                        }
                        // The shimmer is stopped again here so it also ends when data is null.
                        CommonUtil.stopShimmer(binding.tabShimmer.shimmerFrameLayout2 as ShimmerFrameLayout)
                    }
                }else{
                    // Any code other than 200 empties the list, so later day-filter lookups fall
                    // back to courseId "0".
                    mResponseList?.clear()
                    CommonUtil.stopShimmer(binding.tabShimmer.shimmerFrameLayout2 as ShimmerFrameLayout)
                }
            }
        }

        mViewModel.getAnalysisNewLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code() == 200) {
                    Log.e("eeeeee", "getAnalysisViewModelNew  observing" + it.body())
                    if (it.body() != null) {
                        val response2 = it.body() as ResponseNewAnalysis?
                        if (response2 != null) {
                            // The learning-time card is shown only for a non-null value other than
                            // "0".
                            if (response2.learningTime != "0" && response2.learningTime != null) {
                                binding.learningTimeCardParent.visibility = VISIBLE
                                binding.tvLearningTime.text = response2.learningTime + " "
                                binding.tvLearningTimeUnit.text = response2.timeSpent
                                binding.tvLearningTimeDesc.text = response2.learningTimeText
                            } else {
                                binding.learningTimeCardParent.visibility = GONE
                            }

                            // Any count beginning with "0" hides the analysis cards and shows the
                            // no-test prompt. A count such as "05" would match as well.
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

                            // Blank or single-space accuracy hides the accuracy card. The accuracy
                            // label is set first and then replaced by the incorrect count when
                            // correctIncorrect is present.
                            if (response2.accuracy != null && response2.accuracy != "" && response2.accuracy != " ") {
                                firebaseAnalytics.logEvent(
                                    "Analysis_percentile_variation_view",
                                    null
                                )
                                binding.tvAccuracy.text = response2.accuracy + "% "
                                // Unattempted stays 0 when the total or either count is missing
                                unAttempted = response2.totalQuestions?.toInt()?.minus(
                                    response2.incorrectCount?.toInt()?.let { incorrectCount ->
                                        response2.correctCount?.toInt()?.plus(incorrectCount)
                                    } ?: 0
                                ) ?: 0
                                binding.tvAccuracyDesc.text =
                                    "You answered " + response2.correctCount + " questions correctly out of " + response2.totalQuestions + " "
                                binding.tvIncorrect.text = response2.accuracy + " %"
                                if (!TextUtils.isEmpty(response2.correctIncorrect)) {
                                    // correctIncorrect is expected as "correct:incorrect", for
                                    // example "30:12". A value with no colon makes accuracy[1]
                                    // throw, and a non-integer part makes toInt() throw.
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
                            if (response2.percentile != "" && response2.percentile != null) {
                                binding.tvRank.text = response2.percentile
                                // Total students are recovered from studentsBelow and percentile.
                                // For example, 40 below at percentile 80 gives 40 / 20 × 100 =
                                // 200, and 200 × 80 / 100 = 160 scoring less. A percentile of 100
                                // divides by zero and yields Infinity.
                                val totalNumOfStudents =
                                    response2.studentsBelow?.toFloat()
                                        ?.div(100 - response2.percentile!!.toFloat())?.times(100)
                                val scoringLessThanYou: Float? = totalNumOfStudents?.times(
                                    response2.percentile!!.toFloat()
                                )?.div(100)
                                Log.d(
                                    "AnalysisActivity",
                                    "onCreate: -totalNumOfStudent1--" + totalNumOfStudents
                                )
                                binding.tvScoringLess.text =
                                    "${scoringLessThanYou?.toInt()} students (out of ${totalNumOfStudents?.toInt()}) are scoring less than you"
                                binding.tvStudentsBelow.text = response2.studentsBelow
                                binding.tvPercentile.text = response2.percentile
                            } else {
                                binding.rankAnalysisParent.visibility = GONE
                            }
                            if (response2.averageTime != null && response2.averageTime != "") {
                                binding.tvTimeTitle.text = response2.averageTime
                                binding.tvAvgTime.text = response2.averageTime
                                binding.tvTimeSpent.text = response2.timeSpent
                            } else {
                                binding.timeAnaParent.visibility = GONE
                            }
                            // The attempt card requires a non-blank attemptPercentage.
                            if (response2.attemptPercentage != null && !response2.attemptPercentage
                                    ?.isBlank()!!
                            ) {
                                binding.tvAttemptPercent.text = "${response2.attemptPercentage}%"
                                binding.tvAttemptCount.text = "${response2.totalQuestions}/${response2.maxQuestions}"
                                binding.tvAttemptDesc.text =
                                    "You have attempted ${response2.attemptedQuestions} questions in ${response2.testsAttempted} tests "
                                binding.tvTimeDesc.text = "You are a quick thinker!"
                                binding.tvTestCount.text = response2.testsAttempted
                            } else {
                                binding.attemptAnaParent.visibility = GONE
                            }
                            // When both insight lists are empty the insights card is hidden. A
                            // null list does not count as empty here, so the card stays visible.
                            if (response2.badInsights?.isEmpty() == true && response2.goodInsights?.isEmpty() == true) {
                                binding.cvInsights.visibility = GONE
                            } else {
                                binding.cvInsights.visibility = VISIBLE
                            }
                            if (response2.goodInsights?.isEmpty() == true) {
                                binding.rlTheGood.visibility = GONE
                            } else {
                                binding.rlTheGood.visibility = VISIBLE
                                // Insights are appended to the existing lists. Those lists are
                                // expected to be cleared by clearAnalysisPrvsData before a new
                                // request, otherwise entries build up.
                                response2.goodInsights?.let { insights -> insightGoodNew?.addAll(insights) }
                            }
                            if (response2.badInsights?.isEmpty() == true) {
                                binding.rlTheBad.visibility = GONE
                            } else {
                                binding.rlTheBad.visibility = VISIBLE
                                response2.badInsights?.let { insights -> insightBadNew?.addAll(insights) }
                            }
                            totalAttmptedQest = response2.attemptedQuestions

                            // "0", "" and null all count as no answers. The pie chart is drawn
                            // only when at least one of correct or incorrect is present.
                            val correctEmpty =
                                response2.correctCount == "0" || response2.correctCount == "" || response2.correctCount == null
                            val incorrectEmpty =
                                response2.incorrectCount == "0" || response2.incorrectCount == "" || response2.incorrectCount == null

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

                            binding.rvGoodInsights.layoutManager =
                                LinearLayoutManager(requireContext())
                            binding.rvBadInsights.layoutManager =
                                LinearLayoutManager(requireContext())
                            // Both adapters are rebuilt from each response rather than updated in
                            // place.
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
                        stopShimmerAndHideVIews()
                    }
                } else {
                    CommonUtil.stopShimmer(binding.contentShimmer.shimmerFrameLayout as ShimmerFrameLayout)
                }
            }
        }

        try {
            // The observer is attached inside a try block, but that block only covers
            // registration. An exception inside the callback is not caught here.
            mViewModel.getAnalyticCountLiveData.observe(viewLifecycleOwner){
                if (it != null) {
                    if (it.code() == 200) {
                        val response = it.body() as AnalyticCount?
                        if (response != null) {
                            // Each flag is true for null or 0; the trailing null check adds
                            // nothing to the result.
                            val emptyTest =
                                response.testAttempted == null || response.testAttempted == 0 && response.testAttempted != null
                            val emptyDoc =
                                response.docRead == null || response.docRead == 0 && response.docRead != null
                            val emptyVideo =
                                response.videoWatched == null || response.videoWatched == 0 && response.videoWatched != null

                            // The `!!` operators throw if any count is null, even though the flags
                            // above allow for nulls. The horizontal filter is shown only for at
                            // least 2 tests and at least 5 docs plus videos.
                            if (response.testAttempted!! >= 2 && response.docRead!! + response.videoWatched!! >= 5) {
                                //show recomended lvl
                                androidx.compose.runtime.g.G(binding.horizotalFIlterParent)
                            } else {
                                androidx.compose.runtime.g.z(binding.horizotalFIlterParent)
                            }
                            // When all three counts are empty the screen shows no data and makes
                            // no further request.
                            if (emptyTest && emptyDoc && emptyVideo) {
                                //no data found
                                showNoDataView(true, 111)
                                stopShimmerAndHideVIews()
                            } else {
                                Log.d("AnalysisActivity", "onCreate: .......3")
                                // Any non-empty activity starts the all-courses, all-time data
                                // load.
                                filterDataFromApiCommon("0", 0, true)
                                // The first three branches handle a single highest count. The rest
                                // handle ties; every tie that includes videos shows the video
                                // label. A tie in which one value is lower than the other two can
                                // leave the label unchanged.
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
                                binding.tvTestsAttempted.text = response.testAttempted.toString()
                                binding.tvDocsViewed.text = response.docRead.toString()
                                binding.tvVideosWatched.text = response.videoWatched.toString()
                                // A count of exactly one switches the label to singular.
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

        mViewModel.getCourseStatsLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.code() == 200) {
                    val response = it.body() as CourseStats?
                    if (response != null) {
                        binding.run {
                            // Previous chart lists are cleared before this response is applied.
                            test?.clear()
                            contents?.clear()
                            // The pie chart is hidden only when both counts are 0. The unattempted
                            // slice is attemptedQuestions minus correct plus incorrect, so for 20
                            // attempted, 12 correct and 5 incorrect it is 3.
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
                                // At most the first 10 tests are charted. They are then reversed
                                // so the oldest of them gets x = 1. For example, with 15 results,
                                // items 0–9 are taken and item 9 is plotted at x = 1.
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
                                testArrayListReversed?.let { Collections.reverse(it) }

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
                                cvPercentageChartParent.visibility = VISIBLE
                                perOverDescTv.visibility = VISIBLE
                                cvAccuracyChart.visibility = VISIBLE
                                tvAccuracyChart.visibility = VISIBLE
                                // Because of the 10-item cap this branch never runs; both branches
                                // pass the same data to the charts.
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
                                // With no results, the no-data view is keyed by the selected
                                // duration.
                                selectedDuration?.let { duration -> showNoDataView(true, duration) }
                            }
                            if (response.totalTests != 0) {
                                val strMyScore = response.testsAttempted.toString()
                                tvTestCount.text = strMyScore
                                // Inside the totalTests != 0 block this condition is always false,
                                // so the tests-attempted row is always shown.
                                if (response.totalTests == 0 && response.totalTests
                                        .toString() == ""
                                ) parentNewTestAttempted.visibility = GONE else {
                                    parentNewTestAttempted.visibility = VISIBLE
                                    tvNewTestsAttempted.text = strMyScore
                                    tvTotalTests.text = "/" + response.totalTests
                                }
                                if (response.totalDocs == 0) parentDocAndVideoBlock.visibility =
                                    GONE else {
                                    parentDocAndVideoBlock.visibility = VISIBLE
                                    tvDocsAndVideos.text = response.docsViewed
                                        .toString()
                                    tvTotalDocsAndVideos.text = "/" + response.totalDocs
                                }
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

                                if (response.attemptedQuestions != 0 && response.totalQuestions != 0) {
                                    // Integer division truncates. For example, 7 of 9 questions
                                    // gives 77%. Both values are checked for non-zero first.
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
                                val newres: Float = response.avPercentile.toFloat()
                                // A percentile of 100 makes the divisor 0, which yields Infinity,
                                // and toInt() then gives Int.MAX_VALUE.
                                val totalNumOfStudents =
                                    100f * (response.studentsBelow.toFloat() / (100f - response.avPercentile
                                        .toFloat()))
                                Log.d(
                                    "AnalysisActivity",
                                    "onCreate: -totalNumOfStudent--" + totalNumOfStudents
                                )
                                var scoringLessThanYou =
                                    totalNumOfStudents * (response.avPercentile
                                        ?.toFloat() ?: 0f) / 100
                                // This is the total-students estimate again, truncated to an Int,
                                // and it is shown as the cohort size in the filtered view.
                                val rankIsBetter =
                                    ((response.studentsBelow.toFloat() / (100f - (response.avPercentile
                                        ?.toFloat() ?: 0f))) * 100).toInt()
                                iCorrect = response.correct
                                iQuestion = response.totalQuestions.toString()
                                iAvgAccuracy = response.avAccuracy


                                // When a non-default filter is active, the sub-heads are hidden
                                // and the cards switch to descriptive titles and per-filter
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

        mViewModel.getCourseStatsByCategoryLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.code() == 200) {
                    val response = it.body() as CourseStats?
                    if (response != null) {
                        if (response.results.isNotEmpty()) {
                            // The attempt card is shown only for zero attempted tests with a
                            // non-zero total, so the value computed here is always 0%.
                            if (response.testsAttempted == 0 && response.totalTests != 0) {
                                androidx.compose.runtime.g.G(binding.attemptAnaParent)
                                val acc = response.testsAttempted * response.totalTests / 100
                                binding.tvAttemptPercent.text = "$acc%"
                                binding.tvAttemptCount.text = "${response.attemptedQuestions}/${response.totalQuestions}"
                            }
                            // An average time of exactly "0 s" hides the time card.
                            if (response.avTime == "0 s") {
                                androidx.compose.runtime.g.z(binding.timeAnaParent)
                            } else {
                                androidx.compose.runtime.g.G(binding.timeAnaParent)
                                binding.tvAvgTime.text = response.avTime
                                binding.tvLearningTimeUnit.text = response.learningTime
                                binding.tvTimeTitle.text = response.avTime
                            }
                            if (response.avAccuracy == "0") {
                                androidx.compose.runtime.g.z(binding.accAnalysisParent)
                            } else {
                                androidx.compose.runtime.g.G(binding.accAnalysisParent)
                                binding.tvAccuracy.text = response.avAccuracy + "% "
                                binding.tvAccuracyDesc.text =
                                    "You answered ${response.correct} questions correctly out of ${response.attemptedQuestions}" +
                                            "\ntaking your accuracy to ${response.avAccuracy}"
                                binding.tvIncorrect.text = response.incorrect.toString()
                            }

                            binding.tvTestsAttempted.text = response.testsAttempted.toString()
                            binding.tvTestCount.text = response.testsAttempted.toString()
                            binding.tvDocsViewed.text = response.docsViewed.toString()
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
                            // This is the same estimate as in the course-stats observer. For
                            // example, 30 below at percentile 70 gives 100 students, 70 of them
                            // scoring less.
                            val totalNumOfStudents =
                                100f * (response.studentsBelow.toFloat() / (100f - response.avPercentile
                                    .toFloat()))
                            Log.d(
                                "AnalysisActivity",
                                "onCreate: -totalNumOfStudent--" + totalNumOfStudents
                            )
                            var scoringLessThanYou =
                                totalNumOfStudents * (response.avPercentile
                                    ?.toFloat() ?: 0f) / 100

                            binding.tvScoringLess.text =
                                "${scoringLessThanYou.toInt()} students (out of ${totalNumOfStudents.toInt()}) are scoring less than you"

                            // The counts are compared as strings, so "00" or a blank value still
                            // reaches toInt() below.
                            if (response.correct == "0" && response.incorrect == "0") {
                                //no correct incorrect
                                androidx.compose.runtime.g.z(binding.cvPieChartParent)
                                androidx.compose.runtime.g.z(binding.viewTestSeparator)
                                androidx.compose.runtime.g.z(binding.tvAccuracyChart)
                            } else {
                                setupAnanlysisChart(
                                    response.correct.toInt(),
                                    response.incorrect.toInt(),
                                    response.attemptedQuestions - (response.correct.toInt() + response.incorrect.toInt())
                                )
                                androidx.compose.runtime.g.G(binding.cvPieChartParent)
                                androidx.compose.runtime.g.F(binding.tvAccuracyChart)
                            }

                            binding.tvTimeSpent.text = response.totalTime.toString()

                            stopShimmerAndShowView()
                        } else {
                            // An empty results list shows the no-data view with key 2.
                            stopShimmerAndHideVIews()
                            showNoDataView(true, 2)
                        }

                    }
                } else {
                    stopShimmerAndShowView()
                }

            }
        }

        mViewModel.getWeakTopicsLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.code() == 200) {
                    val response = it.body() as TopicAnalysisData?
                    if (response != null) {
                        // isLoadMore alone decides whether the "view more" link appears; the
                        // spinner is hidden in both cases.
                        if (response.isLoadMore) {
                            androidx.compose.runtime.g.z(binding.pbLoading)
                            androidx.compose.runtime.g.F(binding.tvViewMoreWeak)
                        } else {
                            androidx.compose.runtime.g.z(binding.pbLoading)
                            androidx.compose.runtime.g.z(binding.tvViewMoreWeak)
                        }
                        if (response.topics != null) {
                            if (response.topics.isNotEmpty()) {
                                Log.d("AnalysisActivity", "onCreate: mViewModel---" + mViewModel.page + "..")
                                binding.rvWeakTopics.visibility = VISIBLE
                                // Pages after the first append to the list. The first page
                                // replaces the list and shows at most 5 topics.
                                if (mViewModel.page > 0) {
                                    weakTopic?.addAll(response.topics!!)
                                    mWeakTopicAdapter.setData(weakTopic)
                                    mWeakTopicAdapter.notifyDataSetChanged()
                                } else {
                                    Log.d("AnalysisActivity", "onCreate: ..else..")
                                    weakTopic?.clear()
                                    // The formatted date is discarded, so it has no effect on the
                                    // list.
                                    val date: java.util.Date = Date(System.currentTimeMillis())
                                    val formatter = SimpleDateFormat(
                                        "MMM/dd/yyyy hh:mm:ss a",
                                        Locale.getDefault()
                                    )
                                    formatter.format(date)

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
                                androidx.compose.runtime.g.z(binding.tvViewMoreWeak)
                            }
                        } else {
                            binding.viewTestSeparator.visibility = GONE
                            androidx.compose.runtime.g.z(binding.tvViewMoreWeak)
                            binding.weakTopicTitle.visibility = GONE
                            binding.rvWeakTopics.visibility = GONE
                            // A null topic list hides the whole weak-test section, not only the
                            // list.
                            androidx.compose.runtime.g.z(binding.weakTestParent)
                            androidx.compose.runtime.g.z(binding.tvViewMoreWeak)
                        }
                    }
                }
            }


        }

        mViewModel.getAttemptesTestLiveData.observe(viewLifecycleOwner){

            if (it != null) {
                if (it.code() == 200) {
                    val response = it.body() as ArrayList<Test>?
                    if (response != null) {
                        if (response.size != 0) {
                            androidx.compose.runtime.g.G(binding.cvAccuracyChartParent)
                            androidx.compose.runtime.g.G(binding.cvPercentageChartParent)
                            testArrayList?.clear()
                            val list = response
                            // At most 10 tests are kept. They are then reversed so the chart x
                            // axis runs from x = 1 for the oldest kept item.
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

                            testArrayListReversed?.let { Collections.reverse(it) }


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


                            setupWaveChart(entries)
                            setupBarChart(barEntries, barEntries1)
                        } else {
                            androidx.compose.runtime.g.z(binding.cvAccuracyChartParent)
                            androidx.compose.runtime.g.z(binding.cvPercentageChartParent)
                        }
                    }
                } else {
                    androidx.compose.runtime.g.z(binding.cvAccuracyChartParent)
                    androidx.compose.runtime.g.z(binding.cvPercentageChartParent)
                }
            }


        }

        // removeObservers(this) only removes observers tied to the fragment as owner. Observers
        // added with viewLifecycleOwner stay and are dropped when the view is destroyed.
        mViewModel.getEnrolledCourseLiveData.removeObservers(this)
        mViewModel.getEnrolledCourseLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.code() == 200) {
                    val response1 = it.body() as CourseDictionary?
                    if (response1 != null) {

                        // The enrolled dictionary is stored first, then shared with the host
                        // activity so other screens can read it. postValue delivers it
                        // asynchronously.
                        setEnrolledCategory(response1)
                        try {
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
                        // With exactly one category of interest, the exam label shows that
                        // category's name and uses the white arrow.
                        if (getEnrolledCategory() != null && getEnrolledCategory()!!.userCategoriesOfInterest != null && getEnrolledCategory()!!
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
                        if (getEnrolledCategory() != null && getEnrolledCategory()?.userCategoriesOfInterest != null) {
                            // The course filter is shown only when there is more than one category
                            // to pick from.
                            if (getEnrolledCategory()!!.userCategoriesOfInterest!!.size > 1) {
                                androidx.compose.runtime.g.G(binding.filterCourse)
                            } else {
                                androidx.compose.runtime.g.z(binding.filterCourse)
                            }
                        }
                    }
                }
            }

        }
        coursePosLiveData.removeObservers(this)
        // Only position 0, the "all" entry, shows the insights card; any other course hides it.
        coursePosLiveData.observe(viewLifecycleOwner) { position: Int? ->
            if (position != null) {
                if (position == 0) {
                    Log.d("AnalysisActivity", "onCreate: /////$position")
                    androidx.compose.runtime.g.G(binding.cvInsights)
                } else {
                    androidx.compose.runtime.g.z(binding.cvInsights)
                }
            }
        }
    }
}
