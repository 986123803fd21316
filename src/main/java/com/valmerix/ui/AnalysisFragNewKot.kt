package com.valmerix.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.adapterk.AnalysisHeaderAdapter
import com.valmerix.adapterk.BulletListAdapter
import com.valmerix.adapterk.WeakTopicAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.LevelDetails
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.TimelineViewedContent
import com.valmerix.datamodels.WeakTopicAndTest
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.ui.fragments.CategoryFilterFragment
import com.valmerix.ui.fragments.TimeFilterFragment
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.AnalysisViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
class AnalysisFragNewKot : InjectableFragment()
{
    companion object {
        const val TAG = "AnalysisActivity"
    }

    lateinit var firebaseAnalytics: FirebaseAnalytics
    private val mViewModel: AnalysisViewModel by viewModels()
    private var defaultPreferences: SharedPreferences? = null
    lateinit var binding: AnalysisBinding

    private var allTimeTist: ArrayList<String>? = null
    private var testArrayList: ArrayList<Test>? = null
    private var testArrayListReversed: ArrayList<Test>? = null
    private var analysesArr: ArrayList<Any>? = null
    private var sdfAPI: SimpleDateFormat? = null
    private var sdfItem: SimpleDateFormat? = null


    private var timelineList: ArrayList<Content>? = null
    private var timelineListViewedContent: ArrayList<TimelineViewedContent>? = null
    private var test: ArrayList<Any>? = null
    private var correct: Int? = null
    private var incorrect: Int? = null
    private var totalAttmptedQest: String? = null
    private var contents: ArrayList<Any>? = null
    private var insightGoodNew: ArrayList<String>? = null
    private var insightBadNew: ArrayList<String>? = null
    private var isHitOtherThanAll: Boolean? = null
    private val mHeaderAdapter = AnalysisHeaderAdapter(::onCourseItemClicked)

    private lateinit var userCacheManager: UserCacheManager
    private var catName: String? = null
    private var courseName: String? = null
    private var courseId: String? = null
    private var selectedDuration: Int? = 0

    private var coursesNames: ArrayList<String>? = null
    private var mResponseList: ArrayList<CoursesListForStatsFilterData>? = null
    private var isFromMyAnalysis: Boolean? = null

    private var weakTopic: ArrayList<WeakTopicAndTest.Topic>? = null
    private var enrolledCategory: CourseDictionary? = null
    private var goodInsightAdapter: BulletListAdapter? = null
    private var badInsightAdapter: BulletListAdapter? = null
    private var iAvgAccuracy: String? = null
    private var iCorrect: String? = null
    private var iQuestion: String? = null
    private var insightView: Boolean = false
    private var shouldCallboth: Boolean? = null


    /**
     * This pattern rounds to a whole number, for example 72.6 becomes "73". The df2 pattern keeps
     * one decimal, for example 72.66 becomes "72.7".
     */
    private val df = DecimalFormat("#")
    private val df2 = DecimalFormat("#.#")

    /**
     * This is initialised from selectedDuration, which is 0 at this point, so it starts at 0
     * rather than null. Later changes to selectedDuration do not carry over.
     */
    private var unAttempted: Int? = selectedDuration

    private val mWeakTopicAdapter = WeakTopicAdapter(::onItemPracticeClicked, ::onItemLearnClicked)

    private val coursePosLiveData = MutableLiveData<Int>()

    private var bottomSheetDialogFrag: TimeFilterFragment? = null


    private fun apiCallForUserLevelDetails() {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getUserId(), "token")
        builder.add(userCacheManager.getUserLongId(), "UserId")
        val map = CommonParams(builder)
        RestClient.getApiInterface().getUserLevelDetails(map.map).subscribeOn(Schedulers.b_4)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                    // This unchecked cast throws ClassCastException if the API emits anything
                    // other than LevelDetails.
                    val levelDetails: LevelDetails = t as LevelDetails

