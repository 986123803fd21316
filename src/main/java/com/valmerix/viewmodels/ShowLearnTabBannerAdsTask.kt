/*
 * Fetches the learn-tab banner list using map as request parameters and publishes it through
 * bannerAdList_. When a successful response has banners, it stores dated exam details in
 * preferences, posts the banners and caches them in the background through cacheBannerDataTask.
 * When the banner list is empty, it posts null and deletes the cached list. Any successful
 * response records the fetch time, while exceptions post null and are reported through sendError
 * along with the request map.
 */
package com.valmerix.viewmodels

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.valmerix.model.LearnTabBannerDataModel
import com.valmerix.sqlite.CourseDbContract
import java.net.SocketException
import java.util.HashMap
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun HomeViewModel.showLearnTabBannerAdsTask(map: HashMap<String, String>, resolver: ContentResolver) {
    try {
        val response = mainRepository.getBannerListRepo(map)
        Objects.toString(map)
        response.isSuccessful
        Objects.toString(response.body())
        if (response.isSuccessful) {
            val model = response.body()
            model?.let {
                if (it.bannerList.size != 0) {
                    // Exam name, date and image are saved only when the exam date is non-empty.
                    it.examDetails?.let { course_model ->
                        if(!course_model.examDate.isNullOrEmpty()) {
                            defaultPreferences.edit().putString("EXAMNAME",  it.examDetails.examName).apply()
                            defaultPreferences.edit().putString("EXAMDATE",  it.examDetails.examDate).apply()
                            defaultPreferences.edit().putString("EXAMIMAGE",  it.examDetails.examImage).apply()
                        }
                    }
                    bannerAdList_.postValue(it.bannerList)

                    val list = LearnTabBannerDataModel(it.bannerList,it.examDetails)
                    // The cache write runs in a new IO scope, so this function returns without
                    // waiting for it, and its failures never reach the catch blocks below.
                    CoroutineScope(Dispatchers.IO).launch {
                        cacheBannerDataTask(list, resolver)
                    }
                }  else {
                    bannerAdList_.postValue(null)
                    val bannerCacheContentvalues = ContentValues()
                    bannerCacheContentvalues.put("list_name", "learn_banner_cache")
                    val uri =
                        Uri.withAppendedPath(CourseDbContract.ListEntry.CONTENT_URI, "learn_banner_cache")

                    try {
                        // Delete failures are only printed, so the null already posted still
                        // stands.
                        resolver.delete(uri, null, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Stamped for any successful response, even one with a null body; an unsuccessful
            // response updates nothing and posts nothing.
            defaultPreferences.edit().putLong("banner_list_api_hit", System.currentTimeMillis()).apply()
        }
    } catch (s: SocketException) {
        s.printStackTrace()
        // Observers get null on failure, the same signal as an empty banner list.
        bannerAdList_.postValue(null)
        sendError(s.message ?: s.toString(), "LearntabBanner_data", map.toString())
    } catch (e: Exception) {
        e.message
        e.printStackTrace()
        bannerAdList_.postValue(null)
        sendError(e.message ?: e.toString(), "LearntabBanner_data", map.toString())
    }
}
