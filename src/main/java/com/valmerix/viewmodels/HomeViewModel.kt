/*
 * Backs the home screen: most fetch methods launch a coroutine in viewModelScope, call
 * MainRepository and publish the result into one of the MutableLiveData fields the screen
 * observes, while callApiForGetBundleID and sendError enqueue Retrofit calls through RestClient
 * with callback objects instead. Some results are also cached in defaultPreferences as Gson JSON,
 * and matching load methods read them back. The lateinit preferences, analytics fields and
 * userCacheManager have to be assigned by the owner before any method that reads them runs. The
 * exam countdown methods turn the saved exam date into AlarmManager broadcasts, and the short-name
 * methods derive titles from catNameEnrolled.
 */
package com.valmerix.viewmodels

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.R
import com.valmerix.base.BaseViewModel
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.UpNextChapterBinding
import com.valmerix.databinding.InfinityBinding
import com.valmerix.databinding.AdBannerBinding2
import com.valmerix.databinding.AboutCourseBinding
import com.valmerix.databinding.OtherOptionBinding
import com.valmerix.databinding.EmoneyWalletBinding
import com.valmerix.datamodels.BannerAd
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.DailyStreakData
import com.valmerix.datamodels.RecommendationsResponse
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.StartedBlockData
import com.valmerix.datamodels.GridCourse
import com.valmerix.datamodels.HomeFeedData
import com.valmerix.datamodels.UserProfile
import com.valmerix.datamodels.payment.PaymentData2
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.datamodels.StreakDate
import com.valmerix.home.HomeActivity
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.sqlite.CourseDbContract.ContentContract
import com.valmerix.util.OfflineNotificationObject
import com.valmerix.util.UserCacheManager
import com.valmerix.viewPagerLooping.BannerPagerAdapter
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.SocketException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

@Keep
class HomeViewModel  constructor(internal val mainRepository: MainRepository) : BaseViewModel() {

    var issignup: Boolean = false
    var showExamDialog: Boolean = false
    var userCacheManager: UserCacheManager? = null
    var includedCourseSize = 0
    var launchCount = 0L
    lateinit var courseSchedulerPreferences: SharedPreferences
    var lastClickedCourse = -1
    var courseHAshList = LinkedHashMap<String, Course>()
    var enrolledFilterCourse = MutableLiveData<List<Course>>()
    @get:JvmName("defaultPreferencesValue")
    lateinit var defaultPreferences: SharedPreferences
    var keys: List<String> = ArrayList()
    val upNextCourseIdLists = MutableLiveData<List<String>>()
    lateinit var streakPreferences: SharedPreferences
    internal var bannerAdList_ = MutableLiveData<List<BannerAd>>()
    internal var recentlyViewedList_ = MutableLiveData<List<Content>>()
    internal var weakTestList_ = MutableLiveData<MutableList<TopicAnalysisData.WeakTopicItem>>()
    var gridCourseList: List<GridCourse> = ArrayList()
    var seggregateCategories = MutableLiveData<List<CourseDictionary.UserCategoriesOfInterest>>()
    val lastStreakData = MutableLiveData<DailyStreakData?>()
    var recommendedContent = MutableLiveData<Response<RecommendationsResponse>>()
    var startedBlockResponse = MutableLiveData<Response<StartedBlockData>>()
    var courseEnrolled = MutableLiveData<CourseDictionary?>()
    var paymentDataResponse = MutableLiveData<Response<PaymentData2>>()
    internal var includedCourses_ = MutableLiveData<List<Course>?>()
    /**
     * Only getCourseEnrolled sets this, to true on an SSL handshake failure. Nothing in this class
     * resets it.
     */
    var chainException = MutableLiveData<Boolean>()
    val getRecommendedContentResponse = MutableLiveData<Response<ArrayList<Content>>>()
    lateinit var networkCallback: ConnectivityManager.NetworkCallback
    lateinit var localBroadcastManager: LocalBroadcastManager
    private var userDataResponse_ = MutableLiveData<UserProfile?>()
    var offlineNotificationResponse = MutableLiveData<Response<OfflineNotificationObject>>()
    var userSpecificCouponResponse = MutableLiveData<Response<ApiResponse>?>()
    var sendFeedBackResponse = MutableLiveData<Response<ApiResponse>?>()
    var homeFeedResponse = MutableLiveData<Response<HomeFeedData>?>()
    var saveRatingResponse = MutableLiveData<Response<ApiResponse>?>()
    var couponInstallLinkResponse = MutableLiveData<Response<ApiResponse>?>()
    val streakDataForDatesResponse = MutableLiveData<Response<ArrayList<StreakDate>>>()
    var newBannersPagerAdapter: BannerPagerAdapter? = null
    var bindUpNext: UpNextChapterBinding? = null
    var bindInfyAd_1: InfinityBinding? = null
    var bindInfinityOption: AboutCourseBinding? = null
    var bindInfyAd_2: AdBannerBinding2? = null
    var bindOtherOption: OtherOptionBinding? = null
    var bindEmoney: EmoneyWalletBinding? = null
    var scrollToReferrals = false
    var categoriesCoursesList =
        MutableLiveData<List<Course>>()
    var userData: UserProfile? = null
    @get:JvmName("catIdEnrolledValue")
    var catIdEnrolled =
        "0"
    var isCatEnrolledPurchased = MutableLiveData<Boolean>()


