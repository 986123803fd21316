package com.valmerix.viewholderk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmerix.base.BaseViewModel
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The view model of another learner's or teacher's profile: counts, info, courses, uploads, top
 * results, follow and block. Each request runs in viewModelScope (one of the Request classes of
 * this package) and posts the reply to its live data.
 */
class CommonViewModel(val repository: MainRepository) : BaseViewModel() {

    val blockUserLiveData = MutableLiveData<Response<*>?>()
    val categoriesCoursesLiveData = MutableLiveData<Response<*>?>()
    val commonCountsLiveData = MutableLiveData<Response<*>?>()
    val courseCreatedByTeacherLiveData = MutableLiveData<Response<*>?>()
    val followUnFollowLiveData = MutableLiveData<Response<*>?>()
    val otherUserInfoLiveData = MutableLiveData<Response<*>?>()
    val otherUsersTopResultsLiveData = MutableLiveData<Response<*>?>()
    val unblockUserLiveData = MutableLiveData<Response<*>?>()
    val uploadedContentLiveData = MutableLiveData<Response<*>?>()
    val userTimelineLiveData = MutableLiveData<Response<*>?>()

    /** The profile the screen shows; the requests that take no user id ask about this one. */
    var profileUserId: String = ""

    // Requests whose parameters the screen builds.
    fun blockUser(params: HashMap<String, String>) = run { BlockUserRequest(this, params).execute() }
    fun unblockUser(params: HashMap<String, String>) = run { UnblockUserRequest(this, params).execute() }
    fun followUnFollow(params: HashMap<String, String>) = run { FollowUnFollowRequest(this, params).execute() }
    fun getCommonCountsNew(params: HashMap<String, String>) = run { CommonCountsRequest(this, params).execute() }
    fun getUserInfo(params: HashMap<String, String>) = run { OtherUserInfoRequest(this, params).execute() }
    fun getTeacherUploadedData(params: HashMap<String, String>) = run { UploadedContentRequest(this, params).execute() }
    fun getCategoryCourses(params: HashMap<String, String>) = run { CategoriesCoursesRequest(this, params).execute() }
    fun getCreatedCourses(params: HashMap<String, String>) = run { CourseCreatedByTeacherRequest(this, params).execute() }
    fun getUserTimeline(params: HashMap<String, String>) = run { UserTimelineRequest(this, params).execute() }

    // Requests about the profile's user, with the signed-in user's token.
    fun getOtherUserDataRes(userId: String) {
        profileUserId = userId
        getCommonCountsNew(params("UserId" to userId))
    }

    fun getOtherUserInfoRes() = getUserInfo(params("userid" to profileUserId))

    fun getCourseRecommendationRes(categoryId: Int) = getCategoryCourses(params("CategoryIds" to categoryId.toString()))

    fun getTeacherCourseCountFn() = getCreatedCourses(params("UserId" to profileUserId))

    fun getCourseCreatedByTeacherFn(userId: String) = getCreatedCourses(params("UserId" to userId))

    fun getOtherUserTopCourseFn(userId: String) = getTeacherUploadedData(params("userId" to userId))

    fun getOtherUserTopResultFn(userId: String) = run { OtherUsersTopResultsRequest(this, params("UserId" to userId)).execute() }

    // The live data under the names the profile screen observes.
    fun getUserRankLiveData() = commonCountsLiveData
    @JvmName("otherUserInfoData") fun getOtherUserInfoLiveData() = otherUserInfoLiveData
    fun getTopScoringLiveData() = otherUsersTopResultsLiveData
    @JvmName("blockUserData") fun getBlockUserLiveData() = blockUserLiveData
    @JvmName("unblockUserData") fun getUnblockUserLiveData() = unblockUserLiveData
    fun getSmartAnalysisFollowLiveData() = followUnFollowLiveData
    fun getFetchColabTimelineData() = userTimelineLiveData
    fun getFetchTeacherEnrolledCourseLiveData() = categoriesCoursesLiveData
    fun getTeacherCourseCountLiveData() = courseCreatedByTeacherLiveData
    fun getTeacherUploadedLiveData() = uploadedContentLiveData

    private fun run(request: suspend () -> Unit) {
        viewModelScope.launch { request() }
    }

    private fun params(vararg pairs: Pair<String, String>): HashMap<String, String> {
        val builder = CommonParams.Builder()
            .putParam(UserCacheManager.current()?.getToken() ?: "", "token")
            .putParam("YOUR_API_KEY", "apiKey")
        for ((key, value) in pairs) builder.putParam(value, key)
        return CommonParams(builder).map
    }
}
