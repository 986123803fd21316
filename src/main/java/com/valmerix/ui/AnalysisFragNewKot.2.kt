package com.valmerix.ui

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.valmerix.Course.SubCourseActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapterk.AnalysisHeaderAdapter
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import java.util.ArrayList

@Keep
class AnalysisFragNewKot : InjectableFragment() {

lateinit var binding: AnalysisBinding
    /**
     * The adapter forwards each selection to onCourseItemClicked with the item's position, which
     * also drives the highlight and the view switch.
     */
    private val mHeaderAdapter: AnalysisHeaderAdapter = AnalysisHeaderAdapter(
        object : AnalysisHeaderAdapter.OnItemSelect {
            override fun onSelect(data: CoursesListForStatsFilterData, position: Int) {
                onCourseItemClicked(data, position)
            }
        }
    )
    private var isHitOtherThanAll: Boolean? = false
    private lateinit var userCacheManager: UserCacheManager
    private var courseName: String? = ""
    private val coursePosLiveData = MutableLiveData<Int>()

    private var weakTopic: ArrayList<TopicAnalysisData.WeakTopicItem>? = null

    private var defaultPreferences: android.content.SharedPreferences? = null

    private fun observeDataForCourseListOfAttemptedTest() {
        // userCacheManager is created here, and the other request builders read it, so this method
        // must run before any of them or the lateinit access throws.
        userCacheManager = UserCacheManager(requireContext())
        // Every request map carries the cached user id under "token"; some also send userLongId as
        // "UserId", and the analysis request sends it as lowercase "userid".
        val builder = CommonParams.Builder()
            .apply {
                add(userCacheManager.userId, "token")
                add("YOUR_API_KEY", "apiKey")
                add(userCacheManager.userLongId, "UserId")
            }
        val param = CommonParams(builder)

        getMViewModel().getCourseListOfAttemptedTestViewModel(param.map)
    }



    private fun observeGetUserAnalyticCount() {
        Log.d("AnalysisActivity", "observeGetUserAnalyticCount: --2")

        val builder = CommonParams.Builder()
            .apply {
                add("YOUR_API_KEY", "apiKey")
                add(userCacheManager.userId, "token")
            }
        val param = CommonParams(builder)

        getMViewModel().getAnalticCountViewModel(param.map)
    }

    private fun observeTestAttempted() {
        val builder = CommonParams.Builder()
            .apply {
                add(userCacheManager.userId, "token")
                add("YOUR_API_KEY", "apiKey")
                add(userCacheManager.userLongId, "UserId")
            }
        val param = CommonParams(builder)

        getMViewModel().getAttemptTestVm(param.map)
    }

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
        // The page check runs before the request is issued, so it sees the page value left by the
        // previous load rather than this call's pageNumber.
        if (getMViewModel().page == 0)
            // The weak-topic list is dropped only when the view model's page is 0, so a first-page
            // request replaces the list while later pages append to it.
            weakTopic?.clear()
        Log.d("AnalysisActivity", "observeWeakTopic: .....4---" + param.map)

