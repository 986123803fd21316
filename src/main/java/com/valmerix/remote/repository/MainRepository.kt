/*
 * Forwards each request from the app to a matching ApiService endpoint and hands back what that
 * endpoint returns, with no caching, retries or changes to the request or the result. The callers
 * build every parameter map, and the map goes through unchanged. Apart from the injected
 * apiInterface the class keeps no state, so its methods can be called in any order and from any
 * coroutine. Endpoints that return a Retrofit Call are turned into a suspending result with
 * awaitResponse. Endpoints that already suspend are returned as they are, and the two search
 * methods pass RxJava Observables straight back.
 */
package com.valmerix.remote.repository

import androidx.annotation.Keep

import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.DailyStreakData
import com.valmerix.datamodels.RecommendationsResponse
import com.valmerix.datamodels.InCorrectQuestionCountModel
import com.valmerix.datamodels.PaymentConfig
import com.valmerix.datamodels.CourseSchedule
import com.valmerix.datamodels.QuestionSearchResult
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.TestItem
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.datamodels.PayuBizResponse
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.datamodels.StartedBlockData
import com.valmerix.datamodels.BundleResponse2
import com.valmerix.datamodels.HomeFeedData
import com.valmerix.datamodels.ChatHistory
import com.valmerix.datamodels.AnalyticCount
import com.valmerix.datamodels.CourseListResponse
import com.valmerix.datamodels.UserProfile
import com.valmerix.datamodels.payment.PaymentData
import com.valmerix.datamodels.OtherProfileBasicCounts
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.datamodels.ComparisonCounts
import com.valmerix.datamodels.StreakDate
import com.valmerix.datamodels.PaymentData2
import com.valmerix.datamodels.PaymentStatus
import com.valmerix.model.CommonCountNew
import com.valmerix.model.CourseCreatedTeacher
import com.valmerix.model.LearnTabBannerDataModel
import com.valmerix.model.OtherUserInfoNew
import com.valmerix.model.OtherUsersTopResults
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import com.valmerix.model.ResponseSaveTimeSpent
import com.valmerix.model.TeacherUploadedContent
import com.valmerix.remote.api.ApiService
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.util.OfflineNotificationObject
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.contentLearn.model.ContentExtraDetails
import com.valmerix.payment.datamodels.PartnerPackagesResponse
import com.valmerix.payment.datamodels.StripeIntentState

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response
import retrofit2.awaitResponse

@Keep
class MainRepository(private val apiInterface: ApiService) {

    /**
     * The Observable goes back unsubscribed, so nothing runs inside this method; the caller
     * chooses when to subscribe and on which scheduler.
     */
    fun getQuestionSearchResult(mCommonParams: CommonParams): Observable<QuestionSearchResult> {
        return apiInterface.searchAllV1(mCommonParams.map)
    }
    /**
     * The result is typed Any, so each subscriber has to inspect or convert the payload itself. It
     * also reads mCommonParams.map, like the V1 search above.
     */
    fun getQuestionSearchResult2(mCommonParams: CommonParams): Observable<Any> {
        return apiInterface.searchAllV2(mCommonParams.map)
    }




    /**
     * The body type is Any here. getAnalysisPRepoNew below parses into ResponseNewAnalysis
     * instead, so pick the variant whose body type the caller expects.
     */
    suspend fun getAnalysisPRepo(map: HashMap<String, String>): Response<Any> = apiInterface.getAnalysisP(map)

    suspend fun getAnalysisPRepoNew(map: HashMap<String, String>): Response<ResponseNewAnalysis> = apiInterface.getAnalysisPNew(map)

    /**
     * awaitResponse suspends until the Call finishes and returns the Response even for non-2xx
     * codes, so callers must check isSuccessful. A network failure is thrown as an exception, and
     * cancelling the coroutine cancels the call.
     */
    suspend fun getAttemptedTestsPRepo(map: HashMap<String, String>): Response<ArrayList<Test>> = apiInterface.getAttemptedTests(map).awaitResponse()

    /**
     * This takes Map<String, String?>, so null values are allowed here. Most methods below require
     * HashMap<String, String> with non-null values.
     */
    suspend fun getBannerListRepo(map: Map<String, String?>): Response<LearnTabBannerDataModel> = apiInterface.getBannerList(map)

    suspend fun getCategoriesCoursesList(map: HashMap<String, String>): Response<List<Course>> = apiInterface.getCategoriesCoursesList(map)

    /**
     * getCommonCounts awaits a Call and parses into ComparisonCounts. getCommonCountsNew suspends
     * directly and parses into CommonCountNew, so their results are not interchangeable.
     */
    suspend fun getCommonCounts(map: HashMap<String, String>): Response<ComparisonCounts> = apiInterface.getCommonCounts(map).awaitResponse()

