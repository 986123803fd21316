package com.valmerix.viewmodels

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmerix.base.BaseViewModel
import com.valmerix.datamodels.FeedResponse
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserAnalyticCount
import com.valmerix.model.UserProfileAnalysisV2Response
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import kotlinx.coroutines.launch

/**
 * The user's own activity (my-activity and profile screens): attempted tests, feed, viewed and
 * rated content, and the profile analysis. The screens read the generic answer under two names,
 * responseLiveData and responseData, which are one live data.
 */
class MyActivityViewModel(val repository: MainRepository) : BaseViewModel() {
    val attemptedTests = MutableLiveData<ArrayList<Test>>()
    val attemptedTestsError = MutableLiveData<Throwable>()
    val categoryData = MutableLiveData<ArrayList<HashMap<String, String>>>()
    val feedData = MutableLiveData<FeedResponse>()
    val viewedContentData = MutableLiveData<CommonResponse>()
    val viewedContent: MutableLiveData<CommonResponse>
        get() = viewedContentData
    val ratedContentData = MutableLiveData<CommonResponse>()
    val ratedContent: MutableLiveData<CommonResponse>
        get() = ratedContentData
    val responseLiveData = MutableLiveData<CommonResponse>()
    val responseData: MutableLiveData<CommonResponse>
        get() = responseLiveData
    val testAttempted = MutableLiveData<String?>()
    val testResults = MutableLiveData<ArrayList<Test>?>()
    val analysisResponse = MutableLiveData<UserProfileAnalysisV2Response?>()
    val userAnalyticCount = MutableLiveData<UserAnalyticCount?>()

    /** The profile's requests: her attempted tests, into attemptedTests (or attemptedTestsError), which My Activity lists; and her profile analysis, into analysisResponse, kept as "UserProfile_Analysis_v2" for offline and All Time. */
    fun fetchMyActivity(activity: Activity, params: HashMap<String, String>) {
        MyActivityFetchCoroutine(params, this).run()
        com.valmerix.retrofit2.RestClient.getApiService().getUserProfileAnalysisV2(params).enqueue(
            object : com.valmerix.retrofit2.ResponseResolver<UserProfileAnalysisV2Response>(activity, "UserProfile_Analysis_v2", params.toString()) {
                override fun success(body: UserProfileAnalysisV2Response?) {
                    if (body != null) com.valmerix.sqlite.LocalCacheStore.save(activity, "UserProfile_Analysis_v2", com.google.gson.Gson().toJson(body))
                    analysisResponse.value = body
                }
            })
    }

    /** The user's forum timeline, into feedData. */
    fun getFeedApi(params: HashMap<String, String>, activity: Activity) {
        ActivityFetchBlock(params, activity, this).run()
    }

    fun getViewedContent(params: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = repository.getViewedContentRepo(params)
                if (response.isSuccessful) viewedContentData.value = response.body()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getRatedContent(params: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = repository.getRatedContentRepo(params)
                if (response.isSuccessful) ratedContentData.value = response.body()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The chapters of one content list, into responseLiveData. */
    fun getConList(contentListId: String?) {
        val params = CommonParams.Builder()
            .putParam("YOUR_API_KEY", "apiKey")
            .putParam(contentListId, "contentListId")
            .build()
        viewModelScope.launch {
            try {
                val response = repository.getStudyContentRepo(params.map)
                if (response.isSuccessful) responseLiveData.value = response.body()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Results of the attempted tests, into testResults. */
    fun fetchTestResults(activity: Activity, params: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = repository.getAttemptedTestsPRepo(params)
                testResults.value = if (response.isSuccessful) response.body() else null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The learner's weak topics and tests (page, days and course in the parameters). */
    val weakTopics = MutableLiveData<com.valmerix.datamodels.TopicAnalysisData?>()

    fun getWeakTopicTest(params: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = repository.getWeakTopic_Test(params)
                weakTopics.value = if (response.isSuccessful) response.body() else null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The question sheet's next page (ToolbarActionListener) of the user's
    // forum timeline.
    val activityResponse = MutableLiveData<com.valmerix.datamodels.HomeFeedData>()

    fun bootDetails(params: HashMap<String, String>, activity: Activity) {
        com.valmerix.retrofit2.RestClient.getApiService().getUserProfileTimelineForum(params).enqueue(
            object : com.valmerix.retrofit2.ResponseResolver<com.valmerix.datamodels.HomeFeedData>(
                activity, "UserProfile_TimeLine_Pagination", params.toString()
            ) {
                override fun success(body: com.valmerix.datamodels.HomeFeedData?) {
                    if (body != null) activityResponse.value = body
                }
            })
    }

    /** Attempted tests of the user, into attemptedTests (or attemptedTestsError): the attempted-tests sheet's "more" page (ActionClickListener). */
    fun MyActivityFetch_Coroutine(params: HashMap<String, String>) {
        MyActivityFetchCoroutine(params, this).run()
    }

    val myActivityData: MutableLiveData<ArrayList<Test>> get() = attemptedTests
}
