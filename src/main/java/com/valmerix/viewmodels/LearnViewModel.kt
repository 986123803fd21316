/*
 * Exposes the Learn tab's server data to the UI as LiveData filled from MainRepository. Apart from
 * getUserInfo, each fetch method launches a coroutine in viewModelScope, awaits one repository
 * call with the caller's parameter map, and assigns the returned Response to its own
 * MutableLiveData, where observers check the status and body. The methods share no state and need
 * no call order. Each call starts a separate request, and nothing cancels an earlier one. In these
 * methods a thrown exception is only logged, so the LiveData keeps its previous value and
 * observers get no signal.
 */
package com.valmerix.viewmodels

import android.app.Activity
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmerix.base.BaseViewModel
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.CourseListResponse
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.DailyStreakData
import com.valmerix.datamodels.HomeFeedData
import com.valmerix.datamodels.RecommendationsResponse
import com.valmerix.datamodels.StartedBlockData
import com.valmerix.datamodels.StreakDate
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.datamodels.UserProfile
import com.valmerix.datamodels.payment.PaymentData2
import com.valmerix.model.LearnTabBannerDataModel
import com.valmerix.remote.repository.MainRepository
import com.valmerix.util.OfflineNotificationObject
import java.net.SocketException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response

@Keep
class LearnViewModel(internal val mainRepository: MainRepository) : BaseViewModel() {

    /**
     * Fields declared var can be given a new MutableLiveData, but observers attached to the old
     * instance would then stop getting updates, so keep assigning through .value instead.
     */
    var paymentDataResponse: MutableLiveData<Response<PaymentData2>> = MutableLiveData()
    var recommendedContent: MutableLiveData<Response<RecommendationsResponse>> =
        MutableLiveData()

    var startedBlockResponse: MutableLiveData<Response<StartedBlockData>> =
        MutableLiveData()

    var courseEnrolled: MutableLiveData<Response<CourseDictionary>> =
        MutableLiveData()

    var userBundleCourses: MutableLiveData<Response<CourseListResponse>> =
        MutableLiveData()


