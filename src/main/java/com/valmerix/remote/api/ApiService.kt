/*
 * Declares the backend's calls as Retrofit methods. Each posts to its path, nearly all as a
 * url-encoded form whose fields are the given map, and the reply body is converted into the
 * declared model. Three delivery styles appear: a Call runs once through execute or enqueue; an
 * Observable sends a fresh request on each subscription and reports HTTP errors through onError; a
 * suspend function returns the Response for any status and throws on network or conversion
 * failure. Some paths are declared twice, with a different model or style, and both declarations
 * reach the same endpoint.
 */
package com.valmerix.remote.api

import com.google.gson.JsonObject
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.contentLearn.model.ContentExtraDetails
import com.valmerix.datamodels.AnalyticCount
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.AppVersionInfo
import com.valmerix.datamodels.AskAiResponse
import com.valmerix.datamodels.AttemptedQuestionsResponse
import com.valmerix.datamodels.BundleDetails
import com.valmerix.datamodels.BundleResponse
import com.valmerix.datamodels.BundleResponse2
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.CategoryGroup
import com.valmerix.datamodels.CategoryListResponse
import com.valmerix.datamodels.CategoryListResponse2
import com.valmerix.datamodels.CategoryModel
import com.valmerix.datamodels.CategoryOrCourseItem
import com.valmerix.datamodels.Chapter
import com.valmerix.datamodels.ChatContact
import com.valmerix.datamodels.ChatList
import com.valmerix.datamodels.ChatHistory
import com.valmerix.datamodels.ClassDetails
import com.valmerix.datamodels.ClassGroupUsers
import com.valmerix.datamodels.ComparisonCounts
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.ContentItem
import com.valmerix.datamodels.ConversionResponse
import com.valmerix.datamodels.CountryItem
import com.valmerix.datamodels.CouponItem
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDataResponse
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.CourseGroup
import com.valmerix.datamodels.CourseListResponse
import com.valmerix.datamodels.CourseSchedule
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.CreateClassResponse
import com.valmerix.datamodels.CurrencyInfo
import com.valmerix.datamodels.DailyStreakData
import com.valmerix.datamodels.DeviceCheckResponse
import com.valmerix.datamodels.DiscussionResponse
import com.valmerix.datamodels.DynamicStats
import com.valmerix.datamodels.Educator
import com.valmerix.datamodels.FaqItem
import com.valmerix.datamodels.FollowerUser
import com.valmerix.datamodels.ForumHistoryResponse
import com.valmerix.datamodels.ForumPost
import com.valmerix.datamodels.HomeFeedData
import com.valmerix.datamodels.InCorrectQuestionCountModel
import com.valmerix.datamodels.IncorrectQuesResponse
import com.valmerix.datamodels.InviteLinkResponse
import com.valmerix.datamodels.LeaderboardEntry
import com.valmerix.datamodels.LevelDetails
import com.valmerix.datamodels.NotificationItem
import com.valmerix.datamodels.OneTimeAttemptResponse
import com.valmerix.datamodels.OtherProfileBasicCounts
import com.valmerix.datamodels.PaymentConfig
import com.valmerix.datamodels.PaymentData2
import com.valmerix.datamodels.PaymentLinkResponse
import com.valmerix.datamodels.PaymentResponse
import com.valmerix.datamodels.PaymentStatus
import com.valmerix.datamodels.PaytmOrderResponse
import com.valmerix.datamodels.PayuBizResponse
import com.valmerix.datamodels.PhonePeStatus
import com.valmerix.datamodels.PracticeChaptersResponse
import com.valmerix.datamodels.PracticeStats
import com.valmerix.datamodels.PracticeStats2
import com.valmerix.datamodels.ProfilePicture
import com.valmerix.datamodels.QuestionSearchResult
import com.valmerix.datamodels.QuizItem
import com.valmerix.datamodels.QuizItem2
import com.valmerix.datamodels.RankListResponse
import com.valmerix.datamodels.RecommendationsResponse
import com.valmerix.datamodels.SavedItemModel
import com.valmerix.datamodels.ScheduleCallResponse
import com.valmerix.datamodels.ScheduleCallResponse2
import com.valmerix.datamodels.StartQuiz
import com.valmerix.datamodels.StartedBlockData
import com.valmerix.datamodels.StreakDate
import com.valmerix.datamodels.StreakStats
import com.valmerix.datamodels.StudyHistoryItem
import com.valmerix.datamodels.StudyPackage
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.TestCountResponse
import com.valmerix.datamodels.TestItem
import com.valmerix.datamodels.TimelineItem
import com.valmerix.datamodels.TopScorersResponse
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.datamodels.UnAttemptedTestModel
import com.valmerix.datamodels.UserProfile
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.datamodels.WeakTopicAndTest
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.datamodels.payment.PaymentData
import com.valmerix.datamodels.userInfo.UserInfo
import com.valmerix.model.CommonCountNew
import com.valmerix.model.CourseCreatedTeacher
import com.valmerix.model.ExamSearchModel
import com.valmerix.model.LearnTabBannerDataModel
import com.valmerix.model.MyPurchaseBundle
import com.valmerix.model.MyPurchaseNew
import com.valmerix.model.OAuthTrucallerData
import com.valmerix.model.OtherUserInfoNew
import com.valmerix.model.OtherUsersTopResults
import com.valmerix.model.PasswordSetResponseModel
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import com.valmerix.model.ResponseSaveTimeSpent
import com.valmerix.model.TeacherUploadedContent
import com.valmerix.payment.datamodels.PartnerPackagesResponse
import com.valmerix.payment.datamodels.StripeIntentState
import com.valmerix.retrofit2.ClientDataClass
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.ui.activities.UserEnrolledCategoryList
import com.valmerix.util.OfflineNotificationObject
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The backend's web methods, one POST each, named as the app calls them and relative to the .asmx
 * base URL (RestClient.BASE_URL). Each sends the CommonParams map as its form fields. The Call and
 * Observable methods serve the screens through RestClient; the suspend ones serve MainRepository.
 */
interface ApiService {