    //FIREBASE ANALYTICS VARIABLES
    @get:JvmName("firebaseAnalyticsValue")
    lateinit var firebaseAnalytics: FirebaseAnalytics

    //FACEBOOK ANALYTICS VARIABLES
    lateinit var appEventsLogger: AppEventsLogger

    /**
     * These getters return the same backing MutableLiveData objects, not copies, so a caller can
     * observe them and also set them.
     */
    val userDataO: MutableLiveData<UserProfile?>
        get() = userDataResponse_

    val bannerList: MutableLiveData<List<BannerAd>>
        get() = bannerAdList_

    val recentlyViewedList: MutableLiveData<List<Content>>
        get() = recentlyViewedList_

    val weakTestList: MutableLiveData<MutableList<TopicAnalysisData.WeakTopicItem>>
        get() = weakTestList_

    val includedCourses: MutableLiveData<List<Course>?>
        get() = includedCourses_


    var couponCode: String? = null

    @get:JvmName("catNameEnrolledValue")
    var catNameEnrolled: String =
        "0"
    var catName_ = MutableLiveData<String>()
    private var userFirstName_: String? = null
    var showRemCat = MutableLiveData<Boolean>()
    /**
     * Stays empty until showCatRemoveAd finds a category. An empty value keeps showRemCat from
     * being posted.
     */
    var catIdRemoved = String()
    var catNameRemoved = String()
    var apiPassDateValue: Date = Date()
    /**
     * Cached short names. Null means not computed yet, so the getSHortCatNAme getters compute them
     * on first use.
     */
    var shortCatNameForFooterAd_: String? = null
    var shortCatNameForTitle_: String? = null

    init {

         // Takes the LiveData profile first and falls back to the cache only when that is null.
         // The cache lookup is skipped while userCacheManager is still null.
         userData = userDataO.value
        if (userData == null){
            userData = userCacheManager?.getUserData()
        }
    }

    /**
     * Returns the first space-separated word of the profile name, so "first last" gives "first"
     * and a one-word name is used whole. The result is kept in userFirstName_. "User" is returned
     * when there is no profile, or when the name is empty and nothing was cached before.
     */
    private fun getFirstName(): String{
        if (userData==null)return "User"
        if(!TextUtils.isEmpty(userData?.getName())){
            userFirstName_ = if (userData?.getName()?.split(" ")!!.size > 1) {
                userData?.getName()?.split(" ")!![0]
            } else{
                userData?.getName()
            }
        }
        if (userFirstName_!=null)
            return userFirstName_!!
        return "User"
    }


    /**
     * Stores any Response, including HTTP error codes, so observers must check isSuccessful. A
     * thrown exception is only printed, and recommendedContent keeps its previous value.
     */
    fun apiCallForRecommendations(map: HashMap<String, String>){
        viewModelScope.launch {
            try {
                val result =  mainRepository.getRecommendations(map)
                recommendedContent.value = result
            } catch (e: SocketException) {
                e.printStackTrace()
            }catch (e: Exception) {
                e.printStackTrace()

            }

        }
    }