    /**
     * The repository's Response is posted whatever its HTTP status, so a non-success code reaches
     * the observer as a value rather than through the catch blocks.
     */
    fun apiCallForRecommendations(data: HashMap<String, String>) {
        viewModelScope.launch {
            try {

                // This is a suspend call, so the coroutine waits here without blocking the main
                // thread. viewModelScope resumes on the main dispatcher, which is why the next
                // line can set .value directly instead of using postValue.
                val response = mainRepository.getRecommendations(data)
                recommendedContent.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * If this is called twice, two requests run at once, and startedBlockResponse ends up with
     * whichever response finishes last, not whichever call was made last.
     */
    fun getStartedBlock(data: HashMap<String, String>) {
        viewModelScope.launch {
            try {

                val response = mainRepository.getStartedBlock(data)
                startedBlockResponse.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * paymentDataResponse is filled only by this method, so observers of it see payment data only
     * after this call returns a Response.
     */
    fun getPayUBizData(data: HashMap<String, String>) {
        viewModelScope.launch {
            try {

                val response = mainRepository.getPayUBizData(data)
                paymentDataResponse.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * userBundleCourses is updated only on a returned Response; if the call throws, an earlier
     * course list stays visible.
     */
    fun getCatCoursesForUser(data: HashMap<String, String>) {
        viewModelScope.launch {
            try {

                val response = mainRepository.getCatCoursesForUser(data)
                userBundleCourses.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This LiveData holds the Response wrapping a list of Content and has the same element type as
     * getRecentlyViewdLiveData, so each observer must watch the right one.
     */
    val getRecommendedContentResponse: MutableLiveData<Response<java.util.ArrayList<Content>>> =
        MutableLiveData()

    fun getRecommendedContent(data: java.util.HashMap<String, String>) {
        viewModelScope.launch {
            try {

                val response = mainRepository.getRecommendedContent(data)
                getRecommendedContentResponse.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    val getBannersListLiveData: MutableLiveData<Response<LearnTabBannerDataModel>> =
        MutableLiveData()

    /**
     * The map accepts null values, unlike the String-only maps used by most other methods here, so
     * entries may be sent without a value.
     */
    fun showLearnTabBannerAdsList(data: java.util.HashMap<String, String?>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getBannerListRepo(data)
                getBannersListLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.message
                e.printStackTrace()
            }
        }
    }

    /**
     * The value is a Response wrapping a CourseDictionary, and it is only set when the repository
     * call returns.
     */
    fun getCourseEnrolled(data: java.util.HashMap<String, String?>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getCourseEnrolledRepo(data)
                courseEnrolled.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * getRecentlyViewedContent is the only method that fills this LiveData.
     */
    val getRecentlyViewdLiveData: MutableLiveData<Response<java.util.ArrayList<Content>>> =
        MutableLiveData()

    fun getRecentlyViewedContent(data: java.util.HashMap<String, String?>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getRecentlyViewedContent(data)
                getRecentlyViewdLiveData.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * weakTopicAndTestResponse is written only by getWeakTopicTest below.
     */
    var weakTopicAndTestResponse: MutableLiveData<Response<TopicAnalysisData>> =
        MutableLiveData()

    fun getWeakTopicTest(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getWeakTopic_Test(hashMap)
                weakTopicAndTestResponse.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    var dailyStreakDataResponse: MutableLiveData<Response<DailyStreakData>> =
        MutableLiveData()

    /**
     * Repeated calls within the delay window each start their own coroutine, so several requests
     * can still run, and each posts its result in turn.
     */
    fun getDailyStreakData(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // The request starts 1500 ms after the call. If viewModelScope is cleared during
                // the wait, the coroutine ends and no value is posted.
                delay(1500)
                val response = mainRepository.getDailyStreakData(hashMap)
                dailyStreakDataResponse.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    var lastStreakDataResponse: MutableLiveData<Response<DailyStreakData>> =
        MutableLiveData()

    /**
     * This fills lastStreakDataResponse, which is separate from dailyStreakDataResponse even
     * though both hold a Response wrapping DailyStreakData, so an observer of one does not see the
     * other's result.
     */
    fun getLastStreakData(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getLastStreakData(hashMap)
                lastStreakDataResponse.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    var userDataResponse: MutableLiveData<Response<UserProfile>> =
        MutableLiveData()

    /**
     * This passes an Activity into work that runs in viewModelScope, so the fetcher can use the
     * activity while the coroutine is running.
     */
    fun getUserInfo(activity: Activity, data: java.util.HashMap<String, String?>) {
        viewModelScope.launch {
            // Unlike the other fetch methods, this has no try/catch, so any exception from run()
            // goes to viewModelScope instead of being logged here.
            UserInfoFetcher(
                this@LearnViewModel,
                data,
                activity
            ).run()
        }
    }

    var offlineNotificationResponse: MutableLiveData<Response<OfflineNotificationObject>> =
        MutableLiveData()

    /**
     * Only the general Exception handler is present here, which behaves the same as the paired
     * handlers in the earlier methods.
     */
    fun getOfflineNotifications(data: java.util.HashMap<String, String?>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getOfflineNotifications(data)
                offlineNotificationResponse.value = response
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * getUserSpecificCouponCode is the only method that sets this field.
     */
    var userSpecificCouponResponse: MutableLiveData<Response<ApiResponse>> =
        MutableLiveData()

    /**
     * An exception thrown by the repository call is caught and logged here, and the LiveData is
     * not updated.
     */
    fun getUserSpecificCouponCode(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getUserSpecificCouponCode(hashMap)
                userSpecificCouponResponse.value = response
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * sendFeedback reports its result here, and the Response is set whether or not the server
     * accepted the feedback.
     */
    var sendFeedBackResponse: MutableLiveData<Response<ApiResponse>> =
        MutableLiveData()

    fun sendFeedback(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.sendFeedback(hashMap)
                sendFeedBackResponse.value = response
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    var homeFeedResponse: MutableLiveData<Response<HomeFeedData>> =
        MutableLiveData()

    var saveRatingResponse: MutableLiveData<Response<ApiResponse>> =
        MutableLiveData()

    /**
     * The rating result goes to saveRatingResponse. A thrown exception leaves that field
     * untouched, so observers cannot tell a failed save from one still in progress.
     */
    fun saveUserRating(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.saveUserRating(hashMap)
                saveRatingResponse.value = response
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    var couponInstallLinkResponse: MutableLiveData<Response<ApiResponse>> =
        MutableLiveData()

    /**
     * The install-link result goes to couponInstallLinkResponse, which is separate from
     * userSpecificCouponResponse even though both hold a Response wrapping ApiResponse.
     */
    fun getUserSpecificCouponInstallLink(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getUserSpecificCouponInstallLink(hashMap)
                couponInstallLinkResponse.value = response
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The value is a Response wrapping an ArrayList of StreakDate, set by getStreakDataForDates.
     */
    val streakDataForDatesResponse: MutableLiveData<Response<ArrayList<StreakDate>>> =
        MutableLiveData()

    /**
     * Like most fetches in this class, this one catches and logs exceptions. Callers see nothing in
     * streakDataForDatesResponse if the call throws.
     */
    fun getStreakDataForDates(data: java.util.HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getStreakDataForDates(data)
                streakDataForDatesResponse.value = response
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The value is a Response wrapping a read-only List of Course, filled by
     * getCategoriesCoursesList.
     */
    val categoriesCoursesListResponse: MutableLiveData<Response<List<Course>>> =
        MutableLiveData()

    /**
     * As in the other fetches, each call launches an independent request, and the last one to
     * finish decides what categoriesCoursesListResponse holds.
     */
    fun getCategoriesCoursesList(data: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response = mainRepository.getCategoriesCoursesList(data)
                categoriesCoursesListResponse.value = response
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

}
