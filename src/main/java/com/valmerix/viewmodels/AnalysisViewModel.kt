/*
 * A ViewModel that fetches analysis, course, test, banner and profile data through MainRepository
 * and publishes each raw Retrofit Response into its own LiveData holder. Each fetch method
 * launches a coroutine in viewModelScope, awaits one repository call and assigns the result to
 * that method's holder. An exception is printed and leaves the holder as it was, except in the
 * weak-topics fetch, which first clears it. If two calls to the same fetch overlap, the one that
 * finishes last sets the value. onCleared resets page and posts null to the Response holders.
 */
package com.valmerix.viewmodels

import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.AnalyticCount
import com.valmerix.datamodels.OtherProfileBasicCounts
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.model.LearnTabBannerDataModel
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonResponse
import java.net.SocketException
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Keeps this class from being removed or renamed when the app is shrunk, so it can still be found
 * by name at runtime.
 */
@Keep
class AnalysisViewModel(private val mainRepository: MainRepository) : ViewModel() {
    /**
     * Set through setPage and reset to 0 in onCleared; none of the fetches shown here read it.
     */
    var page = 0
    /**
     * Every holder is typed as nullable so that onCleared and the weak-topics fetch can put null
     * into it. A holder reads null until its first fetch completes.
     */
    val getCourseListOfAttemptedTestLiveData: MutableLiveData<Response<ResponseCoursesListForStatsFilter>?> = MutableLiveData()
    val getAnalysisLiveData : MutableLiveData<Response<Any>?> = MutableLiveData()
    val getAnalyticCountLiveData : MutableLiveData<Response<AnalyticCount>?> = MutableLiveData()
    val getAnalysisNewLiveData : MutableLiveData<Response<ResponseNewAnalysis>?> = MutableLiveData()
    val getRecentStudyActLiveData : MutableLiveData<Response<ArrayList<Content>>?> = MutableLiveData()
    val getCourseStatsLiveData : MutableLiveData<Response<CourseStats>?> = MutableLiveData()
    val getCourseStatsByCategoryLiveData : MutableLiveData<Response<CourseStats>?> = MutableLiveData()
    val getWeakTopicsLiveData : MutableLiveData<Response<TopicAnalysisData>?> = MutableLiveData()
    val getRecentlyViewedContentLiveData : MutableLiveData<Response<ArrayList<Content>>?> = MutableLiveData()
    val getAttemptesTestLiveData : MutableLiveData<Response<ArrayList<Test>>?> = MutableLiveData()
    val getOtherProfileBasicCountsLiveData : MutableLiveData<Response<OtherProfileBasicCounts>?> = MutableLiveData()
    val getEnrolledCourseLiveData : MutableLiveData<Response<CourseDictionary>?> = MutableLiveData()
    val getViewContetLiveData : MutableLiveData<Response<CommonResponse>?> = MutableLiveData()
    val getBannersListLiveData : MutableLiveData<Response<LearnTabBannerDataModel>?> = MutableLiveData()
    val getStudyContentLiveData : MutableLiveData<Response<CommonResponse>?> = MutableLiveData()
    val getWeakDbLiveData : MutableLiveData<List<Any>?> = MutableLiveData()