    /**
     * Retrofit refuses a null value anywhere in the field map and fails the call before sending
     * it, even though the map type allows nulls.
     */
    @FormUrlEncoded
    @POST("acceptRequest")
    fun acceptRequest(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * A Call can be executed or enqueued only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("addAsAdmin")
    fun addAsAdmin(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * For any HTTP status the Call still reaches onResponse; a non-2xx reply leaves body() null
     * and fills errorBody().
     */
    @FormUrlEncoded
    @POST("addPassword")
    fun addPassword(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Each argument becomes its own part. Retrofit skips a null file or token part, while apiKey
     * must always be given.
     */
    @Multipart
    @POST("addProfileImage")
    fun addProfileImage(@Part file: MultipartBody.Part?, @Part apiKey: MultipartBody.Part, @Part token: MultipartBody.Part?): Call<ProfilePicture>

    /**
     * Generic ApiResponse reply, like most of the write calls in this interface.
     */
    @FormUrlEncoded
    @POST("addToSavedList")
    fun addToSavedList(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Coupon results come back as a PaymentConfig. A non-2xx status returns normally with a null
     * body, so check isSuccessful first.
     */
    @FormUrlEncoded
    @POST("applyCouponCode")
    suspend fun applyCouponCode(@FieldMap map: Map<String, String?>): Response<PaymentConfig>

    /**
     * execute() blocks the calling thread until the ApiResponse arrives.
     */
    @FormUrlEncoded
    @POST("applyForCourseCreation")
    fun applyForCourseCreation(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * cancel() stops an in-flight request, and the enqueued callback then gets onFailure.
     */
    @FormUrlEncoded
    @POST("applyReferral")
    fun applyReferral(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * The reply is read as a ChatHistory, not the generic ApiResponse.
     */
    @FormUrlEncoded
    @POST("blockUser")
    fun blockUser(@FieldMap map: Map<String, String?>): Call<ChatHistory>

    /**
     * The reply uses CourseDictionary, the model that getEnrolledCourses and getCourseEnrolled
     * also return.
     */
    @FormUrlEncoded
    @POST("changeAddRemoveCategory")
    fun changeAddRemoveCategory(@FieldMap map: Map<String, String?>): Call<CourseDictionary>

    /**
     * The map's entries are sent url-encoded in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("changePassword")
    fun changePassword(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("chatRequest")
    fun chatRequest(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * A body that does not fit AppVersionInfo fails the call with a conversion error in onFailure.
     */
    @FormUrlEncoded
    @POST("checkAppUpdates")
    fun checkAppUpdates(@FieldMap map: Map<String, String?>): Call<AppVersionInfo>

    /**
     * The reply is parsed into DeviceCheckResponse.
     */
    @FormUrlEncoded
    @POST("checkDeviceUseAllowed")
    fun checkDeviceUseAllowed(@FieldMap map: Map<String, String?>): Call<DeviceCheckResponse>

    /**
     * The reply is parsed into OneTimeAttemptResponse.
     */
    @FormUrlEncoded
    @POST("checkForOneTimeAttempt")
    fun checkForOneTimeAttempt(@FieldMap map: Map<String, String?>): Call<OneTimeAttemptResponse>

    /**
     * Suspend: cancelling the calling coroutine cancels the HTTP request. The reply is the shared
     * CommonResponse wrapper.
     */
    @FormUrlEncoded
    @POST("completeStripePayment")
    suspend fun completeStripePayment(@FieldMap map: Map<String, String?>): Response<CommonResponse>

    @FormUrlEncoded
    @POST("contactSupport")
    fun contactSupport(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * The reply is parsed into CreateClassResponse.
     */
    @FormUrlEncoded
    @POST("createClassGroup")
    fun createClassGroup(@FieldMap map: Map<String, String?>): Call<CreateClassResponse>

    /**
     * The reply is parsed into PaymentLinkResponse.
     */
    @FormUrlEncoded
    @POST("createDirectPaymentLink")
    fun createDirectPaymentLink(@FieldMap map: Map<String, String?>): Call<PaymentLinkResponse>

    /**
     * Same path as createWebUrlResponse, read here as the generic ApiResponse.
     */
    @FormUrlEncoded
    @POST("createWebUrl")
    fun createWebUrl(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("deleteChat")
    fun deleteChat(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("deleteClassGroup")
    fun deleteClassGroup(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("deleteForumPost")
    fun deleteForumPost(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("discussContent")
    fun discussContent(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("discussQuestion")
    fun discussQuestion(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("editForumDetails")
    fun editForumDetails(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("enrollCategoryCourses")
    fun enrollCategoryCourses(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("enrollMultipleCourses")
    fun enrollMultipleCourses(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * The reply is parsed into OAuthTrucallerData.
     */
    @FormUrlEncoded
    @POST("fetchAccessToken")
    fun fetchAccessToken(@FieldMap map: Map<String, String?>): Call<OAuthTrucallerData>

    /**
     * The body is converted to a plain String, so its exact form depends on the configured
     * converter.
     */
    @FormUrlEncoded
    @POST("followUnFollow")
    fun followUnFollow(@FieldMap map: Map<String, String?>): Call<String>

    /**
     * AskAiResponse reply, the same model that getSolutionAI returns.
     */
    @FormUrlEncoded
    @POST("forumPostAi")
    fun forumPostAi(@FieldMap map: Map<String, String?>): Call<AskAiResponse>

    /**
     * Observable: nothing is sent until subscribed, and HTTP errors arrive as HttpException in
     * onError.
     */
    @FormUrlEncoded
    @POST("generateCode")
    fun generateCode(@FieldMap map: Map<String, String?>): Observable<ApiResponse>

    /**
     * Disposing the subscription cancels the request.
     */
    @FormUrlEncoded
    @POST("generateOTPForLogin")
    fun generateOTPForLogin(@FieldMap map: Map<String, String?>): Observable<ApiResponse>

    /**
     * A JSON array read into ArrayList<CategoryModel>, the type that getChatGroupList also
     * returns.
     */
    @FormUrlEncoded
    @POST("getAllCategoriesHierarchy")
    fun getAllCategoriesHierarchy(@FieldMap map: Map<String, String?>): Call<ArrayList<CategoryModel>>

    /**
     * CourseDetailsObject reply, shared with getCourseDetailsLogout.
     */
    @FormUrlEncoded
    @POST("getAllCourseDetails")
    fun getAllCourseDetails(@FieldMap map: Map<String, String?>): Call<CourseDetailsObject>

    /**
     * InCorrectQuestionCountModel reply, the model that the suspend getCourseIncorrectQuestions
     * also uses.
     */
    @FormUrlEncoded
    @POST("getAllIncorrectCountQuestions")
    fun getAllIncorrectCountQuestions(@FieldMap map: Map<String, String?>): Call<InCorrectQuestionCountModel>

    /**
     * IncorrectQuesResponse reply; the marked-for-review, dynamic and practice question calls
     * share this model.
     */
    @FormUrlEncoded
    @POST("getAllIncorrectQuestions")
    fun getAllIncorrectQuestions(@FieldMap map: Map<String, String?>): Call<IncorrectQuesResponse>

    /**
     * Same IncorrectQuesResponse model as getAllIncorrectQuestions.
     */
    @FormUrlEncoded
    @POST("getAllMarkedForReviewQuestions")
    fun getAllMarkedForReviewQuestions(@FieldMap map: Map<String, String?>): Call<IncorrectQuesResponse>

    /**
     * The reply is parsed into RankListResponse.
     */
    @FormUrlEncoded
    @POST("getAllTestRanksList")
    fun getAllTestRanksList(@FieldMap map: Map<String, String?>): Call<RankListResponse>

    /**
     * A JSON array read into ArrayList<UserInfo>.
     */
    @FormUrlEncoded
    @POST("getAnalysis")
    fun getAnalysis(@FieldMap map: Map<String, String?>): Call<ArrayList<UserInfo>>

    /** The learner's profile analysis (her figures, longest streak, exams and attempted tests), for My Profile's Analysis page. */
    @FormUrlEncoded
    @POST("getUserProfileAnalysisV2")
    fun getUserProfileAnalysisV2(@FieldMap map: Map<String, String?>): Call<com.valmerix.model.UserProfileAnalysisV2Response>

    /**
     * The body is typed Any, so it is not bound to a model class and the caller must inspect its
     * runtime type.
     */
    @FormUrlEncoded
    @POST("getAnalysisP")
    suspend fun getAnalysisP(@FieldMap map: Map<String, String?>): Response<Any>

    /**
     * Suspend with a ResponseNewAnalysis body.
     */
    @FormUrlEncoded
    @POST("getAnalysisPNew")
    suspend fun getAnalysisPNew(@FieldMap map: Map<String, String?>): Response<ResponseNewAnalysis>

    /**
     * Each subscription sends its own request; the reply is the CommonResponse wrapper.
     */
    @FormUrlEncoded
    @POST("getAttemptedTest")
    fun getAttemptedTest(@FieldMap map: Map<String, String?>): Observable<CommonResponse>

    /**
     * CommonResponse reply over an Observable, like getAttemptedTest.
     */
    @FormUrlEncoded
    @POST("getAttemptedTestFilters")
    fun getAttemptedTestFilters(@FieldMap map: Map<String, String?>): Observable<CommonResponse>

    /**
     * AttemptedQuestionsResponse reply over an Observable.
     */
    @FormUrlEncoded
    @POST("getAttemptedTestFiltersQuestions")
    fun getAttemptedTestFiltersQuestions(@FieldMap map: Map<String, String?>): Observable<AttemptedQuestionsResponse>

    /**
     * ArrayList<Test> reply, the type that getMarkedForReviewTestList and
     * getTestFromEnrolledCourses also return.
     */
    @FormUrlEncoded
    @POST("getAttemptedTests")
    fun getAttemptedTests(@FieldMap map: Map<String, String?>): Call<ArrayList<Test>>

    /**
     * A JSON array read into ArrayList<CouponItem>.
     */
    @FormUrlEncoded
    @POST("getAvailableCoupons")
    fun getAvailableCoupons(@FieldMap map: Map<String, String?>): Call<ArrayList<CouponItem>>

    /**
     * Suspend with a LearnTabBannerDataModel body.
     */
    @FormUrlEncoded
    @POST("getBannerList")
    suspend fun getBannerList(@FieldMap map: Map<String, String?>): Response<LearnTabBannerDataModel>

    /**
     * Suspend; even an error status returns a Response rather than throwing.
     */
    @FormUrlEncoded
    @POST("getBlockUser")
    suspend fun getBlockUser(@FieldMap map: Map<String, String?>): Response<ApiResponse>

    /**
     * SubscriptionPaymentData reply, the model that getFaqsForBundleId and the subscription detail
     * calls also return.
     */
    @FormUrlEncoded
    @POST("getBundleFAQForUser")
    suspend fun getBundleFAQForUser(@FieldMap map: Map<String, String?>): Response<SubscriptionPaymentData>

    /**
     * Suspend with a BundleResponse2 body; the two Observable buy-together calls read the same
     * model.
     */
    @FormUrlEncoded
    @POST("getBundlesBoughtTogether")
    suspend fun getBundlesBoughtTogether(@FieldMap map: Map<String, String?>): Response<BundleResponse2>

    /**
     * Observable twin in model of getBundlesBoughtTogether and getDataBuyTogethrContent.
     */
    @FormUrlEncoded
    @POST("getBuyTogethrContent")
    fun getBuyTogethrContent(@FieldMap map: Map<String, String?>): Observable<BundleResponse2>

    /**
     * Suspend with a CourseListResponse body.
     */
    @FormUrlEncoded
    @POST("getCatCoursesForUser")
    suspend fun getCatCoursesForUser(@FieldMap map: Map<String, String?>): Response<CourseListResponse>

    /**
     * Typed as List<Course>, unlike the ArrayList replies elsewhere.
     */
    @FormUrlEncoded
    @POST("getCategoriesCoursesList")
    suspend fun getCategoriesCoursesList(@FieldMap map: Map<String, String?>): Response<List<Course>>

    /**
     * CourseGroup over an Observable; getCategoriesCoursesList_PaginationCall posts to the same
     * path but reads another model.
     */
    @FormUrlEncoded
    @POST("getCategoriesCoursesList_Pagination")
    fun getCategoriesCoursesList_Pagination(@FieldMap map: Map<String, String?>): Observable<CourseGroup>

    /**
     * Suspend with a CommonResponse body.
     */
    @FormUrlEncoded
    @POST("getCertificateDownloadLink")
    suspend fun getCertificateDownloadLink(@FieldMap map: Map<String, String?>): Response<CommonResponse>

    /**
     * The array's elements are typed Any, so each must be checked before use.
     */
    @FormUrlEncoded
    @POST("getChapterPercentage")
    fun getChapterPercentage(@FieldMap map: Map<String, String?>): Observable<ArrayList<Any>>

    /**
     * Same ArrayList<CategoryModel> type as getAllCategoriesHierarchy.
     */
    @FormUrlEncoded
    @POST("getChatGroupList")
    fun getChatGroupList(@FieldMap map: Map<String, String?>): Call<ArrayList<CategoryModel>>

    /**
     * ChatHistory reply, the model blockUser also returns.
     */
    @FormUrlEncoded
    @POST("getChatHistory")
    fun getChatHistory(@FieldMap map: Map<String, String?>): Call<ChatHistory>

    /**
     * A JSON array read into ArrayList<ChatContact>.
     */
    @FormUrlEncoded
    @POST("getChatPeopleList")
    fun getChatPeopleList(@FieldMap map: Map<String, String?>): Call<ArrayList<ChatContact>>

    /**
     * A JSON array read into ArrayList<QuizItem2>.
     */
    @FormUrlEncoded
    @POST("getClassCommonTest")
    fun getClassCommonTest(@FieldMap map: Map<String, String?>): Call<ArrayList<QuizItem2>>

    /**
     * The reply is parsed into ClassDetails.
     */
    @FormUrlEncoded
    @POST("getClassDetail")
    fun getClassDetail(@FieldMap map: Map<String, String?>): Call<ClassDetails>

    /**
     * A JSON array read into ArrayList<ContentItem>.
     */
    @FormUrlEncoded
    @POST("getClassGroupChatHistory")
    fun getClassGroupChatHistory(@FieldMap map: Map<String, String?>): Call<ArrayList<ContentItem>>

    /** The class group an invite link's token names, as the join sheet shows it (ClassInfoResolver). */
    @FormUrlEncoded
    @POST("getClassInfoByToken")
    fun getClassInfoByToken(@FieldMap map: Map<String, String?>): Call<com.valmerix.datamodels.BundleInfo>

    /**
     * The reply is parsed into InviteLinkResponse.
     */
    @FormUrlEncoded
    @POST("getClassGroupInvitationLink")
    fun getClassGroupInvitationLink(@FieldMap map: Map<String, String?>): Call<InviteLinkResponse>

    /** The learner's class groups, as the discuss feed's groups row lists them. */
    @FormUrlEncoded
    @POST("getClassGroupList")
    fun getClassGroupList(@FieldMap map: Map<String, String?>): Call<ArrayList<com.valmerix.datamodels.CourseItemModel>>

    /**
     * The reply is parsed into ClassGroupUsers.
     */
    @FormUrlEncoded
    @POST("getClassGroupUsers")
    fun getClassGroupUsers(@FieldMap map: Map<String, String?>): Call<ClassGroupUsers>

    /**
     * ArrayList<ForumPost> reply, like the other forum list calls.
     */
    @FormUrlEncoded
    @POST("getClassQuestionsAnswered")
    fun getClassQuestionsAnswered(@FieldMap map: Map<String, String?>): Call<ArrayList<ForumPost>>

    /**
     * Same ArrayList<ForumPost> model as getClassQuestionsAnswered.
     */
    @FormUrlEncoded
    @POST("getClassQuestionsAsked")
    fun getClassQuestionsAsked(@FieldMap map: Map<String, String?>): Call<ArrayList<ForumPost>>

    /**
     * ArrayList<Content> reply, the model shared by the content list calls.
     */
    @FormUrlEncoded
    @POST("getClassRecentlyViewedContent")
    fun getClassRecentlyViewedContent(@FieldMap map: Map<String, String?>): Call<ArrayList<Content>>

    /**
     * A JSON array read into ArrayList of LeaderboardEntry2.
     */
    @FormUrlEncoded
    @POST("getClassTestList")
    fun getClassTestList(@FieldMap map: Map<String, String?>): Call<ArrayList<com.valmerix.datamodels.LeaderboardEntry2>>

    /**
     * The reply is a JSON array of plain strings.
     */
    @FormUrlEncoded
    @POST("getCommonCategoriesOfInterest")
    fun getCommonCategoriesOfInterest(@FieldMap map: Map<String, String?>): Call<ArrayList<String>>

    /**
     * ComparisonCounts reply; getCommonCountsNew uses another path and model.
     */
    @FormUrlEncoded
    @POST("getCommonCounts")
    fun getCommonCounts(@FieldMap map: Map<String, String?>): Call<ComparisonCounts>

    /**
     * Suspend with a CommonCountNew body.
     */
    @FormUrlEncoded
    @POST("getCommonCountsNew")
    suspend fun getCommonCountsNew(@FieldMap map: Map<String, String?>): Response<CommonCountNew>

    /**
     * A JSON array read into ArrayList<TestItem>.
     */
    @FormUrlEncoded
    @POST("getCommonTests")
    fun getCommonTests(@FieldMap map: Map<String, String?>): Call<ArrayList<TestItem>>

    /**
     * ContentDetails body, shared with getContentPage and getContentPageOld.
     */
    @FormUrlEncoded
    @POST("getContentDetailDoc")
    suspend fun getContentDetailDoc(@FieldMap map: Map<String, String?>): Response<ContentDetails>

    /**
     * Suspend with a ContentExtraDetails body.
     */
    @FormUrlEncoded
    @POST("getContentExtraDetail")
    suspend fun getContentExtraDetail(@FieldMap map: Map<String, String?>): Response<ContentExtraDetails>

    /**
     * Same ContentDetails model as getContentDetailDoc.
     */
    @FormUrlEncoded
    @POST("getContentPage")
    suspend fun getContentPage(@FieldMap map: Map<String, String?>): Response<ContentDetails>

    /**
     * Same ContentDetails model as getContentPage, at a separate path.
     */
    @FormUrlEncoded
    @POST("getContentPageOld")
    suspend fun getContentPageOld(@FieldMap map: Map<String, String?>): Response<ContentDetails>

    /**
     * The reply is parsed into ConversionResponse.
     */
    @FormUrlEncoded
    @POST("getConvertionAmount")
    fun getConvertionAmount(@FieldMap map: Map<String, String?>): Call<ConversionResponse>

    /**
     * Each subscription sends its own request; the reply is the CommonResponse wrapper.
     */
    @FormUrlEncoded
    @POST("getCourseAllContent")
    fun getCourseAllContent(@FieldMap map: Map<String, String?>): Observable<CommonResponse>

    /**
     * CommonResponse reply over an Observable, like getCourseAllContent.
     */
    @FormUrlEncoded
    @POST("getCourseAllDoc")
    fun getCourseAllDoc(@FieldMap map: Map<String, String?>): Observable<CommonResponse>

    /**
     * Same pattern as getCourseAllDoc.
     */
    @FormUrlEncoded
    @POST("getCourseAllVideos")
    fun getCourseAllVideos(@FieldMap map: Map<String, String?>): Observable<CommonResponse>

    /**
     * Suspend with a CourseCreatedTeacher body.
     */
    @FormUrlEncoded
    @POST("getCourseCreatedByTeacher")
    suspend fun getCourseCreatedByTeacher(@FieldMap map: Map<String, String?>): Response<CourseCreatedTeacher>

    /**
     * Suspend with the generic ApiResponse body.
     */
    @FormUrlEncoded
    @POST("getCourseDeleting")
    suspend fun getCourseDeleting(@FieldMap map: Map<String, String?>): Response<ApiResponse>

    /**
     * CourseDetailsObject reply, the same model as getAllCourseDetails.
     */
    @FormUrlEncoded
    @POST("getCourseDetailsLogout")
    fun getCourseDetailsLogout(@FieldMap map: Map<String, String?>): Call<CourseDetailsObject>

    /**
     * Suspend with a CourseDictionary body.
     */
    @FormUrlEncoded
    @POST("getCourseEnrolled")
    suspend fun getCourseEnrolled(@FieldMap map: Map<String, String?>): Response<CourseDictionary>

    /**
     * ArrayList<CourseSchedule> body, the same type getCourseScheduling returns.
     */
    @FormUrlEncoded
    @POST("getCourseExtending")
    suspend fun getCourseExtending(@FieldMap map: Map<String, String?>): Response<ArrayList<CourseSchedule>>

    /**
     * Suspend with an InCorrectQuestionCountModel body.
     */
    @FormUrlEncoded
    @POST("getCourseIncorrectQuestions")
    suspend fun getCourseIncorrectQuestions(@FieldMap map: Map<String, String?>): Response<InCorrectQuestionCountModel>

    /**
     * Observable form; getCourseListOfAttemptedTestResponse posts to the same path as a suspend
     * call.
     */
    @FormUrlEncoded
    @POST("getCourseListOfAttemptedTest")
    fun getCourseListOfAttemptedTest(@FieldMap map: Map<String, String?>): Observable<ResponseCoursesListForStatsFilter>

    /** The same list for the analysis view model, which waits for it in a coroutine. */
    @FormUrlEncoded
    @POST("getCourseListOfAttemptedTest")
    suspend fun getCourseListOfAttemptedTestResponse(@FieldMap map: Map<String, String?>): Response<ResponseCoursesListForStatsFilter>

    /**
     * A JSON array read into ArrayList<Course>, delivered through an Observable.
     */
    @FormUrlEncoded
    @POST("getCourseListWithBundleId")
    fun getCourseListWithBundleId(@FieldMap map: Map<String, String?>): Observable<ArrayList<Course>>

    /**
     * ArrayList<ContentPageList> reply, the type that getUpNext and getUpNextContent also return.
     */
    @FormUrlEncoded
    @POST("getCourseNextPreviousContent")
    fun getCourseNextPreviousContent(@FieldMap map: Map<String, String?>): Call<ArrayList<ContentPageList>>

    /**
     * Suspend with an ArrayList<CourseSchedule> body.
     */
    @FormUrlEncoded
    @POST("getCourseScheduling")
    suspend fun getCourseScheduling(@FieldMap map: Map<String, String?>): Response<ArrayList<CourseSchedule>>

    /**
     * CourseStats reply, shared with getCourseStatsByCategory and getCourseStatsP.
     */
    @FormUrlEncoded
    @POST("getCourseStats")
    fun getCourseStats(@FieldMap map: Map<String, String?>): Call<CourseStats>

    /**
     * Suspend form of the CourseStats model.
     */
    @FormUrlEncoded
    @POST("getCourseStatsByCategory")
    suspend fun getCourseStatsByCategory(@FieldMap map: Map<String, String?>): Response<CourseStats>

    /**
     * Suspend form of the CourseStats model, at its own path.
     */
    @FormUrlEncoded
    @POST("getCourseStatsP")
    suspend fun getCourseStatsP(@FieldMap map: Map<String, String?>): Response<CourseStats>

    /**
     * A JSON array read into ArrayList<Course>.
     */
    @FormUrlEncoded
    @POST("getCoursesWithTests")
    fun getCoursesWithTests(@FieldMap map: Map<String, String?>): Call<ArrayList<Course>>

    /**
     * DailyStreakData body, the model getLastStreakData also returns.
     */
    @FormUrlEncoded
    @POST("getDailyStreakData")
    suspend fun getDailyStreakData(@FieldMap map: Map<String, String?>): Response<DailyStreakData>

    /**
     * BundleResponse2 over an Observable, like getBuyTogethrContent.
     */
    @FormUrlEncoded
    @POST("getDataBuyTogethrContent")
    fun getDataBuyTogethrContent(@FieldMap map: Map<String, String?>): Observable<BundleResponse2>

    /**
     * A JSON array read into ArrayList<Course>.
     */
    @FormUrlEncoded
    @POST("getDataTopClasses")
    fun getDataTopClasses(@FieldMap map: Map<String, String?>): Call<ArrayList<Course>>

    /**
     * A JSON array read into ArrayList<TimelineItem>.
     */
    @FormUrlEncoded
    @POST("getDifficultQuestions")
    fun getDifficultQuestions(@FieldMap map: Map<String, String?>): Call<ArrayList<TimelineItem>>

    /**
     * The reply is parsed into DiscussionResponse.
     */
    @FormUrlEncoded
    @POST("getDiscuss")
    fun getDiscuss(@FieldMap map: Map<String, String?>): Observable<DiscussionResponse>

    /**
     * A JSON array read into ArrayList<CategoryGroup>.
     */
    @FormUrlEncoded
    @POST("getDividedSubCategoriesList")
    fun getDividedSubCategoriesList(@FieldMap map: Map<String, String?>): Call<ArrayList<CategoryGroup>>

    /**
     * ArrayList<TimelineItem> reply, like getDifficultQuestions.
     */
    @FormUrlEncoded
    @POST("getDocAndVideoSavedContent")
    fun getDocAndVideoSavedContent(@FieldMap map: Map<String, String?>): Call<ArrayList<TimelineItem>>

    /** A dynamic test's questions: the chosen count of a course's (or chapter's) questions at a level. */
    @FormUrlEncoded
    @POST("getDynamicTestQuestions")
    fun getDynamicTestQuestions(@FieldMap map: Map<String, String?>): Call<IncorrectQuesResponse>

    /**
     * The reply is parsed into CourseDictionary.
     */
    @FormUrlEncoded
    @POST("getEnrolledCourses")
    fun getEnrolledCourses(@FieldMap map: Map<String, String?>): Call<CourseDictionary>

    /**
     * A JSON array read into ArrayList<ExamSearchModel>.
     */
    @FormUrlEncoded
    @POST("getExamSearch")
    fun getExamSearch(@FieldMap map: Map<String, String?>): Call<ArrayList<ExamSearchModel>>

    /**
     * The reply is parsed into CategoryListResponse2.
     */
    @FormUrlEncoded
    @POST("getExploreCourseSubcategoryCourseList_Pagination")
    fun getExploreCourseSubcategoryCourseList_Pagination(@FieldMap map: Map<String, String?>): Observable<CategoryListResponse2>

    /**
     * The reply is parsed into CategoryListResponse.
     */
    @FormUrlEncoded
    @POST("getExploreScreenCategories")
    fun getExploreScreenCategories(@FieldMap map: Map<String, String?>): Observable<CategoryListResponse>

    /**
     * ArrayList<FaqItem> reply, shared with getFaqData.
     */
    @FormUrlEncoded
    @POST("getFaqCategories")
    fun getFaqCategories(@FieldMap map: Map<String, String?>): Call<ArrayList<FaqItem>>

    /**
     * Same FaqItem list model as getFaqCategories.
     */
    @FormUrlEncoded
    @POST("getFaqData")
    fun getFaqData(@FieldMap map: Map<String, String?>): Call<ArrayList<FaqItem>>

    /**
     * Suspend; the reply is the same SubscriptionPaymentData model as getBundleFAQForUser.
     */
    @FormUrlEncoded
    @POST("getFaqsForBundleId")
    suspend fun getFaqsForBundleId(@FieldMap map: Map<String, String?>): Response<SubscriptionPaymentData>

    /**
     * ArrayList<FollowerUser> reply, like getFollowing.
     */
    @FormUrlEncoded
    @POST("getFollowers")
    fun getFollowers(@FieldMap map: Map<String, String?>): Call<ArrayList<FollowerUser>>

    /**
     * Same FollowerUser list model as getFollowers.
     */
    @FormUrlEncoded
    @POST("getFollowing")
    fun getFollowing(@FieldMap map: Map<String, String?>): Call<ArrayList<FollowerUser>>

    /**
     * The reply is parsed into ForumHistoryResponse.
     */
    @FormUrlEncoded
    @POST("getForumHistory")
    fun getForumHistory(@FieldMap map: Map<String, String?>): Call<ForumHistoryResponse>

    /**
     * The details come as a list, ArrayList<ForumPost>, not a single post.
     */
    @FormUrlEncoded
    @POST("getForumPostDetails")
    fun getForumPostDetails(@FieldMap map: Map<String, String?>): Call<ArrayList<ForumPost>>

    /**
     * A JSON array read into ArrayList<ForumPost>.
     */
    @FormUrlEncoded
    @POST("getForumReplies")
    fun getForumReplies(@FieldMap map: Map<String, String?>): Call<ArrayList<ForumPost>>

    /**
     * A JSON array read into ArrayList<CountryItem>, delivered through an Observable.
     */
    @FormUrlEncoded
    @POST("getInternationalCountries")
    fun getInternationalCountries(@FieldMap map: Map<String, String?>): Observable<ArrayList<CountryItem>>

    /**
     * Same DailyStreakData model as getDailyStreakData, over a Call.
     */
    @FormUrlEncoded
    @POST("getLastStreakData")
    fun getLastStreakData(@FieldMap map: Map<String, String?>): Call<DailyStreakData>

    /**
     * The reply is parsed into StreakStats.
     */
    @FormUrlEncoded
    @POST("getLearningStatsNew")
    fun getLearningStatsNew(@FieldMap map: Map<String, String?>): Observable<StreakStats>

    /**
     * ApiResponse reply over an Observable.
     */
    @FormUrlEncoded
    @POST("getLocationFromIp")
    fun getLocationFromIp(@FieldMap map: Map<String, String?>): Observable<ApiResponse>

    /**
     * The reply is parsed into IncorrectQuesResponse.
     */
    @FormUrlEncoded
    @POST("getMarkedForReviewQuestionPerQuiz")
    fun getMarkedForReviewQuestionPerQuiz(@FieldMap map: Map<String, String?>): Call<IncorrectQuesResponse>

    /**
     * A JSON array read into ArrayList<Test>.
     */
    @FormUrlEncoded
    @POST("getMarkedForReviewTestList")
    fun getMarkedForReviewTestList(@FieldMap map: Map<String, String?>): Call<ArrayList<Test>>

    /**
     * The reply is parsed into MyPurchaseBundle.
     */
    @FormUrlEncoded
    @POST("getMyPurchasesCourses")
    fun getMyPurchasesCourses(@FieldMap map: Map<String, String?>): Call<MyPurchaseBundle>

    /**
     * A JSON array read into ArrayList<NotificationItem>.
     */
    @FormUrlEncoded
    @POST("getNotifications")
    fun getNotifications(@FieldMap map: Map<String, String?>): Call<ArrayList<NotificationItem>>

    /**
     * The reply is parsed into OfflineNotificationObject.
     */
    @FormUrlEncoded
    @POST("getOfflineNotifications")
    fun getOfflineNotifications(@FieldMap map: Map<String, String?>): Call<OfflineNotificationObject>

    /**
     * RecommendationsResponse reply, shared with getRecommendations.
     */
    @FormUrlEncoded
    @POST("getOldRecommendations")
    fun getOldRecommendations(@FieldMap map: Map<String, String?>): Call<RecommendationsResponse>

    /**
     * OtherProfileBasicCounts reply, shared with getTeacherProfileBasicCounts.
     */
    @FormUrlEncoded
    @POST("getOtherProfileBasicCounts")
    fun getOtherProfileBasicCounts(@FieldMap map: Map<String, String?>): Call<OtherProfileBasicCounts>

    /**
     * Suspend with an OtherUserInfoNew body.
     */
    @FormUrlEncoded
    @POST("getOtherUserInfo")
    suspend fun getOtherUserInfo(@FieldMap map: Map<String, String?>): Response<OtherUserInfoNew>

    /**
     * The reply is parsed into BundleDetails.
     */
    @FormUrlEncoded
    @POST("getPackageDetails")
    fun getPackageDetails(@FieldMap map: Map<String, String?>): Call<BundleDetails>

    /**
     * Suspend with a PartnerPackagesResponse body.
     */
    @FormUrlEncoded
    @POST("getPackageForPartner")
    suspend fun getPackageForPartner(@FieldMap map: Map<String, String?>): Response<PartnerPackagesResponse>

    /**
     * Suspend with a StripeIntentState body.
     */
    @FormUrlEncoded
    @POST("getPaymentIntentStripe")
    suspend fun getPaymentIntentStripe(@FieldMap map: Map<String, String?>): Response<StripeIntentState>

    /**
     * The body type is the PaymentData2 in datamodels.payment, not the imported
     * datamodels.PaymentData2 that the PayPal and Razorpay calls return.
     */
    @FormUrlEncoded
    @POST("getPayUBizData")
    suspend fun getPayUBizData(@FieldMap map: Map<String, String?>): Response<com.valmerix.datamodels.payment.PaymentData2>

    /**
     * Suspend with the PaymentData body that paySubscriptionWithPayUBiz also returns.
     */
    @FormUrlEncoded
    @POST("getPayUBizTransactionData")
    suspend fun getPayUBizTransactionData(@FieldMap map: Map<String, String?>): Response<PaymentData>

    /**
     * Observable of the imported datamodels PaymentData2.
     */
    @FormUrlEncoded
    @POST("getPayUBizTransactionID")
    fun getPayUBizTransactionID(@FieldMap map: Map<String, String?>): Observable<PaymentData2>

    /**
     * The reply is parsed into PracticeChaptersResponse.
     */
    @FormUrlEncoded
    @POST("getPracticeChaptersWithCourseId")
    fun getPracticeChaptersWithCourseId(@FieldMap map: Map<String, String?>): Call<PracticeChaptersResponse>

    /** A chapter's practice questions. */
    @FormUrlEncoded
    @POST("getPracticeQuestionsWithChapterId")
    fun getPracticeQuestionsWithChapterId(@FieldMap map: Map<String, String?>): Call<IncorrectQuesResponse>

    /** The practice questions of a test (a forum question's related test). */
    @FormUrlEncoded
    @POST("getPractiseAndReviseWithTestId")
    fun getPractiseAndReviseWithTestId(@FieldMap map: Map<String, String?>): Call<IncorrectQuesResponse>

    /**
     * The reply is parsed into MyPurchaseNew.
     */
    @FormUrlEncoded
    @POST("getPurchaseBundle")
    fun getPurchaseBundle(@FieldMap map: Map<String, String?>): Call<MyPurchaseNew>

    /**
     * The reply is parsed into TestCountResponse.
     */
    @FormUrlEncoded
    @POST("getQuestionTypeCount")
    fun getQuestionTypeCount(@FieldMap map: Map<String, String?>): Call<TestCountResponse>

    /**
     * DynamicStats reply, shared with getQuizResultPracticeStats.
     */
    @FormUrlEncoded
    @POST("getQuizResultDynamicStats")
    fun getQuizResultDynamicStats(@FieldMap map: Map<String, String?>): Call<DynamicStats>

    /**
     * Same DynamicStats model as getQuizResultDynamicStats.
     */
    @FormUrlEncoded
    @POST("getQuizResultPracticeStats")
    fun getQuizResultPracticeStats(@FieldMap map: Map<String, String?>): Call<DynamicStats>

    /**
     * A JSON array read into ArrayList<QuizItem>.
     */
    @FormUrlEncoded
    @POST("getQuizSolutions")
    fun getQuizSolutions(@FieldMap map: Map<String, String?>): Call<ArrayList<QuizItem>>

    /**
     * ArrayList<Content> over a Call; getRatedContentPage posts to the same path and reads a
     * CommonResponse.
     */
    @FormUrlEncoded
    @POST("getRatedContent")
    fun getRatedContent(@FieldMap map: Map<String, String?>): Call<ArrayList<Content>>

    /**
     * A JSON array read into ArrayList<TimelineItem>.
     */
    @FormUrlEncoded
    @POST("getRecentAnsweredQuestions")
    fun getRecentAnsweredQuestions(@FieldMap map: Map<String, String?>): Call<ArrayList<TimelineItem>>

    /**
     * Suspend with an ArrayList<Content> body.
     */
    @FormUrlEncoded
    @POST("getRecentlyViewedContent")
    suspend fun getRecentlyViewedContent(@FieldMap map: Map<String, String?>): Response<ArrayList<Content>>

    /**
     * A JSON array read into ArrayList<TimelineItem>.
     */
    @FormUrlEncoded
    @POST("getRecentQuestions")
    fun getRecentQuestions(@FieldMap map: Map<String, String?>): Call<ArrayList<TimelineItem>>

    /**
     * Same RecommendationsResponse model as getOldRecommendations.
     */
    @FormUrlEncoded
    @POST("getRecommendations")
    fun getRecommendations(@FieldMap map: Map<String, String?>): Call<RecommendationsResponse>

    /**
     * Suspend with an ArrayList<Content> body.
     */
    @FormUrlEncoded
    @POST("getRecommendedContent")
    suspend fun getRecommendedContent(@FieldMap map: Map<String, String?>): Response<ArrayList<Content>>

    /**
     * CourseGroup over an Observable, the model of getCategoriesCoursesList_Pagination.
     */
    @FormUrlEncoded
    @POST("getRecommendedPartnerCoursesList")
    fun getRecommendedPartnerCoursesList(@FieldMap map: Map<String, String?>): Observable<CourseGroup>

    /**
     * A JSON array read into ArrayList<ChatList>.
     */
    @FormUrlEncoded
    @POST("getRecommendedPeople")
    fun getRecommendedPeople(@FieldMap map: Map<String, String?>): Call<ArrayList<ChatList>>

    /**
     * The reply is a ScheduleCallResponse2, unlike scheduleCallApi's ScheduleCallResponse.
     */
    @FormUrlEncoded
    @POST("getScheduleCallData")
    fun getScheduleCallData(@FieldMap map: Map<String, String?>): Call<ScheduleCallResponse2>

    /**
     * The reply is parsed into ClientDataClass.
     */
    @FormUrlEncoded
    @POST("getServerKeys")
    fun getServerKeys(@FieldMap map: Map<String, String?>): Call<ClientDataClass>

    /**
     * ApiResponse reply over an Observable.
     */
    @FormUrlEncoded
    @POST("getSharedPreferences")
    fun getSharedPreferences(@FieldMap map: Map<String, String?>): Observable<ApiResponse>

    /**
     * A JSON array read into ArrayList<ForumPost>.
     */
    @FormUrlEncoded
    @POST("getSimilarQuestions")
    fun getSimilarQuestions(@FieldMap map: Map<String, String?>): Call<ArrayList<ForumPost>>

    /**
     * AskAiResponse reply, the same model as forumPostAi.
     */
    @FormUrlEncoded
    @POST("getSolutionAI")
    fun getSolutionAI(@FieldMap map: Map<String, String?>): Call<AskAiResponse>

    /**
     * The reply is a single QuizItem object, not a list.
     */
    @FormUrlEncoded
    @POST("getSolutionPerQuestion")
    fun getSolutionPerQuestion(@FieldMap map: Map<String, String?>): Call<QuizItem>

    /**
     * Suspend with a StartedBlockData body.
     */
    @FormUrlEncoded
    @POST("getStartedBlock")
    suspend fun getStartedBlock(@FieldMap map: Map<String, String?>): Response<StartedBlockData>

    /**
     * A JSON array read into ArrayList<StreakDate>.
     */
    @FormUrlEncoded
    @POST("getStreakDataForDates")
    fun getStreakDataForDates(@FieldMap map: Map<String, String?>): Call<ArrayList<StreakDate>>

    /**
     * A JSON array read into ArrayList<LeaderboardEntry>.
     */
    @FormUrlEncoded
    @POST("getStreakLeaderBoard")
    fun getStreakLeaderBoard(@FieldMap map: Map<String, String?>): Call<ArrayList<LeaderboardEntry>>

    /**
     * Suspend form; getStudyContentCall posts to the same path as a Call.
     */
    @FormUrlEncoded
    @POST("getStudyContent")
    suspend fun getStudyContent(@FieldMap map: Map<String, String?>): Response<CommonResponse>

    /**
     * A JSON array read into ArrayList<StudyPackage>.
     */
    @FormUrlEncoded
    @POST("getStudyPackages")
    fun getStudyPackages(@FieldMap map: Map<String, String?>): Call<ArrayList<StudyPackage>>

    /**
     * The reply is a single StudyHistoryItem, delivered through an Observable.
     */
    @FormUrlEncoded
    @POST("getStudySearhResult")
    fun getStudySearhResult(@FieldMap map: Map<String, String?>): Observable<StudyHistoryItem>

    /**
     * A JSON array read into ArrayList<CategoryOrCourseItem>.
     */
    @FormUrlEncoded
    @POST("getSubCategoriesOrCoursesList")
    fun getSubCategoriesOrCoursesList(@FieldMap map: Map<String, String?>): Call<ArrayList<CategoryOrCourseItem>>

    /**
     * A JSON array read into ArrayList<Chapter>.
     */
    @FormUrlEncoded
    @POST("getSubCoursesListWithCourseId")
    fun getSubCoursesListWithCourseId(@FieldMap map: Map<String, String?>): Call<ArrayList<Chapter>>

    /**
     * SubscriptionPaymentData reply; getExamSubscriptionDetails posts to the same path and reads
     * SubscriptionDetails.
     */
    @FormUrlEncoded
    @POST("getSubscriptionDetails")
    fun getSubscriptionDetails(@FieldMap map: Map<String, String?>): Call<SubscriptionPaymentData>

    /**
     * Suspend with a SubscriptionPaymentData body.
     */
    @FormUrlEncoded
    @POST("getSubscriptionDetailsOld")
    suspend fun getSubscriptionDetailsOld(@FieldMap map: Map<String, String?>): Response<SubscriptionPaymentData>

    /**
     * The same SubscriptionPaymentData model at its own path, over a Call.
     */
    @FormUrlEncoded
    @POST("getSubscriptionDetailsv3")
    fun getSubscriptionDetailsv3(@FieldMap map: Map<String, String?>): Call<SubscriptionPaymentData>

    /**
     * Suspend with a ViewMorePlansModel body.
     */
    @FormUrlEncoded
    @POST("getSubscriptionPlans")
    suspend fun getSubscriptionPlans(@FieldMap map: Map<String, String?>): Response<ViewMorePlansModel>

    /**
     * The reply is parsed into BundleResponse.
     */
    @FormUrlEncoded
    @POST("getTeacherCreatedCourse")
    fun getTeacherCreatedCourse(@FieldMap map: Map<String, String?>): Call<BundleResponse>

    /**
     * Same OtherProfileBasicCounts model as getOtherProfileBasicCounts.
     */
    @FormUrlEncoded
    @POST("getTeacherProfileBasicCounts")
    fun getTeacherProfileBasicCounts(@FieldMap map: Map<String, String?>): Call<OtherProfileBasicCounts>

    /**
     * Suspend with a TeacherUploadedContent body.
     */
    @FormUrlEncoded
    @POST("getTeacherUploadContent")
    suspend fun getTeacherUploadContent(@FieldMap map: Map<String, String?>): Response<TeacherUploadedContent>

    /**
     * Suspend; the reply reuses ResponseSaveTimeSpent, the model of saveTimeSpent.
     */
    @FormUrlEncoded
    @POST("getTestDiscussion")
    suspend fun getTestDiscussion(@FieldMap map: Map<String, String?>): Response<ResponseSaveTimeSpent>

    /**
     * A JSON array read into ArrayList<Test>.
     */
    @FormUrlEncoded
    @POST("getTestFromEnrolledCourses")
    fun getTestFromEnrolledCourses(@FieldMap map: Map<String, String?>): Call<ArrayList<Test>>

    /**
     * The reply is parsed into PracticeStats.
     */
    @FormUrlEncoded
    @POST("getTestResult")
    fun getTestResult(@FieldMap map: Map<String, String?>): Call<PracticeStats>

    /**
     * The reply is parsed into TopScorersResponse.
     */
    @FormUrlEncoded
    @POST("getTestTopScorers")
    fun getTestTopScorers(@FieldMap map: Map<String, String?>): Call<TopScorersResponse>

    /**
     * CommonResponse reply over an Observable.
     */
    @FormUrlEncoded
    @POST("getTopAnswersWithPaginationCatId")
    fun getTopAnswersWithPaginationCatId(@FieldMap map: Map<String, String?>): Observable<CommonResponse>

    /**
     * The reply is parsed into CourseDataResponse.
     */
    @FormUrlEncoded
    @POST("getTopDynamicTestAndCourseData")
    fun getTopDynamicTestAndCourseData(@FieldMap map: Map<String, String?>): Call<CourseDataResponse>

    /**
     * A JSON array read into ArrayList<Educator>, delivered through an Observable.
     */
    @FormUrlEncoded
    @POST("getTopEducators")
    fun getTopEducators(@FieldMap map: Map<String, String?>): Observable<ArrayList<Educator>>

    /**
     * Suspend; the Response<PaymentStatus> it returns is the type PaymentResponseTask receives.
     */
    @FormUrlEncoded
    @POST("getTransactionDetailForPhonePe")
    suspend fun getTransactionDetailForPhonePe(@FieldMap map: Map<String, String?>): Response<PaymentStatus>

    /**
     * TransactionDetailsResponse reply, the model that TransactionDetailsObserver resolves.
     */
    @FormUrlEncoded
    @POST("getTransactionDetailsAfterPayment")
    fun getTransactionDetailsAfterPayment(@FieldMap map: Map<String, String?>): Call<TransactionDetailsResponse>

    /**
     * The reply is parsed into UnAttemptedTestModel.
     */
    @FormUrlEncoded
    @POST("getUnAttemptedTestWithCourseId")
    fun getUnAttemptedTestWithCourseId(@FieldMap map: Map<String, String?>): Observable<UnAttemptedTestModel>

    /**
     * A JSON array read into ArrayList<Content>.
     */
    @FormUrlEncoded
    @POST("getUploadedContent")
    fun getUploadedContent(@FieldMap map: Map<String, String?>): Call<ArrayList<Content>>

    /**
     * Suspend with an ArrayList<ContentPageList> body.
     */
    @FormUrlEncoded
    @POST("getUpNext")
    suspend fun getUpNext(@FieldMap map: Map<String, String?>): Response<ArrayList<ContentPageList>>

    /**
     * Call form of the same ContentPageList list model as getUpNext, at a different path.
     */
    @FormUrlEncoded
    @POST("getUpNextContent")
    fun getUpNextContent(@FieldMap map: Map<String, String?>): Call<ArrayList<ContentPageList>>

    /**
     * Path differs from getUserAnalyticsCounts by one letter; getUserAnalyticCounts posts here too
     * and reads UserAnalyticCount.
     */
    @FormUrlEncoded
    @POST("getUserAnalyticCount")
    fun getUserAnalyticCount(@FieldMap map: Map<String, String?>): Call<AnalyticCount>

    /**
     * Same AnalyticCount model as getUserAnalyticCount, at the plural path.
     */
    @FormUrlEncoded
    @POST("getUserAnalyticsCounts")
    fun getUserAnalyticsCounts(@FieldMap map: Map<String, String?>): Call<AnalyticCount>

    /**
     * A JSON array read into ArrayList<Category>.
     */
    @FormUrlEncoded
    @POST("getUserCategoryList")
    fun getUserCategoryList(@FieldMap map: Map<String, String?>): Call<ArrayList<Category>>

    /**
     * The reply is parsed into CurrencyInfo.
     */
    @FormUrlEncoded
    @POST("getUserCurrencyTypeAndSymbol")
    fun getUserCurrencyTypeAndSymbol(@FieldMap map: Map<String, String?>): Observable<CurrencyInfo>

    /**
     * The reply is parsed into PracticeStats2.
     */
    @FormUrlEncoded
    @POST("getUserDynamicTestCount")
    fun getUserDynamicTestCount(@FieldMap map: Map<String, String?>): Call<PracticeStats2>

    /**
     * The reply is parsed into UserEnrolledCategoryList.
     */
    @FormUrlEncoded
    @POST("getUserEnrolledCategory")
    fun getUserEnrolledCategory(@FieldMap map: Map<String, String?>): Call<UserEnrolledCategoryList>

    /**
     * UserProfile reply, the model UserInfoCallback resolves.
     */
    @FormUrlEncoded
    @POST("getUserInfo")
    fun getUserInfo(@FieldMap map: Map<String, String?>): Call<UserProfile>

    /**
     * The reply is parsed into LevelDetails.
     */
    @FormUrlEncoded
    @POST("getUserLevelDetails")
    fun getUserLevelDetails(@FieldMap map: Map<String, String?>): Observable<LevelDetails>

    /**
     * HomeFeedData reply, shared with getUserTimeline.
     */
    @FormUrlEncoded
    @POST("getUserProfileTimelineForum")
    fun getUserProfileTimelineForum(@FieldMap map: Map<String, String?>): Call<HomeFeedData>

    /**
     * ApiResponse reply over a Call.
     */
    @FormUrlEncoded
    @POST("getUserSpecificCouponCode")
    fun getUserSpecificCouponCode(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Suspend with an ApiResponse body.
     */
    @FormUrlEncoded
    @POST("getUserSpecificCouponInstallLink")
    suspend fun getUserSpecificCouponInstallLink(@FieldMap map: Map<String, String?>): Response<ApiResponse>

    /**
     * A JSON array read into ArrayList<SavedItemModel>.
     */
    @FormUrlEncoded
    @POST("getUsersSavedList")
    fun getUsersSavedList(@FieldMap map: Map<String, String?>): Call<ArrayList<SavedItemModel>>

    /**
     * Same HomeFeedData model as getUserProfileTimelineForum.
     */
    @FormUrlEncoded
    @POST("getUserTimeline")
    fun getUserTimeline(@FieldMap map: Map<String, String?>): Call<HomeFeedData>

    /**
     * Suspend with a CommonResponse body.
     */
    @FormUrlEncoded
    @POST("getViewedContent")
    suspend fun getViewedContent(@FieldMap map: Map<String, String?>): Response<CommonResponse>

    /**
     * The reply is parsed into WeakTopicAndTest.
     */
    @FormUrlEncoded
    @POST("getWeakTopic_Test")
    fun getWeakTopic_Test(@FieldMap map: Map<String, String?>): Observable<WeakTopicAndTest>

    /**
     * Suspend with a TopicAnalysisData body.
     */
    @FormUrlEncoded
    @POST("getWeakTopics")
    suspend fun getWeakTopics(@FieldMap map: Map<String, String?>): Response<TopicAnalysisData>

    /**
     * ApiResponse reply over a Call.
     */
    @FormUrlEncoded
    @POST("getYouTubeVideoTitle")
    fun getYouTubeVideoTitle(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Not form-encoded: the JsonObject goes through the converter as the body, the Content-Type
     * header sets that body's media type, and a null checksum leaves X-VERIFY out.
     */
    @POST("initiatePhonePePayment")
    fun initiatePhonePePayment(@Header("Content-Type") contentType: String, @Header("X-VERIFY") checksum: String?, @Body request: JsonObject): Observable<PhonePeStatus>

    /**
     * The reply is parsed into PasswordSetResponseModel.
     */
    @FormUrlEncoded
    @POST("isPasswordSet")
    fun isPasswordSet(@FieldMap map: Map<String, String?>): Call<PasswordSetResponseModel>

    @FormUrlEncoded
    @POST("joinClassGroup")
    fun joinClassGroup(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("leaveClassGroup")
    fun leaveClassGroup(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * UserProfile over an Observable, like signIn and socialLogin.
     */
    @FormUrlEncoded
    @POST("loginWithPhone")
    fun loginWithPhone(@FieldMap map: Map<String, String?>): Observable<UserProfile>

    @FormUrlEncoded
    @POST("markForReview")
    fun markForReview(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("markNotificationRead")
    fun markNotificationRead(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Suspend with an OtherUsersTopResults body.
     */
    @FormUrlEncoded
    @POST("otherUsersTopResults")
    suspend fun otherUsersTopResults(@FieldMap map: Map<String, String?>): Response<OtherUsersTopResults>

    /**
     * ApiResponse reply over an Observable.
     */
    @FormUrlEncoded
    @POST("paymentCancelledByUser")
    fun paymentCancelledByUser(@FieldMap map: Map<String, String?>): Observable<ApiResponse>

    /**
     * Reply is the imported datamodels PaymentData2, as for paySubscriptionWithRazorPay.
     */
    @FormUrlEncoded
    @POST("paySubscriptionWithPayPal")
    fun paySubscriptionWithPayPal(@FieldMap map: Map<String, String?>): Call<PaymentData2>

    /**
     * PaymentData reply, the model getPayUBizTransactionData also returns.
     */
    @FormUrlEncoded
    @POST("paySubscriptionWithPayUBiz")
    fun paySubscriptionWithPayUBiz(@FieldMap map: Map<String, String?>): Call<PaymentData>

    /**
     * Same PaymentData2 model as paySubscriptionWithPayPal.
     */
    @FormUrlEncoded
    @POST("paySubscriptionWithRazorPay")
    fun paySubscriptionWithRazorPay(@FieldMap map: Map<String, String?>): Call<PaymentData2>

    /**
     * Observable of PaytmOrderResponse, the type PaytmPaymentObserver receives;
     * paytmSdkPaymentCall posts to the same path as a Call.
     */
    @FormUrlEncoded
    @POST("paytmSdkPayment")
    fun paytmSdkPayment(@FieldMap map: Map<String, String?>): Observable<PaytmOrderResponse>

    /**
     * PaymentResponse reply, the model RazorPayCompleteCallback resolves.
     */
    @FormUrlEncoded
    @POST("razorPayCompletePaymentApi")
    fun razorPayCompletePaymentApi(@FieldMap map: Map<String, String?>): Call<PaymentResponse>

    @FormUrlEncoded
    @POST("readChatMessages")
    fun readChatMessages(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * CommonResponse reply over an Observable.
     */
    @FormUrlEncoded
    @POST("relatedContentDataQuestionPage")
    fun relatedContentDataQuestionPage(@FieldMap map: Map<String, String?>): Observable<CommonResponse>

    @FormUrlEncoded
    @POST("removeAccount")
    fun removeAccount(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("removeEnrolledCategoryCourse")
    fun removeEnrolledCategoryCourse(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("removeEnrolledCourse")
    fun removeEnrolledCourse(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("removeFromSavedList")
    fun removeFromSavedList(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * The path is capitalised as written, and the reply is read as a plain String.
     */
    @FormUrlEncoded
    @POST("RemoveMyFollower")
    fun RemoveMyFollower(@FieldMap map: Map<String, String?>): Call<String>

    @FormUrlEncoded
    @POST("removeUsersFromClassGroup")
    fun removeUsersFromClassGroup(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("reportForumPost")
    fun reportForumPost(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("reportQuestion")
    fun reportQuestion(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("reportUser")
    fun reportUser(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Suspend with an ApiResponse body.
     */
    @FormUrlEncoded
    @POST("saveChapterPercentages")
    suspend fun saveChapterPercentages(@FieldMap map: Map<String, String?>): Response<ApiResponse>

    @FormUrlEncoded
    @POST("saveClassMessage")
    fun saveClassMessage(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("saveCourseScreenVisit")
    fun saveCourseScreenVisit(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("saveDemand")
    fun saveDemand(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * The list type argument is nullable, so a successful reply may still carry a null body.
     */
    @FormUrlEncoded
    @POST("savedListDoubt")
    fun savedListDoubt(@FieldMap map: Map<String, String?>): Call<ArrayList<com.valmerix.model.SaveDoubtList>?>

    @FormUrlEncoded
    @POST("saveFacebookContacts")
    fun saveFacebookContacts(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("saveForumPost")
    fun saveForumPost(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("saveForumPostReply")
    fun saveForumPostReply(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("saveMessage")
    fun saveMessage(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("saveNotificationClick")
    fun saveNotificationClick(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Suspend; cancelling the coroutine cancels the request.
     */
    @FormUrlEncoded
    @POST("saveSharedPreferences")
    suspend fun saveSharedPreferences(@FieldMap map: Map<String, String?>): Response<ApiResponse>

    /**
     * Suspend with an ApiResponse body.
     */
    @FormUrlEncoded
    @POST("saveStreak")
    suspend fun saveStreak(@FieldMap map: Map<String, String?>): Response<ApiResponse>

    @FormUrlEncoded
    @POST("saveStreakData")
    fun saveStreakData(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Suspend with an ApiResponse body.
     */
    @FormUrlEncoded
    @POST("saveSubcourseVisit")
    suspend fun saveSubcourseVisit(@FieldMap map: Map<String, String?>): Response<ApiResponse>

    /** A submitted test attempt: each question's chosen answer and time; getTestResult reads its result. */
    @FormUrlEncoded
    @POST("saveTestResult")
    fun saveTestResult(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Suspend with a ResponseSaveTimeSpent body.
     */
    @FormUrlEncoded
    @POST("saveTimeSpent")
    suspend fun saveTimeSpent(@FieldMap map: Map<String, String?>): Response<ResponseSaveTimeSpent>

    /**
     * The body is returned raw and unconverted; whoever reads it must close it to free the
     * connection.
     */
    @FormUrlEncoded
    @POST("saveTimeSpentContent")
    fun saveTimeSpentContent(@FieldMap map: Map<String, String?>): Call<ResponseBody>

    @FormUrlEncoded
    @POST("saveUserDataFirstCall")
    fun saveUserDataFirstCall(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Suspend with an ApiResponse body.
     */
    @FormUrlEncoded
    @POST("saveUserRating")
    suspend fun saveUserRating(@FieldMap map: Map<String, String?>): Response<ApiResponse>

    /**
     * The reply is a ScheduleCallResponse, not getScheduleCallData's ScheduleCallResponse2.
     */
    @FormUrlEncoded
    @POST("scheduleCallApi")
    fun scheduleCallApi(@FieldMap map: Map<String, String?>): Call<ScheduleCallResponse>

    /**
     * The reply is parsed into QuestionSearchResult.
     */
    @FormUrlEncoded
    @POST("searchAllV1")
    fun searchAllV1(@FieldMap map: Map<String, String?>): Observable<QuestionSearchResult>

    /**
     * The body is typed Any, so each emission's runtime type must be checked.
     */
    @FormUrlEncoded
    @POST("searchAllV2")
    fun searchAllV2(@FieldMap map: Map<String, String?>): Observable<Any>

    /**
     * Call of ArrayList<Content>; searchContentObservable posts to the same path as an Observable.
     */
    @FormUrlEncoded
    @POST("searchContent")
    fun searchContent(@FieldMap map: Map<String, String?>): Call<ArrayList<Content>>

    /**
     * A JSON array read into ArrayList<Course>, delivered through an Observable.
     */
    @FormUrlEncoded
    @POST("searchCourse")
    fun searchCourse(@FieldMap map: Map<String, String?>): Observable<ArrayList<Course>>

    /**
     * A JSON array read into ArrayList<Test>, delivered through an Observable.
     */
    @FormUrlEncoded
    @POST("searchTest")
    fun searchTest(@FieldMap map: Map<String, String?>): Observable<ArrayList<Test>>

    @FormUrlEncoded
    @POST("sendFeedback")
    fun sendFeedback(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * CommonResponse reply over an Observable.
     */
    @FormUrlEncoded
    @POST("showDynamicTest")
    fun showDynamicTest(@FieldMap map: Map<String, String?>): Observable<CommonResponse>

    /**
     * UserProfile over an Observable; HTTP errors arrive as HttpException in onError.
     */
    @FormUrlEncoded
    @POST("signIn")
    fun signIn(@FieldMap map: Map<String, String?>): Observable<UserProfile>

    @FormUrlEncoded
    @POST("signOut")
    fun signOut(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Same UserProfile model as signIn, but as a Call.
     */
    @FormUrlEncoded
    @POST("signUp")
    fun signUp(@FieldMap map: Map<String, String?>): Call<UserProfile>

    /**
     * UserProfile over an Observable, like signIn.
     */
    @FormUrlEncoded
    @POST("socialLogin")
    fun socialLogin(@FieldMap map: Map<String, String?>): Observable<UserProfile>

    /**
     * The reply is parsed into StartQuiz.
     */
    @FormUrlEncoded
    @POST("startQuiz")
    fun startQuiz(@FieldMap map: Map<String, String?>): Call<StartQuiz>

    /**
     * ApiResponse reply, the model ProblemReportCallback resolves.
     */
    @FormUrlEncoded
    @POST("submitProblemDuringPayment")
    fun submitProblemDuringPayment(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Suspend with a PayuBizResponse body, the model updateTransactionDetailForPhonePe also
     * returns.
     */
    @FormUrlEncoded
    @POST("subscriptionPayUBizBackground")
    suspend fun subscriptionPayUBizBackground(@FieldMap map: Map<String, String?>): Response<PayuBizResponse>

    /**
     * The reply is parsed into PaymentResponse.
     */
    @FormUrlEncoded
    @POST("subscriptionResponseFromPayTmSDK")
    fun subscriptionResponseFromPayTmSDK(@FieldMap map: Map<String, String?>): Call<PaymentResponse>

    /**
     * UserProfile reply over a Call.
     */
    @FormUrlEncoded
    @POST("tokenLogin")
    fun tokenLogin(@FieldMap map: Map<String, String?>): Call<UserProfile>

    @FormUrlEncoded
    @POST("unblockClassGroup")
    fun unblockClassGroup(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("unblockUser")
    fun unblockUser(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * The Observable emits the whole Response, so a non-2xx status arrives in onNext rather than
     * onError.
     */
    @FormUrlEncoded
    @POST("updateBackendForPaymentDetails")
    fun updateBackendForPaymentDetails(@FieldMap map: Map<String, String?>): Observable<Response<ApiResponse>>

    @FormUrlEncoded
    @POST("updateClassName")
    fun updateClassName(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * The reply body is read as a bare integer.
     */
    @FormUrlEncoded
    @POST("updateContentRating")
    fun updateContentRating(@FieldMap map: Map<String, String?>): Call<Int>

    @FormUrlEncoded
    @POST("updateCourseRating")
    fun updateCourseRating(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("updateForumPost")
    fun updateForumPost(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * CommonResponse reply over a Call.
     */
    @FormUrlEncoded
    @POST("updateNotifications")
    fun updateNotifications(@FieldMap map: Map<String, String?>): Call<CommonResponse>

    @FormUrlEncoded
    @POST("updateTestRating")
    fun updateTestRating(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * Suspend with a PayuBizResponse body.
     */
    @FormUrlEncoded
    @POST("updateTransactionDetailForPhonePe")
    suspend fun updateTransactionDetailForPhonePe(@FieldMap map: Map<String, String?>): Response<PayuBizResponse>

    @FormUrlEncoded
    @POST("updateUserPhone")
    fun updateUserPhone(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("updateUserPhoneTrueCaller")
    fun updateUserPhoneTrueCaller(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    /**
     * The updated UserProfile comes back as the reply.
     */
    @FormUrlEncoded
    @POST("updateUserProfile")
    fun updateUserProfile(@FieldMap map: Map<String, String?>): Call<UserProfile>

    /**
     * Unlike addProfileImage, file and apiKey are non-null here; only a null token part is
     * skipped.
     */
    @Multipart
    @POST("uploadImage")
    fun uploadImage(@Part file: MultipartBody.Part, @Part apiKey: MultipartBody.Part, @Part token: MultipartBody.Part?): Call<ApiResponse>

    @FormUrlEncoded
    @POST("uploadTextDocument")
    fun uploadTextDocument(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("uploadYouTubeVideo")
    fun uploadYouTubeVideo(@FieldMap map: Map<String, String?>): Call<ApiResponse>

    @FormUrlEncoded
    @POST("validateOTP")
    fun validateOTP(@FieldMap map: Map<String, String?>): Observable<ApiResponse>

    // The profile analysis screen reads these replies as its own models (same endpoints).
    @FormUrlEncoded
    @POST("createWebUrl")
    fun createWebUrlResponse(@FieldMap map: Map<String, String?>): Call<com.valmerix.datamodels.WebUrlResponse>

    /**
     * Same path as getUserAnalyticCount, read as UserAnalyticCount.
     */
    @FormUrlEncoded
    @POST("getUserAnalyticCount")
    fun getUserAnalyticCounts(@FieldMap map: Map<String, String?>): Call<com.valmerix.datamodels.UserAnalyticCount>

    /**
     * Same path as getSubscriptionDetails, read as SubscriptionDetails.
     */
    @FormUrlEncoded
    @POST("getSubscriptionDetails")
    fun getExamSubscriptionDetails(@FieldMap map: Map<String, String?>): Call<com.valmerix.datamodels.SubscriptionDetails>

    /**
     * Same path as searchContent, delivered through an Observable.
     */
    @FormUrlEncoded
    @POST("searchContent")
    fun searchContentObservable(@FieldMap map: Map<String, String?>): Observable<ArrayList<Content>>
    // The payment-failure dialog's Paytm retry enqueues the order request (same endpoint).
    @FormUrlEncoded
    @POST("paytmSdkPayment")
    fun paytmSdkPaymentCall(@FieldMap map: Map<String, String?>): Call<PaytmOrderResponse>

    /** getRatedContent as My Activity's pages of her rated content (data, hasMore), for MyActivityViewModel. */
    @FormUrlEncoded
    @POST("getRatedContent")
    suspend fun getRatedContentPage(@FieldMap map: Map<String, String?>): Response<CommonResponse>

    /** getStudyContent as a Call, for the study history screen's background fetch (StudyActivity). */
    @FormUrlEncoded
    @POST("getStudyContent")
    fun getStudyContentCall(@FieldMap map: Map<String, String?>): Call<CommonResponse>

    /** getCategoriesCoursesList_Pagination as a Call, for the category courses screen (CategoryCourseActivity). */
    @FormUrlEncoded
    @POST("getCategoriesCoursesList_Pagination")
    fun getCategoriesCoursesList_PaginationCall(@FieldMap map: Map<String, String?>): Call<com.valmerix.model.ExploreCourseDataModel>
    /** One class test's details (LeaderboardViewModel). */
    @FormUrlEncoded
    @POST("getClassTestDetails")
    fun getClassTestDetails(@FieldMap map: Map<String, String?>): Call<com.valmerix.datamodels.ClassTestDetails>

    /** The most searched queries, for the search screen's trending row (TopSearchQueriesResolver). */
    @FormUrlEncoded
    @POST("GetTopSearchQueries")
    fun getTopSearchQueries(@FieldMap map: Map<String, String?>): Call<ArrayList<String>>
}
