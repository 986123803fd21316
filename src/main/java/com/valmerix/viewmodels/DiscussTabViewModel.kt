/*
 * Every loader funnels into load, which runs one content-resolver query on the IO dispatcher in
 * viewModelScope, so its coroutine is cancelled when the view model is cleared. Several properties
 * are the same MutableLiveData under other names, and several loaders post into one of them. When
 * two such loads overlap, whichever posts last is what observers keep. Nothing orders concurrent
 * calls.
 */
package com.valmerix.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.BundleResponse2
import com.valmerix.datamodels.CategoryListResponse
import com.valmerix.datamodels.CategoryModel
import com.valmerix.datamodels.ChatContact
import com.valmerix.datamodels.ChatList
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.RecentlyViewContentCourseWise
import com.valmerix.datamodels.StudyPackage
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.TimelineItem
import com.valmerix.datamodels.UserAnalyticCount
import com.valmerix.datamodels.ViewedContent
import com.valmerix.model.UserProfileAnalysisV2Response
import com.valmerix.sqlite.CourseDbContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Type

/**
 * The lists the screens keep in the local list cache (list_name / list_data rows), read back by
 * name: each loader posts the stored list, or null when nothing is stored under that name, to the
 * live data its screen observes. The category list is read under four names, which are one live
 * data.
 */
class DiscussTabViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Observing any of the four names gets the same updates. loadCategories and
     * fetchExploreCategories both post here, and the one that finishes last wins.
     */
    val categories = MutableLiveData<CategoryListResponse?>()
    val categoryLiveData: MutableLiveData<CategoryListResponse?> get() = categories
    @JvmField
    val exploreCategories: MutableLiveData<CategoryListResponse?> = categories
    val exploreCategoryLiveData: MutableLiveData<CategoryListResponse?> get() = categories
    val listLiveData = MutableLiveData<ArrayList<String>?>()
    val recentlyViewedList = MutableLiveData<ArrayList<RecentlyViewContentCourseWise?>?>()
    @JvmField
    val groupsLiveData = MutableLiveData<ArrayList<CategoryModel>?>()
    @JvmField
    val contactsLiveData = MutableLiveData<ArrayList<ChatContact>?>()
    @JvmField
    val recommendedLiveData = MutableLiveData<ArrayList<ChatList>?>()
    /**
     * testAllResult reads the same object. It is filled both by fetchAllResult1 and by
     * loadFromCache("Test_AllResult").
     */
    val allResultData = MutableLiveData<ArrayList<Test>?>()
    val testAllResult: MutableLiveData<ArrayList<Test>?> get() = allResultData
    /**
     * studyPackagesData is this same object. It receives fetchData("StudyPackages") and every
     * loadCache name other than top_classes and BundlesBoughtTogether.
     */
    val studyPackageList = MutableLiveData<ArrayList<StudyPackage>?>()
    @JvmField val studyPackagesData: MutableLiveData<ArrayList<StudyPackage>?> = studyPackageList
    /**
     * savedList, offlineList and offlineData hold the same element type but are separate. Each is
     * filled only by its own loader, even when the loaders are given the same list name.
     */
    @JvmField val savedList = MutableLiveData<ArrayList<TimelineItem>?>()
    @JvmField
    val offlineList = MutableLiveData<ArrayList<TimelineItem>?>()
    @JvmField
    val offlineData = MutableLiveData<ArrayList<TimelineItem>?>()
    @JvmField val bundlesData = MutableLiveData<BundleResponse2?>()
    @JvmField val topClassesData = MutableLiveData<ArrayList<Course>?>()
    val userProfileAnalysis = MutableLiveData<UserProfileAnalysisV2Response?>()
    val userAnalyticsCounts = MutableLiveData<UserAnalyticCount?>()
    /**
     * Holds the stored text unparsed, as posted by fetchList.
     */
    val lastAccessData = MutableLiveData<String?>()
    val viewedContent = MutableLiveData<ArrayList<ViewedContent>?>()
    /**
     * Filled by fetchData for any name but StudyPackages, and by loadCourses and fetchCourses. It
     * is read as courses, coursesLiveData and enrolledCourseList.
     */
    @JvmField
    val resultLiveData = MutableLiveData<ArrayList<Course>?>()

    /**
     * Captures the full generic type, such as ArrayList<Course>, for Gson. A plain class literal
     * would lose the element type, and Gson would build maps instead of Course objects.
     */
    private inline fun <reified T> typeOf(): Type = object : TypeToken<T>() {}.type

    /** Reads the row stored under listName and posts it, parsed as type, to target. */
    private fun <T> load(listName: String, target: MutableLiveData<T?>, type: Type?) {
        // The query runs off the main thread, so the result reaches observers through postValue,
        // not setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Stays null when the cursor is null or empty, or when the query or parse throws, so
            // observers see null for "nothing stored".
            var value: T? = null
            try {
                // The list name is appended as a path segment, for example the content URI
                // followed by /top_classes. No selection or arguments are passed, so the path
                // alone picks the row.
                val uri = Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, listName)
                getApplication<Application>().contentResolver
                    .query(uri, arrayOf("list_name", "list_data"), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            // Only the first row is read. If list_data is absent,
                            // getColumnIndexOrThrow throws, and the catch turns that into a null
                            // post.
                            val data = cursor.getString(cursor.getColumnIndexOrThrow("list_data"))
                            // A null type means the raw text is wanted. The cast is unchecked, so
                            // it holds only for T = String, as fetchList uses it.
                            @Suppress("UNCHECKED_CAST")
                            value = if (type == null) data as T else Gson().fromJson<T>(data, type)
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached on every path through the try, so a failure replaces the previous value with
            // null.
            target.postValue(value)
        }
    }

    fun loadCategories(listName: String) = load(listName, categories, typeOf<CategoryListResponse>())

    fun fetchExploreCategories(listName: String) = load(listName, categories, typeOf<CategoryListResponse>())

    fun loadList(listName: String) = load(listName, listLiveData, typeOf<ArrayList<String>>())

    fun fetchRecentlyViewed(listName: String) =
        load(listName, recentlyViewedList, typeOf<ArrayList<RecentlyViewContentCourseWise?>>())

    /** group_list, contact_list or recommended_people. */
    fun loadData(listName: String) {
        // Any name other than group_list and contact_list goes to the else branch, not only
        // recommended_people. It is parsed as ArrayList<ChatList> into recommendedLiveData.
        when (listName) {
            "group_list" -> load(listName, groupsLiveData, typeOf<ArrayList<CategoryModel>>())
            "contact_list" -> load(listName, contactsLiveData, typeOf<ArrayList<ChatContact>>())
            else -> load(listName, recommendedLiveData, typeOf<ArrayList<ChatList>>())
        }
    }

    fun fetchAllResult1(listName: String) = load(listName, allResultData, typeOf<ArrayList<Test>>())

    /** StudyPackages into studyPackageList; any other list (enrolled courses) into resultLiveData. */
    fun fetchData(listName: String) {
        // The match is exact and case-sensitive: "studypackages" falls to resultLiveData and is
        // parsed as courses.
        if (listName == "StudyPackages") load(listName, studyPackageList, typeOf<ArrayList<StudyPackage>>())
        else load(listName, resultLiveData, typeOf<ArrayList<Course>>())
    }

    fun loadCourses(listName: String) = load(listName, resultLiveData, typeOf<ArrayList<Course>>())

    fun loadSavedList(listName: String) = load(listName, savedList, typeOf<ArrayList<TimelineItem>>())

    fun loadOfflineList(listName: String) = load(listName, offlineList, typeOf<ArrayList<TimelineItem>>())

    fun loadOfflineData(listName: String) = load(listName, offlineData, typeOf<ArrayList<TimelineItem>>())

    /** top_classes, BundlesBoughtTogether or StudyPackages. */
    fun loadCache(listName: String) {
        // Unknown names fall to the study-package branch and post into the same live data as
        // fetchData("StudyPackages").
        when (listName) {
            "top_classes" -> load(listName, topClassesData, typeOf<ArrayList<Course>>())
            "BundlesBoughtTogether" -> load(listName, bundlesData, typeOf<BundleResponse2>())
            else -> load(listName, studyPackageList, typeOf<ArrayList<StudyPackage>>())
        }
    }

    /** Test_AllResult, UserProfile_Analysis_v2 or GetUserAnalyticsCounts. */
    fun loadFromCache(listName: String) {
        // Any name other than the first two is parsed as UserAnalyticCount into
        // userAnalyticsCounts.
        when (listName) {
            "Test_AllResult" -> load(listName, allResultData, typeOf<ArrayList<Test>>())
            "UserProfile_Analysis_v2" -> load(listName, userProfileAnalysis, typeOf<UserProfileAnalysisV2Response>())
            else -> load(listName, userAnalyticsCounts, typeOf<UserAnalyticCount>())
        }
    }

    /** The stored text as it is (the flash-card screen's last access). */
    fun fetchList(listName: String) = load<String>(listName, lastAccessData, null)

    fun fetchContent(listName: String) = load(listName, viewedContent, typeOf<ArrayList<ViewedContent>>())

    // The same lists under the names other screens observe and load them by.
    val recentlyViewedData: MutableLiveData<ArrayList<RecentlyViewContentCourseWise?>?> get() = recentlyViewedList
    val contentData: MutableLiveData<ArrayList<ViewedContent>?> get() = viewedContent
    val courses: MutableLiveData<ArrayList<Course>?> get() = resultLiveData
    val coursesLiveData: MutableLiveData<ArrayList<Course>?> get() = resultLiveData
    val enrolledCourseList: MutableLiveData<ArrayList<Course>?> get() = resultLiveData

    /**
     * Same as loadCourses: both post into resultLiveData.
     */
    fun fetchCourses(listName: String) = loadCourses(listName)

    /**
     * Delegates to fetchData, so StudyPackages goes to studyPackageList and any other name to
     * resultLiveData.
     */
    fun loadCachedData(listName: String) = fetchData(listName)
}