    fun callApiForGetBundleID(catName: String?, coursesList: String?, context: Activity) {
        // Shows a progress dialog before the request is sent. Nothing in this method hides it.
        ProgressDialogHelper.show(context,"Loading")
        val builder3 = CommonParams.Builder()
        builder3.putParam(userCacheManager?.getToken(), "token")
        builder3.putParam("YOUR_API_KEY", "apiKey")
        builder3.putParam(catName, "catname")
        // The bundleid and course parameters are always sent blank, and coursesList goes out under
        // the "catid" key.
        builder3.putParam("", "bundleid")
        builder3.putParam("", "course")
        builder3.putParam(coursesList, "catid")


        val commonParams = CommonParams(builder3)
        val call = RestClient.getApiService().getSubscriptionDetails(commonParams.map)
        val payload: String = commonParams.toString()
        // The call is asynchronous. BundleIdCallback receives the activity, both arguments and the
        // request's string form as payload.
        call.enqueue(BundleIdCallback(context, coursesList, catName, payload))
    }

    fun cancelNotifications(context: Context, myIntent: Intent?) {
        // nm is assigned before the launch, so it is already set when the coroutine, which is
        // handed this view model, runs.
        nm = (context).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        viewModelScope.launch(Dispatchers.Default, block = CancelNotificationsCoroutine(myIntent, this))
    }

    lateinit var nm: NotificationManager

    fun fetchDailyDataFromDB(contentResolver: ContentResolver){
        // Runs FetchDailyDataCoroutine on the IO dispatcher with the resolver and this view model.
        viewModelScope.launch(Dispatchers.IO, block = FetchDailyDataCoroutine(contentResolver, this))
    }

