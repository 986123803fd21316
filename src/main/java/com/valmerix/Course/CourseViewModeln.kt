/*
 * Holds the state of the course and chapter screens as LiveData and StateFlow values, and moves
 * course details between a content-provider cache, the screens and the backend. Reading runs
 * loadCourseDetails, then loadData, then processCourseDetails, which merges planner dates into the
 * child courses and posts courseDetails. Writing goes through saveCourseToDb or saveCourseDetails,
 * and updateHierarchy spreads a progress change up through the cached parent courses.
 * getFilteredList splits the loaded content items into completed and pending lists, and
 * getSubscriptionDetail fetches subscription data with a bounded retry. The lateinit preferences
 * and click callback must be assigned before the methods that read them, and courseId must be set
 * before loadCourseDetails runs.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.Course.callbacks.CourseClickCallback
import com.valmerix.datamodels.ContentItem2
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.datamodels.CourseSchedule
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.CourseSubject
import com.valmerix.datamodels.SubCourseContent
import com.valmerix.Course.callbacks.SubCourseCallback
import com.facebook.appevents.AppEventsLogger
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.UserProfile
import com.valmerix.remote.repository.MainRepository
import com.valmerix.sqlite.CourseDbContract2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.net.SocketException
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.http.util.TextUtils
import retrofit2.Response

/**
 * The constructor takes the repository, so the view model has to be built through a
 * ViewModelProvider factory that supplies it.
 */