    suspend fun getCommonCountsNew(map: HashMap<String, String>): Response<CommonCountNew> = apiInterface.getCommonCountsNew(map)

    suspend fun getCommonTests(map: HashMap<String, String>): Response<ArrayList<TestItem>> = apiInterface.getCommonTests(map).awaitResponse()

    suspend fun getCourseCreatedByTeacher(map: HashMap<String, String>): Response<CourseCreatedTeacher> = apiInterface.getCourseCreatedByTeacher(map)

    suspend fun getCourseEnrolledRepo(map: Map<String, String?>): Response<CourseDictionary> = apiInterface.getCourseEnrolled(map)

    suspend fun getCourseListOfAttemptedTestPRepo(map: HashMap<String, String>): Response<ResponseCoursesListForStatsFilter> = apiInterface.getCourseListOfAttemptedTestResponse(map)

    suspend fun getCourseStatsByCategoryRepo(map: HashMap<String, String>): Response<CourseStats> = apiInterface.getCourseStatsByCategory(map)

    suspend fun getCourseStatsPRepo(map: HashMap<String, String>): Response<CourseStats> = apiInterface.getCourseStatsP(map)

    /**
     * This awaits a Call, so error handling follows the awaitResponse rules. Like
     * getBannerListRepo and getUserInfo, it accepts nullable map values.
     */
    suspend fun getOfflineNotifications(map: Map<String, String?>): Response<OfflineNotificationObject> = apiInterface.getOfflineNotifications(map).awaitResponse()

    suspend fun getOtherProfileBasicCountsKRepo(map: HashMap<String, String>): Response<OtherProfileBasicCounts> = apiInterface.getOtherProfileBasicCounts(map).awaitResponse()

    suspend fun getPackageForPArtner(map: HashMap<String, String>): Response<PartnerPackagesResponse> = apiInterface.getPackageForPartner(map)

    suspend fun getRecentlyViewedContent(map: Map<String, String?>): Response<ArrayList<Content>> = apiInterface.getRecentlyViewedContent(map)

    suspend fun getRecommendedContent(map: HashMap<String, String>): Response<ArrayList<Content>> = apiInterface.getRecommendedContent(map)

    /**
     * getStudyContentRepo, getRatedContentRepo and getViewedContentRepo all return the shared
     * CommonResponse wrapper, so a caller must know which endpoint it called to read the body.
     */
    suspend fun getStudyContentRepo(map: HashMap<String, String>): Response<CommonResponse> = apiInterface.getStudyContent(map)

    suspend fun getRatedContentRepo(map: HashMap<String, String>): Response<CommonResponse> = apiInterface.getRatedContentPage(map)

    suspend fun getTeacherUploadContent(map: HashMap<String, String>): Response<TeacherUploadedContent> = apiInterface.getTeacherUploadContent(map)

    /**
     * This parses into ResponseSaveTimeSpent, the same type that saveTimeSpentRepo returns.
     */
    suspend fun getTestDiscussion(map: HashMap<String, String>): Response<ResponseSaveTimeSpent> = apiInterface.getTestDiscussion(map)

    suspend fun getUserAnalyticCountRepo(map: HashMap<String, String>): Response<AnalyticCount> = apiInterface.getUserAnalyticCount(map).awaitResponse()

    suspend fun getUserTimelineRepo(map: HashMap<String, String>): Response<HomeFeedData> = apiInterface.getUserTimeline(map).awaitResponse()

    suspend fun getViewedContentRepo(map: HashMap<String, String>): Response<CommonResponse> = apiInterface.getViewedContent(map)


    suspend fun saveTimeSpentRepo(map: HashMap<String, String>): Response<ResponseSaveTimeSpent> = apiInterface.saveTimeSpent(map)


    /**
     * The body is a plain String, so any structure in the follow or unfollow reply must be parsed
     * by the caller.
     */
    suspend fun followUnFollowRepo(map: HashMap<String, String>): Response<String> = apiInterface.followUnFollow(map).awaitResponse()


    suspend fun getUserInfo(map: Map<String, String?>): Response<UserProfile> = apiInterface.getUserInfo(map).awaitResponse()

    /**
     * getBlockUser suspends directly and yields ApiResponse. blockUser further down awaits a Call
     * and yields ChatHistory, so the two are separate endpoints with different results.
     */
    suspend fun getBlockUser(map: HashMap<String, String>): Response<ApiResponse> = apiInterface.getBlockUser(map)

    suspend fun getCourseDeleting(map: HashMap<String, String>): Response<ApiResponse> = apiInterface.getCourseDeleting(map)

    /**
     * Extending and scheduling both return a list of CourseSchedule. The only difference between
     * them is which ApiService method receives the map.
     */
    suspend fun getCourseExtending(map: HashMap<String, String>): Response<ArrayList<CourseSchedule>> = apiInterface.getCourseExtending(map)

