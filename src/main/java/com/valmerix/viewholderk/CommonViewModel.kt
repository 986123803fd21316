/*
 * Each public call creates a request object, passes it this view model, and runs it in a
 * coroutine. The request posts its reply to one of the MutableLiveData fields, and the screen
 * observes those fields through the getters at the end. Some calls take a map that the screen has
 * built. The suspend ones build their own map through params and may use profileUserId, which
 * getOtherUserDataRes sets. For that reason, getOtherUserDataRes has to run before
 * getOtherUserInfoRes and getTeacherCourseCountFn.
 */
package com.valmerix.viewholderk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.ChatHistory
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.HomeFeedData
import com.valmerix.model.CommonCountNew
import com.valmerix.model.CourseCreatedTeacher
import com.valmerix.model.OtherUserInfoNew
import com.valmerix.model.OtherUsersTopResults
import com.valmerix.model.TeacherUploadedContent
import com.valmerix.remote.repository.MainRepository
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The profile screens' view model (NewCompProfileActivity, BaseFragActivity): each request wrapper
 * of this package (BlockUserRequest, CommonCountsRequest, ...) runs a repository call and posts
 * the reply to its live data, which the screen observes.
 */
class CommonViewModel(val repository: MainRepository) : ViewModel() {
    /**
     * Each field holds the latest reply of one request kind, or null. Several getters below expose
     * the same field under another name.
     */
    val blockUserLiveData = MutableLiveData<Response<ApiResponse>?>()
    val unblockUserLiveData = MutableLiveData<Response<ChatHistory>?>()
    val categoriesCoursesLiveData = MutableLiveData<Response<List<Course>>?>()
    val commonCountsLiveData = MutableLiveData<Response<CommonCountNew>?>()
    val courseCreatedByTeacherLiveData = MutableLiveData<Response<CourseCreatedTeacher>?>()
    val followUnFollowLiveData = MutableLiveData<Response<String>?>()
    val otherUserInfoLiveData = MutableLiveData<Response<OtherUserInfoNew>?>()
    val otherUsersTopResultsLiveData = MutableLiveData<Response<OtherUsersTopResults>?>()
    val uploadedContentLiveData = MutableLiveData<Response<TeacherUploadedContent>?>()
    val userTimelineLiveData = MutableLiveData<Response<HomeFeedData>?>()

    /** The profile being shown, as getOtherUserDataRes got it. */
    var profileUserId: String = ""

    /** token and apiKey of the signed-in user, plus the given values. */
    fun unblockUser(params: HashMap<String, String>) = run { UnblockUserRequest(this, params).execute() }
    /**
     * These go through run and return Unit, so callers get no Job to cancel.
     */
    fun getCategoryCourses(params: HashMap<String, String>) = run { CategoriesCoursesRequest(this, params).execute() }
    fun getCreatedCourses(params: HashMap<String, String>) = run { CourseCreatedByTeacherRequest(this, params).execute() }
    fun getUserTimeline(params: HashMap<String, String>) = run { UserTimelineRequest(this, params).execute() }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared, and
     * a reply that arrives after that is never posted.
     */
    private fun run(request: suspend () -> Unit) {
        viewModelScope.launch { request() }
    }
    /**
     * Builds a fresh map for each request. The token comes from the user cache and is empty when
     * no application context is set. The given pairs are applied last, so they can override apiKey
     * or token. For example, params("UserId" to "42") yields apiKey, token and UserId=42.
     */
    private fun params(vararg pairs: Pair<String, String>): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["apiKey"] = "YOUR_API_KEY"
        map["token"] = CommonUtil.appContext?.let { UserCacheManager.getInstance(it).getToken() } ?: ""
        pairs.forEach { (key, value) -> map[key] = value }
        return map
    }

    // Requests with the parameters the screen built.
    fun blockUser(map: HashMap<String, String>) = viewModelScope.launch { BlockUserRequest(this@CommonViewModel, map).execute() }
    /**
     * Unlike the run-based calls, these return the launched Job.
     */
    fun followUnFollow(map: HashMap<String, String>) = viewModelScope.launch { FollowUnFollowRequest(this@CommonViewModel, map).execute() }
    fun getCommonCountsNew(map: HashMap<String, String>) = viewModelScope.launch { CommonCountsRequest(this@CommonViewModel, map).execute() }
    fun getTeacherUploadedData(map: HashMap<String, String>) = viewModelScope.launch { UploadedContentRequest(this@CommonViewModel, map).execute() }
    fun getUserInfo(map: HashMap<String, String>) = viewModelScope.launch { OtherUserInfoRequest(this@CommonViewModel, map).execute() }

    // Requests for the profile being shown.
    suspend fun getOtherUserDataRes(userId: String) {
        // The id is stored before the request runs, so later profile calls use it even if this
        // request fails.
        profileUserId = userId
        CommonCountsRequest(this, params("UserId" to userId)).execute()
    }

    /**
     * profileUserId stays empty until getOtherUserDataRes has run.
     */
    suspend fun getOtherUserInfoRes() = OtherUserInfoRequest(this, params("userid" to profileUserId)).execute()

    /**
     * The Int is sent as text, so catId 7 becomes "7".
     */
    suspend fun getCourseRecommendationRes(catId: Int) = CategoriesCoursesRequest(this, params("catId" to catId.toString())).execute()

    suspend fun getTeacherCourseCountFn() = CourseCreatedByTeacherRequest(this, params("userId" to profileUserId)).execute()

    suspend fun getCourseCreatedByTeacherFn(userId: String) = UploadedContentRequest(this, params("userId" to userId)).execute()

    /**
     * The key is spelled UserId here and userId in other calls. Each request sends exactly the
     * spelling written at that call.
     */
    suspend fun getOtherUserTopCourseFn(userId: String) = CategoriesCoursesRequest(this, params("UserId" to userId)).execute()

    suspend fun getOtherUserTopResultFn(userId: String) = OtherUsersTopResultsRequest(this, params("UserId" to userId)).execute()

    // The replies, under the names the profile screen observes them by.
    fun getBlockUserLiveData(): LiveData<Response<ApiResponse>?> = blockUserLiveData
    /**
     * Each getter returns the same object as its field, typed as read-only LiveData so the screen
     * cannot post to it.
     */
    fun getUnblockUserLiveData(): LiveData<Response<ChatHistory>?> = unblockUserLiveData
    fun getUserRankLiveData(): LiveData<Response<CommonCountNew>?> = commonCountsLiveData
    fun getTopScoringLiveData(): LiveData<Response<OtherUsersTopResults>?> = otherUsersTopResultsLiveData
    fun getOtherUserInfoLiveData(): LiveData<Response<OtherUserInfoNew>?> = otherUserInfoLiveData
    fun getSmartAnalysisFollowLiveData(): LiveData<Response<String>?> = followUnFollowLiveData
    fun getFetchColabTimelineData(): LiveData<Response<HomeFeedData>?> = userTimelineLiveData
    fun getFetchTeacherEnrolledCourseLiveData(): LiveData<Response<List<Course>>?> = categoriesCoursesLiveData
    fun getTeacherCourseCountLiveData(): LiveData<Response<CourseCreatedTeacher>?> = courseCreatedByTeacherLiveData
    fun getTeacherUploadedLiveData(): LiveData<Response<TeacherUploadedContent>?> = uploadedContentLiveData
}