    fun getCourseListOfAttemptedTestViewModel(map: HashMap<String, String> ){
        // viewModelScope dispatches on the main thread, so the plain value assignment below is
        // allowed. The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val response = mainRepository.getCourseListOfAttemptedTestPRepo(map)
                // The Response is stored whatever its status code, so observers must check whether
                // it succeeded before reading its body.
                getCourseListOfAttemptedTestLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same pattern as above, writing into getAnalyticCountLiveData. A later call replaces an
     * earlier result once it returns.
     */
    fun getAnalticCountViewModel(map: HashMap<String, String> ){
        viewModelScope.launch {
            try {
                val response = mainRepository.getUserAnalyticCountRepo(map)
                getAnalyticCountLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Like the other fetches here, a network or parsing exception thrown by the repository is
     * caught inside the coroutine launched in viewModelScope.
     */
    fun getAnalysisViewModel(map: HashMap<String, String> ) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getAnalysisPRepo(map)
                getAnalysisLiveData.value = response
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Feeds getAnalysisNewLiveData, which is separate from the holder filled by
     * getAnalysisViewModel. Both results can therefore be held at the same time.
     */
    fun getAnalysisViewModelNew(map: HashMap<String, String> ){
        viewModelScope.launch {
            try {
                // Logged at error level before the repository call, so the entry appears even when
                // the call then throws.
                Log.e("eeeeee", "getAnalysisViewModelNew  launch" )
                val response = mainRepository.getAnalysisPRepoNew(map)
                getAnalysisNewLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the repository's list of tests in getAttemptesTestLiveData. A failure keeps the last
     * list.
     */
    fun getAttemptTestVm(map: HashMap<String, String> ){
        viewModelScope.launch {
            try {
                val response = mainRepository.getAttemptedTestsPRepo(map)
                getAttemptesTestLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Banner results go to getBannersListLiveData. The same map is passed through unchanged as the
     * request parameters.
     */
    fun getBannerListVm(map: HashMap<String, String> ){
        viewModelScope.launch {
            try {
                val response = mainRepository.getBannerListRepo(map)
                getBannersListLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Overall course stats and the by-category stats below share a type but use separate holders,
     * so one never overwrites the other.
     */
    fun getCourseStatsViewModel(map: HashMap<String, String> ) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getCourseStatsPRepo(map)
                getCourseStatsLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCourseStatsByCategoryViewModel(map: HashMap<String, String> ) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getCourseStatsByCategoryRepo(map)
                getCourseStatsByCategoryLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Enrolled courses arrive as a CourseDictionary in getEnrolledCourseLiveData.
     */
    fun getEnrolledCourse(map: HashMap<String, String> ) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getCourseEnrolledRepo(map)
                getEnrolledCourseLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A thrown exception is caught inside this launch block.
     */
    fun getOtherProfileBasicCountsVm(map: HashMap<String, String> ){
        viewModelScope.launch {
            try {
                val response = mainRepository.getOtherProfileBasicCountsKRepo(map)
                getOtherProfileBasicCountsLiveData.value = response
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A thrown exception is caught; the holder keeps its previous value if the call throws.
     */
    fun getStudyContentVm(map: HashMap<String, String> ){
        viewModelScope.launch {
            try {
                val response = mainRepository.getStudyContentRepo(map)
                getStudyContentLiveData.value = response
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes into getViewContetLiveData. It has the same CommonResponse type as
     * getStudyContentLiveData but is a separate holder.
     */
    fun getViewedContentVm(map: HashMap<String, String> ){
        viewModelScope.launch {
            try {
                val response = mainRepository.getViewedContentRepo(map)
                getViewContetLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getWeakTopicsPViewModel(map: HashMap<String, String> ){
        viewModelScope.launch {
            try {
                // Clearing first notifies observers with null before the request starts. If the
                // request then throws, the holder stays null rather than keeping the previous
                // topics.
                getWeakTopicsLiveData.value = null
                val response = mainRepository.getWeakTopics(map)
                getWeakTopicsLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When this runs, viewModelScope is cancelled, so pending fetches stop before they can assign
     * their results.
     */
    override fun onCleared() {
        super.onCleared()
        Log.d("ANALYSIS_VIEWMODEL", "onCleared:=====7887886886768 ")

        // Restores page to its initial value of 0.
        page = 0

        // postValue schedules each update on the main thread instead of setting it directly.
        // getWeakDbLiveData is not included in this list.
        getCourseListOfAttemptedTestLiveData.postValue(null)
        getAnalysisLiveData.postValue(null)
        getAnalyticCountLiveData.postValue(null)
        getAnalysisNewLiveData.postValue(null)
        getRecentStudyActLiveData.postValue(null)
        getCourseStatsLiveData.postValue(null)
        getCourseStatsByCategoryLiveData.postValue(null)
        getWeakTopicsLiveData.postValue(null)
        getRecentlyViewedContentLiveData.postValue(null)
        getAttemptesTestLiveData.postValue(null)
        getOtherProfileBasicCountsLiveData.postValue(null)
        getEnrolledCourseLiveData.postValue(null)
        getViewContetLiveData.postValue(null)
        getBannersListLiveData.postValue(null)
        getStudyContentLiveData.postValue(null)

    }

    /**
     * Kotlin already generates a JVM setter setPage(int) for the page property, so this function
     * needs a different JVM name to avoid a signature clash. Java callers see it as pageUpdate,
     * while Kotlin callers still write setPage.
     */
    @JvmName("pageUpdate")
    fun setPage(page: Int) {
        // Has the same effect as assigning page directly. For example, setPage(3) leaves page at 3
        // until onCleared sets it back to 0.
        this.page = page
    }
}