    suspend fun getCourseScheduling(map: HashMap<String, String>): Response<ArrayList<CourseSchedule>> = apiInterface.getCourseScheduling(map)

    suspend fun getOtherUserInfo(map: HashMap<String, String>): Response<OtherUserInfoNew> = apiInterface.getOtherUserInfo(map)

    suspend fun getUserSpecificCouponCode(map: HashMap<String, String>): Response<ApiResponse> = apiInterface.getUserSpecificCouponCode(map).awaitResponse()

    suspend fun getUserSpecificCouponInstallLink(map: HashMap<String, String>): Response<ApiResponse> = apiInterface.getUserSpecificCouponInstallLink(map)

    suspend fun saveSharedPreferences(map: HashMap<String, String>): Response<ApiResponse> = apiInterface.saveSharedPreferences(map)

    suspend fun saveSubcourseVisit(map: HashMap<String, String>): Response<ApiResponse> = apiInterface.saveSubcourseVisit(map)

    suspend fun saveUserRating(map: HashMap<String, String>): Response<ApiResponse> = apiInterface.saveUserRating(map)

    /**
     * Like the other awaitResponse methods, this returns a non-2xx Response normally and only
     * throws on transport failure.
     */
    suspend fun sendFeedback(map: HashMap<String, String>): Response<ApiResponse> = apiInterface.sendFeedback(map).awaitResponse()



    suspend fun blockUser(map: HashMap<String, String>): Response<ChatHistory> = apiInterface.blockUser(map).awaitResponse()

    suspend fun otherUsersTopResults(map: HashMap<String, String>): Response<OtherUsersTopResults> = apiInterface.otherUsersTopResults(map)


    suspend fun getCertificateDownloadLink(map: HashMap<String, String>): Response<CommonResponse> = apiInterface.getCertificateDownloadLink(map)

    /**
     * getDailyStreakData and getLastStreakData both parse into DailyStreakData. The first suspends
     * directly and the second awaits a Call.
     */
    suspend fun getDailyStreakData(map: HashMap<String, String>): Response<DailyStreakData> = apiInterface.getDailyStreakData(map)

    suspend fun getLastStreakData(map: HashMap<String, String>): Response<DailyStreakData> = apiInterface.getLastStreakData(map).awaitResponse()

    /**
     * The dates to cover are supplied only through the caller's map; nothing here limits or checks
     * their range.
     */
    suspend fun getStreakDataForDates(map: HashMap<String, String>): Response<ArrayList<StreakDate>> = apiInterface.getStreakDataForDates(map).awaitResponse()


    suspend fun getUpNext(map: HashMap<String, String>): Response<ArrayList<ContentPageList>> = apiInterface.getUpNext(map)

    suspend fun getContentExtraDetail(map: HashMap<String, String>): Response<ContentExtraDetails> = apiInterface.getContentExtraDetail(map)


    suspend fun getContentPage(map: HashMap<String, String>): Response<ContentDetails> = apiInterface.getContentPage(map)

    /**
     * This returns the same ContentDetails type as getContentPage but calls getContentPageOld, so
     * the two can be swapped without changing the caller's parsing.
     */
    suspend fun getContentPage_old(map: HashMap<String, String>): Response<ContentDetails> = apiInterface.getContentPageOld(map)

    suspend fun saveChapterPercentages(map: HashMap<String, String>): Response<ApiResponse> = apiInterface.saveChapterPercentages(map)

    suspend fun getWeakTopics(map: HashMap<String, String>): Response<TopicAnalysisData> = apiInterface.getWeakTopics(map)

    /**
     * This forwards to the same ApiService method as getWeakTopics, with the same map and return
     * type.
     */
    suspend fun getWeakTopic_Test(map: HashMap<String, String>): Response<TopicAnalysisData> = apiInterface.getWeakTopics(map)

    suspend fun saveStreak(map: HashMap<String, String>): Response<ApiResponse> = apiInterface.saveStreak(map)




    suspend fun getCatCoursesForUser(map: HashMap<String, String>): Response<CourseListResponse> = apiInterface.getCatCoursesForUser(map)

    /**
     * Unlike getCourseStatsPRepo and getCourseStatsByCategoryRepo, this awaits a Call, but it
     * still parses into CourseStats.
     */
    suspend fun getCourseStats(map: HashMap<String, String>): Response<CourseStats> = apiInterface.getCourseStats(map).awaitResponse()

    /**
     * getSusbscriptionDetails_old suspends on getSubscriptionDetailsOld. getSusbscriptionDetails
     * awaits a Call on getSubscriptionDetails, and both parse into SubscriptionPaymentData.
     */
    suspend fun getSusbscriptionDetails_old(map: HashMap<String, String>): Response<SubscriptionPaymentData> = apiInterface.getSubscriptionDetailsOld(map)