    fun getCatCoursesForUser(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val result =  mainRepository.getCatCoursesForUser(map)
                val list = result.body()
                if (list != null) {
                    list.courses?.size
                }
                // Only successful responses update the list; a failed HTTP code leaves the
                // previous value, while exceptions clear it to null. A reply for another exam than
                // the learner's (asked before her exam was known) is not hers to show.
                if (result.isSuccessful && map["catId"] == catIdEnrolled) {
                    includedCourses_.value = result.body()?.courses
                }
            } catch (e: SocketException) {
                e.printStackTrace()
                includedCourses_.value = null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                includedCourses_.value = null
            }
        }
    }



    /**
     * Builds year-month-day from the device calendar, with month shifted to 1-based. Month and day
     * are not zero-padded, so the seventh day of the third month gives "…-3-7".
     */
    fun getCurrentDate(): String {
        val currentDate = java.util.Calendar.getInstance()
        val day = currentDate[java.util.Calendar.DATE].toString()
        val month = (currentDate[java.util.Calendar.MONTH] + 1).toString()
        val year = currentDate[java.util.Calendar.YEAR].toString()
        return "$year-$month-$day"
    }

    /**
     * Any Response is stored whatever its code. Exceptions are only printed and leave the previous
     * value.
     */
    fun getOfflineNotifications(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val result =  mainRepository.getOfflineNotifications(map)
                offlineNotificationResponse.value = result
            } catch(e: java.lang.Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * As with the other fetches, the stored Response may be unsuccessful, and exceptions leave
     * paymentDataResponse unchanged.
     */
    fun getPayUBizData(map: HashMap<String, String>){
        viewModelScope.launch {
            try {
                val result =  mainRepository.getPayUBizData(map)
                paymentDataResponse.value = result
            } catch (e: SocketException) {
                e.printStackTrace()
            }catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getSHortCatNAmeForAd(): String{
        // Uses the cached value when present, and otherwise computes it once through
        // shortenCategoryNameForFooterAd, which also fills the cache.
        return shortCatNameForFooterAd_ ?: shortenCategoryNameForFooterAd()
    }

    fun getSHortCatNAmeTitle(): String{
        // Computing the title through shortenCategoryName also writes catName into
        // defaultPreferences.
        return shortCatNameForTitle_ ?: shortenCategoryName()
    }

    fun getStartedBlock(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val result =  mainRepository.getStartedBlock(map)
                // Stores the raw Response. Failures are printed and leave the previous value.
                startedBlockResponse.value = result
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getStreakDataForDates(map: HashMap<String, String>) {
        viewModelScope.launch {
            // A network failure (a start with no network) is logged, as the other fetches here do.
            try {
                val result =  mainRepository.getStreakDataForDates(map)
                streakDataForDatesResponse.value = result
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getUserFirstName(): String{
        // Once userFirstName_ is set, later changes to userData's name are not seen here.
        return userFirstName_ ?: getFirstName()

    }

    /**
     * Reloads the profile of the given user into userDataO.
     */
    fun getProfileData(userId: String?) {
        // Delegates to getUserInfo, so success and failure handling are the same as there.
        val builder = CommonParams.Builder()
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(userId, "userid")
        builder.putParam(userCacheManager?.getToken(), "token")
        getUserInfo(CommonParams(builder).map)
    }

    fun getUserInfo(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val response =  mainRepository.getUserInfo(map)
                // Only a successful response replaces the profile. An error code or exception
                // keeps the last posted one.
                if (response.isSuccessful) {
                    userDataResponse_.postValue(response.body())
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }




    /**
     * This is a suspend function with no catch, so any exception from the repository reaches the
     * caller's coroutine. A null map is sent as an empty one.
     */
    suspend fun getUserSpecificCouponCode(map: HashMap<String, String>?): String{
        val result =  mainRepository.getUserSpecificCouponCode(map ?: HashMap())
        // Returns an empty string when the response, body or code is null.
        return result?.body()?.getCouponCode() ?: ""
    }

    fun getUserSpecificCouponInstallLink(map: HashMap<String, String>) {
        viewModelScope.launch {
            // The Response is stored whatever its code. There is no try block here, unlike the
            // other fetches.
            val result =  mainRepository.getUserSpecificCouponInstallLink(map)
            couponInstallLinkResponse.value = result
        }
    }

    fun getWeakTopicTest(map: HashMap<String, String>) {
        // Runs on IO, so results are published with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =  mainRepository.getWeakTopic_Test(map)
                if(response != null && response.isSuccessful) {
                    val weakArray: MutableList<TopicAnalysisData.WeakTopicItem> = ArrayList()
                // Proceeds unless the weak-test list is present and empty. An empty test list
                // therefore skips both the cache write and the topics, and weakTestList_ keeps its
                // previous value.
                if(response.body()?.getWeakTests()?.isEmpty() != true){
                    val result = Gson().toJson(response.body())
                    // Caches the whole body as JSON under "weak_topic_test_caching", which
                    // getWeakTopics reads back.
                    defaultPreferences.edit()?.putString("weak_topic_test_caching", result)
                        ?.apply()
                    weakArray.clear()
                    // Tests come first, tagged "TEST", and topics follow, tagged "TOPIC".
                    // showWeakTopicTestList builds the same order from the cached copy.
                    for (item in response.body()!!.getWeakTests()) {
                        item.setType("TEST")
                        weakArray.add(item)
                    }
                    for (item in response.body()!!.getWeakTopics()) {
                        item.setType("TOPIC")
                        weakArray.add(item)
                    }
                    weakTestList_.postValue(weakArray)
                }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getWeakTopics(){
        viewModelScope.launch(Dispatchers.Default) {
            // When nothing is cached, the string is null and Gson returns null for it, so
            // showWeakTopicTestList posts nothing.
            val weakTest = defaultPreferences.getString("weak_topic_test_caching", null)
            val weaktestres: TopicAnalysisData? = Gson().fromJson(weakTest, object : TypeToken<TopicAnalysisData>() {}.type)
            showWeakTopicTestList(weaktestres)
        }
    }

    /**
     * Performs an upsert keyed by listName on the caller's thread. It queries the list's own URI,
     * updates that row when found and inserts at the base URI otherwise. Any exception is printed
     * and the write is skipped.
     */
    fun insertIntoDB(contentResolver: ContentResolver, listName: String, listData: String) {
        try {
            val cv = ContentValues()
            cv.put("list_name", listName)
            cv.put("list_data", listData)

            val cursor: Cursor? = contentResolver.query(
                Uri.withAppendedPath(ContentContract.ListEntry.CONTENT_URI, listName), arrayOf(
                    "list_name"
                ), null, null, null
            )

            val returnUri: Uri = Uri.withAppendedPath(ContentContract.ListEntry.CONTENT_URI, listName)
            // A null cursor or one with zero rows counts as absent. The cursor is closed on both
            // paths before writing.
            if (cursor != null && cursor.count != 0) {
                cursor.close()
                contentResolver.update(
                    returnUri, cv, null, null
                )
            } else {
                cursor?.close()
                contentResolver.insert(ContentContract.ListEntry.CONTENT_URI, cv)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // checks whether firebase analytics has been set
    fun isFirebaseAnalyticsInitialized(): Boolean {
        return this::firebaseAnalytics.isInitialized

    }


    fun loadFromDB(contentResolver: ContentResolver, listName: String) {
        // Runs HomeViewModelLoadFromDBClosure on IO with the list name, resolver and this view
        // model.
        viewModelScope.launch(Dispatchers.IO, block = HomeViewModelLoadFromDBClosure(listName, contentResolver, this))
    }

    fun loadPArtnerCourseCache(){
        viewModelScope.launch(Dispatchers.IO) {
            val gson = Gson()
            // Reads the list that getCategoriesCoursesList saved under "PARTNER_COURSE". The
            // default "" parses to null with Gson.
            val json =
                defaultPreferences.getString("PARTNER_COURSE", "")
            val list = gson.fromJson<List<Course>?>(
                json,
                object : TypeToken<List<Course>>() {}.type
            )
            // Only a non-empty cached list is posted, so an empty or missing cache leaves
            // categoriesCoursesList as it was.
            if (!list.isNullOrEmpty() && list.isNotEmpty()) {
                categoriesCoursesList.postValue(list)
            }
        }
    }


    fun loadRecentlyViewed(contentResolver: ContentResolver, listName: String) {
        // Runs loadRecentlyViewedBlock on IO with the list name and resolver.
        viewModelScope.launch(Dispatchers.IO) { loadRecentlyViewedBlock(listName, contentResolver) }
    }

    fun loadUserDataFromCache(){
        // userData is overwritten even with null, but the LiveData is posted only for a non-null
        // profile, so observers keep the last one otherwise.
        userData = userCacheManager?.getUserData()
        userCacheManager?.getUserData()
        val profile = userCacheManager?.getUserData()
        if (profile != null) {
            userDataResponse_.postValue(profile)
        }
    }

    fun saveStreak(map: HashMap<String, String>){
        val date = map["date"]
        viewModelScope.launch(Dispatchers.IO) {
            try {
            val response = mainRepository.saveStreak(map)
            // Both the date and the read time are recorded only after the server accepts the
            // streak. A failed call leaves the previous record in streakPreferences.
            if (response.isSuccessful) {
                val editor = streakPreferences.edit()
                editor.putString("streak_save_date", map["date"])
                // A missing readtime stores 0. A non-numeric one throws NumberFormatException,
                // which the catch below prints, and then nothing is saved.
                editor.putLong("streak_save_readtime", map["readtime"]?.toLong() ?: 0L)
                editor.apply()
            }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    fun saveStreakDataDb(ds: DailyStreakData, date: String, contentResolver: ContentResolver){
        // Runs saveStreakDataTask on IO with the data, date and resolver.
        viewModelScope.launch(Dispatchers.IO) { saveStreakDataTask(ds, date, contentResolver) }
    }

    fun saveUserRating(map: HashMap<String, String>) {
        viewModelScope.launch {
            // The Response is stored as-is, and there is no try block around the call.
            val response =  mainRepository.saveUserRating(map)
            saveRatingResponse.value = response
        }
    }

    fun scheduleExamLeftNotification(context: Context) {
        // EXAMDATE must match "yyyy-MM-dd HH:mm". The default "" fails to parse, and the
        // ParseException below ends the method without scheduling anything.
        val targetDay = defaultPreferences.getString("EXAMDATE", "")
        val CurrentDay =
            SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            val old: Date =
                CurrentDay.parse(defaultPreferences.getString("EXAMDATE", ""))
            val now = Date()
            val diff = old.time - now.time
            // toDays truncates, so an exam 10.5 days away gives diffDays = 10. A past exam gives a
            // negative value and an empty loop.
            val diffDays = TimeUnit.MILLISECONDS.toDays(diff)
            // i is the number of days left at the moment the notification fires, and diffDays - i
            // is how many days from today that moment is. With diffDays = 100, i = 1 fires in 99
            // days saying "1 day", and i = 100 maps to 0 days, which setCountDownNotification
            // skips.
            for (i in 0..diffDays) {
                // Only these milestone counts schedule anything. Each group shares one string
                // resource for the notification text.
                when (i.toInt()) {
                    100, 150 -> setCountDownNotification(
                        i.toInt(),
                        (diffDays - i).toInt(),
                        context.getString(R.string.countdown_100_150),
                        context
                    )
                    60, 75, 90 -> setCountDownNotification(
                        i.toInt(),
                        (diffDays - i).toInt(),
                        context.getString(R.string.countdown_90_75_60),
                        context
                    )
                    45, 50 -> setCountDownNotification(
                        i.toInt(),
                        (diffDays - i).toInt(),
                        context.getString(R.string.countdown_50_45),
                        context
                    )
                    15, 21, 30 -> setCountDownNotification(
                        i.toInt(),
                        (diffDays - i).toInt(),
                        context.getString(R.string.countdown_30_21_15),
                        context
                    )
                    5, 10 -> setCountDownNotification(
                        i.toInt(),
                        (diffDays - i).toInt(),
                        context.getString(R.string.countdown_10_5),
                        context
                    )
                    1, 3 -> setCountDownNotification(
                        i.toInt(),
                        (diffDays - i).toInt(),
                        context.getString(R.string.countdown_3_1),
                        context
                    )
                }
                i.toString()

            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }


    // Sends errors in API responses to the server
    fun sendError(
        apiError: String,
        apiname: String,
        apiParams: String
    ) {
        // Both !! calls require userCacheManager to be set. Otherwise this throws before any
        // request is built.
        val name = userCacheManager!!.getUserName()
        val userId = userCacheManager!!.getUserId()

        // Builds one multi-line text holding name, user id, advertiser id, error, API name and
        // params, each on its own "--" line.
        var message = "\n" + "--Name: " +
                name + " \n" + "--UserId: " + userId +
                " \n" + "--ANDROID_ADVERTISER_ID: " + defaultPreferences.getString("AndroidAdvertiserId", "") +
                " \n" + "--Error: " + apiError +
                " \n" + "--ApiName: " + apiname + " \n" +
                "--ApiParams: " + apiParams

        val builder = CommonParams.Builder()
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(userCacheManager?.getToken(), "token")
        builder.putParam(message, "message")
        // The report is sent through the feedback endpoint with a fixed rating and a literal
        // "deviceInfo" value. It is enqueued asynchronously, and SendErrorCallback handles the
        // reply.
        builder.putParam("6", "rating")
        builder.putParam("deviceInfo", "deviceInfo")
        RestClient.getApiService().sendFeedback(
            CommonParams(builder).map
        ).enqueue(SendErrorCallback())


    }

    fun sendFeedback(map: HashMap<String, String>){
        viewModelScope.launch {
            // The Response is stored whatever its code, with no catch around the call.
            val result =  mainRepository.sendFeedback(map)
            sendFeedBackResponse.value = result
        }
    }

    fun setCountDownNotification(
        i: Int,
        currentDay: Int,
        description: String,
        context: Context
    ) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // The alarm time is today plus currentDay days at 08:00:00 local time. For currentDay =
        // 99, it fires at 08:00 ninety-nine days from now.
        calendar.add(Calendar.DAY_OF_YEAR, currentDay)
        calendar[Calendar.HOUR_OF_DAY] = 8 //set start hour; ranges from 0 to 23
        calendar[Calendar.MINUTE] = 0 //set start minute
        calendar[Calendar.SECOND] = 0 //set start second
        // A zero offset would mean 08:00 today, which may already have passed. Such milestones are
        // dropped, but the calendar work above still runs first.
        if (currentDay == 0) return
        val targetIntent = Intent(context, HomeActivity::class.java)

        val intent = Intent(
            context,
            MyNotificationPublisher::class.java
        )
        intent.putExtra("intent", targetIntent)
        // The title counts i days, with singular "day" only when i is 1, and names the exam from
        // the "catName" preference that shortenCategoryName writes.
        intent.putExtra(
            "title",
            "\uD83D\uDD70\uFE0F $i ${if (i > 1) "days" else "day"} to go for ${
                defaultPreferences.getString(
                    "catName",
                    ""
                )
            } exam!"
        )

        intent.putExtra("text", description)
        intent.putExtra("notification_id", i)
        intent.putExtra("offlineNotificationTypeID", "13586")
        intent.putExtra("offlineNotificationName", "OLN_countDown")

        // The request code and notification id are both i. Rescheduling the same milestone
        // therefore updates the same PendingIntent and replaces its earlier alarm, while different
        // milestones stay separate.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            i,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val prevMillis = calendar.timeInMillis
        val newMillis = prevMillis

        calendar.timeInMillis = newMillis

        // On API 31 and above, set is used when exact alarms are permitted, and
        // setAndAllowWhileIdle otherwise. Older versions always use set. The indexing form is
        // Kotlin's operator call to AlarmManager.set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
            } else {
                alarmManager.setAndAllowWhileIdle(
                 AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        }else {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
        }

        println("Days left: $i")
    }

    fun shortenCategoryName(): String {
        // Saves the full category name as "catName" on every call, which is where the countdown
        // notification title reads it from.
        defaultPreferences.edit().putString("catName", catNameEnrolled).apply()

        // Matching is exact and case-sensitive, unlike the footer version. Unlisted names get the
        // brand prefix, so "Physics" becomes "ValmeRix Physics".
        shortCatNameForTitle_ = when (catNameEnrolled) {
            "Civil Engineering (CE)" -> {"ValmeRix Civil"}
            "Computer science engineering (CSE)" -> {"ValmeRix CSE"}
            "Mechanical Engineering" -> {"ValmeRix  Mechanical"}
            "Biotechnology Engineering (BT)" -> {"ValmeRix Biotech"}
            "Electrical Engineering (EE)" -> {"ValmeRix EE"}
            "Chemical Engineering" -> {"ValmeRix Chemical"}
            "Electronics and Communication Engineering (ECE)" -> {"ValmeRix ECE "}

            else -> {
                // The starting value "0" means no category has been set, so the plain title is
                // used.
                if (catNameEnrolled == "0") {
                    "Valmerix"
                } else {
                    "ValmeRix $catNameEnrolled"
                }
            }
        }

        return shortCatNameForTitle_!!
    }

    fun shortenCategoryNameForFooterAd(): String {

        // Matching ignores case. Unmatched names are returned whole, including the starting "0".
        shortCatNameForFooterAd_ = when {
            catNameEnrolled
                .equals("Computer science engineering (CSE)", ignoreCase = true) -> {
                "CSE"
            }
            catNameEnrolled
                .equals("Biotechnology Engineering (BT)", ignoreCase = true) -> {
                "Biotech"
            }
            catNameEnrolled
                .equals("Electrical Engineering (EE)", ignoreCase = true) -> {
                "EE"
            }

            catNameEnrolled
                .equals("Civil Engineering (CE)", ignoreCase = true) -> {
                "Civil"
            }
            catNameEnrolled
                .equals("Mechanical Engineering", ignoreCase = true) -> {
                "Mechanical"
            }
            catNameEnrolled
                .equals("Chemical Engineering", ignoreCase = true) -> {
                "Chemical"
            }
            catNameEnrolled
                .equals("Electronics and Communication Engineering (ECE)", ignoreCase = true) -> {
                "ECE "
            }
            else -> {
                catNameEnrolled
            }
        }

        // Names longer than seven characters get a leading newline. "Mechanical" (10) and
        // "Chemical" (8) are pushed to a new line, while "Biotech" (7) is not.
        if (shortCatNameForFooterAd_?.length!! > 7){
            shortCatNameForFooterAd_ = "\n$shortCatNameForFooterAd_"
        }

        return shortCatNameForFooterAd_!!
    }


    /**
     * Requires courseEnrolled to hold at least five courses. With fewer, the indexing throws, and
     * nothing here catches it.
     */
    fun showCatRemoveAd() {
        val enCatIds = HashSet<String>()
        // Collects the category ids of the first five courses. The HashSet already ignores
        // duplicates.
        for (i in 0..4) {
            if (!enCatIds.contains(
                    courseEnrolled.value!!.getCourses()[i].getCatId()) ) {
                enCatIds.add(courseEnrolled.value!!.getCourses()[i].getCatId())
            }
        }

        val allIds = enCatIds.toString()
        // Walks the last five courses from the end and takes the first whose category is not among
        // the first five. With 8 courses, it checks indices 7, 6, 5, 4, 3. When none qualifies,
        // catIdRemoved and catNameRemoved keep their earlier values.
        for (i in 0..4) {
            if (!enCatIds.contains(
                    courseEnrolled.value!!.getCourses()[courseEnrolled.value!!.getCourses().size - i - 1].getCatId())
                ) {
                catIdRemoved = courseEnrolled.value!!.getCourses()[courseEnrolled.value!!.getCourses().size - i - 1].getCatId()
                catNameRemoved =
                    courseEnrolled.value!!.getCourses()[courseEnrolled.value!!.getCourses().size - i - 1].getCatName()
                break
            }
        }

        // A removed category is announced only when one was found and it differs from the enrolled
        // one.
        if (catIdRemoved != "" && catIdRemoved != catIdEnrolled) {
            showRemCat.postValue(true)
        }
    }

    fun showLearnTabBannerAdsList(contentResolver: ContentResolver, map: HashMap<String, String>) {
        // Runs showLearnTabBannerAdsTask on IO with the parameters and resolver.
        viewModelScope.launch(Dispatchers.IO) { showLearnTabBannerAdsTask(map, contentResolver) }
    }

    fun showWeakTopicTestList(topicAnalysisData: TopicAnalysisData?){
        // A fresh list is built for each call, so each post hands observers a separate list.
        val weakArray: MutableList<TopicAnalysisData.WeakTopicItem> = ArrayList()
        viewModelScope.launch(Dispatchers.Default) {

            try {
                if (topicAnalysisData != null) {
                    for (item in topicAnalysisData.getWeakTests()) {
                        item.setType("TEST")
                        weakArray.add(item)
                    }
                    for (item in topicAnalysisData.getWeakTopics()) {
                        item.setType("TOPIC")
                        weakArray.add(item)
                    }
                    weakTestList_.postValue(weakArray)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateStreakDataToBackend(date: Date?, dailyStreakData: DailyStreakData) {
        // Without a token in userData, or with no userData at all, nothing is sent.
        if(TextUtils.isEmpty(userData?.getToken()))
            return
        // date is asserted non-null inside the launched coroutine, so a null date throws there
        // rather than in the caller.
        viewModelScope.launch(Dispatchers.IO) { StreakUpdater(this@HomeViewModel, date!!, dailyStreakData).run() }
    }

    fun getCategoriesCoursesList(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = mainRepository.getCategoriesCoursesList(map)
                val response = result
                if (response.isSuccessful) {
                    val courses: List<Course>? = response.body()
                    // An empty or missing body changes nothing: no post and no cache write.
                    if (courses != null && courses.isNotEmpty()) {
                        val coursesToKeep: MutableList<Course> = ArrayList()
                        for (course in courses) {
                            // Only courses the user is not enrolled in are kept. If every course
                            // is enrolled, an empty list is posted and cached.
                            if (!course.isEnrolled()) {
                                coursesToKeep.add(course)
                            }
                        }
                        categoriesCoursesList.postValue(coursesToKeep)
                        // The kept list is cached for loadPArtnerCourseCache, and the call time is
                        // saved under "CATEGORY_COURSE_API_CALL_T".
                        defaultPreferences.edit().putString(
                            "PARTNER_COURSE",
                            Gson().toJson(coursesToKeep)
                        ).apply()
                        defaultPreferences.edit().putLong(
                            "CATEGORY_COURSE_API_CALL_T",
                            System.currentTimeMillis()
                        ).apply()
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCourseEnrolled(map: HashMap<String, String>){
        viewModelScope.launch {
            try {

                val result =  mainRepository.getCourseEnrolledRepo(map)
                val response = result

                response.code()
                Objects.toString(response.body())
                // The body is stored even for an error code, where it is null. A SocketException
                // leaves the previous value, and any other exception clears it.
                courseEnrolled.value = response.body()
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: SSLHandshakeException) {
                // A handshake failure is reported separately through chainException, and the
                // enrolment data is cleared as well.
                chainException.value = true
                courseEnrolled.value = null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                courseEnrolled.value = null
            }
        }
    }

    fun getLastStreakData(contentResolver: ContentResolver, map: HashMap<String, String>) {
        // Runs LastStreakDataCoroutine on IO with this view model, the parameters and the
        // resolver.
        viewModelScope.launch(Dispatchers.IO, block = LastStreakDataCoroutine(this, map, contentResolver))
    }

    fun getRecommendedContent(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val result = mainRepository.getRecommendedContent(map)
                // Stores the raw Response. Exceptions are printed and leave the previous value.
                getRecommendedContentResponse.value = result
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    // Get-form accessors the learn screen's click handlers call (the properties' JVM getters are
    // renamed above so these stand beside them).
    fun getDefaultPreferences(): SharedPreferences = defaultPreferences
    fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics
    fun getCatIdEnrolled(): String = catIdEnrolled
    fun getCatNameEnrolled(): String = catNameEnrolled
    /** Today's date, as the streak coroutine saves its data under it. */
    val currentDate: String
        /**
         * The JVM name keeps this getter from clashing with the getCurrentDate() function above,
         * which has the same JVM signature.
         */
        @JvmName("currentDateText") get() = getCurrentDate()

    /** The user's first name, as the study-marathon notification greets them. */
    val userFirstName: String
        /**
         * Renamed for the same reason, since getUserFirstName() already exists. Reading it can
         * fill userFirstName_ through getFirstName.
         */
        @JvmName("userFirstNameValue") get() = getUserFirstName()
}