class CourseViewModeln(
    val mainRepository: MainRepository
) : ViewModel() {
    val loadingFlow = MutableStateFlow(false)
    val searchQuery = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val isSubscribed = MutableLiveData(false)
    val hasSubscriptionFlow = MutableStateFlow(false)
    val queryFlow = MutableStateFlow("")
    val showProgress = MutableLiveData<Boolean>()
    val completionPercent = MutableLiveData<Float?>()
    val loadProgress = MutableLiveData<Float?>(0f)

    val selectedTab = MutableLiveData(0)
    val tabCount = MutableLiveData(0)
    val selectedIndexFlow = MutableStateFlow(0)

    // Course and chapter screens: ids and flags read from the launching intent.
    @JvmField var courseId: String = "0"
    /**
     * Fallback for getDirectParentCourseId when parentCourseId is empty or "0".
     */
    var baseCourseId: String = "0"
    /**
     * The value "0" counts as "no parent" in getDirectParentCourseId, the same as an empty string.
     */
    var parentCourseId: String = "0"
    var catId: String? = null
    var catName: String? = null
    var subCatId: String? = null
    var chapterName: String = ""
    var chapterTitle: String = ""
    var imageUrl: String? = null
    var learnCount = 0
    var viewedDocVid = 0
    var attemptedTests = 0
    var userData: UserProfile? = null
    var contentUri: Uri? = null
    lateinit var logger: AppEventsLogger
    lateinit var callback: SubCourseCallback
    val questionTypes = ArrayList<SubCourseContent>()
    val isInfinity = MutableLiveData<Boolean>(false)
    val isPaid = MutableLiveData<Boolean>(false)
    val isActiveSubscription = MutableLiveData<Boolean>(false)
    val upgradeFlag = MutableLiveData<Boolean>()
    val isMarkedCompleted = MutableLiveData<Boolean>(false)
    val courseCompleted = MutableLiveData<Boolean>()
    val certificateAvailable = MutableStateFlow(false)
    val showMore = MutableLiveData(false)
    val feedbackState = MutableLiveData(0)
    val titleLiveData = MutableLiveData<String>()
    val testCount = MutableLiveData<Int>()
    val learnCountData = MutableLiveData<Int>()
    val attemptedScore = MutableLiveData(0f)
    val dct = MutableLiveData<String>()
    val courseScheduler = MutableLiveData<CourseSchedule?>()
    val completionEvent = MutableLiveData<List<ContentItem2>>()
    val isTestStarted = MutableLiveData(false)
    val isDynamicTestStarted = MutableLiveData(false)
    val isContentOpened = MutableLiveData(false)
    val recentChapters = MutableLiveData<ArrayList<CourseSubject>>()
    /**
     * Source list for splitChapterContents, which splits it by item type into the tab lists.
     */
    val contentList = MutableStateFlow<List<SubCourseContent>>(emptyList())
    val learnList = MutableLiveData<List<SubCourseContent>>(emptyList())
    val practiceList = MutableLiveData<List<SubCourseContent>>(emptyList())
    val chapterList = MutableLiveData<List<SubCourseContent>>(emptyList())
    val testList = MutableLiveData<List<SubCourseContent>>(emptyList())
    val refreshFlow = MutableStateFlow(false)
    val difficultyTests = HashMap<Int, ContentItem2>()
    val isLeaveCourseAllowed = MutableLiveData<Boolean>(false)
    var courseIconUrl: String? = null
    val chapterCount = MutableLiveData<Int>(0)
    val testsCount = MutableLiveData<Int>(0)
    var chaptersViewed = 0
    var testsAttempted = 0

    /**
     * Reads the lateinit clickCallback, so calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun getCourseCallback(): CourseClickCallback = clickCallback

    /** Marks the course completed, or takes the mark back. */
    fun toggleMarkAsCompleted() {
        // Null counts as "not marked", so the first toggle on a fresh view model sets true; the
        // new value then also goes to courseCompletedLiveData and the cached course through
        // setCourseCompleted.
        val marked = isMarkedCompleted.value != true
        isMarkedCompleted.value = marked
        setCourseCompleted(marked)
    }

    /** Opens practice for the course: all practice, or the tests of one section (viewType 3). */
    fun openPractice(viewType: Int) {
        // Goes through the lateinit clickCallback with position 0 and the "tvCreateDynamic" tag;
        // the callback must be assigned first.
        clickCallback.onActionItemClick(0, viewType, "tvCreateDynamic")
    }

    /** Today's date as the study planner stores its dates (yyyy-MM-dd). */
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** Shows the planner dates of [course] for display, against [today]. */
    fun updateCourseStatus(course: Course, today: String) {
        // Formats only when no formatted value exists yet, so repeated calls leave an earlier
        // result in place; formatDate turns the yyyy-MM-dd string into a short month name followed
        // by a two-digit day.
        if (!course.startDate.isNullOrEmpty() && course.formattedStartDate == null) course.formattedStartDate = formatDate(course.startDate)
        if (!course.endDate.isNullOrEmpty() && course.formattedEndDate == null) course.formattedEndDate = formatDate(course.endDate)
    }

    /** Marks [course] as a child of the course [parentCourseId]. */
    fun updateCourseInfo(course: Course, parentCourseId: String) {
        course.courseIdDirectParent = parentCourseId
    }


    /**
     * Java's DecimalFormat applies only the last grouping interval of a pattern, so this groups by
     * threes: 1234567 formats as "1,234,567".
     */
    private val formatter = DecimalFormat("##,##,###")
    /**
     * 12-hour clock with an AM/PM marker; Locale.US keeps the marker text fixed.
     */
    val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)


    var filter: String = ""
    val courseDetails = MutableLiveData<CourseDetailsObject>()
    val courseDetailsFlow = MutableStateFlow(CourseStats())


    val isFilterApplied = MutableLiveData<Boolean>(false)

    val course1: MutableLiveData<List<ContentItem2>?> = MutableLiveData(emptyList())
    val filteredPendingCourses = MutableLiveData(emptyList<ContentItem2>())
    val isDownloadingFlow = MutableStateFlow(false)
    val selectedItemsFlow = MutableStateFlow<List<ContentItem2>>(emptyList())

    val retryCounter = MutableLiveData(0)
    val subscriptionResponse =
        MutableLiveData<Response<SubscriptionPaymentData>?>()
    val completedCourses = MutableLiveData<List<ContentItem2>>(emptyList())
    /**
     * Captures completedCourses.value at construction, which is the empty list; getFilteredList
     * later posts the same list to both values.
     */
    val completedCourseSnapshot = MutableLiveData(completedCourses.value)
    val pendingCourses = MutableLiveData<List<ContentItem2>?>(emptyList())
    val courseHistory = MutableLiveData<MutableList<ContentItem2>?>(mutableListOf())
    /**
     * Starts as the empty list, like pendingCourses; getFilteredList posts the same list instance
     * to both.
     */
    val pendingCoursesSnapshot = MutableLiveData(pendingCourses.value)


    val courseDates = MutableLiveData<ArrayList<CourseSchedule>?>()
    val lastUpdatedTime = MutableStateFlow(0L)
    val maxRetries = MutableStateFlow(3)
    val courseCompletedLiveData = MutableLiveData<Boolean>()
    var completionCount = 0
    private val courseDetailsFetchedDB = ArrayList<ContentItem2?>()
    val lastPosition = MutableStateFlow(0)
    var currentFilter: String = ""
    val position = MutableStateFlow(0)
    var depth = 0
    var selectedCourseId: String? = null
    var courseTitle: String? = null

    lateinit var baseCouresId: String
    /**
     * Key of the cache row that loadData reads; loadCourseDetails copies it from courseId.
     */
    var courseKey: String = "0"
    var parentId: String = "0"
    private val courseDetailsFetched = MutableLiveData<CourseDetailsObject?>()
    val itemsById = HashMap<Int?, ContentItem2>()
    var searchKeyword: String = ""
    var categoryFilter = ""
    var pageIndex = 0
    var selectedPosition = -1

    val statusMessage = MutableLiveData<String?>()
    val isFirstLoad = MutableLiveData(true)
    var selectedSubject = ""

    val isCompletedFlag = MutableLiveData<Boolean?>()

    /**
     * Used only for writing the cache in saveCourseToDb; the readers build a plain Gson, which has
     * no effect on reading.
     */
    val gson: Gson

    init {
        val gsonBuilder = GsonBuilder()
        // Null fields are written out as JSON nulls instead of being left out of the stored
        // course_string.
        gsonBuilder.serializeNulls()
        gson = gsonBuilder.create()
    }

    /**
     * Both preference files are read by processCourseDetails without a check, so they must be
     * assigned before any course details are processed.
     */
    lateinit var defaultPreferences: SharedPreferences
    lateinit var courseSchedulerPreferences: SharedPreferences

    val isBookmarked = MutableLiveData<List<ContentItem2>>()
    val courseSubjects = MutableLiveData<List<CourseSubject>>()


    lateinit var clickCallback: CourseClickCallback

    /**
     * Row URI of the opened course, set by loadCourseDetails; saveCourseToDb dereferences it with
     * !!, so it must be set before any save.
     */
    var courseUri: Uri? = null
    var sortOrder = 0
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var facebookLogger: AppEventsLogger? = null
    val isPlaying = MutableLiveData(false)
    var subscriptionRetryCount = 0

    var courseDateRange: UserProfile? = null
    /**
     * LiveData.setValue must run on the main thread. The cached course object is changed in place
     * and courseDetails is not re-posted, so observers of courseDetails see the flag only on their
     * next update.
     */
    fun setCourseCompleted(courseCompleted: Boolean) {
        courseCompletedLiveData.setValue(courseCompleted)
        courseDetails.value?.course?.isMarkedCompleted = courseCompleted
    }

    /**
     * Runs on viewModelScope, so the fetch is cancelled when the view model is cleared; a null
     * activity throws NullPointerException inside the coroutine.
     */
    fun startPayment(activity: Activity?, params: HashMap<String, String>) {
        viewModelScope.launch {
            CoursesServerFetcher(this@CourseViewModeln, params, activity!!).fetch()
        }
    }

    /**
     * Puts the undated children that processCourseDetails moved into courseList back at their
     * original indexes. courseList was filled in ascending position order, so each insert lands
     * where it was: with children 0 to 3 where 1 and 3 are undated, courses [0,2] becomes [0,1,2]
     * and then [0,1,2,3]. Needs courseDetails.value to be non-null.
     */
    fun mergeChildCourses() {

        val current = courseDetails.value!!
        for (m in current.courseList) {
            current.courses.add(m.position, m)
        }
        current.courseList = ArrayList()
        // postValue makes this callable from a background thread.
        courseDetails.postValue(current)
    }

    /**
     * With planner dates present, each child takes the dates of the first schedule entry whose
     * courseId matches and keeps its original index in position. Children whose start date is the
     * empty string move to courseList; all others, including a null start date, stay in courses.
     */
    fun processCourseDetails(item: CourseDetailsObject) {
        if (courseDates.value !== null && courseDates.value!!.size > 0) {
            val subjects: List<Course>? = item.courses
            val dp: MutableList<Course?> = ArrayList<Course?>()
            var sortOrder = 0
            if (subjects != null) {
                for (subject: Course in subjects) {
                    for (cd: CourseSchedule? in courseDates.value!!) {
                        if (subject.courseId == cd!!.courseId) {
                            subject.formattedStartDate = CourseViewModeln.formatDate(cd.startDate)
                            subject.formattedEndDate = CourseViewModeln.formatDate(cd.endDate)
                            subject.startDate = cd.startDate
                            subject.endDate = cd.endDate
                            break
                        }
                    }
                    subject.position = sortOrder
                    sortOrder++
                    if (subject.startDate == "") {
                        item.courseList?.add(subject)
                    } else {
                        dp.add(subject)
                    }
                }
            }
            // A null child list becomes an empty list rather than staying null.
            item.courses = if (subjects != null) ArrayList(dp.filterNotNull()) else ArrayList<Course>()
            courseDetails.postValue(item)
        }
        val courseCompletePercentages =
            defaultPreferences.getString("course_completion_perc", "")

        // The cached-percentage check runs only once per course: only when the stored percentage
        // string is non-empty, the "<courseId>PercentagesChecked" flag is unset, and the course
        // has children in either list. Otherwise the item is posted as is.
        if (courseCompletePercentages != "" && !courseSchedulerPreferences.getBoolean(item.course!!.courseId + "PercentagesChecked", false) && (item.courses.size > 0 || item.courseList!!.size > 0)) {
            // This scope is not viewModelScope, so the work keeps running after the view model is
            // cleared.
            CoroutineScope(Dispatchers.IO).launch {
                CourseViewModelnCheckForCachedPercentageClosure(
                    courseCompletePercentages,
                    item,
                    this@CourseViewModeln
                )(this)
            }
        } else
            courseDetails.postValue(item)
    }

    companion object {
        /**
         * Parses with the device locale, so the month name comes out in the device language; input
         * that does not parse throws ParseException from DateFormat.parse.
         */
        fun formatDate(date: String): String {
            val sdf1: DateFormat = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
            val sdf2: DateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())
            val d: Date? = sdf1.parse(date)
            return sdf2.format(d!!)
        }

        /**
         * Returns null when the resolver or cursor is null or no row matches the id appended to
         * CONTENT_URI; otherwise it decodes course_string from the first row.
         */
        fun getCourseFromDb(
            contentResolver: ContentResolver?,
            courseId: String
        ): CourseDetailsObject? {
            val uri: Uri =
                Uri.withAppendedPath(
                    CourseDbContract2.CourseCacheColumns.CONTENT_URI,
                    courseId
                )
            val cacheProjection = arrayOf<String?>(
                "_id",
                "course_id",
                "course_date",
                "course_string",
                "course_visit_count"
            )
            // The projection order fixes the column indexes, so index 4 below is
            // course_visit_count.
            val cursor = contentResolver?.query(uri, cacheProjection, null, null, null)
            var item: CourseDetailsObject? = null
            // Only the first row is read.
            try {
            if (cursor != null && cursor.getCount()
                >= 1
            ) {
                if (cursor.moveToFirst()) {
                    val colString: Int =
                        cursor.getColumnIndex("course_string")
                    val itemString = cursor.getString(colString)
                    val type = CourseViewModelnGetCourseFromDbClosure2().getType()
                    item = Gson().fromJson<CourseDetailsObject>(itemString, type)
                    val course: Course = item!!.course
                    course.javaClass
                    course.courseId
                    // Any visit count above zero marks the course as visited.
                    item.visited = cursor.getInt(4) > 0
                    cursor.close()
                }
            }
            } finally {
                // The cursor is closed here on every exit, including when decoding throws.
                cursor?.close()
            }
            return item
        }
    }

    /**
     * Reads the cache row for courseKey on the IO dispatcher. A null context gives a null cursor,
     * so it takes the same path as a missing row: ClearCourseDetailsJob runs on the main thread.
     */
    fun loadData(context: Context?) {
        CoroutineScope(Dispatchers.IO).launch {
            val cacheUri: Uri =
                Uri.withAppendedPath(
                    CourseDbContract2.CourseCacheColumns.CONTENT_URI,
                    courseKey
                )

            val cacheProjection = arrayOf<String?>(
                "_id",
                "course_id",
                "course_date",
                "course_string",
                "course_visit_count"
            )

            context?.contentResolver?.query(cacheUri, cacheProjection, null, null, null)
                .let { cursor ->
                    try {
                    if (cursor != null && cursor.getCount() >= 1) {
                        if (cursor.moveToFirst()) {
                            val colString: Int =
                                cursor.getColumnIndex("course_string")
                            val itemString = cursor.getString(colString)
                            val type = CourseViewModelnLoadDataCourseDetailsObjectClosure1x1().getType()
                            var item =
                                Gson().fromJson<CourseDetailsObject>(itemString, type)

                            item.visited = cursor.getInt(4) > 0
                            // processCourseDetails is called from the IO thread here, which is why
                            // it publishes with postValue.
                            processCourseDetails(item)
                            cursor.close()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            ClearCourseDetailsJob(this@CourseViewModeln)(this)

                        }
                    }
                    } finally {
                        cursor?.close()
                    }
                }
        }
    }

    /** The chapter's direct parent course: the parent id from the intent, else the base course. */
    fun getDirectParentCourseId(): String =
        if (parentCourseId.isNotEmpty() && parentCourseId != "0") parentCourseId else baseCourseId

    /** Shows the cached course at once, then asks the backend for its current details. */
    fun loadCourseDetails(context: Context) {
        // courseKey must be set before loadData, which reads it; courseUri is what later saves
        // write to.
        courseKey = courseId
        courseUri = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, courseKey)
        loadData(context)
        // The backend call runs alongside the cache read on the IO dispatcher, and neither waits
        // for the other.
        if (context is SubCourseActivity) viewModelScope.launch { context.apiCallGetAllCourseDetails() }
    }

    fun saveCourseToDb(item: CourseDetailsObject?, contentResolver: ContentResolver) {
        item?.course
        if (item == null) return
        // The item is marked visited before saving, so the course_visit_count written below is
        // always true.
        if (!item.visited) item.visited = true

        val visitCount = item.visited
        // Locking on the item keeps two saves of the same object in this process from serializing
        // it and writing it at the same time.
        synchronized(item) {
            val parsedItemString = gson.toJson(item)

            val contentValues = ContentValues()
            contentValues.put(
                "course_id",
                item.course!!.courseId
            )
            contentValues.put(
                "course_string",
                parsedItemString
            )
            contentValues.put(
                "course_date",
                item.courseDate
            )
            contentValues.put(
                "course_visit_count",
                visitCount
            )


            val existingItemProjection = arrayOf<String?>(
                "_id",
                "course_id"
            )
            // Whether a row exists is checked at courseUri (the opened course), not at
            // item.course.courseId; if a row exists it is updated in place, otherwise a new row is
            // inserted.
            contentResolver.query(courseUri!!, existingItemProjection, null, null, null)
                .let { existingItemCursor ->
                    if (existingItemCursor != null && existingItemCursor.getCount() >= 1) {
                        contentResolver.update(courseUri!!, contentValues, null, null)
                        existingItemCursor.close()
                    } else {
                        // When no row exists, the insert goes to the base CONTENT_URI.
                        contentResolver.insert(CourseDbContract2.CourseCacheColumns.CONTENT_URI, contentValues)
                        existingItemCursor?.close()
                    }
                }
        }
    }

    /**
     * Runs on its own IO scope, so the work is not cancelled with the view model.
     */
    fun saveCourseCompletion(course: Course, source: String) {
        CoroutineScope(Dispatchers.IO).launch {
            CourseViewModelnSaveCourseCompletionClosure(course, this@CourseViewModeln, source)(this)
        }
    }

    /** Propagates a progress change to the parent courses, at most five levels up. */
    suspend fun updateHierarchy(
        fileCourse: CourseDetailsObject?,
        resolver: ContentResolver,
        delta: Float,
        level: Int
    ) {
        // Stops on a null course, at depth 5, or when the course has no direct parent; called with
        // level 0, it updates at most five ancestors.
        if (fileCourse == null) return

        if (level == 5) return

        if (TextUtils.isEmpty(fileCourse.course?.courseIdDirectParent)) return

        val parentCourseId: String? = fileCourse.course.courseIdDirectParent
        var updatedDelta = delta

        val parentCourse: CourseDetailsObject? = getCourseFromDb(resolver, parentCourseId!!)
        if (parentCourse != null) {
            val list = parentCourse.courses

            for (i in list.indices) {
                val child: Course = list[i]
                if (child.courseId != fileCourse.course.courseId) continue

                // The change is split evenly over the parent's sub-courses: delta 30 with a
                // subCourseCount of 3 adds 10 to this child's progress, and 10 is what passes up
                // to the next level. A count of zero gives an infinite delta, which the cap below
                // turns into 100.
                updatedDelta = delta / child.subCourseCount
                child.progress = child.progress + updatedDelta


                if (child.progress > 100.0f) {
                    child.progress = 100.0f
                }

                list[i] = child
                break
            }

            parentCourse.courses = list


            // The save is launched, not awaited; the next level reads a different row, the
            // grandparent, so it does not depend on this write.
            saveCourseDetails(parentCourse, resolver)

            updateHierarchy(parentCourse, resolver, updatedDelta, level + 1)
        }
    }

    suspend fun getFilteredList() {
        val job = CoroutineScope(Dispatchers.Default).async {
            var searchKeyword = searchQuery.value ?: ""

            val temp: ArrayList<ContentItem2> =  ArrayList()
            val pending =  ArrayList<ContentItem2>()

            // No loaded details makes the async block return null, which becomes the keyword "a"
            // below.
            val list = courseDetails.value?.contentItems ?: return@async null

            for (item in list) {
                // Items whose viewStatus is 2 go to completedCourses, and every other item goes to
                // pendingCourses.
                if (item.viewStatus == 2) {
                    temp.add(item)
                } else {
                    pending.add(item)
                }
            }

            pendingCourses.postValue(pending)
            completedCourses.postValue(temp)
            // The practice tab lists the course's practice tests.
            isBookmarked.postValue(list.filter { it.isPractice || it.isPracticeTest })
            pendingCoursesSnapshot.postValue(pending)
            completedCourseSnapshot.postValue(temp)

            // Starting from the current query, "t" is appended when there are completed items and
            // "l" when there are pending ones, then "a" below. Null query, two completed and one
            // pending gives "t", then "tl", then "tla".
            if (temp.size > 0 && !searchKeyword.endsWith("t")) {
                searchKeyword += "t"
            }

            if (pending.size > 0 && !searchKeyword.endsWith("l")) {
                searchKeyword += "l"
            }

            searchKeyword
        }
        job.toString()
        val searchKeyword = job.await() ?: "a"
        val finalKeyword =if (searchKeyword == "" || !searchKeyword.endsWith("a")) {
            "${searchKeyword}a"
        } else searchKeyword

        // The keyword is posted only while the current query has at most one character, so a later
        // run with "tla" already set changes nothing.
        if (finalKeyword.isNotEmpty() && finalKeyword != searchQuery.value && (searchQuery.value?.length ?: 0) <= 1) {
            searchQuery.postValue(finalKeyword)
        }

    }


    fun saveCourseDetails(
        courseDetailsObject: CourseDetailsObject,
        contentResolver: ContentResolver
    ) {
        // Runs on viewModelScope with the IO dispatcher: it returns at once and is cancelled if
        // the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            UpdateCourseInDbJob(courseDetailsObject, this@CourseViewModeln, contentResolver)(this)
        }
    }

    fun getSubscriptionDetail(map: HashMap<String, String>) {
        Log.e("eeeeeeeeee", "_____-getSubscriptionDetail___launched")
        // The count is not reset in this method and any exception retries. The first call makes it
        // 1 and the retries make it 2 and then 3, at which point 3 < 3 fails, so after three
        // failed attempts in total no more retries happen.
        subscriptionRetryCount++
        viewModelScope.launch {
            try {
                val response = mainRepository.getSusbscriptionDetails(map)
                subscriptionResponse.setValue(response)
            } catch (e: SocketException) {
                e.printStackTrace()
                if (subscriptionRetryCount < 3)
                    getSubscriptionDetail(map)
            } catch (e: Exception) {
                e.printStackTrace()
                if (subscriptionRetryCount < 3)
                    getSubscriptionDetail(map)
            }
        }
    }

    // Members the course and chapter pages call.

    /**
     * Stores [details] in the course cache and records its base course's completion entry (under
     * the view model's category name).
     */
    fun saveCourseCompletion(details: CourseDetailsObject?, resolver: ContentResolver) {
        if (details == null) return
        saveCourseDetails(details, resolver)
        // Falls back to the course itself when there is no base course, and does nothing when both
        // are null.
        val base = details.getBaseCourse() ?: details.getCourse() ?: return
        saveCourseCompletion(base, catName ?: "")
    }

    /**
     * Hands the chapter's contents to its tabs: the learn items (documents, videos and flashcards,
     * type 1) to Learn and the tests (type 2) to Practice, whose titles count them.
     */
    fun splitChapterContents() {
        // Items of any type other than 1 or 2 appear in neither tab; setValue means this must run
        // on the main thread.
        learnList.value = contentList.value.filter { it.type == 1 }
        practiceList.value = contentList.value.filter { it.type == 2 }
        // chapterList and testList get the same list instances as learnList and practiceList.
        chapterList.value = learnList.value
        testList.value = practiceList.value
    }

    /** Shows or hides the leave-course option; it goes once the user has left the course. */
    fun setLeaveCourseAllowed(allowed: Boolean) {
        isLeaveCourseAllowed.value = allowed
    }
}