    /**
     * The PayU background call and the PhonePe update below both parse into PayuBizResponse.
     */
    suspend fun subscriptionPayUBizBackground(map: HashMap<String, String>): Response<PayuBizResponse> =
        apiInterface.subscriptionPayUBizBackground(map)

    suspend fun updateTransactionDetailForPhonePe(map: HashMap<String, String>): Response<PayuBizResponse> =
        apiInterface.updateTransactionDetailForPhonePe(map)

    /**
     * The PhonePe transaction lookup returns a PaymentStatus rather than the PayuBizResponse used
     * by the PhonePe update above it.
     */
    suspend fun getTransactionDetailForPhonePe(map: HashMap<String, String>): Response<PaymentStatus> =
        apiInterface.getTransactionDetailForPhonePe(map)

    suspend fun getSusbscriptionPlans(map: HashMap<String, String>): Response<ViewMorePlansModel> =
        apiInterface.getSubscriptionPlans(map)

    suspend fun getCourseIncorrectQuestions(map: HashMap<String, String>): Response<InCorrectQuestionCountModel> =
        apiInterface.getCourseIncorrectQuestions(map)

    suspend fun getSusbscriptionDetails(map: HashMap<String, String>): Response<SubscriptionPaymentData> =
        apiInterface.getSubscriptionDetails(map).awaitResponse()
    /**
     * getBundleFAQForUser and getFaqsForBundleId reuse SubscriptionPaymentData as their body type,
     * so FAQ data is read from that model.
     */
    suspend fun getBundleFAQForUser(map: HashMap<String, String>): Response<SubscriptionPaymentData> =
        apiInterface.getBundleFAQForUser(map)

    suspend fun getFaqsForBundleId(map: HashMap<String, String>): Response<SubscriptionPaymentData> =
        apiInterface.getFaqsForBundleId(map)


    suspend fun getBundlesBoughtTogether(map: HashMap<String, String>): Response<BundleResponse2> =
        apiInterface.getBundlesBoughtTogether(map)

    /**
     * A coupon is sent only inside the map, and the parsed PaymentConfig comes back without any
     * check here.
     */
    suspend fun applyCouponCOde(map: HashMap<String,String>): Response<PaymentConfig> =
        apiInterface.applyCouponCode(map)
    /**
     * getPayUBizData answers the PayU order details (PaymentData2, as the home and learn view
     * models keep them); getPayUBizTransactiondata answers a transaction (PaymentData).
     */
    suspend fun getPayUBizData(map: HashMap<String, String>): Response<com.valmerix.datamodels.payment.PaymentData2> =
        apiInterface.getPayUBizData(map)

    /**
     * The body type is PaymentData from the payment subpackage, which is different from the
     * PaymentData2 types used nearby.
     */
    suspend fun getPayUBizTransactiondata(map: HashMap<String, String>): Response<PaymentData> =
        apiInterface.getPayUBizTransactionData(map)

    suspend fun getContentDetailDoc(map: HashMap<String, String>): Response<ContentDetails> =
        apiInterface.getContentDetailDoc(map)
    /**
     * The return type is the imported com.valmerix.datamodels.PaymentData2, not the
     * com.valmerix.datamodels.payment.PaymentData2 that getPayUBizData returns, so the two results
     * cannot be assigned to each other.
     */
    suspend fun paySubscriptionWithRazorPay(map: HashMap<String, String>): Response<PaymentData2> =
        apiInterface.paySubscriptionWithRazorPay(map).awaitResponse()

    suspend fun getStartedBlock(map: HashMap<String, String>): Response<StartedBlockData> =
        apiInterface.getStartedBlock(map)

    suspend fun getAllCourseDetails(map: HashMap<String, String>): Response<CourseDetailsObject> =
        apiInterface.getAllCourseDetails(map).awaitResponse()

    /**
     * Nothing here connects getPaymentIntentStripe to completeStripePayment. Any value the second
     * call needs from the returned StripeIntentState must be copied into its map by the caller.
     */
    suspend fun getPaymentIntentStripe(map: HashMap<String, String>): Response<StripeIntentState> =
        apiInterface.getPaymentIntentStripe(map)

    /**
     * The completion result uses the shared CommonResponse wrapper and comes back as the endpoint
     * returns it.
     */
    suspend fun completeStripePayment(map: HashMap<String, String>): Response<CommonResponse> =
        apiInterface.completeStripePayment(map)

    /**
     * This awaits a Call, so a failed HTTP status arrives as an unsuccessful Response while a
     * network error is thrown.
     */
    suspend fun getRecommendations(map: HashMap<String, String>): Response<RecommendationsResponse> =
        apiInterface.getRecommendations(map).awaitResponse()
}