                    // The progress dialog is dismissed only on a successful emission. onError
                    // leaves it as it is.
                    ProgressDialogHelper.dismiss()
                    // The response can arrive after the fragment is detached; the popup is shown
                    // only while the fragment is still added.
                    if (isAdded) {
                        showLevelPopupNew(levelDetails)
                    }
                }

                override fun onComplete() {
                }

            })


    }

    /**
     * Each list is cleared in place, not replaced, so adapters holding the same instances see them
     * empty. Lists that are still null are skipped.
     */
    private fun clearAnalysisPrvsData() {
        Log.d(TAG, "clearAnalysisPrvsData: --1")
        analysesArr?.clear()
        test?.clear()
        contents?.clear()
        timelineList?.clear()
        testArrayList?.clear()
        insightGoodNew?.clear()
        insightBadNew?.clear()
        contents?.clear()
        weakTopic?.clear()
        coursesNames?.clear()
        timelineListViewedContent?.clear()
    }

    /**
     * shouldCallBoth is not read here; the duration reaches only the weak-topic request.
     */
    private fun filterDataFromApiCommon(courseId: String?, duration: Int?, shouldCallBoth: Boolean) {
        startShimmerHideView()
        // Old lists are cleared before new observers are attached, so stale rows from the previous
        // filter never mix with the new results.
        clearAnalysisPrvsData()
        observerAnalysisNewData()
        // Weak topics are reloaded from the first page
        observeWeakTopic(courseId, duration, 0)
        observeTestAttempted()
        observerEnrolledCourse()
    }


    private fun initViews() {
        binding.toolbar.ivBackButton.visibility = View.VISIBLE
        binding.toolbar.ivBackButton.setOnClickListener {
            (activity as BaseFragActivity).finish()
        }
        // Only the first space-separated token of the cached user name goes into the title. An
        // empty name still yields one empty element, so str[0] is always present.
        val str = userCacheManager.getUserName().split(" ")

        // The title check is case-sensitive on the first letter only, so "Class" and "class" match
        // but "CLASS" does not; a match switches the screen to the report-card wording.
        if (catName?.contains("Class") == true || catName?.contains("class") == true) {
            binding.toolbar.tvTitle.text = str[0] + "'s Report Card"
            binding.tvHeading.text = getString(R.string.report_card)
        } else {
            binding.toolbar.tvTitle.text = str[0] + "'s Analysis"
            binding.toolbar.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
            binding.toolbar.tvTitle.visibility = View.VISIBLE
            binding.tvHeading.text = getString(R.string.learning_analysis)
        }

        binding.rvCourses.adapter = mHeaderAdapter
        mHeaderAdapter.selectedPosition = 0
        binding.layoutTimeFilter.setOnClickListener {
            firebaseAnalytics.logEvent("Analysis_time_filter_click", null)

            // Nothing is shown while bottomSheetDialogFrag is null; the safe calls turn the click
            // into a no-op.
            bottomSheetDialogFrag?.show(
                childFragmentManager,
                bottomSheetDialogFrag?.tag
            )
        }

        binding.layoutCategoryFilter.setOnClickListener {
            firebaseAnalytics.logEvent("Analysis_category_filter_click", null)
            if (enrolledCategory != null) {
                // The filter opens only when there is more than one category to choose from. With
                // a non-null enrolledCategory but a null list, the !! throws.
                if (enrolledCategory?.userCategoriesOfInterest?.size!! > 1) {

                    enrolledCategory?.userCategoriesOfInterest?.let { it1 ->
                        val bundle = Bundle()
                        bundle.putSerializable("CAT_LIST", it1)
                        val categoryFilterFragment = CategoryFilterFragment().apply {
                            arguments = bundle
                        }
                        // This is shown on the activity's fragment manager, not
                        // childFragmentManager, so the dialog is not tied to this fragment's child
                        // lifecycle.
                        categoryFilterFragment.show(requireActivity().supportFragmentManager, categoryFilterFragment.tag)
                    }
                }
            }
        }

        binding.rvWeakTopics.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWeakTopics.adapter = mWeakTopicAdapter


        binding.tvViewMoreWeak.setOnClickListener {
            firebaseAnalytics.logEvent("Analysis_weakness_view_more_click", null)
            // The progress bar and the "view more" link are toggled before the request so the link
            // cannot be tapped again while a page is loading.
            androidx.compose.runtime.g.F(binding.pbLoading)
            androidx.compose.runtime.g.z(binding.tvViewMoreWeak)
            // The page counter lives in the view model, so it survives configuration changes. Each
            // tap requests the next page with the current course and duration, and a null courseId
            // is sent as "0".
            mViewModel.page++
            observeWeakTopic(
                courseId ?: "0", selectedDuration, mViewModel.page
            )
        }



    }


    /**
     * This must run before anything reads userCacheManager, which is lateinit and throws if it is
     * accessed first.
     */
    private fun initializeList() {
        userCacheManager = UserCacheManager(requireContext())
        allTimeTist = ArrayList()
        testArrayList = ArrayList()
        // These labels appear in the same order as the time-filter options.
        allTimeTist?.add("All Time")
        allTimeTist?.add("Yesterday")
        allTimeTist?.add("7 days")
        allTimeTist?.add("30 days")

        analysesArr = ArrayList()
        test = ArrayList()
        insightGoodNew = ArrayList()
        insightBadNew = ArrayList()
        contents = ArrayList()
        weakTopic = ArrayList()
        coursesNames = ArrayList()
        timelineList = ArrayList()
        // Both formats use the device locale, so digits follow the locale's numbering.
        sdfAPI = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        sdfItem = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        mResponseList = ArrayList()
    }

    private fun observeCourseState(courseId: String?, days: Int?) {
        // Without a user token no stats request is sent at all.
        if (TextUtils.isEmpty(userCacheManager.getUserId())) {
            return
        }
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(courseId, "courseId")
        // A null days value is sent as the text "null", because toString() on a nullable Int
        // returns that string.
        builder.add(days.toString(), "days")
        val params = CommonParams(builder)

        mViewModel.getCourseStatsViewModel(params.map)
    }

    private fun observeCourseStateByCategory(courseId: String?, days: Int?, catId: String?) {
        // Unlike observeCourseState, this shows the shimmer and does not check for an empty user
        // id first.
        startShimmerHideView()
        val builder = CommonParams.Builder()
        builder.add(userCacheManager.getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(courseId, "courseId")
        builder.add(catId, "catId")
        // Here days is passed as an Int, not converted to a String as in observeCourseState.
        builder.add(days, "days")
        val params = CommonParams(builder)

        mViewModel.getCourseStatsByCategoryViewModel(params.map)
    }
}