        getMViewModel().getWeakTopicsPViewModel(param.map)
    }

    private fun observerAnalysisNewData() {
        val builder = CommonParams.Builder()
            .apply {
                add("YOUR_API_KEY", "apiKey")
                add(userCacheManager.userId, "token")
                add(userCacheManager.userLongId, "userid")
            }
        val params = CommonParams(builder)
        getMViewModel().getAnalysisViewModelNew(params.map)
    }

    private fun observerEnrolledCourse() {
        val builder = CommonParams.Builder()
            .apply {
                add("YOUR_API_KEY", "apiKey")
                add(userCacheManager.userLongId, "UserId")
                // ShowCourseProgress is sent as 1 so the enrolled-course request asks for progress
                // data.
                add(1, "ShowCourseProgress")
                add(userCacheManager.userId, "token")
            }
        val param = CommonParams(builder)

        getMViewModel().getEnrolledCourse(param.map)
    }

    fun onCourseItemClicked(
        data: CoursesListForStatsFilterData,
        position: Int
    ) {
        getFirebaseAnalytics().logEvent("Analysis_courses_filter_click", null)
        // postValue delivers the position to observers later on the main thread, while
        // selectedPosition below is set at once, so the adapter highlight can change before
        // coursePosLiveData observers run.
        coursePosLiveData.postValue(position)
        courseName = data.title
        val bottomSheet = binding.bottomSheetLayout.root
        bottomSheet.visibility = View.GONE
        startShimmerHideView()
        mHeaderAdapter.selectedPosition = position
        mHeaderAdapter.notifyDataSetChanged()
        // Position 0 is the "all courses" entry: it restores the overall view and resets both
        // stored filters, while any other position switches to a single-course analysis.
        if (position == 0) {
            clearAnalysisPrvsData()
            observeGetUserAnalyticCount()
            // Both filter choices are reset to 0 in preferences so a later read of "selctedtime"
            // and "selectedCategory" matches the "All Time" and "All Exams" labels set below.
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
            // isHitOtherThanAll records whether a single course is shown; it is false here and
            // true in the other branch.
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
            binding.pageTitleTv.text = "${data.title} course analysis"
            binding.pageTitleTv.visibility = View.VISIBLE
            binding.learningTimeCardParent.visibility = View.GONE
            binding.horizotalFIlterParent.visibility = View.GONE
            binding.headerLearnAnalysis.visibility = View.GONE
            isHitOtherThanAll = true
            binding.rlAllTimeFilter.visibility = View.GONE
            // filterCourse is hidden here but the all-courses branch only clears its selection, so
            // returning to position 0 does not make it visible again.
            binding.filterCourse.visibility = View.GONE
            binding.allAnalysis.visibility = View.GONE
            binding.parentCourseAnalysisBlock.visibility = View.VISIBLE
            binding.tvReportHeader.visibility = View.GONE
            binding.imageView3.visibility = View.GONE
            binding.graphSeprator.visibility = View.GONE

            // A single course starts with days 0 and page 0 for both the course state and its weak
            // topics.
            observeCourseState(data.couId.toString(), 0)
            observeWeakTopic(data.couId.toString(), 0, 0)
        }
    }

    private fun onTopTutorialClickLambda(
        it: View) {
        getFirebaseAnalytics().logEvent("Analysis_top_vid_tutorial_click", null)
        // All three tutorial handlers open the same video and differ only in the analytics event
        // they log.
        CommonUtil.launchCourseVideo(requireActivity(), "iaKySstDrx0")
    }

    private fun onVidTutorialClickLambda(
        it: View) {
        getFirebaseAnalytics().logEvent("Analysis_vid_tutorial_click", null)
        CommonUtil.launchCourseVideo(requireActivity(), "iaKySstDrx0")
    }

    private fun onVidTutorialClickLambda2(
        it: View) {
        getFirebaseAnalytics().logEvent("Analysis_vid_tutorial_click", null)
        CommonUtil.launchCourseVideo(requireActivity(), "iaKySstDrx0")
    }

    private fun onUnAttemptedTestClickLambda(
        it: View) {
          startActivity(Intent(activity, UnAttemptedTestActivity::class.java))
    }

    private fun onLevelDetailsClickLambda(
        it: View) {
        apiCallForUserLevelDetails()
    }

    fun onItemLearnClicked(item: TopicAnalysisData.WeakTopicItem) {
                getFirebaseAnalytics().logEvent("Analysis_learn_again_click", null)
        // The learn action always passes isEnrolled as true together with the topic's course and
        // base course ids as strings.
        val b = bundleOf(
            "courseId" to item.courseId.toString(),
            "baseCourseId" to item.baseCourseId.toString(),
            "isEnrolled" to true
        )
        val intent = Intent(requireContext(), SubCourseActivity::class.java)
        intent.putExtras(b)
        startActivity(intent)
    }

    fun onItemPracticeClicked(item: TopicAnalysisData.WeakTopicItem) {
                getFirebaseAnalytics().logEvent("Analysis_practice_incorrect_click", null)
        val intent = Intent(requireContext(), TestActivity::class.java)
        intent.putExtra("name", item.name)
        // The practice test receives the weak topic's courseId under the "topicId" key.
        intent.putExtra("topicId", item.courseId.toString())
        startActivity(intent)
    }
}
